/*
 * Declares order-side requests taking header maps: waybill lookup, getAccpetOrderList by tel, a
 * waybill query with headers only, and a status update by order id.
 */
package com.android.sqwl.mvp.presenter;

import java.util.Map;

public interface OrderPresenter extends IBasePresenter {

    void searchwayll(Map<String, String> headerParams, String waybillNumber);


    void getAccpetOrderList(Map<String, String> headerParams, String tel);

    void waybillOrderQuery(Map<String, String> headerParams);

    void updateOrderStatus(Map<String, String> headerParams, String orderId);
}
