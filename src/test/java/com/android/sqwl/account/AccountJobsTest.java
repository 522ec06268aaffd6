/*
 * Walks each account flow through the app's own screens: register, password and SMS login,
 * password reset, password change, profile editing, logout, and an expired token. Input goes in
 * through type and tap, replies are awaited with waitUntil or waitReply, and the outcome is
 * checked three ways: the toasts and views on screen, the session saved in preferences and read
 * through pref, and the server's own record read through server. A screen started for a result is
 * driven by hand. The recorded intent is opened as its own activity, and that activity's result
 * code is then fed back to the caller with receiveResult.
 */
package com.android.sqwl.account;

import android.app.Dialog;
import android.content.Intent;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.ui.activity.AccountSecurityActivity;
import com.android.sqwl.mvp.ui.activity.AlterPasswordActivity;
import com.android.sqwl.mvp.ui.activity.InputNewpwActivity;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.activity.PersonDataActivity;
import com.android.sqwl.mvp.ui.activity.home.ForgetPwdActivity;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.mvp.ui.activity.home.RegisterActivity;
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

/** Each account job, driven from the app's own screens against the backend stand-in. */
public class AccountJobsTest extends AccountTestBase {
    @Test
    public void registerReturnsToAFilledLogInForm() throws Exception {
        LoginActivity login = loginScreen();
        tap(login, R.id.btn_register_phone);
        // The recorded intent and request code are kept so the same intent can be passed to
        // receiveResult once the register screen finishes.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = open(RegisterActivity.class, started.intent);
        type(register, R.id.et_phone, PHONE);
        tap(register, R.id.tv_get_code);
        // The countdown label appears only after the code request succeeded, so from then on the
        // server holds a code for PHONE.
        waitUntil(() -> text(register, R.id.tv_get_code).endsWith("秒后可重发"));
        type(register, R.id.et_code, server.smsCode(PHONE));
        // Five characters fail the local password format check before anything is sent.
        type(register, R.id.et_password, "12345");
        tap(register, R.id.btn_register);
        assertEquals("请输入正确的密码格式", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_password, "secret1");
        tap(register, R.id.btn_register);
        // The screen finishes only on a successful reply, so waiting for it also waits for the
        // server.
        waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.passwordMatches(PHONE, "secret1"));
        // Only the result code goes back, with null data, yet the login form must then show the
        // new phone and password.
        shadowOf(login).receiveResult(started.intent, shadowOf(register).getResultCode(), null);
        assertEquals(PHONE, text(login, R.id.et_phone_account));
        assertEquals("secret1", text(login, R.id.et_password));
    }

    @Test
    public void passwordLogInOpensHomeAndKeepsTheSession() throws Exception {
        registered(PHONE, "secret1");
        LoginActivity login = loginScreen();
        // rl_account switches the login screen to its password form.
        tap(login, R.id.rl_account);
        // Ten digits fail the phone format check before any request.
        type(login, R.id.et_phone_account, "1380000000");
        type(login, R.id.et_password, "secret1");
        tap(login, R.id.btn_login_account);
        assertEquals("请输入正确的手机号码格式", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone_account, PHONE);
        type(login, R.id.et_password, "secret1");
        tap(login, R.id.btn_login_account);
        // The TMS token is saved apart from the main token, so the wait needs both the token and
        // the finished screen before the session is read.
        waitUntil(() -> !pref(Constants.TMS_TOKEN).isEmpty() && login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // home, the MainActivity held by the base class, must finish as well, which leaves only
        // the newly started home screen.
        assertTrue(home.isFinishing());
        // The saved session must match the server: the token maps to this user's id, and the same
        // id is stored as text under USER_ID.
        int uid = server.user(PHONE).get("id").getAsInt();
        assertEquals(uid, server.tokenUser(pref(Constants.TOKEN)));
        assertEquals(String.valueOf(uid), pref(Constants.USER_ID));
        assertEquals("1", pref(Constants.LOGIN_STATUS));
        assertEquals(PHONE, pref(Constants.USER));
        // The plain password is saved too, because a later start logs in again with it.
        assertEquals("secret1", pref(Constants.PASSWORD));
        assertTrue(server.isTmsToken(pref(Constants.TMS_TOKEN)));
    }

    @Test
    public void smsLogInOpensHomeAndKeepsTheSession() throws Exception {
        registered(PHONE, "secret1");
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone_code, PHONE);
        tap(login, R.id.tv_get_code);
        // waitReply lets the code request complete, so the server holds a code for this phone.
        waitReply();
        // Tapping login with the code field still empty is refused locally.
        tap(login, R.id.btn_login_phone);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone_verification, server.smsCode(PHONE));
        tap(login, R.id.btn_login_phone);
        waitUntil(() -> !pref(Constants.TMS_TOKEN).isEmpty() && login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.user(PHONE).get("id").getAsInt(), server.tokenUser(pref(Constants.TOKEN)));
        assertEquals("1", pref(Constants.LOGIN_STATUS));
        assertEquals(PHONE, pref(Constants.USER));
    }

    @Test
    public void forgottenPasswordIsResetAndRefillsTheLogInForm() throws Exception {
        registered(PHONE, "secret1");
        LoginActivity login = loginScreen();
        tap(login, R.id.tv_forget_password);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, started.intent);
        type(forget, R.id.et_phone_code, PHONE);
        tap(forget, R.id.tv_get_code);
        waitReply();
        type(forget, R.id.et_phone_verification, server.smsCode(PHONE));
        type(forget, R.id.et_password, "newpass1");
        // A confirmation that differs from the new password is refused before the reset is sent.
        type(forget, R.id.et_new_password, "newpass2");
        tap(forget, R.id.btn_done);
        assertEquals("确认密码和新密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_new_password, "newpass1");
        tap(forget, R.id.btn_done);
        waitUntil(forget::isFinishing);
        assertTrue(server.passwordMatches(PHONE, "newpass1"));
        // As with register, only the result code is passed back, and the form must fill in the
        // phone and the new password.
        shadowOf(login).receiveResult(started.intent, shadowOf(forget).getResultCode(), null);
        assertEquals(PHONE, text(login, R.id.et_phone_account));
        assertEquals("newpass1", text(login, R.id.et_password));
    }

    @Test
    public void changePasswordFromAccountSecurityLeadsToLogIn() throws Exception {
        loginAs(PHONE, "secret1");
        MainActivity main = myTab();
        main.findViewById(R.id.rl_account_security).performClick();
        AccountSecurityActivity security = follow(main, AccountSecurityActivity.class);
        tap(security, R.id.rl_real_password);
        AlterPasswordActivity alter = follow(security, AlterPasswordActivity.class);
        // No number is typed, because the code goes to the phone of the logged-in user.
        tap(alter, R.id.tv_get_phonecode);
        waitReply();
        type(alter, R.id.et_code, server.smsCode(PHONE));
        // With a code entered, this step starts InputNewpwActivity, and follow opens that started
        // screen.
        tap(alter, R.id.tv_alter_next);
        InputNewpwActivity input = follow(alter, InputNewpwActivity.class);
        type(input, R.id.et_password, "newpass1");
        type(input, R.id.et_new_password, "newpass2");
        tap(input, R.id.tv_alter_next);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(input, R.id.et_new_password, "newpass1");
        tap(input, R.id.tv_alter_next);
        // Success is reported through a ToLoginDialog carrying the change-succeeded message
        // instead of a toast, and it can appear only after the reply.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ToLoginDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains("密码修改成功，请重新登录"));
        assertTrue(server.passwordMatches(PHONE, "newpass1"));
        done.findViewById(R.id.view_dialog_commit).performClick();
        // Confirming finishes both home and the input screen, and the login screen is started from
        // the input screen.
        assertTrue(main.isFinishing() && input.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileIsShownEditedAndSaved() throws Exception {
        loginAs(PHONE, "secret1");
        MainActivity main = myTab();
        main.findViewById(R.id.iv_settling).performClick();
        PersonDataActivity person = follow(main, PersonDataActivity.class);
        waitReply();
        // A fresh account has no gender set, which the screen shows as the undisclosed label.
        assertEquals("保密", text(person, R.id.tv_sex));
        type(person, R.id.et_name, "张三");
        type(person, R.id.et_nick_name, "小张");
        tap(person, R.id.rl_mysex);
        // Picking the girl option is saved as gender 1 on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.sex_girl).performClick();
        tap(person, R.id.rl_myage);
        // Confirming the pickers without moving them keeps their first entries: age 1, and
        // whatever province, city and district come first.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_picker_sure).performClick();
        tap(person, R.id.rl_myarea);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_picker_sure).performClick();
        // The area label joins province, city and district with single spaces, so splitting it
        // must give exactly three parts.
        String[] area = text(person, R.id.tv_citydata).split(" ");
        assertEquals(3, area.length);
        tap(person, R.id.tv_save);
        waitUntil(person::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.user(PHONE);
        assertEquals("张三", user.get("name").getAsString());
        assertEquals("小张", user.get("nickname").getAsString());
        assertEquals(1, user.get("gender").getAsInt());
        assertEquals(1, user.get("age").getAsInt());
        // The server stores the district under country, and the three server fields joined
        // together must equal the three shown names joined together.
        assertEquals(area[0] + area[1] + area[2], user.get("province").getAsString()
                + user.get("city").getAsString() + user.get("country").getAsString());

        // A new profile screen loads from the server again, so its fields prove the save was
        // stored and not merely kept on screen.
        PersonDataActivity again = open(PersonDataActivity.class, new Intent());
        waitUntil(() -> text(again, R.id.et_name).equals("张三"));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("1", text(again, R.id.tv_age));
        assertEquals(String.join(" ", area), text(again, R.id.tv_citydata));
    }

    @Test
    public void logOutClearsTheSessionAndOpensHome() throws Exception {
        loginAs(PHONE, "secret1");
        String token = pref(Constants.TOKEN);
        MainActivity main = myTab();
        // The header image opens the same profile screen as the settings icon.
        main.findViewById(R.id.civ_header).performClick();
        PersonDataActivity person = follow(main, PersonDataActivity.class);
        waitReply();
        tap(person, R.id.bt_feedback);
        // Cancelling the logout confirmation must leave the saved session untouched.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_cancel).performClick();
        assertEquals("1", pref(Constants.LOGIN_STATUS));
        tap(person, R.id.bt_feedback);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要退出登录吗？"));
        confirm.findViewById(R.id.view_dialog_commit).performClick();
        waitUntil(person::isFinishing);
        // Logging out finishes the profile screen and starts a fresh home screen.
        MainActivity home = follow(person, MainActivity.class);
        assertEquals("你还没登录~", text(home, R.id.header_name));
        assertEquals("0", pref(Constants.LOGIN_STATUS));
        assertEquals("", pref(Constants.TOKEN));
        assertEquals("", pref(Constants.USER_ID));
        // The old token no longer maps to any user on the server; 0 stands for none.
        assertEquals(0, server.tokenUser(token));

        // The next start from the launcher sends no login (no token is saved) and opens home logged out.
        Intent started = laterStart();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Selecting tab 3 on the restarted home must prompt for login again, because the start
        // restored no session.
        MainActivity restarted = tab(open(MainActivity.class, started), 3);
        assertEquals("", pref(Constants.TOKEN));
        assertEquals("0", pref(Constants.LOGIN_STATUS));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ToLoginDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("你还没登录~", text(restarted, R.id.header_name));
    }

    @Test
    public void expiredTokenAsksToLogInAgain() throws Exception {
        loginAs(PHONE, "secret1");
        // The session is ended on the server directly, so the app still holds a token that the
        // server no longer accepts.
        call("POST", "logout");
        MainActivity main = open(MainActivity.class, new Intent());
        // Home checks the token as it opens and shows the login-expired prompt.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ToLoginDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("登录失效，请重新登录"));
        prompt.findViewById(R.id.view_dialog_commit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Confirming both starts login and closes the prompt.
        assertFalse(prompt.isShowing());

        PersonDataActivity person = open(PersonDataActivity.class, new Intent());
        // The profile screen must raise its own prompt, so the wait skips the dialog already
        // handled.
        waitUntil(() -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog() instanceof ToLoginDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_commit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileWithoutADistrictIsSaved() throws Exception {
        loginAs(PHONE, "secret1");
        // Every reply is now this success body with an empty country, so both the profile load and
        // the save receive it; the save toast text comes from its resultMsg.
        gatewayAnswers(200, "{\"resultStatus\":0,\"resultMsg\":\"保存成功\",\"data\":{\"province\":\"广东省\",\"city\":\"东莞市\",\"country\":\"\"}}");
        PersonDataActivity person = open(PersonDataActivity.class, new Intent());
        // Joining with spaces leaves a trailing space where the empty district would be.
        waitUntil(() -> text(person, R.id.tv_citydata).equals("广东省 东莞市 "));
        tap(person, R.id.tv_save);
        waitUntil(person::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
