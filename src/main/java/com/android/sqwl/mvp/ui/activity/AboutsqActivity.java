/*
 * Shows the about screen: a title bar in the btn_color colour with back navigation, and one text
 * view filled from the my_aboutsq string resource with an extra leading character put in front.
 * Clicks on the title and header reach onViewClicked, where no case acts on them.
 */
package com.android.sqwl.mvp.ui.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.utils.StatusBarUtils;

public class AboutsqActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_aboutsq)
    TextView tvAboutsq;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_aboutsq;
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
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.btn_color)).init();
        title("关于商桥");
        backLick();
        setBackground(R.color.btn_color);
        SpannableStringBuilder builder = new SpannableStringBuilder("进" + getResources()
                .getString(R.string.my_aboutsq));
        // The span covers only index 0 to 1, which is the prepended character. Color int 0 has
        // zero alpha in Android's ARGB packing, so that character is drawn transparent while the
        // resource text keeps its normal colour.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0);
        builder.setSpan(colorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAboutsq.setText(builder);
    }

    @OnClick({R.id.tv_title, R.id.rl_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }
}
