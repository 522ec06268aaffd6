/*
 * Shows an order filter as a dialog pinned just below an anchor view, with start and end time
 * fields and five status toggle buttons plus an all button. Tapping the right-hand icon of a time
 * field opens a picker, and text watchers copy each field's trimmed text into the stored time
 * whenever it changes. Each status pairs a flag, where true means unselected, with a code string
 * that a tap sets or clears. The all button sets every pair at once, and reset clears them all.
 * One shared click listener dispatches by view id, and Sure hands the current times and codes to
 * OrderSearchListener without closing the dialog.
 */
package com.android.sqwl.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.sqwl.R;
import com.android.sqwl.view.picker.PickerUtil;

/**
 *  订单查询页面
 */

public class OrderSearchDiaolog extends Dialog {

    private View mContentView;//主布局

    private RelativeLayout mSureRelayout;
    private RelativeLayout mResetLayout;
    private RelativeLayout mSearchOrderReal;

    private Button mCompletedView;
    private Button mTransportView;
    private Button mPackagePiecesView;
    private Button mCencelView;
    private Button mCommitView;

    /**
     * Each flag is true while its button is unselected, so the next tap on that button selects it;
     * choseWhole and setReset set all of them together.
     */
    private boolean isCompleted = true;
    private boolean isTransport = true;
    private boolean isPackagePieces = true;
    private boolean isCencel = true;
    private boolean isCommit = true;
    private boolean isWhole = true;//全部

    private OrderSearchListener listener;

    private LinearLayout layoutView;//空白处
    private EditText mStartTimeView;//开始时间
    private EditText mEndTimeView;//结束时间
    private PickerUtil pickerUtil;
    private RelativeLayout mStarTimeRayout;
    private RelativeLayout mEndTimeRayout;

    /**
     * These hold the trimmed text of the time fields as last seen by the touch handlers or
     * watchers. They start empty, and a tap beside the start field's icon sets mStarTime to null.
     */
    private String mStarTime ="";//开始时间
    private String mEndTime ="";//结束时间

    /**
     * Each code is the empty string before any tap and the status code while its button is
     * selected. It is null after a deselect or an all-clear, and the text "null" after reset. Sure
     * passes whichever value it holds.
     */
    private String mCompleted ="";//已完成
    private String mTransport ="";//运输中
    private String mPackagePieces ="";//待拼包
    private String mCencel ="";//已取消
    private String mCommit ="";//待发布
    private String mWhole ="";//全部

    private Context mCtx;
    private Button mWholeView;
    
    /**
     * The anchor must already be laid out, since its screen position and height decide where the
     * dialog opens.
     */
    public OrderSearchDiaolog(@NonNull Context context, int themeResId, OrderSearchListener listener, RelativeLayout relativeLayout) {
        super(context, themeResId);
        this.listener = listener;
        mCtx=context;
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
        // Both calls write into the same array, and the screen call runs second, so location[1]
        // ends up as the anchor's top on the whole screen.
        relativeLayout.getLocationInWindow(location);
        //获取view在整个屏幕中的绝对位置
        relativeLayout.getLocationOnScreen(location);
        params.x = 0;//左上角为原点，设置x坐标
        // This puts the dialog's top at the anchor's bottom edge, less the status bar height. For
        // example, an anchor at screen y 300 with height 120 and a 60 px status bar gives y = 300
        // + 120 - 60 = 360.
        params.y = location[1]+relativeLayout.getHeight()-statusBarHeight;
        params.gravity = Gravity.TOP;//可以不设置，默认就是左上角
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        setCanceledOnTouchOutside(true);

        // initView must come first, because volumeListener and the two drawable methods
        // dereference the views it finds and would throw NullPointerException on null fields.
        initView(mContentView);
        volumeListener();
        drawableStarTime();
        drawableEndTime();
    }

