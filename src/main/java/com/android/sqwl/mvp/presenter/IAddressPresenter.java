/*
 * Declares address-book operations: listing by user id, updating by address id with a field map,
 * adding with every field as a string, setting a default, and deleting.
 */
package com.android.sqwl.mvp.presenter;

import java.util.Map;

public interface IAddressPresenter extends IBasePresenter {
    void searchAddress(Map<String, String> header, String uid);

    void updateAddress(Map<String, String> header, String id, Map<String, String> params);

    void addAddress(Map<String, String> header, String uid, String name, String tel, String province, String city, String district, String detailedAddress, String isDefault);

    void setDefaultAddress(Map<String, String> header, String uid, String addressId);

    void deleteAddress(Map<String, String> header, String addressId);
}
