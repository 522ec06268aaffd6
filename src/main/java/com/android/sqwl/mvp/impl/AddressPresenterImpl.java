/*
 * Turns the address screen's add, search, delete, update and set-default actions into Retrofit
 * requests on the inherited apiConstantes service and reports each outcome to one IAddressView.
 * Each request shows progress, is enqueued asynchronously, and its callback hides progress first,
 * then hands a 200 body to the matching success method or toasts the server's ErrorBody message.
 * The four write operations share the addressCall field and the search uses addressListCall, so
 * cancelRequest can reach only the most recent write and the most recent search. Whether
 * requestFailure follows an error differs per operation: delete and set-default never call it.
 */
package com.android.sqwl.mvp.impl;

import android.util.Log;

import com.android.sqwl.mvp.dateback.IAddressView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.ErrorBody;
import com.android.sqwl.mvp.entity.UserAddressBean;
import com.android.sqwl.mvp.presenter.IAddressPresenter;
import com.android.sqwl.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressPresenterImpl extends BasePresenterImpl implements IAddressPresenter {
    /**
     * Receives every progress, result, toast and failure callback from all five operations.
     */
    private IAddressView addressView;
    /**
     * Overwritten by each add, delete, update and set-default call, so an earlier write still in
     * flight is no longer held here and cancelRequest cannot cancel it.
     */
    private Call<BaseEntity> addressCall;
    private Call<BaseEntity<List<UserAddressBean>>> addressListCall;

    public AddressPresenterImpl(IAddressView addressView) {
        this.addressView = addressView;
    }

    /**
     * No argument is checked: all eight values go into the form map as given, and HashMap keeps
     * null values.
     */
    @Override
    public void addAddress(final Map<String, String> header, String uid, String name,
                           String tel, String province, String city, String district,
                           String detailedAddress, String isDefault) {
        // Keys must match the server's form field names.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("name", name);
        map.put("tel", tel);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("detailedAddress", detailedAddress);
        map.put("isDefault", isDefault);
        // Progress is shown before enqueueing; both callbacks call hideProgress first, so every
        // path that reaches the network also hides it.
        addressView.showProgress();
        addressCall = apiConstantes.addAddress(header, map);
        addressCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                addressView.hideProgress();
                // Requires exactly 200, not just a 2xx. A 204 passes isSuccessful but lands in the
                // else branch, where Retrofit gives no errorBody for a successful response, so
                // errorText is "" and the fixed toast is shown.
                if (response.isSuccessful() && response.code() == 200) {
                    addressView.addSuccess(response.body());
                } else {
                    try {
                        // string() reads and consumes the error body once and can throw
                        // IOException; a missing body becomes "" so the blank check handles both
                        // cases alike.
                        String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorText)) {
                            // Gson throws JsonSyntaxException when the text is not JSON matching
                            // ErrorBody; the catch below turns that into the fixed toast.
                            ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                            addressView.toToast(errorBody.getResultMsg());
                        } else {
                            addressView.toToast("后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        // A read failure or an error page that is not JSON gets the empty-body toast.
                        // requestFailure below still runs.
                        e.printStackTrace();
                        addressView.toToast("后台没有返回errorBody");
                    }
                    addressView.requestFailure();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                addressView.hideProgress();
                addressView.toToast(throwable.getMessage());
                addressView.requestFailure();
            }
        });
    }

    @Override
    public void searchAddress(Map<String, String> header, String uid) {
        // A null or empty uid returns silently: no progress, no toast and no callback, unlike the
        // empty-id checks in delete and set-default.
        if (uid == null || uid.isEmpty()) {
            return;
        }
        addressView.showProgress();
        // Kept in its own field, separate from addressCall, so a write request cannot replace the
        // pending search.
        addressListCall = apiConstantes.searchAddress(header, uid);
        addressListCall.enqueue(new Callback<BaseEntity<List<UserAddressBean>>>() {
            @Override
            public void onResponse(Call<BaseEntity<List<UserAddressBean>>> call,
                                   Response<BaseEntity<List<UserAddressBean>>> response) {
                addressView.hideProgress();

                if (response.isSuccessful() && response.code()==200) {
                    addressView.searchSuccess(response.body());
                } else if (response.code()==401) {
                    addressView.tokenFailure();
                } else {
                    try {
                        String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorText)) {
                            ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                            addressView.toToast(errorBody.getResultMsg());
                        } else if (response.code() == 401) {
                            addressView.tokenFailure();
                        } else {
                            addressView.toToast("后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        addressView.toToast("后台没有返回errorBody");
                    }
                    // Runs after the toast for every non-200, non-401 response, including parse or
                    // read failures.
                    addressView.requestFailure();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<List<UserAddressBean>>> call, Throwable throwable) {
                addressView.hideProgress();
                addressView.toToast(throwable.getMessage());
                addressView.requestFailure();
            }
        });
    }

    @Override
    public void deleteAddress(final Map<String, String> header, String id) {
        // An empty or null id is rejected with a toast before any progress is shown or request
        // made.
        if (id == null || id.isEmpty()) {
            addressView.toToast("id不能为空");
            return;
        }
        addressView.showProgress();
        addressCall = apiConstantes.deleteAddress(header, id);
        addressCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                addressView.hideProgress();
                // On both a non-200 response and onFailure the view gets only a toast;
                // requestFailure is not called anywhere in this method.
                if (response.code() == 200 && response.isSuccessful()) {
                    addressView.deleteSuccess(response.body());
                } else {
                    try {
                        String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorText)) {
                            ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                            addressView.toToast(errorBody.getResultMsg());
                        } else {
                            addressView.toToast("后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        addressView.toToast("后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                addressView.hideProgress();
                addressView.toToast(throwable.getMessage());
            }
        });
    }

    @Override
    public void updateAddress(final Map<String, String> header, String id, Map<String, String> map) {
        // Neither id nor map is checked; both go to updateAddress unchanged.
        addressView.showProgress();
        addressCall = apiConstantes.updateAddress(header, id, map);
        addressCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                addressView.hideProgress();
                // Logs the status code and success flag for every response before branching.
                Log.i("onResponse", response.code() + "," + response.isSuccessful());
                if (response.isSuccessful() && response.code() == 200) {
                    addressView.updateSuccess(response.body());
                } else {
                    try {
                        String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorText)) {
                            ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                            addressView.toToast(errorBody.getResultMsg());
                        } else {
                            addressView.toToast("后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        addressView.toToast("后台没有返回errorBody");
                    }
                    addressView.requestFailure();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                addressView.hideProgress();
                addressView.toToast(throwable.getMessage());
                addressView.requestFailure();
            }
        });
    }

    @Override
    public void setDefaultAddress(final Map<String, String> header, String uid, String id) {
        // uid is checked before id, so if both are empty the method returns silently and the id
        // toast never appears.
        if (uid == null || uid.isEmpty()) {
            return;
        }
        if (id == null || id.isEmpty()) {
            addressView.toToast("id不能为空");
            return;
        }
        addressView.showProgress();
        addressCall = apiConstantes.setDefaultAddress(header, uid, id);
        addressCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                addressView.hideProgress();
                // As in deleteAddress, failure paths here toast only and never call
                // requestFailure.
                if (response.isSuccessful() && response.code() == 200) {
                    addressView.setDefaultSuccess(response.body());
                } else {
                    try {
                        String errorText = response.errorBody() == null ? "" : response.errorBody().string();
                        if (!StringUtils.isBlank(errorText)) {
                            ErrorBody errorBody = new Gson().fromJson(errorText, ErrorBody.class);
                            addressView.toToast(errorBody.getResultMsg());
                        } else {
                            addressView.toToast("后台没有返回errorBody");
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        addressView.toToast("后台没有返回errorBody");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable throwable) {
                addressView.hideProgress();
                addressView.toToast(throwable.getMessage());
            }
        });
    }


    /**
     * Cancels only the last write call and the last search; calls replaced in the fields earlier
     * are unaffected.
     */
    @Override
    public void cancelRequest() {
        if (addressCall != null) {
            addressCall.cancel();
        }

        if (addressListCall != null) {
            addressListCall.cancel();
        }
    }
}
