/*
 * Sends a cash-out request for the driver and reports the result to the view. The view's token
 * goes in a "token" header and the caller's map is sent as the parameters. A progress indicator is
 * shown first and hidden on success, on an error status and on a network failure alike. A 200 body
 * goes to the view's getCash. Any other status becomes a toast built from the JSON error body, or
 * a fixed fallback text. The call is kept so cancelRequest can stop it.
 */
package com.android.sqwl.mvp.impl;

import com.android.sqwl.mvp.dateback.IGetCashView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.ErrorBody;
import com.android.sqwl.mvp.entity.FreihtEntity;
import com.android.sqwl.mvp.presenter.ICashPresenter;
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
 * 司机调用 在线兑现
 */
public class GetCashPresenterImpl extends BasePresenterImpl implements ICashPresenter {
    private IGetCashView tmsCashView;
    /**
     * Holds only the most recent call; calling getCash again replaces it, so cancelRequest can
     * stop only the newest request.
     */
    private Call<BaseEntity<FreihtEntity>> cashCall;

    public GetCashPresenterImpl(IGetCashView tmsCashView) {
        this.tmsCashView = tmsCashView;
    }

    @Override
    public void getCash(Map<String, String> map) {
        tmsCashView.showProgress();
        Map<String, String> headers = new HashMap<>();
        headers.put("token",tmsCashView.getToken());
        cashCall = apiConstantes.getCash(headers,map);
        cashCall.enqueue(new Callback<BaseEntity<FreihtEntity>>() {
            @Override
            public void onResponse(Call<BaseEntity<FreihtEntity>> call, Response<BaseEntity<FreihtEntity>> response) {
                tmsCashView.hideProgress();
                // Only status 200 counts as success. A 201, for example, falls into the error
                // branch, where Retrofit gives no error body for a successful response, so the
                // fallback toast is shown.
                if (response.code() == 200) {
                    tmsCashView.getCash(response.body());
                } else {
                    try {
                        // The error body is read once into a string here, and a null body becomes
                        // an empty string so the blank check covers both cases.
                        String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorText)) {
                            ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                            // Message and status are joined with no separator between them.
                            tmsCashView.toToast(errorBody.getResultMsg() + errorBody.getResultStatus());
                        } else {
                            tmsCashView.toToast("GetCashPresenterImpl后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        tmsCashView.toToast("GetCashPresenterImpl后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<FreihtEntity>> call, Throwable t) {
                tmsCashView.hideProgress();
                tmsCashView.toToast(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequest() {
        if(cashCall != null){
            // Cancelling an in-flight call makes Retrofit report it through onFailure, which hides
            // the progress indicator and toasts the cancellation message.
            cashCall.cancel();
        }
    }
}
