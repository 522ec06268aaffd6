package com.android.sqwl.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.android.sqwl.R;
import com.android.sqwl.mvp.ui.fragment.dialog.PlaceOrderFragment;

/**
 * 在线寄件: the order form (PlaceOrderFragment) as a screen of its own.
 */
public class OnlineMailActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_online_mail_host;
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
        // After a re-creation the fragment manager has already restored the form.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_online_mail) != null) {
            return;
        }
        // The form reads only "orderType" (not the callers' extras); one other than "fragment"
        // keeps the form's back arrow.
        Bundle args = new Bundle();
        args.putString("orderType", "activity");
        PlaceOrderFragment fragment = new PlaceOrderFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_online_mail, fragment).commit();
    }
}
