/*
 * Checks the refusals the account flows rest on: local format checks, server refusals such as a
 * taken or unknown phone number or a wrong code, a gateway error page in place of JSON, and an
 * expired token. Every expected toast is matched through the toast helper, which polls until that
 * exact text is the latest. After each refusal the tests confirm that nothing changed. Depending
 * on the test, that means the screen stayed open, the server kept the old password or created no
 * user, or the saved login status was left as it was.
 */
package com.android.sqwl.account;

import android.app.Dialog;
import android.content.Intent;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.ui.activity.AlterPasswordActivity;
import com.android.sqwl.mvp.ui.activity.InputNewpwActivity;
import com.android.sqwl.mvp.ui.activity.PersonDataActivity;
import com.android.sqwl.mvp.ui.activity.home.ForgetPwdActivity;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.mvp.ui.activity.home.RegisterActivity;
import com.android.sqwl.view.ToLoginDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checks, refusals and error paths the account jobs rest on. */
public class AccountRulesTest extends AccountTestBase {

    private void toast(String expected) throws Exception {
        // Replies arrive asynchronously, so the latest toast is polled until it matches instead of
        // being read once.
        waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerRefusesBadInputAndServerRefusals() throws Exception {
        // This number is registered beforehand so that a code request for it is refused as already
        // taken.
        registered("13800000009", "secret1");
        RegisterActivity r = open(RegisterActivity.class, new Intent());
        // Seven digits fail the phone check, both for the code request and for the register
        // button.
        type(r, R.id.et_phone, "1380000");
        tap(r, R.id.tv_get_code);
        toast("手机号格式不正确");
        tap(r, R.id.btn_register);
        toast("请填写正确的手机号码");
        type(r, R.id.et_phone, "13800000009");
        tap(r, R.id.tv_get_code);
        toast("该手机号已注册");
        // After the refusal the code button returns to its idle label instead of counting down.
        assertEquals("获取验证码", text(r, R.id.tv_get_code));

        type(r, R.id.et_phone, PHONE);
        tap(r, R.id.btn_register);
        toast("请填写验证码");
        // A code typed before any code was requested is refused without reaching the server.
        type(r, R.id.et_code, "000000");
        tap(r, R.id.btn_register);
        toast("请获取验证码");
        tap(r, R.id.tv_get_code);
        // Waits until the server has made a code and the button is disabled for its countdown.
        waitUntil(() -> server.smsCode(PHONE) != null && !r.findViewById(R.id.tv_get_code).isEnabled());
        type(r, R.id.et_password, "secret1");
        // Picks whichever of two six-digit codes differs from the real one, so the typed code is
        // certain to be wrong.
        type(r, R.id.et_code, server.smsCode(PHONE).equals("000000") ? "000001" : "000000");
        tap(r, R.id.btn_register);
        toast("验证码错误");
        assertFalse(r.isFinishing());
        // None of these refusals may create the user.
        assertNull(server.user(PHONE));
    }

    @Test
    public void passwordLogInRefusesBadInputAndAWrongPassword() throws Exception {
        registered(PHONE, "secret1");
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login, R.id.rl_account);
        type(login, R.id.et_phone_account, PHONE);
        type(login, R.id.et_password, "12345");
        tap(login, R.id.btn_login_account);
        toast("请输入正确的密码格式");
        type(login, R.id.et_password, "wrong12");
        tap(login, R.id.btn_login_account);
        toast("账号或密码错误");
        // After the refusal the button leaves its busy state, shows the login label again and
        // accepts taps.
        waitUntil(() -> text(login, R.id.btn_login_account).equals("登录"));
        assertTrue(login.findViewById(R.id.btn_login_account).isClickable());
        assertFalse(login.isFinishing());
        // A failed login writes no status, so the preference is still the empty default.
        assertEquals("", pref(Constants.LOGIN_STATUS));
    }

