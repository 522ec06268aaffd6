/*
 * Builds a two-button confirm dialog on the shared view_dialog layout. The Builder creates the
 * dialog at once, and each setter writes straight into its views, so setters can run in any order
 * and a later call overwrites an earlier one. Button taps hand the Builder, not the dialog, to the
 * listener, and the caller shows the dialog through getDialog().
 */
package com.android.sqwl.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sqwl.R;

/**
 * Confirm dialog with a title, a message and two buttons. With the icon on and no message set it
 * reads as the customer-service prompt.
 */
public class TipsDialog extends Dialog {

    /**
     * The style and layout are shared with ToLoginDialog and WaringDialog; the content views exist
     * once setContentView returns, which every findViewById in the Builder relies on.
     */
    public TipsDialog(@NonNull Context context) {
        super(context, R.style.view_dialog);
        setContentView(R.layout.view_dialog);
    }

    public interface OnClickListener {
        void onClick(TipsDialog.Builder builder);
    }

    public static class Builder {
        private TipsDialog mDialog;

        /**
         * Every builder starts with the service icon and the service question as message, so a
         * caller wanting another prompt calls setMessage and setIcon(false).
         */
        public Builder(Context context) {
            mDialog = new TipsDialog(context);
            ((ImageView) mDialog.findViewById(R.id.view_dialog_icon)).setImageResource(R.mipmap.home_service);
            setMessage("是否联系客服？");
        }

        public Builder setTitle(String title) {
            ((TextView) mDialog.findViewById(R.id.view_dialog_title)).setText(title);
            return this;
        }

        public Builder setMessage(String message) {
            ((TextView) mDialog.findViewById(R.id.view_dialog_message)).setText(message);
            return this;
        }

        public Builder setIcon(boolean show) {
            // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
            mDialog.findViewById(R.id.view_dialog_icon).setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setCommit(String text, final OnClickListener listener) {
            setButton(R.id.view_dialog_commit, text, listener);
            return this;
        }

        public Builder setCancel(String text, final OnClickListener listener) {
            setButton(R.id.view_dialog_cancel, text, listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // With false, the back key no longer closes the dialog and only a button listener can.
            mDialog.setCancelable(cancelable);
            return this;
        }

        public Dialog getDialog() {
            return mDialog;
        }

        /**
         * The listener runs on every tap and the dialog stays open; a listener closes it through
         * getDialog().dismiss().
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
