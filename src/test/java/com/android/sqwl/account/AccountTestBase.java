package com.android.sqwl.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.android.sqwl.AppTestBase;
import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.utils.SharedPreferencesUtil;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account tests: typing, tapping, following started screens, the log-in routes. */
public abstract class AccountTestBase extends AppTestBase {
    static final String PHONE = "13800000002";

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap; the looper then runs, as between two taps (ButterKnife drops a second click in one frame). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String pref(String key) {
        return SharedPreferencesUtil.getStringData(org.robolectric.RuntimeEnvironment.getApplication(), key, "");
    }

    /** The next screen the activity starts, opened as the system would open it. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** A phone registered through the backend's SMS flow, not logged in. */
    void registered(String phone, String pass) throws Exception {
        String msgid = call("GET", "getsmsregi?tel=" + phone).get("messageId").getAsString();
        call("POST", "registrat?tel=" + phone + "&pass=" + pass + "&code=" + server.smsCode(phone) + "&msgid=" + msgid);
    }

    /** Until the progress dialog of the last request is gone (the reply has arrived). */
    void waitReply() throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The home screen loginScreen() started from. */
    MainActivity home;

    /** App start, logged out: 我的 → log-in prompt → 去登录 → LoginActivity. */
    LoginActivity loginScreen() {
        MainActivity main = home = open(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(3).select();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_commit).performClick();
        return follow(main, LoginActivity.class);
    }

    /** App start, logged in: the 我的 tab of MainActivity. */
    MainActivity myTab() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(3).select();
        waitUntil(() -> text(main, R.id.header_name).equals(pref(Constants.USER)));
        return main;
    }
}
