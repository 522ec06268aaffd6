/*
 * Confirmation dialog for cancelling an order, with a fixed message and two configurable buttons.
 * Builder creates the dialog at once, setCommit and setCancel fill the layout's confirm and cancel
 * views, and the caller shows the dialog through getDialog.
 */
package com.android.sqwl.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.android.sqwl.R;

/**
 * Asks the user to confirm cancelling an order.
 */
public class DeleteOrderDialog extends Dialog {

    public DeleteOrderDialog(@NonNull Context context) {
        super(context, R.style.view_dialog);
        setContentView(R.layout.view_dialog);
        ((TextView) findViewById(R.id.view_dialog_message)).setText("确定要取消该订单吗？");
    }

    public interface OnClickListener {
        /**
         * Receives the Builder, so the listener can reach the dialog through getDialog.
         */
        void onClick(DeleteOrderDialog.Builder builder);
    }

    public static class Builder {
        private DeleteOrderDialog mDialog;

        public Builder(Context context) {
            mDialog = new DeleteOrderDialog(context);
        }

        public Builder setCommit(String text, OnClickListener listener) {
            setButton(R.id.view_dialog_commit, text, listener);
            return this;
        }

        public Builder setCancel(String text, OnClickListener listener) {
            setButton(R.id.view_dialog_cancel, text, listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return this;
        }

        public Dialog getDialog() {
            return mDialog;
        }

        /**
         * A button click only calls the listener; nothing here dismisses the dialog, so the
         * listener must do that.
         */
        private void setButton(int id, String text, final OnClickListener listener) {
            // The layout must contain a TextView, or a subclass of it, with this id.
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
