package com.android.sqwl.mvp.presenter;

import java.util.Map;

public interface OrderPresenter extends IBasePresenter {

    /**
     * This takes an order number, though it shares its name with the waybill search in
     * AwayllPresenter.
     */
    void searchwayll(Map<String, String> headerParams, String orderNumber);


    void getAccpetOrderList(Map<String, String> headerParams, String merchantId);

    void waybillOrderQuery(Map<String, String> headerParams);

    void updateOrderStatus(Map<String, String> headerParams, String fetchResult);
}
