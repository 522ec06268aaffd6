package com.android.sqwl.mvp.entity;

/**
 * Body of every non-200 reply, {resultStatus, resultMsg}: the envelope of BaseEntity without data.
 * resultStatus repeats the HTTP code, so 401 marks an expired token.
 */
public class ErrorBody extends BaseEntity<Object> {
}
