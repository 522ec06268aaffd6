/*
 * Handles sign-in through four requests: SMS-code login, password login, asking for a login SMS
 * code, and fetching a TMS token from a caller-built parameter map. Each method shows progress,
 * enqueues one request and hides progress in every callback before reporting. A 200 body is passed
 * to the matching view method. Any other status becomes a toast of the error body's message, or a
 * fixed fallback when the body is missing, unreadable or not JSON. Only the two login methods also
 * call requestFailure after an error status or a network failure. Those two login methods also
 * share one call field.
 */
package com.android.sqwl.mvp.impl;

import android.util.Log;

import com.android.sqwl.mvp.dateback.ILoginGetDataView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.ErrorBody;
import com.android.sqwl.mvp.entity.GetSmsResponse;
import com.android.sqwl.mvp.entity.TmsBaseEntity;
import com.android.sqwl.mvp.entity.UserBean;
import com.android.sqwl.mvp.presenter.ILoginPresenter;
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
 * 该类是实现业务逻辑 还有调用后台相关接口
 */

public class LoginPresenterImpl extends BasePresenterImpl implements ILoginPresenter {
    private ILoginGetDataView iLoginGetData;
    /**
     * Shared by getLoginData and getLoginP; whichever of them ran last is the one cancelRequest
     * can stop.
     */
    private Call<BaseEntity<UserBean>> loginEntityCall;
    /**
     * Latest login-code request, replaced on each getLoginSms call.
     */
    private Call<GetSmsResponse> getSmsResponseCall;
    /**
     * Latest token request, replaced on each getTmsToken call.
     */
    private Call<TmsBaseEntity> getTmsTokenCall;

    public LoginPresenterImpl(ILoginGetDataView iLoginGetData) {
        this.iLoginGetData = iLoginGetData;
    }

