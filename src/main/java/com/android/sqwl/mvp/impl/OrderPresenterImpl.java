/*
 * Sends four order requests through the inherited apiConstantes service and reports each outcome
 * to the IOrderView given at construction. Each request method builds a Retrofit call, keeps it in
 * a field and enqueues it. Its callback passes the body to the view only on status 200. A 401
 * status, or an error body whose resultStatus is 401, becomes tokenFailure. Any other error toasts
 * the error body's resultMsg or a fixed fallback text. cancelRequest cancels the stored calls, and
 * each field holds only the latest call of its kind.
 */
package com.android.sqwl.mvp.impl;

import android.util.Log;

import com.android.sqwl.mvp.dateback.IOrderView;
import com.android.sqwl.mvp.entity.AccpetOrderResponse;
import com.android.sqwl.mvp.entity.ErrorBody;
import com.android.sqwl.mvp.entity.SentOrderResponse;
import com.android.sqwl.mvp.entity.WayllEntityResponse;
import com.android.sqwl.mvp.presenter.OrderPresenter;
import com.android.sqwl.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description : 订单业务
 */

public class OrderPresenterImpl extends BasePresenterImpl implements OrderPresenter {

    /**
     * Receives every result, token failure and toast; callbacks dereference it without a null
     * check, so it must be non-null whenever a response arrives.
     */
    private IOrderView mOrderViewData;

    public OrderPresenterImpl(IOrderView orderView) {
        this.mOrderViewData = orderView;
    }

    /**
     * Latest call per request kind, kept so cancelRequest can reach it; starting the same request
     * again overwrites the field, so only the newest call of each kind can be cancelled.
     */
    private Call<AccpetOrderResponse> mAcceptOrderResponse;
    private Call<SentOrderResponse> mUpdateOrderStatus;
    private Call<SentOrderResponse> mSearchOrderResponse;
    private Call<SentOrderResponse> mNewOrderResponse;
    private Call<WayllEntityResponse> mSearchWayllResponse;


