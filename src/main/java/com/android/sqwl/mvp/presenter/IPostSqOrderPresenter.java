package com.android.sqwl.mvp.presenter;

import java.util.Map;

/**
 * Each call takes a header map; searchDefaultAddress needs only a customer id.
 */
public interface IPostSqOrderPresenter extends IBasePresenter {

    void postSqorder(Map<String, String> mHeaderInPostSqOrder, Map<String, String> mParamsInPostSqOrder);

    void getPrice(Map<String, String> mHeaderInPostSqOrder, Map<String, String> mParamsInPostSqOrder);

    void searchDefaultAddress(Map<String, String> mHeaderInPostSqOrder, String customerId);
}
