/*
 * Formats a float as text with exactly three decimals, rounding the rest.
 */
package com.android.sqwl.utils;

import java.util.Locale;

/**
 * 数字格式化
 */
public class NumberUtils {

    /**
     * 保留三位小数（小数点为 '.'，不分组），如 0.1 → "0.100"
     */
    public static String numberThree(float number) {
        return String.format(Locale.US, "%.3f", number);
    }
}
