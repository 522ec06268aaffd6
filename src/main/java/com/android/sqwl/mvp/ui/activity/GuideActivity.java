/*
 * Splash screen that waits three seconds on a Timer before deciding where to go. On the first
 * launch, or when no saved user name and password exist, it goes straight to MainActivity.
 * Otherwise it asks AutoLoginPresenterImpl to log in with the saved credentials. The presenter
 * replies through getLoginData or requestFailure, and each of those stores a login status and then
 * opens MainActivity. onDestroy cancels the timer and task so a pending task does not run after
 * the screen is gone.
 */
package com.android.sqwl.mvp.ui.activity;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.dateback.IAutoLoginView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.UserBean;
import com.android.sqwl.mvp.impl.AutoLoginPresenterImpl;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.utils.StatusBarUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 类描述: 引导页
 */
public class GuideActivity extends BaseActivity implements IAutoLoginView {

    private Timer timer;
    private TimerTask task;
    private AutoLoginPresenterImpl loginPresenter;

    //用来判断app是不是第一次打开
    private boolean hasRunBefore() {
        SharedPreferences sharedPreferences = getSharedPreferences("FirstRun", MODE_PRIVATE);
        Boolean firstRun = sharedPreferences.getBoolean("First", true);
        if (firstRun) {
            // commit writes synchronously, so the flag is stored before the navigation decision
            // below is acted on.
            sharedPreferences.edit().putBoolean("First", false).commit();
            return false;
        } else {
            return true;
        }
    }


    @Override
    protected void initViewsAndEvents() {
        loginPresenter = new AutoLoginPresenterImpl(this);
        StatusBarUtils.setStatusTransparent(this);
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, 3000 ms after scheduling.
                if (hasRunBefore()) {
                    String userName = SharedPreferencesUtil.getStringData(mContext, Constants.USER, "");
                    String passWord = SharedPreferencesUtil.getStringData(mContext, Constants.PASSWORD, "");

                    // Both values must be non-empty. If either is missing, auto-login is skipped
                    // and the user reaches MainActivity without this class saving any token.
                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(passWord)) {
                        loginPresenter.toLogin(userName, passWord);
                    } else {
                        readyGo(MainActivity.class);
                        finish();
                    }
                } else {
                    //程序第一次启动
                    readyGo(MainActivity.class);
                    finish();
                }

            }
        };
        timer.schedule(task, 3000);
    }

    @Override
    public void getLoginData(BaseEntity<UserBean> loginData) {
        // A result status of 0 counts as success. Any other value is a failure, and the server's
        // message is shown.
        if (loginData.getResultStatus() == 0) {
            //登录成功
            SharedPreferencesUtil.saveStringData(this, Constants.TOKEN, loginData.getData().getToken());
            SharedPreferencesUtil.saveStringData(this, Constants.LOGIN_STATUS, "1");
            // The numeric user id is stored as text by appending an empty string.
            SharedPreferencesUtil.saveStringData(this, Constants.USER_ID, loginData.getData().getUserid() + "");
            readyGo(MainActivity.class);
            finish();
        } else {
            //登录失败
            toToast(loginData.getResultMsg());
            // Login status is kept as the string "1" or "0", not as a boolean. A failed login
            // resets it to "0".
            SharedPreferencesUtil.saveStringData(this, Constants.LOGIN_STATUS, "0");
            readyGo(MainActivity.class);
            finish();
        }
    }

    @Override
    public void requestFailure() {
        //请求失败
        SharedPreferencesUtil.saveStringData(this, Constants.LOGIN_STATUS, "0");
        readyGo(MainActivity.class);
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide;
    }

    @Override
    public void requestData(int action) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Cancelling before the delay ends, for example when the user leaves within the three
        // seconds, stops the navigation task from running after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        super.onDestroy();
    }

}
