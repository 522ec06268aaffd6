/*
 * First step of a password change. It shows the phone number stored under Constants.USER and lets
 * the user request an SMS code. The presenter's getSmsCode callback stores the returned message
 * id. When the user taps Next, the phone number, the typed code and that message id are checked in
 * turn, and all three are passed to InputNewpwActivity, which is started for a result. A countdown
 * timer keeps the resend label disabled between requests. The timer and any pending presenter
 * requests are cancelled in onDestroy.
 */
package com.android.sqwl.mvp.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.dateback.IUpdatePwdView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.GetSmsResponse;
import com.android.sqwl.mvp.impl.UpdatePwdPresenterImpl;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.utils.StatusBarUtils;
import com.android.sqwl.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码（第一步）
 */
public class AlterPasswordActivity extends BaseActivity implements IUpdatePwdView {

    @BindView(R.id.tv_get_phonecode)
    TextView tvPhoneCode;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * msgId is assigned only by a successful getSmsCode callback, so it stays null until then and
     * toIntent refuses to continue.
     */
    private String code, msgId;   //msgId -- 用户下一步输入密码的验证
    private Map<String, String> headers = new HashMap<>();
    private UpdatePwdPresenterImpl pwdPresenter;
    private String tel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_alterpassword;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.btn_color)).init();
        title(R.string.alter_password);
        pwdPresenter = new UpdatePwdPresenterImpl(this);
        headers.put("token", getToken());
        backLick();
        setBackground(R.color.btn_color);
        String stringData = SharedPreferencesUtil.getStringData(this, Constants.USER, "");
        // The stored phone number defaults to an empty string when nothing is saved under
        // Constants.USER.
        tvTel.setText(StringUtils.formattingPhone(stringData));
    }

    @Override
    public void requestData(int requestType) {

    }


    @OnClick({R.id.tv_alter_next, R.id.tv_get_phonecode})
    public void onViewClicked(View view) {
        // Both values are re-read on every click, so the SMS request and the Next check always use
        // the current stored number and the current field text.
        tel = SharedPreferencesUtil.getStringData(this, Constants.USER, "");
        code = etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_phonecode:     //获取该用户验证码
                pwdPresenter.getSmsCode(tel);
                // The countdown starts as soon as the request is sent, whether or not the server
                // later accepts it.
                timer.start();
                break;
            case R.id.tv_alter_next:    //跳转输入新密码界面，同时带过去该手机号和对应的验证码
                toIntent();
                break;
            default:
                break;
        }
    }


    /**
     * Runs for Constants.MILLISINFUTURE milliseconds and ticks once per second. Integer division
     * makes the label count down in whole seconds: with 5900 ms left it shows 5秒后可重发.
     */
    private CountDownTimer timer = new CountDownTimer(Constants.MILLISINFUTURE, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The label is disabled again on every tick, so it stays unclickable until onFinish
            // re-enables it.
            tvPhoneCode.setEnabled(false);
            tvPhoneCode.setTextColor(getResources().getColor(R.color.text_color));
            tvPhoneCode.setText((millisUntilFinished / 1000) + "秒后可重发");
        }

        @Override
        public void onFinish() {
            tvPhoneCode.setText("获取验证码");
            tvPhoneCode.setEnabled(true);
            tvPhoneCode.setTextColor(getResources().getColor(R.color.main_orange));
        }
    };

    private void toIntent() {
        // The checks run in this order: logged-in number, then a non-empty typed code, then a
        // message id from an earlier successful SMS request. The first failing check shows its
        // toast and stops.
        if (tel == null || tel.isEmpty()) {
            toToast("请确认当前是否登录");
            return;
        }
        if (code == null || code.isEmpty()) {
            toToast("验证码不能为空");
            return;
        } else if (msgId == null || msgId.isEmpty()) {
            toToast("验证码错误");
            return;
        }

        Intent intent = new Intent(this, InputNewpwActivity.class);

        intent.putExtra("tel", tel);
        intent.putExtra("msgId", msgId);
        intent.putExtra("code", code);
        // Request code 1 is the one onActivityResult matches.
        startActivityForResult(intent, 1);


    }

    @Override
    public void updatePassword(BaseEntity baseEntity) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:  //当前界面修改
                // Only result code 2 from the next screen closes this one, and it reports result 1
                // to its own caller. Any other result leaves the user on this step.
                if (resultCode == 2) {
                    setResult(1);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getSmsCode(GetSmsResponse baseEntity) {
        // A failed response leaves the previous msgId unchanged, so an id from an earlier
        // successful request still passes the check in toIntent.
        if (baseEntity.isResultOK()) {
            msgId = baseEntity.getMessageId();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        pwdPresenter.cancelRequest();
        // Cancelling the timer stops onTick and onFinish from touching the label after the
        // activity is gone.
        timer.cancel();
    }
}
