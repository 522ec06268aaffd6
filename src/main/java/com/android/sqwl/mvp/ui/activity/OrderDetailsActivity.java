package com.android.sqwl.mvp.ui.activity;

import android.view.View;

import com.android.sqwl.R;
import com.android.sqwl.utils.StatusBarUtils;

/**
 * 类描述:订单详情 (opened from the order map). The map screen holds no order of its own, so there is
 * nothing to load: the page says so.
 */
public class OrderDetailsActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_details;
    }

    @Override
    public void requestData(int action) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.btn_color)).init();
        title("订单详情");
        backLick();
        setBackground(R.color.btn_color);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
