/*
 * Builds a MaterialDialog notice with a title, a message and a single acknowledge button. The
 * three newInstance overloads put their values into the argument Bundle, onCreate reads them back
 * with defaults, and onCreateDialog builds and shows the dialog. When isComment is set, the part
 * of the message between two marker words is colored red.
 */
package com.android.sqwl.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 温馨提示
 */

public class NoticeDialogFragment extends BaseDialogFragment {

    /**
     * These initial values are overwritten in onCreate, whose defaults match them.
     */
    private String title = "提示";
    private String msg = "";
    private boolean cancelable = true;
    private boolean isComment;

    public static NoticeDialogFragment newInstance(String msg, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putBoolean("cancelable", cancelable);
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NoticeDialogFragment newInstance(String title, String msg, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("msg", msg);
        bundle.putBoolean("cancelable", cancelable);
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * 参数：isComment
     *      msg
     *      cancelable
    * */
    public static NoticeDialogFragment newInstance( boolean isComment,String msg, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putBoolean("cancelable", cancelable);
        bundle.putBoolean("isComment",isComment);
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the overload taking a title stores "title", so the other two get the default title
        // here. isComment is false unless the boolean-first overload is used.
        title = getArguments().getString("title", "提示");
        msg = getArguments().getString("msg", "");
        cancelable = getArguments().getBoolean("cancelable", true);
        isComment=getArguments().getBoolean("isComment",false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        /**
         * “评论”、“如有疑问”中间的内容颜色变为红色
         * */
        if(isComment){
            //如果是评论页面
            try{
                // Adding 2 skips the two characters of the first marker, and subtracting 1 moves
                // back one from the second marker. For example, with the first marker at index 3
                // and the second at index 10, start is 5 and end is 9, so characters 5 to 8 turn
                // red.
                int start=msg.indexOf("评论")+2;
                int end=msg.indexOf("如有疑问")-1;
                SpannableString spannableMsg = new SpannableString(msg);
                // Without both markers in that order nothing turns red, since a negative or reversed
                // range makes setSpan throw.
                if (start > 1 && end >= start) {
                    spannableMsg.setSpan(new ForegroundColorSpan(Color.parseColor("#EE4E4E")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                builder.title(title)
                        .content(spannableMsg)
                        .cancelable(cancelable)
                        .positiveText("我知道了");
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            builder.title(title)
                    .content(msg)
                    .cancelable(cancelable)
                    .positiveText("我知道了");
        }
        // show() displays the dialog as well as returning it.
        return builder.show();
    }
}
