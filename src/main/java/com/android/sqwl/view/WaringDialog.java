/*
 * Builds a one-button warning on the shared view_dialog layout: the constructor hides the cancel
 * button and its divider, and the Builder fills in the message and the commit button, then shows
 * and closes the dialog itself.
 */
package com.android.sqwl.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.android.sqwl.R;

/**
 * Warning with one action button (e.g. "下单失败，请" + "重新下单"). A tap outside closes it.
 */
public class WaringDialog extends Dialog {

    public WaringDialog(@NonNull Context context) {
        super(context, R.style.view_dialog);
        setContentView(R.layout.view_dialog);
        // Both views go GONE so they take no space, leaving the commit button as the only button.
        findViewById(R.id.view_dialog_cancel).setVisibility(View.GONE);
        findViewById(R.id.view_dialog_divider).setVisibility(View.GONE);
        setCanceledOnTouchOutside(true);
    }

    public interface OnClickListener {
        void onClick(WaringDialog.Builder builder);
    }

    public static class Builder {
        private WaringDialog mDialog;

        public Builder(Context context) {
            mDialog = new WaringDialog(context);
        }

        public Builder setMessage(String message) {
            ((TextView) mDialog.findViewById(R.id.view_dialog_message)).setText(message);
            return this;
        }

        /**
         * The listener runs on each tap and the dialog stays open until the listener calls
         * dismiss() on the Builder it is given.
         */
        public Builder setCommit(String text, final OnClickListener listener) {
            TextView button = (TextView) mDialog.findViewById(R.id.view_dialog_commit);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(Builder.this);
                }
            });
            return this;
        }

        public void show() {
            mDialog.show();
        }

        public void dismiss() {
            mDialog.dismiss();
        }
    }
}
