/*
 * Requests the driver's site configuration. A caller-supplied JSON string is posted as the request
 * body, with the view's TMS token as the "token" header. Progress is shown before the call and
 * hidden in every callback. A 200 body goes to getTmsSiteEntity. Other statuses produce a toast
 * from the error body's message plus status, or a fixed fallback, and network failures toast the
 * exception message. The call is kept so cancelRequest can stop it.
 */
package com.android.sqwl.mvp.impl;

import com.android.sqwl.mvp.dateback.IGetTmsSiteView;
import com.android.sqwl.mvp.entity.ErrorBody;
import com.android.sqwl.mvp.entity.TmsBaseSiteEntity;
import com.android.sqwl.mvp.presenter.IGetTmsSitePresenter;
import com.android.sqwl.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 司机基站配置请求
 */
public class GetTmsSitePresenterImpl extends BasePresenterImpl implements IGetTmsSitePresenter{
    private IGetTmsSiteView tmsSiteView;
    /**
     * Holds the latest request only; a second getTmsSite call replaces it.
     */
    private Call<TmsBaseSiteEntity> siteEntityCall;

    public GetTmsSitePresenterImpl(IGetTmsSiteView tmsSiteView) {
        this.tmsSiteView = tmsSiteView;
    }

    @Override
    public void cancelRequest() {
        if(siteEntityCall !=null){
            // Cancelling makes Retrofit invoke onFailure, which hides the progress indicator and
            // toasts the cancellation message.
            siteEntityCall.cancel();
        }
    }

    @Override
    public void getTmsSite(String json) {
        tmsSiteView.showProgress();
        Map<String, String> headers = new HashMap<>();
        headers.put("token",tmsSiteView.getTmsToken());
        // The string is sent unchanged as UTF-8 JSON and is not parsed here, so the caller must
        // supply the complete, well-formed body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        siteEntityCall = apiConstantes.getTmsSite(headers,requestBody);
        siteEntityCall.enqueue(new Callback<TmsBaseSiteEntity>() {
            @Override
            public void onResponse(Call<TmsBaseSiteEntity> call, Response<TmsBaseSiteEntity> response) {
                tmsSiteView.hideProgress();
                // Only 200 counts as success. Other 2xx codes land in the error branch with no
                // error body and show the fallback text.
                if(response.code() == 200){
                    tmsSiteView.getTmsSiteEntity(response.body());
                }else{
                    try {
                        String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorText)) {
                            ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                            // Message and status are concatenated without a separator.
                            tmsSiteView.toToast(errorBody.getResultMsg()+errorBody.getResultStatus());
                        }else {
                            tmsSiteView.toToast("GetTmsSitePresenterImpl后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        // A failed read and non-JSON error text both end in the fallback toast.
                        e.printStackTrace();
                        tmsSiteView.toToast("GetTmsSitePresenterImpl后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<TmsBaseSiteEntity> call, Throwable t) {
                tmsSiteView.hideProgress();
                tmsSiteView.toToast(t.getMessage());
            }
        });
    }
}
