package com.android.sqwl.view.wheelview.adapter;

import android.content.Context;

/**
 * The rows of a WheelView: one text per array element, drawn at 16sp.
 */
public class ArrayWheelAdapter {
    private String[] items;
    private float textSize;

    public ArrayWheelAdapter(Context context, String[] items) {
        this.items = items;
        this.textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public String getItemText(int index) {
        return items[index];
    }

    public float getTextSize() {
        return textSize;
    }
}
