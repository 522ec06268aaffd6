package com.android.sqwl.account;

import android.content.Intent;

import com.android.sqwl.AppTestBase;
import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.utils.SharedPreferencesUtil;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the account tests: the saved session, waiting for replies, the log-in routes. */
public abstract class AccountTestBase extends AppTestBase {
    static final String PHONE = "13800000002";

    static String pref(String key) {
        return SharedPreferencesUtil.getStringData(org.robolectric.RuntimeEnvironment.getApplication(), key, "");
    }

    /** Until the progress dialog of the last request is gone (the reply has arrived). */
    void waitReply() throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The home screen loginScreen() started from. */
    MainActivity home;

    /** App start, logged out: 我的 → log-in prompt → 去登录 → LoginActivity. */
    LoginActivity loginScreen() {
        MainActivity main = home = tab(open(MainActivity.class, new Intent()), 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_commit).performClick();
        return follow(main, LoginActivity.class);
    }

    /** App start, logged in: the 我的 tab of MainActivity. */
    MainActivity myTab() throws Exception {
        MainActivity main = tab(open(MainActivity.class, new Intent()), 3);
        waitUntil(() -> text(main, R.id.header_name).equals(pref(Constants.USER)));
        return main;
    }
}
