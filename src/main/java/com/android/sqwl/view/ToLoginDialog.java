/*
 * Builds a two-button login prompt on the shared view_dialog layout, setting only the message and
 * the two buttons. Each button tap passes the Builder to its listener, and the listener closes the
 * dialog through dismiss(), since a tap alone does not.
 */
package com.android.sqwl.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.android.sqwl.R;

/**
 * Asks the user to log in (or to log in again after the session ran out). Built by CommonUtil;
 * the first button goes to the login screen, the second stays.
 */
public class ToLoginDialog extends Dialog {

    public ToLoginDialog(@NonNull Context context) {
        super(context, R.style.view_dialog);
        setContentView(R.layout.view_dialog);
    }

    public interface OnClickListener {
        void onClick(ToLoginDialog.Builder builder);
    }

    public static class Builder {
        private ToLoginDialog mDialog;

        public Builder(Context context) {
            mDialog = new ToLoginDialog(context);
        }

        public Builder setMessage(String message) {
            ((TextView) mDialog.findViewById(R.id.view_dialog_message)).setText(message);
            return this;
        }

        public Builder setCommit(String text, OnClickListener listener) {
            setButton(R.id.view_dialog_commit, text, listener);
            return this;
        }

        public Builder setCancel(String text, OnClickListener listener) {
            setButton(R.id.view_dialog_cancel, text, listener);
            return this;
        }

        /**
         * The caller shows the dialog through this, as the Builder has no show method.
         */
        public Dialog getDialog() {
            return mDialog;
        }

        /**
         * Lets a button listener close the dialog from the Builder it receives.
         */
        public void dismiss() {
            mDialog.dismiss();
        }

        /**
         * The click is forwarded with this Builder, so one listener type serves both buttons and
         * each listener can reach dismiss().
         */
        private void setButton(int id, String text, final OnClickListener listener) {
            TextView button = (TextView) mDialog.findViewById(id);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(Builder.this);
                }
            });
        }
    }
}
