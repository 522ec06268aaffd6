/*
 * Declares order submission and price lookup, both taking header and parameter maps, plus fetching
 * a customer's default address.
 */
package com.android.sqwl.mvp.presenter;

import java.util.Map;

public interface IPostSqOrderPresenter extends IBasePresenter {

    void postSqorder(Map<String, String> header, Map<String, String> params);

    void getPrice(Map<String, String> header, Map<String, String> params);

    void searchDefaultAddress(Map<String, String> header, String customerId);
}
