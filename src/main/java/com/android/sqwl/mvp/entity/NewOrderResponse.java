package com.android.sqwl.mvp.entity;

/**
 * Reply of SpOrder/list as declared by ApiConstables.neworder: a list of orders, the same shape
 * as SentOrderResponse.
 */
public class NewOrderResponse extends SentOrderResponse {
}
