/*
 * Fetches the home screen's advert images, activity-center data, new-order list and first- and
 * second-level home menu items through the inherited apiConstantes service and passes each result
 * to one IAdvertisView. None of these requests shows or hides progress. Each 200 response goes to
 * its own view method. A non-200 response is parsed into ErrorBody and toasted, except that a body
 * whose resultStatus is 401 is dropped without a toast. requestFailure reaches the view from every
 * onFailure, but from a non-200 response only in getNewOrder. The two home-menu requests share one
 * call field, so cancelRequest can cancel only the later of them.
 */
package com.android.sqwl.mvp.impl;

import android.util.Log;

import com.android.sqwl.mvp.dateback.IAdvertisView;
import com.android.sqwl.mvp.entity.ActivityCenterResponse;
import com.android.sqwl.mvp.entity.AdvertisResponse;
import com.android.sqwl.mvp.entity.ErrorBody;
import com.android.sqwl.mvp.entity.HomePageResponse;
import com.android.sqwl.mvp.entity.SentOrderResponse;
import com.android.sqwl.mvp.presenter.AdvertisPresenter;
import com.android.sqwl.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.HeaderMap;

public class AdvertisPresenterImpl extends BasePresenterImpl implements AdvertisPresenter{
    private IAdvertisView mAdvertisData;        //获取广告数据
    private Call<AdvertisResponse> mAdvertisResponse;  //获取广告
    private Call<ActivityCenterResponse> mActivityCenterResponse;  //获取活动中心
    private Call<SentOrderResponse>  mNewOrderResponse; //新订单
    /**
     * Shared by getHomeFirstPageData and getHomeTwoPageData; whichever ran last is the one held
     * here and cancelled by cancelRequest.
     */
    private Call<HomePageResponse>  mHomePageResponse;

    public AdvertisPresenterImpl(IAdvertisView advertisView) {
        this.mAdvertisData = advertisView;
    }

