/*
 * Binds an order history row: order number, state, cities, lines, latest state and needed time go
 * into text views, and the state text is colored by its value.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.MyOdereEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeMailHistoryAdapter extends BaseQuickAdapter<MyOdereEntity, BaseViewHolder> {
    public HomeMailHistoryAdapter(int layoutResId, @Nullable List<MyOdereEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOdereEntity item) {
        // Each setText call looks up its view in the holder, so the row layout must contain all
        // eight ids.
        helper.setText(R.id.adapter_homeMailOrderNum, item.getOrderNum());
        helper.setText(R.id.adapter_homeMailOrderState, item.getState());
        helper.setText(R.id.adapter_homeMailOrderStarCity, item.getStarCity());
        helper.setText(R.id.adapter_homeMailOrderEndCity, item.getEndCity());
        helper.setText(R.id.adapter_homeMailOrderStatrLine, item.getStarLine());
        helper.setText(R.id.activity_homeMailOrderEndLine, item.getEndLine());
        helper.setText(R.id.adapter_homeMailOrderNewState, item.getNewState());
        helper.setText(R.id.adapter_homeMailOrderNeedTime, item.getNeedTime());
        // getState must not be null. Only "已完成", "运输中" and "已提交" set a color; any other state
        // keeps the color the view already had, which on a recycled row is the previous order's.
        if (item.getState().equals("已完成")) {
            TextView tView = helper.getView(R.id.adapter_homeMailOrderState);
            tView.setTextColor(Color.parseColor("#2fcb57"));
        } else if (item.getState().equals("运输中")) {
            TextView tView = helper.getView(R.id.adapter_homeMailOrderState);
            tView.setTextColor(Color.parseColor("#52a5f3"));
        } else if (item.getState().equals("已提交")) {
            TextView tView = helper.getView(R.id.adapter_homeMailOrderState);
            tView.setTextColor(Color.parseColor("#000000"));
        }
    }
}