    /**
     * 接单列表
     *
     * @param headerParams
     * @param tel 电话号码
     */
    @Override
    public void getAccpetOrderList(Map<String, String> headerParams, String tel) {
        // Form parameters for the accepted-order list: only the phone number, under key "tel".
        Map<String, String> map = new HashMap<>();
        map.put("tel", tel);

        mAcceptOrderResponse = apiConstantes.getAcceptOrderList(headerParams, map);

        mAcceptOrderResponse.enqueue(new Callback<AccpetOrderResponse>() {
            @Override
            public void onResponse(Call<AccpetOrderResponse> call, Response<AccpetOrderResponse> response) {
                // Only exactly 200 counts as success. A 204 is isSuccessful but falls to the error
                // branch, where Retrofit gives no errorBody, so it ends in the fallback toast.
                if (response.code() == 200 && response.isSuccessful()) {

                    mOrderViewData.getAcceptOrderList(response.body());

                } else {
                    // HTTP 401 is handled before the body is read; this request also calls
                    // getDataFaile, which the 401 found inside the error body below does not.
                    if (response.code() == 401) {
                        mOrderViewData.tokenFailure();
                        mOrderViewData.getDataFaile();
                        return;
                    }
                    try {
                        // string() consumes the error body, so it is read once into errorResp; a
                        // missing body becomes "" and takes the fallback toast.
                        String errorResp = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorResp)) {
                            ErrorBody body = new Gson().fromJson(errorResp, ErrorBody.class);
                            // The server can report an expired token inside the JSON with a
                            // different HTTP status, for example 400 with resultStatus 401; that
                            // also counts as a token failure.
                            if (body.getResultStatus() == 401) {
                                mOrderViewData.tokenFailure();
                                return;
                            }
                            mOrderViewData.toToast(body.getResultMsg());
                        } else {
                            mOrderViewData.toToast("后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        // A read error or an error page that is not JSON gets the empty-body toast.
                        e.printStackTrace();
                        mOrderViewData.toToast("后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<AccpetOrderResponse> call, Throwable t) {
                // Transport failure, including a call cancelled by cancelRequest: the view is told
                // the load failed and shown the throwable's message.
                mOrderViewData.getDataFaile();
                mOrderViewData.toToast(t.getMessage());
            }
        });
    }


    /**
     * 修改订单状态
     *
     * @param headerParams
     * @param orderId
     */
    @Override
    public void updateOrderStatus(Map<String, String> headerParams, String orderId) {

        // orderId goes to the API as is, not in a parameter map.
        mUpdateOrderStatus = apiConstantes.updateOrderStatus(headerParams, orderId);

        mUpdateOrderStatus.enqueue(new Callback<SentOrderResponse>() {
            @Override
            public void onResponse(Call<SentOrderResponse> call, Response<SentOrderResponse> response) {
                // Same 200-only success test as the list request; the parsed SentOrderResponse
                // goes to the view's updateOrderStatus.
                if (response.code() == 200 && response.isSuccessful()) {

                    mOrderViewData.updateOrderStatus(response.body());

                } else {
                    // Here an HTTP 401 calls only tokenFailure, without getDataFaile.
                    if (response.code() == 401) {
                        mOrderViewData.tokenFailure();
                        return;
                    }
                    try {
                        String errorResp = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorResp)) {
                            ErrorBody body = new Gson().fromJson(errorResp, ErrorBody.class);
                            if (body.getResultStatus() == 401) {
                                mOrderViewData.tokenFailure();
                                return;
                            }
                            mOrderViewData.toToast(body.getResultMsg());
                        } else {
                            mOrderViewData.toToast("后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        mOrderViewData.toToast("后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<SentOrderResponse> call, Throwable t) {
                // Failure only toasts the message; this request never calls getDataFaile.
                mOrderViewData.toToast(t.getMessage());
            }
        });

    }


    /**
     * 订单查询
     *
     * @param headerParams
     */
    @Override
    public void waybillOrderQuery(Map<String, String> headerParams) {

        // Only the header map is passed; this request has no parameter map.
        mSearchOrderResponse = apiConstantes.waybillOrderQuery(headerParams);

        mSearchOrderResponse.enqueue(new Callback<SentOrderResponse>() {
            @Override
            public void onResponse(Call<SentOrderResponse> call, Response<SentOrderResponse> response) {

                // Logs every status code at error level before branching.
                Log.e("订单我寄的-code-->", response.code() + "");
                if (response.code() == 200 && response.isSuccessful()) {

                    mOrderViewData.waybillOrderQuery(response.body());

                } else {
                    // As with the accepted-order list, an HTTP 401 here also calls getDataFaile.
                    if (response.code() == 401) {
                        mOrderViewData.tokenFailure();
                        mOrderViewData.getDataFaile();
                        return;
                    }
                    try {
                        String errorResp = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorResp)) {
                            ErrorBody body = new Gson().fromJson(errorResp, ErrorBody.class);
                            if (body.getResultStatus() == 401) {
                                mOrderViewData.tokenFailure();
                                return;
                            }
                            mOrderViewData.toToast(body.getResultMsg());

                        } else {
                            mOrderViewData.toToast("后台没有返回errorBody");

                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        mOrderViewData.toToast("后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<SentOrderResponse> call, Throwable t) {
                // getDataFaile comes before the toast, as in the accepted-order list.
                mOrderViewData.getDataFaile();
                mOrderViewData.toToast(t.getMessage());

            }
        });
    }


    /**
     * 运单查询
     *
     * @param headerParams
     * @param waybillNumber 运单号
     */
    @Override
    public void searchwayll(Map<String, String> headerParams, String waybillNumber) {

        // The waybill number is sent under key "waybillCode".
        Map<String, String> map = new HashMap<>();
        map.put("waybillCode", waybillNumber);

        mSearchWayllResponse = apiConstantes.searchWayllTrajectory(headerParams, map);

        mSearchWayllResponse.enqueue(new Callback<WayllEntityResponse>() {
            @Override
            public void onResponse(Call<WayllEntityResponse> call, Response<WayllEntityResponse> response) {
                Log.e("code", response.code() + "");
                if (response.code() == 200 && response.isSuccessful()) {

                    mOrderViewData.searchWayll(response.body());

                } else {
                    // An HTTP 401 calls only tokenFailure here.
                    if (response.code() == 401) {
                        mOrderViewData.tokenFailure();
                        return;
                    }
                    try {
                        String errorResp = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorResp)) {
                            ErrorBody body = new Gson().fromJson(errorResp, ErrorBody.class);
                            if (body.getResultStatus() == 401) {
                                mOrderViewData.tokenFailure();
                                return;
                            }
                            mOrderViewData.toToast(body.getResultMsg());
                        } else {
                            mOrderViewData.toToast("后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        mOrderViewData.toToast("后台没有返回errorBody");
                    }


                }
            }

            @Override
            public void onFailure(Call<WayllEntityResponse> call, Throwable t) {

                // Failure only shows the message; no getDataFaile for the waybill query.
                mOrderViewData.toToast(t.getMessage());

            }
        });
    }


    /**
     * 取消请求
     */
    @Override
    public void cancelRequest() {
        // Each call is cancelled only if one was ever started. Cancelling a finished call has no
        // effect. Cancelling one still in flight makes Retrofit run its onFailure, which toasts
        // the cancellation message.
        if (mSearchOrderResponse != null) {
            mSearchOrderResponse.cancel();
        }
        if (mAcceptOrderResponse != null) {
            mAcceptOrderResponse.cancel();
        }

        if (mUpdateOrderStatus != null) {
            mUpdateOrderStatus.cancel();
        }
        if (mSearchWayllResponse != null) {
            mSearchWayllResponse.cancel();
        }
    }
}
