/*
 * Login screen with two modes, SMS code and phone plus password, switched by the rl_phone and
 * rl_account tabs that swap which layout is visible. onViewClicked reads the input fields and
 * dispatches by view id. The login helpers validate input and call LoginPresenterImpl twice: once
 * for the user login and once for a TMS token built from fixed credentials. The pressed button
 * stays locked until getLoginData, getLoginP or requestFailure restores both buttons. Success
 * saves account, password, token, user id and a login flag to SharedPreferences, opens
 * MainActivity and finishes the other activities through AppManager. The forget-password and
 * register screens are started for a result so the fields can be refilled when they return
 * REAULT_CODE.
 */
package com.android.sqwl.mvp.ui.activity.home;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.course.AppManager;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.dateback.ILoginGetDataView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.GetSmsResponse;
import com.android.sqwl.mvp.entity.TmsBaseEntity;
import com.android.sqwl.mvp.entity.TmsUserEntivity;
import com.android.sqwl.mvp.entity.UserBean;
import com.android.sqwl.mvp.impl.LoginPresenterImpl;
import com.android.sqwl.mvp.ui.activity.BaseActivity;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.utils.StatusBarUtils;
import com.android.sqwl.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements ILoginGetDataView {

    /**
     * Request code shared by the forget-password and register launches. REAULT_CODE is the result
     * ForgetPwdActivity sets after saving new credentials, and onActivityResult compares both
     * values.
     */
    public static int REQUEST_CODE=10;
    public static int REAULT_CODE=20;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.tv_account_login)
    TextView tvAccountLogin;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.et_phone_verification)
    EditText etPhoneVerification;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_clear_phone)
    ImageView phoneClear;
    @BindView(R.id.iv_clear)
    ImageView accountClear;
    @BindView(R.id.tv_get_code)
    TextView tvGetCcode;
    @BindView(R.id.view_phone)
    View line1;
    @BindView(R.id.view_account)
    View line2;
    @BindView(R.id.btn_login_phone)
    Button loginPhone;
    @BindView(R.id.btn_login_account)
    Button loginAccount;
    @BindView(R.id.layout_phone_login)
    RelativeLayout layoutPhoneLogin;
    @BindView(R.id.layout_account_login)
    RelativeLayout layoutAccountLogin;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;
    @BindView(R.id.et_phone_account)
    EditText et_phone_account;

    /**
     * phoneCode is set from the SMS phone field on every click, but phoneAccountLogin overwrites
     * it with the account field, so saveLogin stores whichever field the last login attempt used.
     * mMsgid is set only by getLoginSmsView.
     */
    private String phoneCode,password,phoneVerification,mMsgid;
    private LoginPresenterImpl impl;
    /**
     * TMS token request with an empty header entry and a body holding the JSON of a
     * TmsUserEntivity with the constant credentials. It is built once and reused for every login.
     */
    private Map<String,String> map;


    /**
     * 获取验证码计时器
     */
    private android.os.CountDownTimer timer = new CountDownTimer(Constants.MILLISINFUTURE,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCcode.setEnabled(false);
            tvGetCcode.setTextColor(getResources().getColor(R.color.text_color));
            tvGetCcode.setText((millisUntilFinished/1000)+"秒后可重发") ;
        }

        @Override
        public void onFinish() {
            tvGetCcode.setEnabled(true);
            tvGetCcode.setTextColor(getResources().getColor(R.color.main_orange));
            tvGetCcode.setText("获取验证码");
        }
    };

    @Override
    protected View getLoadingTargetView() {
        return layoutPhoneLogin;
    }

    @Override
    public void requestData(int page) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        addTextChangedListener();
        impl=new LoginPresenterImpl(this);
        StatusBarUtils.with(this).init();
        map=new HashMap<>();
        String body= new Gson().toJson(new TmsUserEntivity(Constants.TMS_USER_NO,Constants.TMS_PASSWORD));
        map.put("header","");
        map.put("body",body);

        // Both phone fields are prefilled with the last saved account, and the password field with
        // the saved password. Setting the text also fires the watchers, so the clear icons match
        // the prefilled text.
        etPhoneCode.setText(SharedPreferencesUtil.getStringData(this,Constants.USER,""));
        et_phone_account.setText(SharedPreferencesUtil.getStringData(this,Constants.USER,""));
        etPassword.setText(SharedPreferencesUtil.getStringData(this,Constants.PASSWORD,""));
        // The checkbox switches the password between plain and masked text, and setSelection puts
        // the cursor back at the end of the text.
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.length());
                }else{
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.length());
                }
            }
        });



    }

    private void addTextChangedListener() {
        et_phone_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the account field, including through the iv_clear icon, also clears the
                // password field.
                if (TextUtils.isEmpty(editable.toString())){
                    etPassword.setText("");
                }
                if (editable.toString().length()>=1){
                    accountClear.setVisibility(View.VISIBLE);
                }else {
                    accountClear.setVisibility(View.GONE);
                }
            }
        });
        etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the phone clear icon whenever the field holds at least one character.
                if (editable.toString().length()>=1){
                    phoneClear.setVisibility(View.VISIBLE);
                }else {
                    phoneClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.rl_phone, R.id.rl_account, R.id.iv_clear_phone, R.id.tv_get_code, R.id.tv_forget_password, R.id.btn_login_phone, R.id.btn_register_phone,R.id.iv_clear,R.id.btn_register_account,R.id.btn_login_account})
    public void onViewClicked(View view) {
        // password from etPassword is used by account login and later written by saveLogin.
        phoneCode=etPhoneCode.getText().toString().trim();
        phoneVerification=etPhoneVerification.getText().toString().trim();
        password=etPassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_clear_phone:
                etPhoneCode.setText("");
                break;
            case R.id.iv_clear:
                et_phone_account.setText("");
                break;
            case R.id.tv_get_code:
                if (!StringUtils.isPhoneNumber(phoneCode)){
                    toToast("请输入正确格式的手机号");
                }else {
                    impl.getLoginSms(phoneCode);
                    // The countdown starts when the request is sent, regardless of its outcome.
                    timer.start();
                }
                break;
            case R.id.tv_forget_password:
                // Uses the same request code as registration, so onActivityResult handles both
                // screens alike.
                readyGoForResult(ForgetPwdActivity.class,REQUEST_CODE);
                break;
            case R.id.btn_register_phone:
            case R.id.btn_register_account:
                readyGoForResult(RegisterActivity.class,REQUEST_CODE);
                break;
            case R.id.btn_login_phone:
                phoneSmsLogin();
                break;
            // Shows the account layout and hides the phone layout, swapping tab colors, text sizes
            // and underline visibility; rl_phone below does the exact reverse.
            case R.id.rl_account:
                tvPhoneLogin.setTextColor(this.getResources().getColor(R.color.fragment_sqnew));
                tvAccountLogin.setTextColor(this.getResources().getColor(R.color.fragment_text));
                tvAccountLogin.setTextSize(17);
                tvPhoneLogin.setTextSize(18);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                layoutPhoneLogin.setVisibility(View.GONE);
                layoutAccountLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_phone:
                tvPhoneLogin.setTextColor(this.getResources().getColor(R.color.fragment_text));
                tvAccountLogin.setTextColor(this.getResources().getColor(R.color.fragment_sqnew));
                tvAccountLogin.setTextSize(18);
                tvPhoneLogin.setTextSize(17);
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                layoutPhoneLogin.setVisibility(View.VISIBLE);
                layoutAccountLogin.setVisibility(View.GONE);
                break;
            case R.id.btn_login_account:
                phoneAccountLogin();
                break;
        }

    }

    /**
     * 短信登录
     */
    private void phoneSmsLogin(){
        // Stops at the first failed check. A message id from an earlier code request is required
        // because the login call sends it along with the code.
        if (!StringUtils.isPhoneNumber(phoneCode)){
            toToast("请填写正确的手机号码");
            return;
        }
        if (StringUtils.isBlank(phoneVerification)){
            toToast("请填写验证码");
            return;
        }
        if (mMsgid==null||mMsgid.isEmpty()){
            toToast("请获取验证码");
            return;
        }
        // The user login and the TMS token request are sent together without waiting for each
        // other. The token callback only stores the token and does not re-enable the buttons.
        impl.getLoginData(phoneCode,phoneVerification,mMsgid);
        impl.getTmsToken(map);
        // The button stays unclickable, showing a progress label, until a login callback or
        // requestFailure resets it.
        loginPhone.setClickable(false);
        loginPhone.setText("正在登录...");
    }

    /**
     * 账号登录
     */
    private void phoneAccountLogin(){
        // Reads the account field, not the SMS phone field, replacing the value taken in
        // onViewClicked.
        phoneCode=et_phone_account.getText().toString().trim();
        if (!StringUtils.isPhoneNumber(phoneCode)){
            toToast("请输入正确的手机号码格式");
            return;
        }
        // Accepts 6 to 20 characters after trimming, so an empty prefilled password fails here.
        if (6>password.length()||password.length()>20){
            toToast("请输入正确的密码格式");
            return;
        }
        impl.getLoginP(phoneCode,password);
        impl.getTmsToken(map);
        loginAccount.setClickable(false);
        loginAccount.setText("正在登录...");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refills the fields only when the child screen returned REAULT_CODE. The values come from
        // the preferences ForgetPwdActivity wrote before finishing.
        if (requestCode==REQUEST_CODE&&resultCode==REAULT_CODE){
            etPhoneCode.setText(SharedPreferencesUtil.getStringData(this,Constants.USER,""));
            et_phone_account.setText(SharedPreferencesUtil.getStringData(this,Constants.USER,""));
            etPassword.setText(SharedPreferencesUtil.getStringData(this,Constants.PASSWORD,""));
        }
    }

    @Override
    public void getLoginData(BaseEntity<UserBean> userBean) {
        // Status 0 is success: MainActivity is started before AppManager finishes the open
        // activities, and then the credentials are saved. The toast and the button reset run for
        // every response.
        if (userBean.getResultStatus()==0){
            readyGo(MainActivity.class);
            AppManager.getAppManager().finishAllActivity();
            saveLogin(userBean.getData().getToken(),userBean.getData().getUserid()+"");
        }
        toToast(userBean.getResultMsg());
        loginAccount.setText("登录");
        loginAccount.setClickable(true);
        loginPhone.setClickable(true);
        loginPhone.setText("登录");
    }

    @Override
    public void getLoginSmsView(GetSmsResponse response) {
        // Stored whatever the response's result, so any returned id passes the check in
        // phoneSmsLogin.
        mMsgid=response.getMessageId();
    }

    @Override
    public void getLoginP(BaseEntity<UserBean> userBean) {
        // Same handling as getLoginData, for the password login response.
        if (userBean.getResultStatus()==0){
            readyGo(MainActivity.class);
            AppManager.getAppManager().finishAllActivity();
            saveLogin(userBean.getData().getToken(),userBean.getData().getUserid()+"");
        }
        toToast(userBean.getResultMsg());
        loginAccount.setText("登录");
        loginAccount.setClickable(true);
        loginPhone.setClickable(true);
        loginPhone.setText("登录");
    }

    @Override
    public void getTmsToken(TmsBaseEntity body) {
        // Only result code 0 is handled. The body is cast to a String of JSON, and its "token"
        // member is saved under Constants.TMS_TOKEN; if parsing fails, the initial value is saved
        // instead.
        if (0==body.getResult_code()){
           String msg=(String) body.getBody();
            String token="";
            try {
                JSONObject tmsToken=new JSONObject(msg);
                token=tmsToken.getString("token");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SharedPreferencesUtil.saveStringData(this,Constants.TMS_TOKEN,token);
        }
    }

    @Override
    public void requestFailure() {
        // Restores both buttons so the user can retry after a failed request.
        loginAccount.setClickable(true);
        loginAccount.setText("登录");
        loginPhone.setText("登录");
        loginPhone.setClickable(true);
    }

    /**
     * Writes the phoneCode and password fields as they were at the last login attempt, the server
     * token and user id, and "1" under LOGIN_STATUS.
     */
    private void saveLogin(String token,String userId){
        SharedPreferencesUtil.saveStringData(this,Constants.USER,phoneCode);
        SharedPreferencesUtil.saveStringData(this,Constants.PASSWORD,password);
        SharedPreferencesUtil.saveStringData(this,Constants.TOKEN,token);
        SharedPreferencesUtil.saveStringData(this,Constants.USER_ID,userId);
        SharedPreferencesUtil.saveStringData(this,Constants.LOGIN_STATUS,"1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the request and the timer keeps callbacks and ticks from touching views after
        // the activity is destroyed.
        impl.cancelRequest();
        timer.cancel();
    }
}
