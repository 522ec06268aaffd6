/*
 * Reads screen size and converts dp to pixels from the given context's display metrics; the
 * singleton holds no state.
 */
package com.android.sqwl.utils;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {
    private static ScreenUtils screen;

    public static synchronized ScreenUtils getScreen() {
        if (screen == null) {
            screen = new ScreenUtils();
        }
        return screen;
    }

    /**
     * 屏幕宽度（px）
     */
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public int getScreenHeights(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 2 dp at density 2.75 is 5.5 +
        // 0.5 = 6.0, giving 6.
        return (int) (dp * density + 0.5f);
    }
}
