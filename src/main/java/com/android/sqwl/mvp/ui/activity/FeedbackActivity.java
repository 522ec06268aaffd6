/*
 * Feedback form where the user picks a category from an XRadioGroup, types text and sees a live
 * character count. Choosing a category shows its label in a toast, and each edit rewrites the
 * counter as the current length over MAX_COUNT. Tapping the submit button opens
 * FeedbackSuccessActivity and closes this screen; the typed text and chosen category are not read
 * there.
 */
package com.android.sqwl.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.utils.StatusBarUtils;
import com.android.sqwl.utils.maputil.ToastUtil;

import me.shihao.library.XRadioGroup;

/**
 * 类描述: 反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.radio_group)
    XRadioGroup radioGroup;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.tv_text_number)
    TextView textNumber;

    /**
     * Only the denominator shown in the counter. Nothing in this class cuts the text at this
     * length.
     */
    private static final int MAX_COUNT = 300;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedbanck;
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
        setListener();
        textChangedListener();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private void setListener() {
        radioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                // Finds the checked view by reading the group's checked id back and looking it up
                // in the activity. The cast needs that view to be a RadioButton.
                RadioButton radioButton = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                ToastUtil.show(FeedbackActivity.this, radioButton.getText().toString());
            }
        });
    }

    private void textChangedListener() {
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing 12 characters shows "12/300".
                int length = s.length();
                textNumber.setText(length + "/" + MAX_COUNT);
            }
        });
    }

    @OnClick(R.id.bt_feedback)
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_feedback:
                // Calling finish after opening the success page removes this form, so the user
                // cannot go back to it from there.
                readyGo(FeedbackSuccessActivity.class);
                finish();
                break;
        }
    }

}
