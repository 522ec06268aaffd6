package com.android.sqwl.mvp.presenter;

import java.util.Map;

/**
 * Every address call takes a header map first; updateAddress also takes a separate params map.
 */
public interface IAddressPresenter extends IBasePresenter {
    void searchAddress(Map<String, String> map, String userId);

    void updateAddress(Map<String, String> map, String userId, Map<String, String> params);

    void addAddress(Map<String, String> map, String customerId, String consignee, String province, String city, String dist, String city4, String region, String phone);

    void setDefaultAddress(Map<String, String> map, String customerId, String addressId);

    void deleteAddress(Map<String, String> map, String addressId);
}
