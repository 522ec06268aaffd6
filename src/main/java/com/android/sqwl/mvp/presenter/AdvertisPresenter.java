package com.android.sqwl.mvp.presenter;

import java.util.Map;

import retrofit2.http.HeaderMap;

/**
 * Home page, new order, image and activity-center requests.
 */
public interface AdvertisPresenter extends IBasePresenter{
    void getHomeFirstPageData(String userId, String autoLoginToken);

    void getHomeTwoPageData(String userId, String autoLoginToken);

    void getNewOrder(Map<String, String> headerParams, String searchOrderStartTime, String searchOrderEndTime);

    void requestFailure();

    void getImagePath(String merchantId, String type);

    /**
     * Unlike getImagePath, this call takes a header map.
     */
    void getActivityCenterPath(@HeaderMap Map<String, String> headerParams, String type);
}
