/*
 * Colours the status bar or makes it transparent, doing the colour work only on Lollipop and
 * later. with creates a helper that holds the activity and the default btn_color, setColor may
 * replace that colour, and init then applies it to the window.
 */
package com.android.sqwl.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.sqwl.R;

/**
 * 状态栏颜色：StatusBarUtils.with(activity).setColor(color).init()，不设颜色时用主题色 btn_color
 */
public class StatusBarUtils {
    private final Activity activity;
    /**
     * A resolved colour int, read from resources at construction unless setColor replaces it.
     */
    private int color;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
        this.color = ContextCompat.getColor(activity, R.color.btn_color);
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    /**
     * @param color 颜色值（不是资源 id）
     */
    public StatusBarUtils setColor(int color) {
        this.color = color;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The status-bar colour is ignored while the translucent flag is on, and it needs the
            // draws-system-bar-backgrounds flag, so both flag changes must come before
            // setStatusBarColor.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * 透明状态栏，页面内容延伸到状态栏下面（引导页全屏图）
     */
    public static void setStatusTransparent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Layout-fullscreen lets content draw under the status bar; layout-stable keeps the
            // content insets from changing as system bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Older versions have no status-bar colour call, so the translucent flag is used
            // instead.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
