/*
 * Tracking lookup callbacks receiving the waybill and order trajectory responses from
 * SpOrder/waybillCode and SpOrder/spordercode, plus token expiry.
 */
package com.android.sqwl.mvp.dateback;

import com.android.sqwl.mvp.entity.OrderEntityResponse;
import com.android.sqwl.mvp.entity.WayllEntityResponse;

/**
 * 功能：运单追踪
 */
public interface IWayllView extends IBaseView {

    void searchWayll(WayllEntityResponse response);

    void searchOrder(OrderEntityResponse orderEntityResponse);

    void tokenFailure();

}
