/*
 * Fetches the shipping company's order list and passes it to the view. The view's token is copied
 * into a "token" header and fixed paging values are added to the caller's parameter map before the
 * request is enqueued. A 200 body goes to the view's getOrderList. Other statuses become a toast
 * from the JSON error body or a fixed fallback, and network failures toast the exception message.
 * No progress indicator is shown, and cancelRequest has an empty body, so a started request runs
 * until it completes.
 */
package com.android.sqwl.mvp.impl;

import com.android.sqwl.mvp.dateback.IGetOrderListview;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.ErrorBody;
import com.android.sqwl.mvp.entity.OrderEntity;
import com.android.sqwl.mvp.presenter.IGetOrderListPresenter;
import com.android.sqwl.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 船公司请求获取订单列表
 */
public class GetOrderLlistPresenterImpl extends BasePresenterImpl implements IGetOrderListPresenter {
    private IGetOrderListview getOrderListview;
    /**
     * Reassigned on every getOrderLiset call, so it holds only the latest request.
     */
    private Call<BaseEntity<List<OrderEntity>>> baseEntityCall;

    public GetOrderLlistPresenterImpl(IGetOrderListview getOrderListview) {
        this.getOrderListview = getOrderListview;
    }

    @Override
    public void getOrderLiset(Map<String, String> map) {
        Map<String, String> headers = new HashMap<>();
        headers.put("token",getOrderListview.getToken());
        // These writes go into the caller's own map and overwrite any start or size it already
        // held, so every request is sent with start 1 and size 5 whatever the caller passed.
        map.put("start","1");
        map.put("size","5");
        baseEntityCall = apiConstantes.postListSpOrder(headers, map);
        baseEntityCall.enqueue(new Callback<BaseEntity<List<OrderEntity>>>() {
            @Override
            public void onResponse(Call<BaseEntity<List<OrderEntity>>> call, Response<BaseEntity<List<OrderEntity>>> response) {
                // Only 200 is treated as success. Other 2xx codes reach the error branch with no
                // error body and get the fallback toast.
                if(response.code() == 200){
                    getOrderListview.getOrderList(response.body());
                }else{
                    try {
                        String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                        if(!StringUtils.isBlank(errorText)){
                            ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                            // Message and status are concatenated directly, with no separator.
                            getOrderListview.toToast(errorBody.getResultMsg()+errorBody.getResultStatus());
                        }else{
                            getOrderListview.toToast("GetOrderLlistPresenterImpl后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        // An unreadable or non-JSON error body gives the same fallback toast as an
                        // empty one.
                        e.printStackTrace();
                        getOrderListview.toToast("GetOrderLlistPresenterImpl后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<List<OrderEntity>>> call, Throwable t) {
                getOrderListview.toToast(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequest() {
    }
}
