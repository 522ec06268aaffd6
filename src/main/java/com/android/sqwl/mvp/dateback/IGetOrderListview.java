/*
 * Receives the BaseEntity-wrapped order list that postListSpOrder returns from SpOrder/list.
 */
package com.android.sqwl.mvp.dateback;

import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.OrderEntity;

import java.util.List;

/**
 * 功能：订单申请
 */
public interface IGetOrderListview extends IBaseView {
    void getOrderList(BaseEntity<List<OrderEntity>> orderResponse);
}
