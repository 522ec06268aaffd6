package com.android.sqwl.mvp.entity;

/**
 * Envelope of every app-backend reply: {resultStatus, resultMsg, data}. resultStatus 0 means
 * success; resultMsg is the text the screens show; data is typed by T so that Gson can read the
 * payload of a generic reply. It declares no other field, because OrderEntity extends it and a
 * field name used twice would make Gson reject the class.
 */
public class BaseEntity<T> {
    private int resultStatus;
    private String resultMsg;
    private T data;

    public int getResultStatus() {
        return resultStatus;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public T getData() {
        return data;
    }
}
