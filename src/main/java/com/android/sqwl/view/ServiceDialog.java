/*
 * Collects an amount in a dialog pinned to the bottom of the screen and returns it to
 * PriorityListener. onCreate sets the layout, fits the window to the bottom at full width, and
 * registers the dialog itself as the click listener and as the field's text watcher. Sure checks
 * the text before passing it on and dismissing, while the cancel layout only dismisses.
 */
package com.android.sqwl.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.sqwl.R;
import com.android.sqwl.utils.ToastUtils;

/**
 * 点击报价弹窗
 */
public class ServiceDialog extends Dialog implements View.OnClickListener, TextWatcher {

    private Context mContext;
    private PriorityListener listener;
    private EditText mServiceEditView;
    private TextView btnSure;
    private RelativeLayout rl_cancel;

    public ServiceDialog(@NonNull Context context, int themeResId, PriorityListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    public interface PriorityListener {
        void setActivityText(String value);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_queding:
                String mService = mServiceEditView.getText().toString();
                // Empty text, and text below 1000, show a toast and keep the dialog open. For
                // example, "999" is refused, and "1000" passes on as the string "1000".
                if (TextUtils.isEmpty(mService)){
                    ToastUtils.getToastUtil().showToast(mContext,"请输入保价金额");
                    return;
                }
                // Text that is not a plain int, or lies past int range such as "3000000000", makes
                // parseInt throw NumberFormatException.
                if (Integer.parseInt(mService) < 1000){
                    ToastUtils.getToastUtil().showToast(mContext,"保价金额最低不得少于1000元");
                    return;
                }
                listener.setActivityText(mService);
                dismiss();
                break;
            case R.id.rl_cancel:
                dismiss();
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any text starting with 0 is wiped whole, so "0" or a pasted "0500" leaves an empty
        // field. clear fires this method again with empty text, which stops there.
        if (s.toString().startsWith("0")) {
            s.clear();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goodstatement);

        mServiceEditView = (EditText) findViewById(R.id.ac_mServiceEdView);
        btnSure = (TextView) findViewById(R.id.dialog_queding);
        rl_cancel = (RelativeLayout) findViewById(R.id.rl_cancel);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With BOTTOM gravity, y = 0 puts the dialog flush against the bottom edge.
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        setClickListener();
        mServiceEditView.addTextChangedListener(this);

    }

    private void setClickListener() {
        rl_cancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }
}
