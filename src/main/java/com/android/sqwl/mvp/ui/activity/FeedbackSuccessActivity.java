/*
 * Plain confirmation page shown after feedback is sent. It only colours the status bar and
 * background with the button colour, sets the feedback title and enables the back action.
 */
package com.android.sqwl.mvp.ui.activity;

import android.view.View;

import com.android.sqwl.R;
import com.android.sqwl.utils.StatusBarUtils;

/**
 * 类描述:反馈成功提示页面
 */
public class FeedbackSuccessActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_success;
    }

    @Override
    public void requestData(int action) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.btn_color)).init();
        title(R.string.title_feedback);
        backLick();
        setBackground(R.color.btn_color);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
