/*
 * Singleton front for toasts; showToast hands off to Tools, so it can be called from any thread.
 */
package com.android.sqwl.utils;

import android.content.Context;

/**
 * 吐司
 */
public class ToastUtils {
    private static ToastUtils toastUtil;

    public static synchronized ToastUtils getToastUtil() {
        if (toastUtil == null) {
            toastUtil = new ToastUtils();
        }
        return toastUtil;
    }

    public void showToast(Context context, String msg) {
        Tools.getTools().showToast(context, msg);
    }
}
