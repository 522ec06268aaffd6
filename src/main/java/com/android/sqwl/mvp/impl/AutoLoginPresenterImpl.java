/*
 * Logs a user in from stored credentials: the phone number is checked with
 * StringUtils.isPhoneNumber, then the password must be 6 to 20 characters, and only then are tel
 * and pass sent to loginP. A 200 response goes to getLoginData. Any other response, or a network
 * failure, ends in a toast followed by requestFailure. Local validation failures only toast, and
 * no request is made. pswd must not be null, since its length is read directly.
 */
package com.android.sqwl.mvp.impl;

import android.util.Log;

import com.android.sqwl.mvp.dateback.IAutoLoginView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.ErrorBody;
import com.android.sqwl.mvp.entity.UserBean;
import com.android.sqwl.mvp.presenter.IAutoLoginPresenter;
import com.android.sqwl.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoLoginPresenterImpl extends BasePresenterImpl implements IAutoLoginPresenter {
    private IAutoLoginView autoLoginView;
    private Call<BaseEntity<UserBean>> loginEntityCall;

    public AutoLoginPresenterImpl(IAutoLoginView autoLoginView) {
        this.autoLoginView = autoLoginView;
    }
    @Override
    public void toLogin(String username, String pswd) {
        // The phone check comes first, so an invalid number is reported even when the password is
        // also wrong.
        if (!StringUtils.isPhoneNumber(username)) {
            autoLoginView.toToast("手机号码不正确");
            return;
        }
        // Both bounds are inclusive: a 5-character password gets the format toast, a 6- or
        // 20-character one is sent, and a 21-character one is rejected.
        if (6 <= pswd.length() && pswd.length() <= 20) {
            Map<String, String> map = new HashMap<>();
            map.put("tel", username);
            map.put("pass", pswd);
            loginEntityCall = apiConstantes.loginP(map);
            loginEntityCall.enqueue(new Callback<BaseEntity<UserBean>>() {
                @Override
                public void onResponse(Call<BaseEntity<UserBean>> call, Response<BaseEntity<UserBean>> response) {
                    Log.i("response", response.message() + "," + response.code() + "," + response.isSuccessful());
                    // A non-200 response shows a toast, then requestFailure as onFailure does, so
                    // the start goes on logged out.
                    if (response.code() == 200 && response.isSuccessful()) {
                        autoLoginView.getLoginData(response.body());
                    } else {
                        try {
                            String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                            if (!StringUtils.isBlank(errorText)) {
                                ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                                autoLoginView.toToast(errorBody.getResultMsg());
                            } else {
                                autoLoginView.toToast("AutoLoginPresenterImpl后台没有返回errorBody");
                            }
                        } catch (IOException | JsonSyntaxException e) {
                            e.printStackTrace();
                            autoLoginView.toToast("AutoLoginPresenterImpl后台没有返回errorBody");
                        }
                        autoLoginView.requestFailure();
                    }
                }

                @Override
                public void onFailure(Call<BaseEntity<UserBean>> call, Throwable t) {
                    // The full throwable, including its type, goes to the log, while the toast
                    // shows only its message.
                    Log.e("response", t.toString());
                    autoLoginView.toToast(t.getMessage());
                    autoLoginView.requestFailure();
                }
            });
        } else {
            autoLoginView.toToast("密码格式错误");
        }
    }

    @Override
    public void cancelRequest() {
        // Cancelling the login call normally still delivers onFailure, which toasts and calls
        // requestFailure.
        if (loginEntityCall != null) {
            loginEntityCall.cancel();
        }
    }
}
