package com.android.sqwl.mvp.presenter;

import java.util.Map;

/**
 * Trajectory search by waybill number or by order number.
 */
public interface AwayllPresenter extends IBasePresenter{
    void searchwayll(Map<String, String> mHeaderParams, String mWayllNumber);

    /**
     * The parameter name says waybill, but it carries the order number.
     */
    void searchOrder(Map<String, String> mHeaderParams, String mWayllNumber);
}
