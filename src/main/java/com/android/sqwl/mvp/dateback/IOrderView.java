/*
 * Order tracking callbacks: the SpOrder/me waybill query, waybill trajectory, pending-pickup
 * orders, plus data and token failures.
 */
package com.android.sqwl.mvp.dateback;

import com.android.sqwl.mvp.entity.AccpetOrderResponse;
import com.android.sqwl.mvp.entity.SentOrderResponse;
import com.android.sqwl.mvp.entity.WayllEntityResponse;

/**
 * 功能：订单追踪
 */
public interface IOrderView extends IBaseView {


    //运单追踪

    void waybillOrderQuery(SentOrderResponse orderResponse);

    /**
     * Gets the SentOrderResponse from the SpOrder/updateCancelStatus PUT.
     */
    void updateOrderStatus(SentOrderResponse orderResponse);

    void searchWayll(WayllEntityResponse wayllEntityResponse);

    void getAcceptOrderList(AccpetOrderResponse accpetOrderResponse);

    void getDataFaile();

    void tokenFailure();//token失效

}
