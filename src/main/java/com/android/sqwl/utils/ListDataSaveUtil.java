/*
 * Saves and loads waybill and order search histories as JSON strings, one key per tag, in a named
 * preferences file. The typed setters and getters all go through setDataList and getDataList,
 * which share one Gson instance, so a getter must be given the tag its matching setter used.
 */
package com.android.sqwl.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.sqwl.mvp.entity.OrderEntityResponse;
import com.android.sqwl.mvp.entity.WayllEntityResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 查询历史记录：列表以 JSON 保存在名为 preferenceName 的 SharedPreferences 里
 */
public class ListDataSaveUtil {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public ListDataSaveUtil(Context context, String preferenceName) {
        // Using the application context keeps the preferences object from holding an activity.
        preferences = context.getApplicationContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public void setWaillHistoryData(String tag, List<WayllEntityResponse.DataBean> dataList) {
        setDataList(tag, dataList);
    }

    /**
     * 没有保存过时返回 null
     */
    public List<WayllEntityResponse.DataBean> getWaillHistoryData(String tag) {
        // The anonymous TypeToken keeps the element type, so Gson builds DataBean objects and not
        // generic maps.
        return getDataList(tag, new TypeToken<List<WayllEntityResponse.DataBean>>() {
        }.getType());
    }

    public void setOrderHistoryData(String tag, List<OrderEntityResponse.DataBean> dataList) {
        setDataList(tag, dataList);
    }

    /**
     * 没有保存过时返回 null
     */
    public List<OrderEntityResponse.DataBean> getOrderHistoryData(String tag) {
        return getDataList(tag, new TypeToken<List<OrderEntityResponse.DataBean>>() {
        }.getType());
    }

    private void setDataList(String tag, List<?> dataList) {
        // Each save replaces the whole list under the tag; apply writes to disk in the background,
        // but reads see the new value at once.
        preferences.edit().putString(tag, gson.toJson(dataList)).apply();
    }

    private <T> List<T> getDataList(String tag, Type type) {
        String json = preferences.getString(tag, null);
        if (json == null) {
            return null;
        }
        // Gson 反序列化出的是 ArrayList，调用方可以直接 add/remove
        return gson.fromJson(json, type);
    }
}
