/*
 * Shows the user's profile header and a menu of entries that each open another activity.
 * initViewsAndEvents creates the presenter, a request header map carrying the stored token, and
 * the immersion bar, then asks the presenter for user info. Results come back through the
 * IUpdateUserInfoView callbacks: getUserInfo fills the nickname, and tokenFailure may prompt a new
 * login. Clicks on the menu rows reach onViewClicked through MyFragment_ViewBinding, and onDestroy
 * cancels the pending request and releases the bar.
 */
package com.android.sqwl.mvp.ui.fragment.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.dateback.IUpdateUserInfoView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.UserInfoEntity;
import com.android.sqwl.mvp.impl.UpdateUserInfoPresenterImpl;
import com.android.sqwl.mvp.ui.activity.AccountSecurityActivity;
import com.android.sqwl.mvp.ui.activity.FeedbackActivity;
import com.android.sqwl.mvp.ui.activity.MyAdressActivity;
import com.android.sqwl.mvp.ui.activity.MyOrderActivity;
import com.android.sqwl.mvp.ui.activity.PersonDataActivity;
import com.android.sqwl.mvp.ui.activity.TransportProtocolActivity;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.mvp.ui.fragment.BaseFragment;
import com.android.sqwl.utils.CommonUtil;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.view.ToLoginDialog;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class MyFragment extends BaseFragment implements IUpdateUserInfoView{
    /**
     * Both views are assigned and cleared by MyFragment_ViewBinding, so they are usable only while
     * bound.
     */
    @BindView(R.id.header_name)
    TextView nickName;
    @BindView(R.id.header)
    LinearLayout llHeader;

    /**
     * Holds the request headers sent with the user info call, with only a "token" entry. The token
     * is read when initViewsAndEvents runs, so a token saved later is not sent until that method
     * runs again.
     */
    private Map<String, String> header;
    private UpdateUserInfoPresenterImpl infoPresenter;
    private ImmersionBar immersionBar;

    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Both presenter and immersionBar are created in initViewsAndEvents, which has to have run
        // before this point.
        super.onDestroy();
        infoPresenter.cancelRequest();
        immersionBar.destroy();
    }

    @Override
    protected void initViewsAndEvents() {
        infoPresenter = new UpdateUserInfoPresenterImpl(this);
        header = new HashMap<>();
        header.put("token", getToken());

        immersionBar = ImmersionBar.with(this);
        // Registers the header layout as the title bar before init applies the bar settings.
        immersionBar.titleBar(llHeader).init();
        infoPresenter.getUserInfo(header, getUserId_2());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public String getToken() {
        return SharedPreferencesUtil.getStringData(getActivity(), Constants.TOKEN, "");
    }

    @Override
    public String getTmsToken() {
        return SharedPreferencesUtil.getStringData(getActivity(), Constants.TMS_TOKEN, "");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick({R.id.rl_feedback, R.id.civ_header, R.id.rl_about, R.id.rl_my_address, R.id.rl_my_order, R.id.rl_account_security,R.id.iv_settling})
    public void onViewClicked(View view) {
        // iv_settling and civ_header both lead to PersonDataActivity. The about and address
        // entries need an extra, so they build their own Intent instead of using readyGo.
        switch (view.getId()) {
            case R.id.iv_settling:
                readyGo(PersonDataActivity.class);
                break;

            case R.id.rl_feedback://意见反馈
                readyGo(FeedbackActivity.class);
                break;

            case R.id.civ_header://个人信息
                readyGo(PersonDataActivity.class);
                break;

            case R.id.rl_about://关于我们
                Intent intent = new Intent(getActivity(), TransportProtocolActivity.class);
                intent.putExtra("htmlType", "about");
                startActivity(intent);
                break;

            case R.id.rl_my_address://我的地址
                Intent to_MyAdressActivity = new Intent(getActivity(), MyAdressActivity.class);
                to_MyAdressActivity.putExtra("from", "myAddress");
                startActivity(to_MyAdressActivity);
                break;

            case R.id.rl_my_order://我的订单
                readyGo(MyOrderActivity.class);
                break;

            case R.id.rl_account_security://账号安全
                readyGo(AccountSecurityActivity.class);
                break;
        }
    }

    @Override
    public void getUserInfo(UserInfoEntity entity) {
        // A null entity leaves the nickname unchanged. An empty or null phone number shows the
        // placeholder text; otherwise the number itself is shown.
        if (entity != null) {
            if (TextUtils.isEmpty(entity.getTel())) {
                nickName.setText("你还没登录~");
            } else {
                nickName.setText(entity.getTel());
            }
        }
    }

    @Override
    public void success(BaseEntity entity) {

    }

    @Override
    public void logout(BaseEntity entity) {

    }

    @Override
    public void tokenFailure() {
        // The prompt appears only when CommonUtil reports a logged-in state; otherwise the token
        // failure is ignored. The first listener opens LoginActivity and closes the dialog, and
        // the second only closes it.
        if (CommonUtil.isLogin(mContext)) {//判断是否已经登录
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
    }

    @Override
    public void requestData(int page) {

    }
}