    private void initView(View view) {
        mSureRelayout = view.findViewById(R.id.dg_sure);
        mResetLayout = view.findViewById(R.id.dg_reset);
        mSearchOrderReal = view.findViewById(R.id.dg_searchOrder);
        mCompletedView = view.findViewById(R.id.dg_completed);
        mTransportView = view.findViewById(R.id.dg_transport);
        mPackagePiecesView = view.findViewById(R.id.dg_packagePieces);
        mCencelView = view.findViewById(R.id.dg_cencel);
        mCommitView = view.findViewById(R.id.dg_commit);
        layoutView = view.findViewById(R.id.dg_searchOrderLay);
        mWholeView = view.findViewById(R.id.dg_whole);
        mStartTimeView = view.findViewById(R.id.dg_startTime);
        mEndTimeView = view.findViewById(R.id.dg_endTime);
        mStarTimeRayout = view.findViewById(R.id.dg_startTimeLayout);
        mEndTimeRayout = view.findViewById(R.id.dg_endTimeLayout);
    }

    /**
     * Makes the start field open the time picker when its right-hand icon is tapped, and tracks
     * its text in mStarTime.
     */
    private void drawableStarTime() {
        // drawableEndTime replaces this instance, and the touch handler reads the field at touch
        // time, so both fields end up using the second picker.
        pickerUtil = new PickerUtil();
        mStartTimeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, in left, top, right,
                // bottom order.
                Drawable drawable = mStartTimeView.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null) return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP) return false;
                // This tests whether the tap falls in the icon's area at the right edge. With
                // width 600, right padding 20 and a 40 px icon, only taps with x above 540 open
                // the picker.
                if (event.getX() > mStartTimeView.getWidth()
                        - mStartTimeView.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    pickerUtil.initTimePicker(mCtx,mStartTimeView);
                    // This reads the text as it is when the picker opens; the watcher below picks
                    // up the value written once a date is chosen.
                    mStarTime = ""+mStartTimeView.getText().toString().trim();
                } else {
                    // A tap on the text part sets the stored start time to null until the field's
                    // text next changes; the end field has no such branch.
                    mStarTime = null;
                }
                // Returning false leaves the touch to the EditText's own handling, such as focus
                // and cursor placement.
                return false;
            }
        });
        // The picker writes the chosen date into the field after it closes, so the stored start
        // time follows the field's text from then on (a reset empties it the same way).
        mStartTimeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mStarTime = s.toString().trim();
            }
        });
    }
    /**
     * Mirrors drawableStarTime for the end field, using the same icon hit test.
     */
    private void drawableEndTime() {
        pickerUtil = new PickerUtil();
        mEndTimeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = mEndTimeView.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null) return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP) return false;
                if (event.getX() > mEndTimeView.getWidth()
                        - mEndTimeView.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    pickerUtil.initTimePicker(mCtx,mEndTimeView);
                    mEndTime = mEndTimeView.getText().toString().trim();
                }
                return false;
            }
        });
        mEndTimeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mEndTime = s.toString().trim();
            }
        });
    }


    /**
     * Receives, in order, the start and end time, the five status codes and mWhole. Each value may
     * be empty, null or the text "null".
     */
    public interface OrderSearchListener{
        void Callback(String starTime, String endTime, String completed, String transport, String packagePieces, String cencel, String commit, String whole);
    }

    /**
     * Registers one shared listener on every tappable view; that listener branches on the view id.
     */
    private void volumeListener() {
        mSureRelayout.setOnClickListener(onClick);
        mResetLayout.setOnClickListener(onClick);
        mSearchOrderReal.setOnClickListener(onClick);
        mCompletedView.setOnClickListener(onClick);
        mTransportView.setOnClickListener(onClick);
        mPackagePiecesView.setOnClickListener(onClick);
        mCencelView.setOnClickListener(onClick);
        mCommitView.setOnClickListener(onClick);
        mWholeView.setOnClickListener(onClick);
        // layoutView and the two time layouts have no case in onClick, so a tap there is taken by
        // the view and nothing else happens.
        layoutView.setOnClickListener(onClick);
        mStarTimeRayout.setOnClickListener(onClick);
        mEndTimeRayout.setOnClickListener(onClick);

    }

    private View.OnClickListener onClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.dg_sure://确定
                    Log.e("mCompleted",""+mCompleted);
                    Log.e("mCompleted",""+mCompleted);
                    Log.e("mCompleted",""+mCompleted);
                    Log.e("mTransport",""+mTransport);
                    Log.e("mPackagePieces",""+mPackagePieces);
                    Log.e("mCencel",""+mCencel);
                    Log.e("mCommit",""+mCommit);
                    // The dialog stays open after this call, so closing it is left to the caller.
                    listener.Callback(mStarTime,mEndTime,mCompleted,mTransport,mPackagePieces,mCencel,mCommit,mWhole);
                    break;
                case R.id.dg_reset://重置
                    setReset();
                    break;
                case R.id.dg_searchOrder://空白出背景点击事件
                    // Only this id closes the dialog from a click; setCanceledOnTouchOutside
                    // covers taps outside the window.
                    dismiss();
                    break;
                case R.id.dg_completed://已完成
                    choseCompleted(mCompletedView);
                    break;
                case R.id.dg_transport://运输中
                    choseTransport(mTransportView);
                    break;
                case R.id.dg_packagePieces://待拼包
                    chosePackagePieces(mPackagePiecesView);
                    break;
                case R.id.dg_cencel://已取消
                    choseCencel(mCencelView);
                    break;
                case R.id.dg_commit://待发布
                    choseCommit(mCommitView);
                    break;
                case R.id.dg_whole://全部
                    choseWhole(mWholeView);
                    break;
            }
        }
    };

    /**
     * 已完成
     * @param button
     */
    private void choseCompleted(Button button){
        // An unselected button becomes selected with code "4", white text and the ok background,
        // and a selected one goes back with code null. isWhole and the all button keep their
        // state.
        if (isCompleted){
            isCompleted = false;
            mCompleted = "4";
            button.setBackgroundResource(R.drawable.order_search_ok);
            button.setTextColor(mCtx.getResources().getColor(R.color.white));
        }else {
            isCompleted = true;
            mCompleted = null;
            button.setBackgroundResource(R.drawable.order_search_nook);
            button.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
        }
    }

    /**
     * 运输中
     * @param button
     */
    private void choseTransport(Button button){
        // Same toggle as choseCompleted, with code "3".
        if (isTransport){
            isTransport = false;
            mTransport = "3";
            button.setBackgroundResource(R.drawable.order_search_ok);
            button.setTextColor(mCtx.getResources().getColor(R.color.white));
        }else {
            isTransport = true;
            mTransport = null;
            button.setBackgroundResource(R.drawable.order_search_nook);
            button.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
        }
    }

    /**
     * 待拼包
     * @param button
     */
    private void chosePackagePieces(Button button){
        // Same toggle as choseCompleted, with code "2".
        if (isPackagePieces){
            isPackagePieces = false;
            mPackagePieces = "2";
            button.setBackgroundResource(R.drawable.order_search_ok);
            button.setTextColor(mCtx.getResources().getColor(R.color.white));
        }else {
            isPackagePieces = true;
            mPackagePieces = null;
            button.setBackgroundResource(R.drawable.order_search_nook);
            button.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
        }
    }

    /**
     * 已取消
     * @param button
     */
    private void choseCencel(Button button){
        // Same toggle as choseCompleted, with code "5".
        if (isCencel){
            isCencel = false;
            mCencel = "5";
            button.setBackgroundResource(R.drawable.order_search_ok);
            button.setTextColor(mCtx.getResources().getColor(R.color.white));
        }else {
            isCencel = true;
            mCencel = null;
            button.setBackgroundResource(R.drawable.order_search_nook);
            button.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
        }
    }

    /**
     * 待发布
     * @param button
     */
    private void choseCommit(Button button){
        // Same toggle as choseCompleted, with code "0".
        if (isCommit){
            isCommit = false;
            mCommit = "0";
            button.setBackgroundResource(R.drawable.order_search_ok);
            button.setTextColor(mCtx.getResources().getColor(R.color.white));
        }else {
            isCommit = true;
            mCommit = null;
            button.setBackgroundResource(R.drawable.order_search_nook);
            button.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
        }
    }

    /**
     * 全部
     * @param button
     */
    private void choseWhole(Button button){
        // Selects or clears all five statuses at once, toggled by isWhole. The five per-button
        // flags follow, so the next tap on a single button turns that button the other way.
        if (isWhole){
            isWhole = false;
            isCompleted = isTransport = isPackagePieces = isCencel = isCommit = false;
            // These are the same codes the single buttons set, so Sure then sends all five.
            mCommit = "0";
            mPackagePieces = "2";
            mCompleted = "4";
            mTransport = "3";
            mCencel = "5";
            mCompletedView.setBackgroundResource(R.drawable.order_search_ok);
            mTransportView.setBackgroundResource(R.drawable.order_search_ok);
            mPackagePiecesView.setBackgroundResource(R.drawable.order_search_ok);
            mCencelView.setBackgroundResource(R.drawable.order_search_ok);
            mCommitView.setBackgroundResource(R.drawable.order_search_ok);
            button.setBackgroundResource(R.drawable.order_search_ok);
            mCompletedView.setTextColor(mCtx.getResources().getColor(R.color.white));
            mTransportView.setTextColor(mCtx.getResources().getColor(R.color.white));
            mPackagePiecesView.setTextColor(mCtx.getResources().getColor(R.color.white));
            mCencelView.setTextColor(mCtx.getResources().getColor(R.color.white));
            mCommitView.setTextColor(mCtx.getResources().getColor(R.color.white));
            button.setTextColor(mCtx.getResources().getColor(R.color.white));
        }else {
            isWhole = true;
            isCompleted = isTransport = isPackagePieces = isCencel = isCommit = true;
            // Clearing uses null, like a single deselect, not the "null" text that reset writes.
            mCommit = null;
            mPackagePieces = null;
            mCompleted = null;
            mTransport = null;
            mCencel = null;
            mCompletedView.setBackgroundResource(R.drawable.order_search_nook);
            mTransportView.setBackgroundResource(R.drawable.order_search_nook);
            mPackagePiecesView.setBackgroundResource(R.drawable.order_search_nook);
            mCencelView.setBackgroundResource(R.drawable.order_search_nook);
            mCommitView.setBackgroundResource(R.drawable.order_search_nook);
            button.setBackgroundResource(R.drawable.order_search_nook);
            mCompletedView.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
            mTransportView.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
            mPackagePiecesView.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
            mCencelView.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
            mCommitView.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
            button.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
        }
    }

    /**
     *
     * 重置
     */
    private void setReset(){
        mStartTimeView.setText("");
        mEndTimeView.setText("");
        // All six buttons, the all button included, go back to the unselected background and text
        // colour, matching the flags set below.
        mCompletedView.setBackgroundResource(R.drawable.order_search_nook);
        mTransportView.setBackgroundResource(R.drawable.order_search_nook);
        mPackagePiecesView.setBackgroundResource(R.drawable.order_search_nook);
        mCencelView.setBackgroundResource(R.drawable.order_search_nook);
        mCommitView.setBackgroundResource(R.drawable.order_search_nook);
        mWholeView.setBackgroundResource(R.drawable.order_search_nook);
        mCompletedView.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
        mTransportView.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
        mPackagePiecesView.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
        mCencelView.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
        mCommitView.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
        mWholeView.setTextColor(mCtx.getResources().getColor(R.color.fragment_text));
        // Codes become the four-letter text "null", not a null reference. The is* flags and isWhole
        // go back to unselected; mStarTime and mEndTime follow the emptied fields (their watchers).
        isCompleted = isTransport = isPackagePieces = isCencel = isCommit = isWhole = true;
        mCommit = "null";
        mPackagePieces = "null";
        mCompleted = "null";
        mTransport = "null";
        mCencel = "null";
    }
}
