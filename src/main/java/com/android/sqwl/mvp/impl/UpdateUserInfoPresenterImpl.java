/*
 * Presenter for a profile screen: it fetches and updates the user's profile and logs out through
 * the inherited apiConstantes, reporting each outcome to the IUpdateUserInfoView given to the
 * constructor. Each request runs asynchronously through Retrofit's enqueue. Each one shows
 * progress first and hides it as the first step of either callback. All three response handlers
 * share one error path, which reads the error body as ErrorBody JSON and sends a resultStatus of
 * 401 to tokenFailure. The two profile requests return early on a missing user id.
 */
package com.android.sqwl.mvp.impl;

import android.util.Log;

import com.android.sqwl.mvp.dateback.IUpdateUserInfoView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.ErrorBody;
import com.android.sqwl.mvp.entity.UserInfoEntity;
import com.android.sqwl.mvp.presenter.IUpdateUserInfoPresenter;
import com.android.sqwl.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateUserInfoPresenterImpl extends BasePresenterImpl implements IUpdateUserInfoPresenter {

    /**
     * Receives every progress, result, toast and token-failure callback; set once in the
     * constructor and dereferenced without a null check by each request.
     */
    private IUpdateUserInfoView updateUserInfoView;
    private Call<BaseEntity> logoutCall;
    /**
     * Shared by updateInfo and getUserInfo: whichever started last owns this field, so
     * cancelRequest can reach only that call, and an earlier one still in flight keeps running.
     */
    private Call<BaseEntity<UserInfoEntity>> updateInfoCall;

    public UpdateUserInfoPresenterImpl(IUpdateUserInfoView updateUserInfoView) {
        this.updateUserInfoView = updateUserInfoView;
    }

    /**
     * Retrofit reports a cancelled call to onFailure, so after this the view still gets
     * hideProgress and a toast carrying the cancellation message.
     */
    @Override
    public void cancelRequest() {
        if (updateInfoCall != null) {
            updateInfoCall.cancel();
        }
        if (logoutCall != null) {
            logoutCall.cancel();
        }
    }

    @Override
    public void updateInfo(Map<String, String> header, String userId, String nickname, String name, String gender, String birthday, String province, String city, String country) {
        // A null or empty id returns at once, with no progress, no request and no view callback,
        // so the caller gets no signal at all.
        if (userId == null || userId.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("nickname",nickname);
        params.put("name",name);
        // Concatenating with an empty string turns a null gender or birthday into the text null
        // instead of a null value; the birthday is sent under the key age.
        params.put("gender",gender+"");
        params.put("age",birthday+"");
        params.put("province",province);
        params.put("city",city);
        params.put("country",country);
        updateUserInfoView.showProgress();
        // Overwrites any earlier handle in updateInfoCall, including one left by getUserInfo.
        updateInfoCall = apiConstantes.updateUserInfo(header, userId, params);
        updateInfoCall.enqueue(new Callback<BaseEntity<UserInfoEntity>>() {
            @Override
            public void onResponse(Call<BaseEntity<UserInfoEntity>> call, Response<BaseEntity<UserInfoEntity>> response) {
                // Progress is hidden before branching, so every outcome of the response clears it.
                updateUserInfoView.hideProgress();
                // Both tests are needed: a 2xx code other than 200, such as 201, passes
                // isSuccessful but falls to the else branch, where Retrofit's errorBody is null,
                // so the user sees the empty-body toast.
                if (response.isSuccessful() && response.code() == 200) {
                    updateUserInfoView.success(response.body());
                } else {
                    try {
                    // The error stream can be read only once, so it is copied into a local string;
                    // a missing body becomes an empty string, which counts as blank below.
                    String errorBody = response.errorBody() == null ? "" : response.errorBody().string();
                    if (!StringUtils.isBlank(errorBody)) {
                        ErrorBody body = new Gson().fromJson(errorBody, ErrorBody.class);
                        // This 401 is the resultStatus inside the JSON error body, not the HTTP
                        // status code; any other status shows the server's resultMsg instead.
                        if (body.getResultStatus() == 401) {
                            updateUserInfoView.tokenFailure();
                        } else {
                            updateUserInfoView.toToast(body.getResultMsg());
                        }
                    } else {
                        updateUserInfoView.toToast("后台没有返回errorBody");
                    }
                    } catch (IOException | JsonSyntaxException e) {
                        // A read failure or an error page that is not JSON gets the empty-body toast;
                        // progress is already hidden.
                        e.printStackTrace();
                        updateUserInfoView.toToast("后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<UserInfoEntity>> call, Throwable t) {
                // Reached on network errors and on cancellation; the throwable's message may be
                // null and is passed to toToast unchanged.
                updateUserInfoView.hideProgress();
                updateUserInfoView.toToast(t.getMessage());
                Log.i("onResponse", t.toString());
            }
        });
    }

    @Override
    public void getUserInfo(Map<String, String> header, String userId) {
        if (userId == null || userId.isEmpty()) {
            return;
        }
        updateUserInfoView.showProgress();
        // Uses the same field as updateInfo, so starting this replaces the handle that
        // cancelRequest would cancel.
        updateInfoCall = apiConstantes.getUserInfo(header,userId);
        updateInfoCall.enqueue(new Callback<BaseEntity<UserInfoEntity>>() {
            @Override
            public void onResponse(Call<BaseEntity<UserInfoEntity>> call, Response<BaseEntity<UserInfoEntity>> response) {
                Log.i("onResponse", response.code()+","+response.isSuccessful());
                updateUserInfoView.hideProgress();
                if (response.isSuccessful() && response.code() == 200) {
                    // Only the data payload reaches the view here, whereas updateInfo hands over
                    // the whole BaseEntity.
                    UserInfoEntity data = response.body().getData();
                    updateUserInfoView.getUserInfo(data);
                } else {
                    try {
                    String errorBody = response.errorBody() == null ? "" : response.errorBody().string();
                    if (!StringUtils.isBlank(errorBody)) {
                        ErrorBody body = new Gson().fromJson(errorBody, ErrorBody.class);
                        if (body.getResultStatus() == 401) {
                            updateUserInfoView.tokenFailure();
                        } else {
                            updateUserInfoView.toToast(body.getResultMsg());
                        }
                    } else {
                        updateUserInfoView.toToast("后台没有返回errorBody");
                    }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        updateUserInfoView.toToast("后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<UserInfoEntity>> call, Throwable t) {
                Log.i("onResponse", t.toString());
                updateUserInfoView.hideProgress();
                updateUserInfoView.toToast(t.getMessage());
            }
        });
    }

    @Override
    public void logout(Map<String, String> header) {
        // Logout takes no user id and has no guard; its own call field lets cancelRequest stop it
        // apart from the profile requests.
        updateUserInfoView.showProgress();
        logoutCall = apiConstantes.logout(header);
        logoutCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                updateUserInfoView.hideProgress();
                if (response.code() == 200 && response.isSuccessful()) {
                    updateUserInfoView.logout(response.body());
                } else {
                    try {
                    String errorBody = response.errorBody() == null ? "" : response.errorBody().string();
                    if (!StringUtils.isBlank(errorBody)) {
                        ErrorBody body = new Gson().fromJson(errorBody, ErrorBody.class);
                        if (body.getResultStatus() == 401) {
                            updateUserInfoView.tokenFailure();
                        } else {
                            updateUserInfoView.toToast(body.getResultMsg());
                        }
                    } else {
                        updateUserInfoView.toToast("后台没有返回errorBody");
                    }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        updateUserInfoView.toToast("后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                // Unlike the two profile failure handlers, nothing is logged here.
                updateUserInfoView.hideProgress();
                updateUserInfoView.toToast(t.getMessage());
            }
        });
    }
}
