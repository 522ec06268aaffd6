/*
 * Declares the home screen's requests: first- and second-page data by container level and parent
 * id, new orders, image paths, activity-center paths, and a failure hook.
 */
package com.android.sqwl.mvp.presenter;

import java.util.Map;

import retrofit2.http.HeaderMap;

public interface AdvertisPresenter extends IBasePresenter{
    void getHomeFirstPageData(String containerLevel, String parentContainerId);

    void getHomeTwoPageData(String containerLevel, String parentContainerId);

    void getNewOrder(Map<String, String> headerParams, String start, String size);

    void requestFailure();

    void getImagePath(String start, String size);

    void getActivityCenterPath(@HeaderMap Map<String, String> headerParams, String id);
}
