/*
 * Receives the freight amount response from the SpOrder/freightage request.
 */
package com.android.sqwl.mvp.dateback;

import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.FreihtEntity;

public interface IGetCashView extends IBaseView {
    void getCash(BaseEntity<FreihtEntity> freihtEntity);
}
