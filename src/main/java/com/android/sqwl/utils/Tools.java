/*
 * Builds the loading dialog in code and shows short toasts from any thread. One lazily created
 * instance keeps a Handler on the main looper, which showToast uses for calls from other threads.
 * createLoadingDialog returns the dialog without showing it, so the caller both shows and
 * dismisses it.
 */
package com.android.sqwl.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 加载框与吐司
 */
public class Tools {
    private static Tools tools;
    /**
     * Bound to the main looper at construction, so posted work runs on the UI thread no matter
     * which thread first called getTools.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized Tools getTools() {
        if (tools == null) {
            tools = new Tools();
        }
        return tools;
    }

    /**
     * 加载框：圆角深色底板上的转圈和“加载中...”，点外部不消失，返回键可关闭
     */
    public Dialog createLoadingDialog(Context context) {
        ScreenUtils screen = ScreenUtils.getScreen();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = screen.dip2px(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(screen.dip2px(context, 120));
        GradientDrawable background = new GradientDrawable();
        // Black at alpha 0xCC, about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(screen.dip2px(context, 8));
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setPadding(0, screen.dip2px(context, 10), 0, 0);
        layout.addView(textView);

        Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the dialog's default frame so only the rounded layout shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * 可在任意线程调用，吐司总在主线程显示
     */
    public void showToast(Context context, final String msg) {
        // The application context keeps a toast, which may be posted for later, from holding the
        // activity.
        final Context appContext = context.getApplicationContext();
        // Toasts need a looper thread, so calls from other threads are posted to the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
