/*
 * Runs the three requests behind placing a shipping order: submitting the order, loading the
 * default address and computing the price. Results go to the IGetPostorderView given at
 * construction. Each method shows progress, stores its new call in a field and enqueues it. Both
 * callbacks of every request hide the progress before anything else, so a 401 early return still
 * ends the indicator. Results are handled as in the other presenters: the body is passed on for
 * 200, tokenFailure is called for an HTTP 401 or a resultStatus of 401, and otherwise a toast
 * shows resultMsg or a fallback.
 */
package com.android.sqwl.mvp.impl;

import android.util.Log;

import com.android.sqwl.mvp.dateback.IGetPostorderView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.ErrorBody;
import com.android.sqwl.mvp.entity.PriceEntity;
import com.android.sqwl.mvp.entity.UserAddressBean;
import com.android.sqwl.mvp.presenter.IPostSqOrderPresenter;
import com.android.sqwl.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description : 寄件下单
 */

public class PostSqOrderPresenterImpl extends BasePresenterImpl implements IPostSqOrderPresenter {

    /**
     * One field per request kind; a repeated request overwrites its field, so cancelRequest
     * reaches only the newest call of each kind.
     */
    private Call<BaseEntity> orderCall; // 下单
    private Call<BaseEntity<UserAddressBean>> addressCall; // 默认地址
    private Call<BaseEntity<PriceEntity>> getMenifestCall; // 计算运费

    private IGetPostorderView getPostorderView;

    public PostSqOrderPresenterImpl(IGetPostorderView getPostorderView) {
        this.getPostorderView = getPostorderView;
    }

    /**
     * Cancels each stored call that exists. An in-flight call then gets onFailure, which hides the
     * progress and toasts the message.
     */
    @Override
    public void cancelRequest() {
        if (orderCall != null) {
            orderCall.cancel();
        }
        if (addressCall != null) {
            addressCall.cancel();
        }
        if (getMenifestCall != null) {
            getMenifestCall.cancel();
        }
    }


    /**
     * 寄件下单
     *
     * @param header
     * @param params
     */
    @Override
    public void postSqorder(Map<String, String> header, Map<String, String> params) {
        // Shown before the call starts. Every callback path of this request hides it again, with
        // no count of other requests still pending.
        getPostorderView.showProgress();
        orderCall = apiConstantes.postSpOrder(header, params);
        orderCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                // Logs the status code and success flag at info level.
                Log.i("onResponse", response.code() + "," + response.isSuccessful());
                // Hidden before branching, so the success, 401 and error-body paths all leave the
                // progress off.
                getPostorderView.hideProgress();
                // Success needs exactly 200; another 2xx carries no error body and ends in the
                // fallback toast.
                if (response.code() == 200 && response.isSuccessful()) {
                    getPostorderView.postOrderback(response.body());
                } else {
                    if (response.code() == 401) {
                        getPostorderView.tokenFailure();
                        return;
                    }
                    try {
                        // The error body can be read only once, so it is kept in errorResp; null
                        // becomes "" and takes the else branch.
                        String errorResp = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorResp)) {
                            ErrorBody body = new Gson().fromJson(errorResp, ErrorBody.class);
                            // An expired token reported inside the JSON body is treated like an
                            // HTTP 401.
                            if (body.getResultStatus() == 401) {
                                getPostorderView.tokenFailure();
                                return;
                            }
                            getPostorderView.toToast(body.getResultMsg());
                        } else {
                            getPostorderView.toToast("后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        // A read failure or an error page that is not JSON gets the empty-body toast.
                        // The progress is already hidden.
                        e.printStackTrace();
                        getPostorderView.toToast("后台没有返回errorBody");
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                // A transport failure or cancellation also hides the progress before toasting the
                // throwable's message.
                getPostorderView.hideProgress();
                getPostorderView.toToast(t.getMessage());
            }
        });
    }


    /**
     * 下单获取默认地址
     *
     * @param header
     * @param id
     */
    @Override
    public void searchDefaultAddress(Map<String, String> header, String id) {
        getPostorderView.showProgress();
        // The address id is passed to the API directly rather than in a parameter map.
        addressCall = apiConstantes.searchDefaultAddress(header, id);
        addressCall.enqueue(new Callback<BaseEntity<UserAddressBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<UserAddressBean>> call, Response<BaseEntity<UserAddressBean>> response) {
                // Hidden first, as in postSqorder, so every response ends the indicator.
                getPostorderView.hideProgress();
                if (response.code() == 200 && response.isSuccessful()) {
                    getPostorderView.searchDefaultAddress(response.body());
                } else {
                    // HTTP 401 skips reading the error body entirely.
                    if (response.code() == 401) {
                        getPostorderView.tokenFailure();
                        return;
                    }
                    try {
                        String errorResp = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorResp)) {
                            ErrorBody body = new Gson().fromJson(errorResp, ErrorBody.class);
                            if (body.getResultStatus() == 401) {
                                getPostorderView.tokenFailure();
                                return;
                            }
                            getPostorderView.toToast(body.getResultMsg());
                        } else {
                            getPostorderView.toToast("后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        getPostorderView.toToast("后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<UserAddressBean>> call, Throwable t) {
                // Failure path matches the order request: hide progress, then toast.
                getPostorderView.hideProgress();
                getPostorderView.toToast(t.getMessage());
            }
        });

    }


    /**
     * 计算运费
     *
     * @param header
     * @param params
     */
    @Override
    public void getPrice(Map<String, String> header, Map<String, String> params) {
        getPostorderView.showProgress();
        // The caller's params map goes to getPrice unchanged; this presenter adds nothing to it.
        getMenifestCall = apiConstantes.getPrice(header, params);
        getMenifestCall.enqueue(new Callback<BaseEntity<PriceEntity>>() {
            @Override
            public void onResponse(Call<BaseEntity<PriceEntity>> call, Response<BaseEntity<PriceEntity>> response) {
                getPostorderView.hideProgress();
                // Same 200-only test with the operands swapped; the order does not change the
                // result.
                if (response.isSuccessful() && response.code() == 200) {
                    getPostorderView.getPrice(response.body());
                } else {
                    if (response.code() == 401) {
                        getPostorderView.tokenFailure();
                        return;
                    }
                    try {
                        String errorResp = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorResp)) {
                            ErrorBody body = new Gson().fromJson(errorResp, ErrorBody.class);
                            // A token failure inside the body returns before any toast.
                            if (body.getResultStatus() == 401) {
                                getPostorderView.tokenFailure();
                                return;
                            }
                            getPostorderView.toToast(body.getResultMsg());
                        } else {
                            getPostorderView.toToast("后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        getPostorderView.toToast("后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<PriceEntity>> call, Throwable t) {
                // A cancelled or failed price request hides progress and toasts the message.
                getPostorderView.hideProgress();
                getPostorderView.toToast(t.getMessage());
            }
        });
    }
}
