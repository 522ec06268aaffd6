/*
 * Shows the account-security screen: a title bar in the btn_color colour with back navigation, and
 * a single row that opens AlterPasswordActivity when tapped.
 */
package com.android.sqwl.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.utils.StatusBarUtils;

public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.rl_real_password)
    RelativeLayout rlRealPassword;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_accountseurity;
    }
    @Override
    protected View getLoadingTargetView() {
        return null;
    }
    @Override
    public void requestData(int requestType) {

    }
    @Override
    protected void initViewsAndEvents() {
        // The status bar uses the same btn_color resource that is passed to setBackground below.
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.btn_color)).init();
        title(R.string.accout_safe);
        backLick();
        setBackground(R.color.btn_color);
    }

    @OnClick(R.id.rl_real_password)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the password row is wired to this handler, so any other id falls through to the
            // empty default.
            case R.id.rl_real_password:
                readyGo(AlterPasswordActivity.class);
                break;
            default:
                break;
        }

    }
}
