/*
 * Lets the user enter a real name and saves it through a full profile update. The profile is
 * requested as soon as the screen opens; the reply is kept in userInfo and pre-fills the name
 * field. On commit the typed name is sent together with the stored nickname, gender, age and
 * location, so userInfo must have arrived before the update call can be made. A successful reply
 * closes the screen with a result, and a token failure offers a way to the login screen.
 */
package com.android.sqwl.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.android.sqwl.R;
import com.android.sqwl.mvp.dateback.IUpdateUserInfoView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.UserInfoEntity;
import com.android.sqwl.mvp.impl.UpdateUserInfoPresenterImpl;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.utils.CommonUtil;
import com.android.sqwl.utils.StatusBarUtils;
import com.android.sqwl.utils.StringUtils;
import com.android.sqwl.view.ToLoginDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述: 实名认证 (填写真实姓名). The name is saved with the profile update; every other profile
 * field is sent back as it was read. Success returns result 2 to CertificationActivity.
 */
public class RealNameoneActivity extends BaseActivity implements IUpdateUserInfoView {

    private EditText etRealName;
    private UpdateUserInfoPresenterImpl presenter;
    /**
     * Built once, with the token read at start-up, and reused by both the fetch and the update.
     */
    private Map<String, String> headers;
    /**
     * Null until the first getUserInfo reply that carries an entity; commit refuses to send while
     * it is null.
     */
    private UserInfoEntity userInfo;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_real_nameone;
    }

    @Override
    public void requestData(int action) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.btn_color)).init();
        title(R.string.sertifition_name);
        backLick();
        setBackground(R.color.btn_color);
        etRealName = (EditText) findViewById(R.id.et_real_name);
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        presenter = new UpdateUserInfoPresenterImpl(this);
        headers = new HashMap<>();
        headers.put("token", getToken());
        // The fetch starts here so that the profile is usually loaded before the user taps commit.
        presenter.getUserInfo(headers, getUserId_2());
    }

    private void commit() {
        String name = etRealName.getText().toString().trim();
        if (StringUtils.isBlank(name)) {
            toToast("请输入真实姓名");
            return;
        }
        // The rest of the profile must be known first, so that it is sent back unchanged.
        if (userInfo == null) {
            // A blank user id means no one is logged in; otherwise the fetch is started again so
            // that a later tap can succeed.
            toToast(StringUtils.isBlank(getUserId_2()) ? "请先登录" : "正在获取用户信息，请稍后再试");
            presenter.getUserInfo(headers, getUserId_2());
            return;
        }
        // Same codes as the profile screen: "0" 男, "1" 女, "2" otherwise; age 0 is sent as "".
        String sex = "" + userInfo.getGender();
        // For example, gender 1 gives "1", while 3 or -1 gives "2".
        if (!"0".equals(sex) && !"1".equals(sex)) {
            sex = "2";
        }
        String age = userInfo.getAge() != 0 ? userInfo.getAge() + "" : "";
        presenter.updateInfo(headers, getUserId_2(), orEmpty(userInfo.getNickname()), name, sex, age,
                orEmpty(userInfo.getProvince()), orEmpty(userInfo.getCity()), orEmpty(userInfo.getCountry()));
    }

    /**
     * The request cannot carry a null value, and an unset field reads back as null.
     */
    private String orEmpty(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void getUserInfo(UserInfoEntity entity) {
        if (entity == null) {
            return;
        }
        userInfo = entity;
        // Only an empty field is filled, so text the user typed before a late reply is not
        // overwritten.
        if (entity.getName() != null && etRealName.getText().length() == 0) {
            etRealName.setText(entity.getName());
        }
    }

    @Override
    public void success(BaseEntity baseEntity) {
        // The message toast below runs on failure and on success alike, because finish does not
        // stop the rest of this method.
        if (baseEntity.getResultStatus() == 0) {
            setResult(2);
            finish();
        }
        toToast(baseEntity.getResultMsg());
    }

    @Override
    public void logout(BaseEntity updateSuccess) {

    }

    @Override
    public void tokenFailure() {
        // The first button opens the login screen and closes the dialog; the second only closes
        // it.
        CommonUtil.noToken(mContext, "登录失效，请重新登录", new ToLoginDialog.OnClickListener() {
            @Override
            public void onClick(ToLoginDialog.Builder builder) {
                readyGo(LoginActivity.class);
                builder.dismiss();
            }
        }, new ToLoginDialog.OnClickListener() {
            @Override
            public void onClick(ToLoginDialog.Builder builder) {
                builder.dismiss();
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight through the presenter as the screen goes away.
        presenter.cancelRequest();
    }
}
