/*
 * Resets an account password by SMS: the user enters a phone number, requests a code, then submits
 * the code with a new password typed twice. onViewClicked reads all four fields on every click and
 * dispatches by view id. The code request goes through UpdatePwdPresenterImpl, and its getSmsCode
 * callback stores the message id that isAccordance requires before updatePassword may be sent. A
 * successful update saves the phone and password to SharedPreferences and finishes with
 * LoginActivity.REAULT_CODE so the login screen can refill its fields. The countdown timer locks
 * the code button between requests, and onDestroy cancels both the pending request and the timer.
 */
package com.android.sqwl.mvp.ui.activity.home;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.dateback.IUpdatePwdView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.GetSmsResponse;
import com.android.sqwl.mvp.impl.UpdatePwdPresenterImpl;
import com.android.sqwl.mvp.ui.activity.BaseActivity;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.utils.StatusBarUtils;
import com.android.sqwl.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码Activity
 * 手机验证码
 * 新密码
 * 确认密码
 */
public class ForgetPwdActivity extends BaseActivity
        implements IUpdatePwdView, TextWatcher {

    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.et_phone_verification)
    EditText etPhoneVerification;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    /**
     * Trimmed field texts are captured again at the start of each click. msgId is set only by the
     * SMS callback and stays null until a code request returns a successful result.
     */
    private String phoneCode,phoneVerification,newPassword,password,msgId;
    private UpdatePwdPresenterImpl pwdPresenter;
    private Map<String,String> headers=new HashMap<>();

    /**
     * 获取验证码计时器
     */
    private android.os.CountDownTimer timer = new CountDownTimer(Constants.MILLISINFUTURE,1000) {
        // Runs every 1000 ms while the countdown is active. Integer division drops the fraction,
        // so 59400 ms remaining shows 59 seconds, and the button stays disabled and grey until
        // onFinish.
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.text_color));
            tvGetCode.setText((millisUntilFinished/1000)+"秒后可重发") ;
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores the orange color and original label once
            // Constants.MILLISINFUTURE has elapsed.
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.main_orange));
            tvGetCode.setText("获取验证码");
        }
    };

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        title("重置密码");
        backLick();
        StatusBarUtils.with(this).init();
        pwdPresenter=new UpdatePwdPresenterImpl(this);
        headers.put("token",getToken());
        // Only the phone field is watched; afterTextChanged below toggles its clear icon.
        etPhoneCode.addTextChangedListener(this);
    }

    @Override
    public void requestData(int page) {

    }

    @OnClick({R.id.tv_get_code, R.id.iv_clear, R.id.btn_done,R.id.tv_to_login})
    public void onViewClicked(View view) {
        // The fields are read before the switch so that every branch, including the checks in
        // isAccordance, sees the current trimmed text.
        phoneCode=etPhoneCode.getText().toString().trim();
        phoneVerification=etPhoneVerification.getText().toString().trim();
        password=etPassword.getText().toString().trim();
        newPassword=etNewPassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (!StringUtils.isPhoneNumber(phoneCode)){
                    toToast("请输入正确格式的手机号码");
                }else {
                    pwdPresenter.getSmsCode(phoneCode);
                    // The countdown starts as soon as the request is sent, not when the callback
                    // arrives, so the button is locked even if the request then fails.
                    timer.start();
                }
                break;
            case R.id.iv_clear:
                etPhoneCode.setText("");
                break;
            case R.id.btn_done:
                if (isAccordance()){
                    pwdPresenter.updatePassword(phoneVerification,msgId,phoneCode,password);
                }
                break;
            case R.id.tv_to_login:
                finish();
                break;

        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing a single toast. The order
     * is phone format, a non-empty code, a message id from an earlier code request, both passwords
     * at 6 to 20 characters inclusive, then equality. For example, "abc12" (5 characters) fails
     * the length check, while 20 characters pass and 21 fail.
     */
    private  boolean isAccordance(){
        if (!StringUtils.isPhoneNumber(phoneCode)){
            toToast("请输入正确格式的手机号码");
            return false;
        }else {
            if (phoneVerification==null||phoneVerification.isEmpty()){
                toToast("请输入验证码");
                return false;
            }else {
                if (msgId==null||msgId.isEmpty()){
                    toToast("请先获取验证码");
                    return false;
                }else {
                    if (6>password.length()||password.length()>20){
                        toToast("请输入正确的密码格式");
                        return false;
                    }else {
                        if (6>newPassword.length()||newPassword.length()>20){
                            toToast("请输入正确的密码格式");
                            return false;
                        }else {
                            // Only password is sent to updatePassword; this equality check is what
                            // guarantees it matches the other entry, newPassword.
                            if (!password.equals(newPassword)){
                                toToast("确认密码和新密码不一致");
                                return false;
                            }else {
                                return true;
                            }
                        }
                    }

                }
            }

        }

    }
    @Override
    public void getSmsCode(GetSmsResponse response) {
        // A response without an OK result leaves msgId unchanged, so the previous id, or null,
        // stays in effect.
        if (response.isResultOK()){
            msgId=response.getMessageId();
        }
    }

    @Override
    public void updatePassword(BaseEntity baseEntity) {
        // Status 0 counts as success. The saved phone and password are what
        // LoginActivity.onActivityResult reads back when it receives REAULT_CODE.
        if (baseEntity.getResultStatus()==0){
            SharedPreferencesUtil.saveStringData(this,Constants.PASSWORD,password);
            SharedPreferencesUtil.saveStringData(this,Constants.USER,phoneCode);
            setResult(LoginActivity.REAULT_CODE);
            finish();
        }
        // The server message is shown for both success and failure.
        toToast(baseEntity.getResultMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both keeps late callbacks and timer ticks from touching views of a destroyed
        // activity.
        pwdPresenter.cancelRequest();
        timer.cancel();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shows the clear icon whenever the phone field holds at least one character and hides it
        // when the field is empty.
        if (editable.toString().length()>=1){
            ivClear.setVisibility(View.VISIBLE);
        }else {
            ivClear.setVisibility(View.GONE);
        }
    }
}
