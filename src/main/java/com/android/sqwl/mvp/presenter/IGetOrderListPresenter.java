package com.android.sqwl.mvp.presenter;

import java.util.Map;

public interface IGetOrderListPresenter extends IBasePresenter {
    /**
     * The parameter named clientCode is a whole map, not a single code.
     */
    void getOrderLiset(Map<String, String> clientCode);
}