    @Test
    public void smsLogInRefusesBadInputAndAWrongCode() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // This ten-digit number fails the phone format check.
        type(login, R.id.et_phone_code, "2380000000");
        tap(login, R.id.tv_get_code);
        toast("请输入正确格式的手机号");
        tap(login, R.id.btn_login_phone);
        toast("请填写正确的手机号码");
        type(login, R.id.et_phone_code, PHONE);
        type(login, R.id.et_phone_verification, "000000");
        tap(login, R.id.btn_login_phone);
        toast("请获取验证码");
        tap(login, R.id.tv_get_code);
        waitReply();
        assertTrue(text(login, R.id.tv_get_code).endsWith("秒后可重发"));
        // The same trick as in register guarantees a wrong code.
        type(login, R.id.et_phone_verification, server.smsCode(PHONE).equals("000000") ? "000001" : "000000");
        tap(login, R.id.btn_login_phone);
        toast("验证码错误");
        waitUntil(() -> text(login, R.id.btn_login_phone).equals("登录"));
        assertFalse(login.isFinishing());
        assertNull(server.user(PHONE));
    }

    @Test
    public void forgotPasswordRefusesBadInputAndServerRefusals() throws Exception {
        ForgetPwdActivity f = open(ForgetPwdActivity.class, new Intent());
        type(f, R.id.et_phone_code, PHONE);
        tap(f, R.id.tv_get_code);
        // A reset code is refused for a phone with no account.
        toast("该手机号未注册");
        registered(PHONE, "secret1");
        type(f, R.id.et_phone_verification, "000000");
        type(f, R.id.et_password, "newpass1");
        type(f, R.id.et_new_password, "newpass1");
        tap(f, R.id.btn_done);
        // No code was issued on this screen, so done is refused before any request, even though
        // the phone is now registered.
        toast("请先获取验证码");
        // A new screen is opened so that the code request for the now-registered phone can
        // succeed.
        f = open(ForgetPwdActivity.class, new Intent());
        type(f, R.id.et_phone_code, PHONE);
        tap(f, R.id.tv_get_code);
        waitReply();
        type(f, R.id.et_phone_verification, server.smsCode(PHONE).equals("000000") ? "000001" : "000000");
        type(f, R.id.et_password, "newpass1");
        // The four-character confirmation fails the format check before the code is ever checked.
        type(f, R.id.et_new_password, "newp");
        tap(f, R.id.btn_done);
        toast("请输入正确的密码格式");
        type(f, R.id.et_new_password, "newpass1");
        tap(f, R.id.btn_done);
        toast("验证码错误");
        assertFalse(f.isFinishing());
        assertTrue(server.passwordMatches(PHONE, "secret1"));
    }

    @Test
    public void aGatewayErrorPageIsToldOnEachAccountScreen() throws Exception {
        loginAs(PHONE, "secret1");
        gatewayAnswers(502, "<html><body>502 Bad Gateway</body></html>");
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login, R.id.rl_account);
        type(login, R.id.et_phone_account, PHONE);
        type(login, R.id.et_password, "secret1");
        tap(login, R.id.btn_login_account);
        // (The TMS log-in sent with it gets a toast of its own.)
        waitUntil(() -> ShadowToast.showedToast("LoginPresenterImpl后台没有返回errorBody"));
        // The failure puts the button back to its login label.
        assertEquals("登录", text(login, R.id.btn_login_account));
        RegisterActivity r = open(RegisterActivity.class, new Intent());
        type(r, R.id.et_phone, PHONE);
        tap(r, R.id.tv_get_code);
        toast("GetSmsRegIPresenterImpl后台没有返回errorBody");
        ForgetPwdActivity f = open(ForgetPwdActivity.class, new Intent());
        type(f, R.id.et_phone_code, PHONE);
        tap(f, R.id.tv_get_code);
        // The reset screen shows the message without a presenter name in front.
        toast("后台没有返回errorBody");
        // The profile screen is expected to show this same text, so clearing the recorded toasts
        // ensures the match comes from it and not from the reset screen.
        ShadowToast.reset();
        PersonDataActivity person = open(PersonDataActivity.class, new Intent());
        toast("后台没有返回errorBody");
        assertFalse(login.isFinishing() || r.isFinishing() || f.isFinishing() || person.isFinishing());
    }

    @Test
    public void changePasswordRefusesMissingCodeAndBadPasswords() throws Exception {
        loginAs(PHONE, "secret1");
        AlterPasswordActivity alter = open(AlterPasswordActivity.class, new Intent());
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0002", text(alter, R.id.tv_tel));
        tap(alter, R.id.tv_alter_next);
        toast("验证码不能为空");
        type(alter, R.id.et_code, "000000");
        tap(alter, R.id.tv_alter_next);
        toast("验证码错误");
        // A wrong code keeps the user on this step: no next screen is started.
        assertNull(shadowOf(alter).getNextStartedActivity());

        // The second step is opened directly, with a message id the server never issued, so the
        // final change must be refused.
        Intent step2 = new Intent().putExtra("tel", PHONE).putExtra("msgId", "none").putExtra("code", "000000");
        InputNewpwActivity input = open(InputNewpwActivity.class, step2);
        type(input, R.id.et_password, "newpass1");
        type(input, R.id.et_new_password, "new");
        tap(input, R.id.tv_alter_next);
        toast("请输入正确的密码格式");
        type(input, R.id.et_new_password, "newpass1");
        tap(input, R.id.tv_alter_next);
        // The server keeps the old password after the refusal.
        toast("验证码无效，请重新获取");
        assertTrue(server.passwordMatches(PHONE, "secret1"));
    }

    @Test
    public void profileSaveWithAnExpiredTokenAsksToLogInAndKeepsTheScreen() throws Exception {
        loginAs(PHONE, "secret1");
        PersonDataActivity person = open(PersonDataActivity.class, new Intent());
        waitReply();
        // The server session ends after the profile has loaded, so only the save meets the expired
        // token.
        call("POST", "logout");
        tap(person, R.id.tv_save);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ToLoginDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.view_dialog_cancel).performClick();
        assertFalse(prompt.isShowing() || person.isFinishing());
        // Cancelling the prompt keeps the screen open and leaves the local login status at "1",
        // although the server session is gone.
        assertEquals("1", pref(Constants.LOGIN_STATUS));
    }
}
