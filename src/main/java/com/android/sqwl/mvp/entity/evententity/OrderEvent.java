package com.android.sqwl.mvp.entity.evententity;

/**
 * Posted on the default EventBus when the user's orders changed. Code 1 makes the sent-order list
 * reload and the order form load the default sender address again.
 */
public class OrderEvent {
    private int code;

    public OrderEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
