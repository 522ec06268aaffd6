/*
 * Shows a dialog with the order filter layout, placed under an anchor view, and wires only its
 * Sure and Reset controls. Builder creates the dialog and routes those two clicks through one view
 * listener to separate callbacks that receive the builder. It also shows and dismisses the dialog.
 */
package com.android.sqwl.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.android.sqwl.R;

/**
 *  订单查询页面
 */

public class SearchOrderDialog extends Dialog {

    private View mContentView;//主布局

    private RelativeLayout mSureRelayout;
    private RelativeLayout mResetLayout;

    public SearchOrderDialog(@NonNull Context context, RelativeLayout relativeLayout) {
        super(context, R.style.dialogWithoutAnim);
        // This is set before init runs. The other two constructors never assign it, so in them it
        // is still null and the dialog opens at the top.
        mRelatView = relativeLayout;
        init(context, relativeLayout);
    }

    public SearchOrderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context, mRelatView);
    }

    protected SearchOrderDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context, mRelatView);
    }
    private RelativeLayout mRelatView;

    /**
     * 初始化布局
     * @param context
     * @param relativeLayout
     */
    private void init(Context context, RelativeLayout relativeLayout) {
        mContentView= LayoutInflater.from(context).inflate(R.layout.activity_order_details_screen,null,false);
        setContentView(mContentView);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        //获取状态栏高度
        int statusBarHeight= Resources.getSystem()
                .getDimensionPixelSize(Resources.getSystem()
                        .getIdentifier("status_bar_height","dimen","android"));
        //获取view在窗口的绝对位置
        int[] location = new int[2];
        // 主题和可取消的构造方法没有传入布局，对话框放在顶部
        if (relativeLayout != null) {
            relativeLayout.getLocationInWindow(location);
            //获取view在整个屏幕中的绝对位置
            relativeLayout.getLocationOnScreen(location);
        }
        params.x = 0;//左上角为原点，设置x坐标
        // An anchor at screen y 200 with height 100 and a 50 px status bar gives y = 200 + 100 -
        // 50 = 250. Without an anchor, y = 0 under TOP gravity.
        params.y = relativeLayout == null ? 0 : location[1]+relativeLayout.getHeight()-statusBarHeight;
        params.gravity = Gravity.TOP;//可以不设置，默认就是左上角
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        setCanceledOnTouchOutside(true);

        initView(mContentView);
    }

    private void initView(View view) {
        mSureRelayout = view.findViewById(R.id.dg_sure);
        mResetLayout = view.findViewById(R.id.dg_reset);
    }

    /**
     * Both views come from initView, so this works only after init, which every constructor runs.
     */
    private void setViewOnclick(View.OnClickListener onClick){
        mSureRelayout.setOnClickListener(onClick);
        mResetLayout.setOnClickListener(onClick);
    }

    public static class Builder{
        private Context mContext;
        private SearchOrderDialog mDialog;

        public Builder(Context mContext, RelativeLayout relativeLayout) {
            this.mContext = mContext;
            // The dialog is built at once, so listeners can be attached before show.
            this.mDialog = new SearchOrderDialog(mContext, relativeLayout);
        }

        /**
         * Sure calls onClickListener and reset calls onResetListener, so the caller can tell them
         * apart.
         */
        public Builder OnClickListener(final OnClickListener onClickListener, final OnClickListener onResetListener){
            mDialog.setViewOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.dg_sure://确定
                            // The builder is passed so the callback can call dismiss or getDialog;
                            // the dialog itself stays open after either click.
                            onClickListener.onClick(Builder.this);
                            break;
                        case R.id.dg_reset://重置
                            onResetListener.onClick(Builder.this);
                            break;
                    }
                }
            });
            return this;
        }
        public void show(){
            mDialog.show();
        }
        public void dismiss(){
            // A builder is one-shot: after dismiss, mDialog is null, getDialog returns null and a
            // second dismiss does nothing. show must not be called again after that.
            if (mDialog != null){
                mDialog.dismiss();
                mDialog = null;
            }
        }
        public Dialog getDialog(){
            return mDialog;
        }
    }
    /**
     * This is separate from View.OnClickListener; inside Builder the bare name refers to this
     * interface.
     */
    public interface OnClickListener{
        void onClick(Builder builder);
    }
}
