/*
 * Drives phone registration in two steps. getSmsRegI asks the server to send a code to the number.
 * userRegister then submits that number, the code, the message id returned with it and a password.
 * userRegister checks its inputs in a fixed order and sends nothing when one fails, toasting the
 * first problem instead. Both requests hand a 200 body to the matching view method and otherwise
 * toast the error body's message or a fallback text. Each call is kept in its own field so
 * cancelRequest can stop whichever is still running, and neither request shows a progress
 * indicator.
 */
package com.android.sqwl.mvp.impl;

import android.util.Log;

import com.android.sqwl.mvp.dateback.IGetSmsRegIView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.ErrorBody;
import com.android.sqwl.mvp.entity.GetSmsResponse;
import com.android.sqwl.mvp.presenter.IGetSmsRegIPresenter;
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
 * 船公司获取注册的短息 然后调用注册接口
 */
public class GetSmsRegIPresenterImpl extends BasePresenterImpl implements IGetSmsRegIPresenter {
    private IGetSmsRegIView iGetSmsRegIView;
    /**
     * Latest code request; replaced by each getSmsRegI call.
     */
    private Call<GetSmsResponse> getSmsRegCall;
    /**
     * Latest registration request; stays null until a userRegister call passes every check.
     */
    private Call<BaseEntity> registerBeanCall;

    public GetSmsRegIPresenterImpl(IGetSmsRegIView iGetSmsRegIView) {
        this.iGetSmsRegIView = iGetSmsRegIView;
    }

    @Override
    public void getSmsRegI(String tel) {
        Map<String, String> map = new HashMap<>();
        // The number is sent as given; unlike userRegister, getSmsRegI does not check its format
        // first.
        map.put("tel",tel);
        getSmsRegCall = apiConstantes.getsmsregi(map);
        getSmsRegCall.enqueue(new Callback<GetSmsResponse>() {
            @Override
            public void onResponse(Call<GetSmsResponse> call, Response<GetSmsResponse> response) {
                // A 200 is always a successful response, so this test passes exactly when the
                // status is 200.
                if (response.code() == 200 && response.isSuccessful()) {
                    iGetSmsRegIView.getSmsRegI(response.body());
                } else {
                    try {
                        String errorMsg = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorMsg)) {
                            ErrorBody errorBody = new Gson().fromJson(errorMsg, ErrorBody.class);
                            // Only the message is shown here, without the status that the cash and
                            // order presenters append.
                            iGetSmsRegIView.toToast(errorBody.getResultMsg());
                        } else {
                            iGetSmsRegIView.toToast("GetSmsRegIPresenterImpl后台没有返回errorBody");
                        }

                    } catch (IOException | JsonSyntaxException e) {
                        // Read errors and malformed JSON fall back to the same toast as a missing
                        // body.
                        e.printStackTrace();
                        iGetSmsRegIView.toToast("GetSmsRegIPresenterImpl后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSmsResponse> call, Throwable t) {
                iGetSmsRegIView.toToast(t.getMessage());
            }
        });
    }

    @Override
    public void userRegister(String tel, String code, String msgid, String pass) {
        // Checks run in order and stop at the first failure: phone format, then a non-empty code,
        // then a message id from an earlier code request, then password length. A bad phone number
        // is therefore reported even when the code is also empty.
        if(!StringUtils.isPhoneNumber(tel)){
            iGetSmsRegIView.toToast("请填写正确的手机号码");
            return;
        }else if(code == null || code.isEmpty()){
            iGetSmsRegIView.toToast("请填写验证码");
            return;
        }else if(msgid == null || msgid.isEmpty()){
            iGetSmsRegIView.toToast("请获取验证码");
            return;
        }else if(6<=pass.length() && pass.length()<=20){
            Map<String, String> map = new HashMap<>();
            map.put("code",code);
            map.put("msgid",msgid);
            map.put("tel",tel);
            map.put("pass",pass);
            // registeredWay is always sent as the fixed value "1", the same value the SMS login in
            // LoginPresenterImpl sends.
            map.put("registeredWay","1");
            registerBeanCall = apiConstantes.register(map);
            registerBeanCall.enqueue(new Callback<BaseEntity>() {
                @Override
                public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                    // Logs the status and success flag before branching, so both outcomes appear
                    // in the log.
                    Log.i("userRegister",response.code()+","+response.isSuccessful());
                    if (response.code() == 200 && response.isSuccessful()) {
                        iGetSmsRegIView.userRegister(response.body());
                    } else {
                        try {
                            String errorMsg = response.errorBody() == null ? "" : response.errorBody().string();
                            if (!StringUtils.isBlank(errorMsg)) {
                                ErrorBody errorBody = new Gson().fromJson(errorMsg, ErrorBody.class);
                                iGetSmsRegIView.toToast(errorBody.getResultMsg());
                            } else {
                                // This fallback text has no class-name prefix, unlike the one used
                                // for the code request.
                                iGetSmsRegIView.toToast("后台没有返回errorBody");
                            }

                        } catch (IOException | JsonSyntaxException e) {
                            e.printStackTrace();
                            iGetSmsRegIView.toToast("后台没有返回errorBody");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseEntity> call, Throwable t) {
                    iGetSmsRegIView.toToast(t.getMessage());
                }
            });

        }else{
            iGetSmsRegIView.toToast("请输入正确的密码格式");
            return;
        }

    }

    @Override
    public void cancelRequest() {
        // Each field is checked on its own, since either request may never have been started.
        if(getSmsRegCall != null){
            getSmsRegCall.cancel();
        }
        if(registerBeanCall != null){
            registerBeanCall.cancel();
        }
    }
}
