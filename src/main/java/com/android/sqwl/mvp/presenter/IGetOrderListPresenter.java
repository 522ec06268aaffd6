/*
 * Declares one order-list request whose parameters arrive as a map.
 */
package com.android.sqwl.mvp.presenter;

import java.util.Map;

public interface IGetOrderListPresenter extends IBasePresenter {
    void getOrderLiset(Map<String, String> map);
}
