/*
 * Presenter for tracking lookups: it sends a waybill-trajectory or order-trajectory query through
 * the inherited apiConstantes, keyed waybillCode or orderCode, and passes the parsed response to
 * the IWayllView given to the constructor. It shows no progress indicator. It detects token expiry
 * from the HTTP status 401 itself, before any error body is read. Other errors are parsed as
 * ErrorBody JSON and shown as a toast. Each query kind keeps its own Call field so cancelRequest
 * can stop both.
 */
package com.android.sqwl.mvp.impl;

import com.android.sqwl.mvp.dateback.IWayllView;
import com.android.sqwl.mvp.entity.ErrorBody;
import com.android.sqwl.mvp.entity.OrderEntityResponse;
import com.android.sqwl.mvp.entity.WayllEntityResponse;
import com.android.sqwl.mvp.presenter.AwayllPresenter;
import com.android.sqwl.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WayllPresenterImpl extends BasePresenterImpl implements AwayllPresenter {

    private IWayllView mIWayViewData;
    /**
     * Each field holds only the latest call of its kind; a second search of the same kind
     * overwrites it, so cancelRequest reaches only the newest.
     */
    private Call<WayllEntityResponse> mSearchWayllResponse;
    private Call<OrderEntityResponse> mSearchOrderResponse;

    public WayllPresenterImpl(IWayllView mIWayViewData) {
        this.mIWayViewData = mIWayViewData;
    }

    @Override
    public void searchwayll(Map<String, String> headerParams, String waybillNumber) {
        // The number is put in as given; no null or empty check runs before the request is sent.
        Map<String, String> map = new HashMap<>();
        map.put("waybillCode", waybillNumber);
        mSearchWayllResponse = apiConstantes.searchWayllTrajectory(headerParams, map);
        mSearchWayllResponse.enqueue(new Callback<WayllEntityResponse>() {
            @Override
            public void onResponse(Call<WayllEntityResponse> call, Response<WayllEntityResponse> response) {
                // The 200 test sends other 2xx codes, whose errorBody is null in Retrofit, to the
                // empty-body toast; a 401 is caught by HTTP status before any body is read.
                if (response.code() == 200 && response.isSuccessful()) {
                    mIWayViewData.searchWayll(response.body());
                } else if (response.code() == 401) {
                    mIWayViewData.tokenFailure();
                } else {
                    try {
                    String errorBody = response.errorBody() == null ? "" : response.errorBody().string();
                    if (!StringUtils.isBlank(errorBody)) {
                        ErrorBody body = new Gson().fromJson(errorBody, ErrorBody.class);
                        // Message and status are joined with no separator, so a resultMsg of "not
                        // found" with status 404 shows as "not found404".
                        mIWayViewData.toToast(body.getResultMsg() + body.getResultStatus());
                    } else {
                        mIWayViewData.toToast("后台没有返回errorBody");
                            }

                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        mIWayViewData.toToast("后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<WayllEntityResponse> call, Throwable t) {
                // No progress is involved, so a failure or a Retrofit cancellation only toasts the
                // throwable's message, which may be null.
                mIWayViewData.toToast(t.getMessage());
            }
        });
    }


    @Override
    public void searchOrder(Map<String, String> headerParams, String orderNumber) {
        Map<String, String> map = new HashMap<>();
        // Same flow as searchwayll, keyed orderCode, with results going to the view's searchOrder.
        map.put("orderCode", orderNumber);
        mSearchOrderResponse = apiConstantes.searchOrderTrajectory(headerParams, map);
        mSearchOrderResponse.enqueue(new Callback<OrderEntityResponse>() {
            @Override
            public void onResponse(Call<OrderEntityResponse> call, Response<OrderEntityResponse> response) {
                if (response.code() == 200 && response.isSuccessful()) {
                    mIWayViewData.searchOrder(response.body());
                } else if (response.code() == 401) {
                    mIWayViewData.tokenFailure();
                } else {
                    try {
                    String errorBody = response.errorBody() == null ? "" : response.errorBody().string();
                    if (!StringUtils.isBlank(errorBody)) {
                        ErrorBody body = new Gson().fromJson(errorBody, ErrorBody.class);
                        mIWayViewData.toToast(body.getResultMsg() + body.getResultStatus());
                    } else {
                        mIWayViewData.toToast("后台没有返回errorBody");
                            }

                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        mIWayViewData.toToast("后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderEntityResponse> call, Throwable t) {
                mIWayViewData.toToast(t.getMessage());
            }
        });
    }


    /**
     * Either field stays null until its search has run once, hence the null checks.
     */
    @Override
    public void cancelRequest() {
        if (mSearchWayllResponse != null) {
            mSearchWayllResponse.cancel();
        }
        if (mSearchOrderResponse != null) {
            mSearchOrderResponse.cancel();
        }
    }
}
