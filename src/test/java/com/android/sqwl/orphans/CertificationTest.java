/*
 * Checks real-name certification against the fake backend. CertificationActivity starts
 * RealNameoneActivity for a result; that screen loads the profile's current name, and committing a
 * new one saves it while keeping the other profile fields. Result code 2 then makes certification
 * close with code 1. The second test covers a missing login, a blank name and a token the backend
 * rejects.
 */
package com.android.sqwl.orphans;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.sqwl.AppTestBase;
import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.ui.activity.CertificationActivity;
import com.android.sqwl.mvp.ui.activity.RealNameoneActivity;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.view.ToLoginDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name certification: CertificationActivity → RealNameoneActivity → the profile's name. */
public class CertificationTest extends AppTestBase {

    private static final String PHONE = "13800000009";

    private EditText name(Activity a) {
        return a.findViewById(R.id.et_real_name);
    }

    @Test
    public void realNameIsSavedInTheProfileAndCertificationCloses() throws Exception {
        loginAs(PHONE, "secret9");
        // The profile is set up front through the backend, using the user id saved at login, so
        // the test can see afterwards that only the name changed.
        call("PUT", "sysuser/" + SharedPreferencesUtil.getStringData(context(), Constants.USER_ID, "") + "?nickname=nick&name=old&gender=1&age=30&province=" + enc("上海市") + "&city=" + enc("上海市") + "&country=" + enc("青浦区"));
        CertificationActivity cert = open(CertificationActivity.class, new Intent());
        cert.findViewById(R.id.tv_real_person).performClick();
        ShadowActivity.IntentForResult request = shadowOf(cert).getNextStartedActivityForResult();
        assertEquals(RealNameoneActivity.class.getName(), request.intent.getComponent().getClassName());

        RealNameoneActivity real = open(RealNameoneActivity.class, request.intent);
        // Waiting for the loaded name old first means a load that lands late can't overwrite the
        // later setText.
        waitUntil(() -> "old".equals(name(real).getText().toString()));
        name(real).setText("张三");
        real.findViewById(R.id.btn_commit).performClick();
        waitUntil(real::isFinishing);
        assertEquals(2, shadowOf(real).getResultCode());
        // Commit sends the whole profile: the name changes while nickname, gender, age and country
        // keep the values set above.
        JsonObject user = server.user(PHONE);
        assertEquals("张三", user.get("name").getAsString());
        assertEquals("nick", user.get("nickname").getAsString());
        assertEquals(1, user.get("gender").getAsInt());
        assertEquals(30, user.get("age").getAsInt());
        assertEquals("青浦区", user.get("country").getAsString());

        // The result 2 is handed back by hand, and certification answers with code 1 and finishes.
        shadowOf(cert).receiveResult(request.intent, 2, null);
        assertEquals(1, shadowOf(cert).getResultCode());
        assertTrue(cert.isFinishing());
    }

    @Test
    public void realNameRefusesAnEmptyNameNoLoginAndAnExpiredLogin() throws Exception {
        RealNameoneActivity loggedOut = open(RealNameoneActivity.class, new Intent());
        name(loggedOut).setText("张三");
        loggedOut.findViewById(R.id.btn_commit).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        loginAs(PHONE, "secret9");
        RealNameoneActivity real = open(RealNameoneActivity.class, new Intent());
        // Two spaces count as no name, so commit shows a toast instead of saving.
        name(real).setText("  ");
        real.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(real.isFinishing() || loggedOut.isFinishing());

        // With a token the backend won't accept, the profile load ends in a ToLoginDialog, and its
        // commit button leads to LoginActivity.
        SharedPreferencesUtil.saveStringData(context(), Constants.TOKEN, "expired");
        RealNameoneActivity stale = open(RealNameoneActivity.class, new Intent());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ToLoginDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_commit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(stale).getNextStartedActivity().getComponent().getClassName());
        // The name is still empty on the server, so none of the three refused commits saved
        // anything.
        assertEquals("", server.user(PHONE).get("name").getAsString());
    }
}
