/*
 * Reads the saved login flag and shows one two-button prompt for both the not-logged-in and the
 * expired-login cases. toLogin and noToken differ only in message and confirm text, and both go
 * through showDialog, which builds a ToLoginDialog and shows it at once.
 */
package com.android.sqwl.utils;

import android.app.Dialog;
import android.content.Context;

import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.view.ToLoginDialog;

/**
 * 登录状态判断与登录提示框
 */
public class CommonUtil {

    /**
     * 是否已经登录：登录成功时 LOGIN_STATUS 存为 "1"
     */
    public static boolean isLogin(Context context) {
        // A missing key reads as "0", and comparing from the literal side also treats a stored
        // null as logged out.
        return "1".equals(SharedPreferencesUtil.getStringData(context, Constants.LOGIN_STATUS, "0"));
    }

    /**
     * 未登录时提示前往登录。第一个按钮是去登录，第二个是取消。
     */
    public static void toLogin(Context context, ToLoginDialog.OnClickListener login,
                               ToLoginDialog.OnClickListener cancel) {
        showDialog(context, "您还未登录，请先登录", "去登录", login, cancel);
    }

    /**
     * 登录失效（或需要重新登录）时的提示，msg 为提示内容。第一个按钮是重新登录，第二个是取消。
     */
    public static void noToken(Context context, String msg, ToLoginDialog.OnClickListener login,
                               ToLoginDialog.OnClickListener cancel) {
        showDialog(context, msg, "重新登录", login, cancel);
    }

    private static void showDialog(Context context, String msg, String commit,
                                   ToLoginDialog.OnClickListener login,
                                   ToLoginDialog.OnClickListener cancel) {
        ToLoginDialog.Builder builder = new ToLoginDialog.Builder(context);
        builder.setMessage(msg);
        builder.setCommit(commit, login);
        builder.setCancel("取消", cancel);
        Dialog dialog = builder.getDialog();
        // 只能通过两个按钮关闭，保证调用方的回调总会执行
        dialog.setCancelable(false);
        dialog.show();
    }
}
