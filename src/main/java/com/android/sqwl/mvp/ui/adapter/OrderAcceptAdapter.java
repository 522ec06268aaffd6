/*
 * Binds accepted-order rows: job number, sender and receiver city and name, latest step remark,
 * and a status label whose text and color come from the manifest status code.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.AccpetOrderResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderAcceptAdapter extends BaseQuickAdapter<AccpetOrderResponse.DataBean, BaseViewHolder> {
    public OrderAcceptAdapter(int layoutResId, @Nullable List<AccpetOrderResponse.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccpetOrderResponse.DataBean item) {
        // Logs the job number at error level on every bind.
        Log.e("johoo", item.getJobno() + "");
        helper.setText(R.id.ap_accepOrderNum, item.getJobno());
        helper.setText(R.id.ap_accepStartCity, item.getSdCity());
        helper.setText(R.id.ap_accepAcceptName, item.getSdName());
        helper.setText(R.id.ap_accepEndCity, item.getReCity());
        helper.setText(R.id.ap_accepName, item.getReName());
        // The first step's remark is shown as the latest state; an item without steps shows none.
        helper.setText(R.id.ap_accepNewState, item.getStepList().isEmpty() ? "" : item.getStepList().get(0).getRemark());
        // The layout view is registered as a child click target, so taps go to the item-child
        // click listener the owner sets on the adapter, not to a handler here.
        helper.addOnClickListener(R.id.adapter_ordercollectionLay);//根据视图的Id添加点击事件,注册局部按钮点击事件有几个就注册几个
        // Codes 1, 2 and 3 map to "运输中", "已完成" and "已删除"; any other code leaves the label text and
        // color the view already had.
        if (item.getManifestStatus() == 1) {
            helper.setText(R.id.ap_acceptState, "运输中");
            ((TextView) helper.getView(R.id.ap_acceptState)).setTextColor(Color.parseColor("#32A6FA"));
        } else if (item.getManifestStatus() == 2) {
            helper.setText(R.id.ap_acceptState, "已完成");
            ((TextView) helper.getView(R.id.ap_acceptState)).setTextColor(Color.parseColor("#666666"));
        } else if (item.getManifestStatus() == 3) {
            helper.setText(R.id.ap_acceptState, "已删除");
            ((TextView) helper.getView(R.id.ap_acceptState)).setTextColor(Color.parseColor("#666666"));
        }
    }
}
