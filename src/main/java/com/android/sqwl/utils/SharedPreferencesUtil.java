/*
 * Stores and reads plain strings in one private preferences file shared by every key, opened
 * through the application context on each call.
 */
package com.android.sqwl.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的字符串数据（账号、密码、token、登录状态等，键见 Constants）
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "sqwl_data";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringData(Context context, String key, String value) {
        // apply returns at once and writes to disk in the background.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        // defValue comes back when the key was never saved.
        return getPreferences(context).getString(key, defValue);
    }
}
