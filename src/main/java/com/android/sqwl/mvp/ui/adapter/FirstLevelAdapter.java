/*
 * Builds icon rows: each shows an entity's description and an icon picked by position from the int
 * array, and a tap routes by position. Position 0 opens the online mail screen when the user is
 * logged in and otherwise shows a login prompt. Every other position opens the search screen.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.HomeIconEntity;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.activity.OnlineMailActivity;
import com.android.sqwl.mvp.ui.activity.SearchPieceActivity;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.utils.CommonUtil;
import com.android.sqwl.view.ToLoginDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FirstLevelAdapter extends BaseQuickAdapter<HomeIconEntity, BaseViewHolder> {
    /**
     * Icon resource ids indexed by layout position; the array needs at least as many entries as
     * there are rows, or binding fails with an index error.
     */
    private int[] img;
    /**
     * Must be a MainActivity, since the login callback casts it to start the login screen.
     */
    private Context mCtx;

    public FirstLevelAdapter(int layoutResId, @Nullable List<HomeIconEntity> data, int[] img, Context ctx) {
        super(layoutResId, data);
        this.img = img;
        mCtx = ctx;
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeIconEntity item) {
        Log.e("position", helper.getLayoutPosition() + "");
        helper.setText(R.id.ac_mailView, item.getContainerDesc());
        ImageView imageView = helper.getView(R.id.ac_myMailImg);
        imageView.setImageResource(img[helper.getLayoutPosition()]);
        helper.getView(R.id.ac_jijianLay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so a moved
                // row still routes by its current place.
                if (helper.getLayoutPosition() == 0) {
                    if (CommonUtil.isLogin(mContext)) {
                        Intent intent = new Intent(mContext, OnlineMailActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // The first listener runs on confirm and opens LoginActivity, the second
                        // runs on cancel; both dismiss the dialog they receive.
                        CommonUtil.toLogin(mContext, new ToLoginDialog.OnClickListener() {
                            @Override
                            public void onClick(ToLoginDialog.Builder dialog) {//跳去登录
                                MainActivity mainActivity = (MainActivity) mCtx;
                                Intent intent = new Intent(mainActivity, LoginActivity.class);
                                mainActivity.startActivity(intent);
                                dialog.dismiss();
                            }
                        }, new ToLoginDialog.OnClickListener() {
                            @Override
                            public void onClick(ToLoginDialog.Builder dialog) {//取消不登录
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    Intent intent = new Intent(mContext, SearchPieceActivity.class);
                    mContext.startActivity(intent);
                }
            }

        });
    }
}
