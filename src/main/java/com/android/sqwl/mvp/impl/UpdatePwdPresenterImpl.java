/*
 * Handles the forgot-password flow: requesting an SMS code for a phone number, then setting a new
 * password, with results sent to IUpdatePwdView. Each method builds a form map and shows progress,
 * then stores and enqueues the call. Both callbacks hide the progress before branching. Neither
 * request has a 401 branch: every non-200 response goes straight to the error body and toasts its
 * resultMsg or a fallback text. cancelRequest cancels both stored calls.
 */
package com.android.sqwl.mvp.impl;

import android.util.Log;

import com.android.sqwl.mvp.dateback.IUpdatePwdView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.ErrorBody;
import com.android.sqwl.mvp.entity.GetSmsResponse;
import com.android.sqwl.mvp.presenter.IUpdatePwdPresenter;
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
 * description : 寄件忘记密码的接口实现类
 */

public class UpdatePwdPresenterImpl extends BasePresenterImpl implements IUpdatePwdPresenter {

    //请求连接
    private Call<GetSmsResponse> getSmsResponseCall; // 获取短信

    /**
     * Latest password-update call; a new update overwrites it, so cancelRequest reaches only the
     * newest.
     */
    private Call<BaseEntity> updatePwdCall;

    //回调接口
    private IUpdatePwdView updatePwdView;

    public UpdatePwdPresenterImpl(IUpdatePwdView updatePwdView) {
        this.updatePwdView = updatePwdView;
    }

    @Override
    public void cancelRequest() {
        // Cancelling an in-flight call makes Retrofit run its onFailure, which hides the progress
        // and toasts the message.
        if (updatePwdCall != null) {
            updatePwdCall.cancel();
        }
        if (getSmsResponseCall != null) {
            getSmsResponseCall.cancel();
        }
    }

    /**
     * 获取短信
     *
     * @param tel
     */
    @Override
    public void getSmsCode(String tel) {
        // Only the phone number is sent, under key "tel", and no header map is passed.
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        // Shown before the call starts; both callbacks hide it again.
        updatePwdView.showProgress();
        getSmsResponseCall = apiConstantes.getSmsForget(params);
        getSmsResponseCall.enqueue(new Callback<GetSmsResponse>() {
            @Override
            public void onResponse(Call<GetSmsResponse> call, Response<GetSmsResponse> response) {
                Log.e("response", response.code() + "," + response.isSuccessful());
                updatePwdView.hideProgress();
                // Exactly 200 is success; another 2xx has no error body and ends in the fallback
                // toast.
                if (response.isSuccessful() && response.code() == 200) {
                    updatePwdView.getSmsCode(response.body());
                } else {
                    try {
                        // With no 401 check, a token or auth error is just toasted with the body's
                        // resultMsg.
                        String errorResp = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorResp)) {
                            ErrorBody body = new Gson().fromJson(errorResp, ErrorBody.class);
                            updatePwdView.toToast(body.getResultMsg());
                        } else {
                            updatePwdView.toToast("后台没有返回errorBody");

                        }
                    } catch (IOException | JsonSyntaxException e) {
                        // A read error or an error page that is not JSON gets the empty-body toast.
                        e.printStackTrace();
                        updatePwdView.toToast("后台没有返回errorBody");
                    }

                }
            }

            @Override
            public void onFailure(Call<GetSmsResponse> call, Throwable t) {
                // Logs the full throwable, then hides progress and toasts its message.
                Log.e("response", t.toString());
                updatePwdView.hideProgress();
                updatePwdView.toToast(t.getMessage());
            }
        });
    }

    @Override
    public void updatePassword(String code, String msgId, String tel, String pass) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        // msgId is stored under the lower-case key "msgid", next to code, tel and pass.
        params.put("msgid", msgId);
        params.put("tel", tel);
        params.put("pass", pass);
        // Progress is shown only after the map is built; the map holds the new password in plain
        // form.
        updatePwdView.showProgress();
        updatePwdCall = apiConstantes.updatePassword(params);
        updatePwdCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                updatePwdView.hideProgress();
                // Success needs both the isSuccessful flag and status 200.
                if (response.isSuccessful() && response.code() == 200) {
                    updatePwdView.updatePassword(response.body());
                } else {
                    try {
                        // The error body is read once; null or blank text gives the fallback
                        // toast.
                        String errorResp = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorResp)) {
                            ErrorBody body = new Gson().fromJson(errorResp, ErrorBody.class);
                            updatePwdView.toToast(body.getResultMsg());
                        } else {
                            updatePwdView.toToast("后台没有返回errorBody");

                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        updatePwdView.toToast("后台没有返回errorBody");
                    }


                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                // A failure or cancellation hides progress and toasts the throwable's message.
                updatePwdView.hideProgress();
                updatePwdView.toToast(t.getMessage());
            }
        });
    }
}
