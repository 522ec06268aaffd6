/*
 * Shows a full-width picker docked at the bottom of the screen, with two options and a cancel
 * entry, and writes the tapped option's own text into a TextView the caller supplies. The
 * constructor keeps that target. onCreate inflates the layout, looks up the three views and routes
 * their clicks to onClick, which copies the label and closes the dialog.
 */
package com.android.sqwl.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.sqwl.R;

public class ChooseSexDialog extends Dialog implements View.OnClickListener {
    private TextView boy, girl, tv_cancel;
    private TextView textView;

    /**
     * sex is the caller's view that receives the chosen label; it is written only when an option
     * is picked, never on cancel.
     */
    public ChooseSexDialog(@NonNull Context context, int themeResId, TextView sex) {
        super(context, themeResId);
        this.textView = sex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_sex);
        initWidget();
        setOnClickListener();
        // Bottom gravity, MATCH_PARENT width and a y offset of 0 make the dialog span the screen
        // width, flush with its lower edge.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.y = 0;
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * 给各个控件初始化
     */
    private void initWidget() {
        boy = (TextView) findViewById(R.id.sex_boy);
        girl = (TextView) findViewById(R.id.sex_girl);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
    }

    /**
     * 给各个控件设置监听器
     */
    private void setOnClickListener() {
        boy.setOnClickListener(this);
        girl.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sex_boy:
                textView.setText(boy.getText().toString());
                dismiss();
                break;
            case R.id.sex_girl:
                textView.setText(girl.getText().toString());
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
