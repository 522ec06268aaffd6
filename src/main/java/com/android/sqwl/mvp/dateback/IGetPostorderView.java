/*
 * Callbacks for order submission: price quote, default address, submit result and token failure,
 * plus postToken, which takes a token string.
 */
package com.android.sqwl.mvp.dateback;

import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.PriceEntity;
import com.android.sqwl.mvp.entity.UserAddressBean;

/**
 * 功能：快递提交
 */
public interface IGetPostorderView extends IBaseView {

    void getPrice(BaseEntity<PriceEntity> priceEntity);

    void searchDefaultAddress(BaseEntity<UserAddressBean> addressBean);

    void postOrderback(BaseEntity postOrderBack);

    void tokenFailure();

    void postToken(String token);

}
