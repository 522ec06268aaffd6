/*
 * Binds a recent order row: eight text fields, a state-dependent icon and state color, which
 * action buttons show, and two tap handlers. The reorder button opens the online mail screen with
 * an "mType" extra chosen by state. Tapping the row shows the start city in a toast and opens the
 * order map screen. Both handlers capture the bound item, and rebinding a recycled holder replaces
 * them.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.MyOdereEntity;
import com.android.sqwl.mvp.ui.activity.OnlineMailActivity;
import com.android.sqwl.mvp.ui.activity.OrderMapActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeNewExpresAdapter extends BaseQuickAdapter<MyOdereEntity, BaseViewHolder> {
    public HomeNewExpresAdapter(int layoutResId, @Nullable List<MyOdereEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyOdereEntity item) {
        helper.setText(R.id.adapter_homeOrderNum, item.getOrderNum());
        helper.setText(R.id.adapter_homeOrderState, item.getState());
        helper.setText(R.id.adapter_homeOrderStarCity, item.getStarCity());
        helper.setText(R.id.adapter_homeOrderEndCity, item.getEndCity());
        helper.setText(R.id.adapter_homeOrderStatrLine, item.getStarLine());
        helper.setText(R.id.activity_homeOrderEndLine, item.getEndLine());
        helper.setText(R.id.adapter_homeOrderNewState, item.getNewState());
        helper.setText(R.id.adapter_homeOrderNeedTime, item.getNeedTime());
        helper.getView(R.id.adapter_homeMailOrderAgin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//派和包裹的重新下单
                Intent intent = new Intent(mContext, OnlineMailActivity.class);
                // "已完成" sends "huoba"; every other state, including ones the styling below
                // ignores, sends "pu". getState must not be null.
                if (item.getState().equals("已完成")) {
                    intent.putExtra("mType", "huoba");
                    mContext.startActivity(intent);
                } else {
                    intent.putExtra("mType", "pu");
                    mContext.startActivity(intent);
                }
            }
        });
        helper.getView(R.id.adapter_homelay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map screen is started with no extras, so it is given nothing about this
                // order.
                Intent intent = new Intent(mContext, OrderMapActivity.class);
                // The toast shows the text "null" when the start city is null, because of the
                // string concatenation.
                Toast.makeText(mContext, "" + item.getStarCity(), Toast.LENGTH_SHORT).show();
                mContext.startActivity(intent);
            }
        });
        // Completed orders show the pu icon and the reorder button. In-transit and submitted
        // orders show the huoba icon and hide reorder, and only submitted ones show the cancel
        // button. Any other state leaves icon, buttons and color as the view last had them.
        if (item.getState().equals("已完成")) {
            ((ImageView) helper.getView(R.id.adapter_pu)).setImageResource(R.mipmap.pu);
            TextView tv = helper.getView(R.id.adapter_homeMailOrderAgin);
            tv.setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.adapter_homeMailcancel)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.adapter_homeOrderState)).setTextColor(Color.parseColor("#2fcb57"));
        } else if (item.getState().equals("运输中")) {
            ((ImageView) helper.getView(R.id.adapter_pu)).setImageResource(R.mipmap.huoba);
            ((TextView) helper.getView(R.id.adapter_homeMailOrderAgin)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.adapter_homeMailcancel)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.adapter_homeOrderState)).setTextColor(Color.parseColor("#52a5f3"));
        } else if (item.getState().equals("已提交")) {
            ((ImageView) helper.getView(R.id.adapter_pu)).setImageResource(R.mipmap.huoba);
            ((TextView) helper.getView(R.id.adapter_homeMailOrderAgin)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.adapter_homeMailcancel)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.adapter_homeOrderState)).setTextColor(Color.parseColor("#000000"));
        }
    }
}
