/*
 * Lets the user set a new password after SMS verification. The phone number, message id and code
 * arrive as intent extras. The two typed passwords are checked locally, and only then is the
 * presenter asked to update the password. The presenter answers through updatePassword. On success
 * it stores the password and shows a dialog that either restarts at the login screen or returns
 * result code 2 to the caller. The presenter is created in initViewsAndEvents and its request is
 * cancelled in onDestroy.
 */
package com.android.sqwl.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.course.AppManager;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.dateback.IUpdatePwdView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.GetSmsResponse;
import com.android.sqwl.mvp.impl.UpdatePwdPresenterImpl;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.utils.CommonUtil;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.utils.StatusBarUtils;
import com.android.sqwl.utils.StringUtils;
import com.android.sqwl.view.ToLoginDialog;

import java.util.HashMap;
import java.util.Map;

public class InputNewpwActivity extends BaseActivity implements IUpdatePwdView{


    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    private String msgid;
    private String tel;
    private Map<String, String> headers = new HashMap<>();
    private UpdatePwdPresenterImpl pwdPresenter;
    private String password;
    private String newPassword;
    private String code;

    @Override
    public void requestData(int flag) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.btn_color)).init();
        title(R.string.input_newpw);
        backLick();
        setBackground(R.color.btn_color);
        pwdPresenter = new UpdatePwdPresenterImpl(this);
        headers.put("token", getToken());
        // tel, msgId and code come from the previous screen. A missing code extra leaves code
        // null, which isAccordance rejects before any request is made.
        Intent intent = getIntent();
        tel = intent.getStringExtra("tel");
        msgid = intent.getStringExtra("msgId");
        code = intent.getStringExtra("code");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_inputnewpw;
    }

    @OnClick({R.id.tv_alter_next})
    protected void onClick(View view) {
        // Both fields are read and trimmed on every click, so leading or trailing spaces never
        // count toward the length limits.
        password = etPassword.getText().toString().trim();
        newPassword = etNewPassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_alter_next:
                boolean accordance = isAccordance();
                if (accordance){
                    // Only the first password is sent, together with the verification data from
                    // the intent; newPassword serves only for the match check.
                    pwdPresenter.updatePassword(code, msgid, tel, password);
                }
                break;
        }

    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a single toast: phone
     * format, non-empty code, each password 6 to 20 characters inclusive, then equality. For
     * example "abc12" (5 characters) fails the length check before equality is ever compared.
     */
    private boolean isAccordance() {
        if (!StringUtils.isPhoneNumber(tel)){
            toToast("请输入正确格式的手机号码");
            return false;
        }else if (code == null || code.isEmpty()){
            toToast("请输入验证码");
            return false;
        }else if (6 > password.length() || password.length() > 20){
            toToast("请输入正确的密码格式");
            return false;
        }else if (6 > newPassword.length() || newPassword.length() > 20){
            toToast("请输入正确的密码格式");
            return false;
        }else if (!password.equals(newPassword)){
            toToast("两次密码不一致");
            return false;
        }else{
            return true;
        }
    }

    @Override
    public void updatePassword(BaseEntity response) {
        // Status 0 means success; any other status just shows the server message and keeps the
        // screen open.
        if (response.getResultStatus() == 0) {
            // Stores the password captured at the last click, which equals newPassword because
            // validation passed.
            SharedPreferencesUtil.saveStringData(this, Constants.PASSWORD, password);
            CommonUtil.noToken(mContext, "密码修改成功，请重新登录", new ToLoginDialog.OnClickListener() {
                @Override
                public void onClick(ToLoginDialog.Builder builder) {
                    // Finishes every activity tracked by AppManager before opening login, so login
                    // starts without the earlier screens behind it.
                    AppManager.getAppManager().finishAllActivity();
                    readyGo(LoginActivity.class);
                    builder.dismiss();
                }
            }, new ToLoginDialog.OnClickListener() {
                @Override
                public void onClick(ToLoginDialog.Builder builder) {
                    // The other button returns result code 2 to the caller, signalling the change
                    // succeeded, then closes this screen.
                    setResult(2);
                    finish();
                    builder.dismiss();
                }
            });


        }else {
            toToast(response.getResultMsg());
        }
    }

    @Override
    public void getSmsCode(GetSmsResponse response) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending request when the screen goes away.
        pwdPresenter.cancelRequest();
    }
}
