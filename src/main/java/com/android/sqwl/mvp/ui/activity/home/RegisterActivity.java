/*
 * Runs sign-up in two requests through a GetSmsRegIPresenterImpl: asking for a code by SMS, then
 * registering with phone, code, message id and password. The presenter reports back through
 * getSmsRegI and userRegister; a successful code request stores the message id that the register
 * request must carry and starts a resend countdown. A successful registration saves the phone and
 * password to shared preferences and returns LoginActivity.REAULT_CODE to the caller.
 */
package com.android.sqwl.mvp.ui.activity.home;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.dateback.IGetSmsRegIView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.GetSmsResponse;
import com.android.sqwl.mvp.impl.GetSmsRegIPresenterImpl;
import com.android.sqwl.mvp.ui.activity.BaseActivity;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.utils.StatusBarUtils;

/**
 * 注册Activity
 * 手机号、验证码、密码
 * 注册成功后回到登录页并填好账号密码
 */
public class RegisterActivity extends BaseActivity implements IGetSmsRegIView, View.OnClickListener {

    private EditText etPhone, etCode, etPassword;
    private TextView tvGetCode;
    /**
     * phone and password are read again on every click, so the values saved after registration are
     * those read at the register tap; msgId stays null until a code request succeeds.
     */
    private String phone, password, msgId;
    private GetSmsRegIPresenterImpl presenter;

    /**
     * 获取验证码计时器
     */
    private CountDownTimer timer = new CountDownTimer(Constants.MILLISINFUTURE, 1000) {
        // The timer is created with the activity but started only after a code is sent; each tick
        // keeps the button disabled so no second code can be requested mid-countdown.
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.text_color));
            // Integer division drops the fraction: 59600 ms left shows "59秒后可重发".
            tvGetCode.setText((millisUntilFinished / 1000) + "秒后可重发");
        }

        @Override
        public void onFinish() {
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
        return R.layout.activity_register;
    }

    @Override
    protected void initViewsAndEvents() {
        title("注册");
        backLick();
        StatusBarUtils.with(this).init();
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        presenter = new GetSmsRegIPresenterImpl(this);
    }

    @Override
    public void requestData(int page) {

    }

    @Override
    public void onClick(View view) {
        phone = etPhone.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The phone is checked by the server; the countdown starts once the code is sent.
                presenter.getSmsRegI(phone);
                break;
            case R.id.btn_register:
                presenter.userRegister(phone, etCode.getText().toString().trim(), msgId, password);
                break;
        }
    }

    @Override
    public void getSmsRegI(GetSmsResponse response) {
        if (response.isResultOK()) {
            // The id is kept for the register request; after a failed response any earlier id
            // stays in place.
            msgId = response.getMessageId();
            timer.start();
        }
    }

    @Override
    public void userRegister(BaseEntity baseEntity) {
        if (baseEntity.getResultStatus() == 0) {
            // Saved under Constants.PASSWORD and Constants.USER so that the credentials outlive
            // this screen.
            SharedPreferencesUtil.saveStringData(this, Constants.PASSWORD, password);
            SharedPreferencesUtil.saveStringData(this, Constants.USER, phone);
            setResult(LoginActivity.REAULT_CODE);
            finish();
        }
        // The toast is shown on failure and on success alike.
        toToast(baseEntity.getResultMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelRequest();
        // Stopping the timer keeps onTick and onFinish from updating tvGetCode after the screen is
        // gone.
        timer.cancel();
    }
}
