/*
 * Declares waybill and order lookups; WayllPresenterImpl sends them keyed waybillCode and
 * orderCode.
 */
package com.android.sqwl.mvp.presenter;

import java.util.Map;

public interface AwayllPresenter extends IBasePresenter{
    void searchwayll(Map<String, String> headerParams, String waybillNumber);

    void searchOrder(Map<String, String> headerParams, String orderNumber);
}