    /**
     * 获取广告
     * @param start
     * @param size
     */
    @Override
    public void getImagePath(String start, String size) {
        // start and size pass through unchecked, nulls included, as the only two entries of the
        // request map.
        Map<String,String> map = new HashMap<>();
        map.put("start",start);
        map.put("size",size);
        // Logs the request map at error level on every call.
        Log.e("[map]",map.toString());
        // Sent without any header map, unlike the activity-center and new-order requests.
        mAdvertisResponse = apiConstantes.smprogram(map);
        mAdvertisResponse.enqueue(new Callback<AdvertisResponse>() {
            @Override
            public void onResponse(Call<AdvertisResponse> call, Response<AdvertisResponse> response) {
                if (response.code() == 200 && response.isSuccessful()){
                    mAdvertisData.getImagePatchData(response.body());
                }else{
                    try {
                        String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorText)) {
                            ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                            // A non-200 response whose body carries resultStatus 401 produces no
                            // toast, and this branch has no requestFailure, so the view hears
                            // nothing at all.
                            if (errorBody.getResultStatus() != 401) {
                                mAdvertisData.toToast(errorBody.getResultMsg());
                            }
                        } else {
                            mAdvertisData.toToast("AdvertisPresenterImpl后台没有返回errorBody");
                        }

                    }catch (IOException | JsonSyntaxException e){
                        e.printStackTrace();
                        mAdvertisData.toToast("AdvertisPresenterImpl后台没有返回errorBody");
                    }
                }
            }
            @Override
            public void onFailure(Call<AdvertisResponse> call, Throwable t) {
                // requestFailure runs before the toast here; getActivityCenterPath does the
                // reverse, so a view that reacts to both should not rely on their order.
                mAdvertisData.requestFailure();
                mAdvertisData.toToast(t.getMessage());
            }
        });
    }

    /**
     * 获取活动中心数据
     * @param headers
     * @param id
     */
    @Override
    public void getActivityCenterPath(@HeaderMap Map<String, String> headers, String id) {
        // The @HeaderMap on this parameter is only an annotation on the implementing method; the
        // headers reach the request because they are passed on to activitycenter.
        mActivityCenterResponse = apiConstantes.activitycenter(headers,id);
        mActivityCenterResponse.enqueue(new Callback<ActivityCenterResponse>() {
            @Override
            public void onResponse(Call<ActivityCenterResponse> call, Response<ActivityCenterResponse> response) {
                if (response.code() == 200 && response.isSuccessful()){
                    mAdvertisData.getActivityCenterDara(response.body());
                }else{
                    try {
                        String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorText)) {
                            ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                            if (errorBody.getResultStatus() != 401) {
                                mAdvertisData.toToast(errorBody.getResultMsg());
                            }
                        } else {
                            mAdvertisData.toToast("AdvertisPresenterImpl后台没有返回errorBody");
                        }

                    }catch (IOException | JsonSyntaxException e){
                        e.printStackTrace();
                        mAdvertisData.toToast("AdvertisPresenterImpl后台没有返回errorBody");
                    }
                }
            }
            @Override
            public void onFailure(Call<ActivityCenterResponse> call, Throwable t) {
                mAdvertisData.toToast(t.getMessage());
                mAdvertisData.requestFailure();
            }
        });
    }

    /**
     * 新订单
     * @param headers
     * @param start
     * @param size
     */
    @Override
    public void getNewOrder(Map<String, String> headers, String start, String size) {
        Map<String,String> map = new HashMap<>();
        map.put("start",start);
        map.put("size",size);
        // The headers are sent as given, with a start/size map built here like the one in
        // getImagePath.
        mNewOrderResponse = apiConstantes.getNewOrder(headers,map);
        mNewOrderResponse.enqueue(new Callback<SentOrderResponse>() {
            @Override
            public void onResponse(Call<SentOrderResponse> call, Response<SentOrderResponse> response) {
                if (response.code() == 200 && response.isSuccessful()){
                    mAdvertisData.getNewOrder(response.body());
                }else{
                    // The only non-200 branch in this class that calls requestFailure, and it does
                    // so before the error body is read, so it runs even when parsing fails.
                    mAdvertisData.requestFailure();
                    try {
                        String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorText)) {
                            ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                            if (errorBody.getResultStatus() != 401) {
                                mAdvertisData.toToast(errorBody.getResultMsg());
                            }
                        } else {
                            mAdvertisData.toToast("AdvertisPresenterImpl后台没有返回errorBody");
                        }

                    }catch (IOException | JsonSyntaxException e){
                        e.printStackTrace();
                        mAdvertisData.toToast("AdvertisPresenterImpl后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<SentOrderResponse> call, Throwable throwable) {
                mAdvertisData.requestFailure();
                mAdvertisData.toToast(throwable.getMessage());
            }
        });

    }

    /**
     * 获取主页一级业务标
     * @param containerLevel
     * @param parentContainerId
     */
    @Override
    public void getHomeFirstPageData(String containerLevel, String parentContainerId) {
        Map<String,String> map = new HashMap<>();
        map.put("containerLevel",containerLevel);
        map.put("parentContainerId",parentContainerId);
        // Logs the menu query at error level on every call.
        Log.e("[1级图标]-->",map.toString());
        // The first-level request; the level and parent id come from the caller, so nothing here
        // fixes which level is fetched.
        mHomePageResponse = apiConstantes.homefirstmenu(map);
        mHomePageResponse.enqueue(new Callback<HomePageResponse>() {
            @Override
            public void onResponse(Call<HomePageResponse> call, Response<HomePageResponse> response) {
                if (response.code() == 200 && response.isSuccessful()){
                    mAdvertisData.getHomeFirstPageData(response.body());
                }else{
                    try {
                        String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorText)) {
                            ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                            if (errorBody.getResultStatus() != 401) {
                                mAdvertisData.toToast(errorBody.getResultMsg());
                            }
                        } else {
                            mAdvertisData.toToast("AdvertisPresenterImpl后台没有返回errorBody");
                        }

                    }catch (IOException | JsonSyntaxException e){
                        e.printStackTrace();
                        mAdvertisData.toToast("AdvertisPresenterImpl后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<HomePageResponse> call, Throwable throwable) {
                mAdvertisData.requestFailure();
                mAdvertisData.toToast(throwable.getMessage());
            }
        });

    }

    /**
     * 获取主页2级业务标
     * @param containerLevel
     * @param parentContainerId
     */
    @Override
    public void getHomeTwoPageData(String containerLevel, String parentContainerId) {
        Map<String,String> map = new HashMap<>();
        map.put("containerLevel",containerLevel);
        map.put("parentContainerId",parentContainerId);
        // Uses the same homefirstmenu endpoint as the first-level request; only the supplied level
        // and parent id differ, and the result goes to getHomeTwoPageData instead. It also
        // replaces any first-level call still held in mHomePageResponse.
        mHomePageResponse = apiConstantes.homefirstmenu(map);
        mHomePageResponse.enqueue(new Callback<HomePageResponse>() {
            @Override
            public void onResponse(Call<HomePageResponse> call, Response<HomePageResponse> response) {
                if (response.code() == 200 && response.isSuccessful()){
                    // A 200 response is delivered to the second-level view method, even though the
                    // request itself is identical in form to the first-level one.
                    mAdvertisData.getHomeTwoPageData(response.body());
                }else{
                    try {
                        String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorText)) {
                            ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                            if (errorBody.getResultStatus() != 401) {
                                mAdvertisData.toToast(errorBody.getResultMsg());
                            }
                        } else {
                            mAdvertisData.toToast("AdvertisPresenterImpl后台没有返回errorBody");
                        }

                    }catch (IOException | JsonSyntaxException e){
                        e.printStackTrace();
                        mAdvertisData.toToast("AdvertisPresenterImpl后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<HomePageResponse> call, Throwable throwable) {
                mAdvertisData.requestFailure();
                mAdvertisData.toToast(throwable.getMessage());
            }
        });
    }

    /**
     * Has an empty body; the callbacks in this class call the view's requestFailure, never this
     * one.
     */
    @Override
    public void requestFailure() {

    }
    /**
     * Cancels at most one call per field, so only the latest request of each kind, and only one of
     * the two home-menu requests, can be stopped.
     */
    @Override
    public void cancelRequest() {
        //获取广告
        if (mAdvertisResponse != null){
            mAdvertisResponse.cancel();
        }
        //获取活动中心数据
        if (mActivityCenterResponse != null){
            mActivityCenterResponse.cancel();
        }
        //新订单
        if (mNewOrderResponse != null) {
            mNewOrderResponse.cancel();
        }
        //主页一级，二级
        if (mHomePageResponse != null) {
            mHomePageResponse.cancel();
        }
    }


}
