/*
 * Shows short plain toasts, and long toasts for map search failures that carry the result code. It
 * uses the context as given, so it must be called from a thread with a Looper.
 */
package com.android.sqwl.utils.maputil;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtil {

    public static void show(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * 地图搜索失败时提示错误码
     */
    public static void showerror(Context context, int rCode) {
        Toast.makeText(context, "搜索失败，错误码：" + rCode, Toast.LENGTH_LONG).show();
    }
}
