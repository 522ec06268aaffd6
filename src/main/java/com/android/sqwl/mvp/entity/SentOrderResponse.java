package com.android.sqwl.mvp.entity;

import java.util.List;

/**
 * Reply of SpOrder/me and SpOrder/updateCancelStatus: the envelope with a list of orders. An order
 * here is the same SpOrder as in OrderEntityResponse, so DataBean takes all its fields, its
 * StepListBean and its Serializable from OrderEntityResponse.DataBean.
 */
public class SentOrderResponse extends BaseEntity<List<SentOrderResponse.DataBean>> {

    public static class DataBean extends OrderEntityResponse.DataBean {
    }
}