    @Override
    public void getLoginData(String tel, String code, String msgid) {
        //通过短信登录方式
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("msgid", msgid);
        map.put("tel", tel);
        // The fixed registeredWay value "1" is sent with the SMS login just as registration sends
        // it.
        map.put("registeredWay", "1");
        // Progress is shown before the request is built, and every callback path below hides it
        // again.
        iLoginGetData.showProgress();
        loginEntityCall = apiConstantes.login(map);
        loginEntityCall.enqueue(new Callback<BaseEntity<UserBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<UserBean>> call, Response<BaseEntity<UserBean>> response) {
                // Logs the status and success flag for every response, before any branching.
                Log.i("LoginResponse",response.code()+","+response.isSuccessful());
                iLoginGetData.hideProgress();
                // Since a 200 is always a successful status, this reduces to a status-200 test. A
                // 201 would take the error branch, find no error body and toast the fallback.
                if (response.code() == 200 && response.isSuccessful()) {
                    iLoginGetData.getLoginData(response.body());
                } else {
                    try {
                        String errorMsg = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorMsg)) {
                            ErrorBody errorBody = new Gson().fromJson(errorMsg, ErrorBody.class);
                            iLoginGetData.toToast(errorBody.getResultMsg());
                        } else {
                            iLoginGetData.toToast("LoginPresenterImpl后台没有返回errorBody");
                        }

                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        iLoginGetData.toToast("LoginPresenterImpl后台没有返回errorBody");
                    }
                    // Runs after the toast on every non-200 path, including when reading or
                    // parsing the error body failed, so the view always learns of the failure
                    // exactly once.
                    iLoginGetData.requestFailure();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<UserBean>> call, Throwable t) {
                Log.i("LoginResponse",t.toString());
                iLoginGetData.hideProgress();
                iLoginGetData.toToast(t.getMessage());
                // Network failures also call requestFailure, so both kinds of error reach the view
                // the same way.
                iLoginGetData.requestFailure();
            }
        });
    }

    @Override
    public void getLoginP(String tel, String pass) {
        // Phone number and password are sent as given, with none of the format or length checks
        // that registration applies.
        Map<String, String> map = new HashMap<>();
        map.put("tel", tel);
        map.put("pass", pass);
        iLoginGetData.showProgress();
        // Reuses loginEntityCall, so starting a password login replaces any SMS login call held
        // there.
        loginEntityCall = apiConstantes.loginP(map);
        loginEntityCall.enqueue(new Callback<BaseEntity<UserBean>>() {
            @Override
            public void onResponse(Call<BaseEntity<UserBean>> call, Response<BaseEntity<UserBean>> response) {
                iLoginGetData.hideProgress();
                if (response.code() == 200 && response.isSuccessful()) {
                    iLoginGetData.getLoginData(response.body());
                } else {
                    try {
                        String errorMsg = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorMsg)) {
                            ErrorBody errorBody = new Gson().fromJson(errorMsg, ErrorBody.class);
                            iLoginGetData.toToast(errorBody.getResultMsg());
                        } else {
                            iLoginGetData.toToast("LoginPresenterImpl后台没有返回errorBody");
                        }

                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        iLoginGetData.toToast("LoginPresenterImpl后台没有返回errorBody");
                    }
                    // As with the SMS login, requestFailure follows the toast on every non-200
                    // path.
                    iLoginGetData.requestFailure();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<UserBean>> call, Throwable t) {
                Log.e("response",t.toString());
                iLoginGetData.hideProgress();
                iLoginGetData.toToast(t.getMessage());
                iLoginGetData.requestFailure();
            }
        });

    }

    @Override
    public void getLoginSms(String tel) {
        Map<String, String> map = new HashMap<>();
        map.put("tel", tel);
        iLoginGetData.showProgress();
        // Unlike the two login methods, this request never calls requestFailure; on error the view
        // gets only the hidden progress and a toast.
        getSmsResponseCall = apiConstantes.getSms(map);
        getSmsResponseCall.enqueue(new Callback<GetSmsResponse>() {
            @Override
            public void onResponse(Call<GetSmsResponse> call, Response<GetSmsResponse> response) {
                // Logs the status and success flag for every response.
                Log.i("onResponse",response.code()+","+response.isSuccessful());
                iLoginGetData.hideProgress();
                if (response.code() == 200 && response.isSuccessful()) {
                    iLoginGetData.getLoginSmsView(response.body());
                } else {
                    try {
                        String errorMsg = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorMsg)) {
                            ErrorBody errorBody = new Gson().fromJson(errorMsg, ErrorBody.class);
                            iLoginGetData.toToast(errorBody.getResultMsg());
                        } else {
                            iLoginGetData.toToast("LoginPresenterImpl后台没有返回errorBody");
                        }

                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        iLoginGetData.toToast("LoginPresenterImpl后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSmsResponse> call, Throwable t) {
                Log.i("onResponse",t.toString());
                iLoginGetData.hideProgress();
                iLoginGetData.toToast(t.getMessage());
            }
        });
    }

    @Override
    public void getTmsToken(Map<String, String> map) {
        iLoginGetData.showProgress();
        // The caller's map is sent as-is, and no token header is added.
        getTmsTokenCall = apiConstantes.getTmsToken(map);
        getTmsTokenCall.enqueue(new Callback<TmsBaseEntity>() {
            @Override
            public void onResponse(Call<TmsBaseEntity> call, Response<TmsBaseEntity> response) {
                Log.i("onResponse",response.code()+"");
                iLoginGetData.hideProgress();
                // Same test as the other methods in reverse order; it holds exactly when the
                // status is 200.
                if (response.isSuccessful() && response.code() == 200) {
                    iLoginGetData.getTmsToken(response.body());
                } else {
                    try {
                        String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorText)) {
                            ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                            iLoginGetData.toToast(errorBody.getResultMsg());
                        } else {
                            // This fallback text has no class-name prefix, unlike the other
                            // fallbacks in this presenter.
                            iLoginGetData.toToast("后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        iLoginGetData.toToast("后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<TmsBaseEntity> call, Throwable t) {
                iLoginGetData.hideProgress();
                iLoginGetData.toToast(t.getMessage());
            }
        });
    }

    @Override
    public void cancelRequest() {
        // Each of the three fields is checked separately because any may be null if its request
        // was never started. Cancelling an in-flight call triggers onFailure, which hides progress
        // and, for a login call, also runs requestFailure.
        if (loginEntityCall != null) {
            loginEntityCall.cancel();
        }
        if (getSmsResponseCall != null) {
            getSmsResponseCall.cancel();
        }
        if (getTmsTokenCall != null) {
            getTmsTokenCall.cancel();
        }
    }
}
