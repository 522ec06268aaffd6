/*
 * Callbacks for home page data: latest orders, album images, first- and second-level layout,
 * activity center content, and a failure signal; getNewOrder takes SentOrderResponse, the type the
 * SpOrder/me call returns, not NewOrderResponse.
 */
package com.android.sqwl.mvp.dateback;

import com.android.sqwl.mvp.entity.ActivityCenterResponse;
import com.android.sqwl.mvp.entity.AdvertisResponse;
import com.android.sqwl.mvp.entity.HomePageResponse;
import com.android.sqwl.mvp.entity.SentOrderResponse;

/**
 * 功能：广告相册
 */
public interface IAdvertisView extends IBaseView {

    void getNewOrder(SentOrderResponse response);

    void getImagePatchData(AdvertisResponse response);

    void getHomeFirstPageData(HomePageResponse response);

    void getHomeTwoPageData(HomePageResponse response);

    void getActivityCenterDara(ActivityCenterResponse response);

    void requestFailure();

}
