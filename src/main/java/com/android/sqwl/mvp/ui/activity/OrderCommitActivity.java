/*
 * Shows the order-success page. It loads no data and, on start, only sets the status-bar color,
 * the title, the back action and the background.
 */
package com.android.sqwl.mvp.ui.activity;

import android.view.View;

import com.android.sqwl.R;
import com.android.sqwl.utils.StatusBarUtils;

/**
 * 类描述:下单成功提示页面
 */
public class OrderCommitActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_commit;
    }

    @Override
    public void requestData(int action) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The status bar and setBackground use the same btn_color.
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.btn_color)).init();
        title("下单成功");
        backLick();
        setBackground(R.color.btn_color);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
