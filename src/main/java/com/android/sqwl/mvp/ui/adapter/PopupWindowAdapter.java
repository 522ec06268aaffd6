/*
 * Lists nearby addresses in a popup. Each row shows a 1-based number, the allocate value after a
 * fixed label, the detailed address and the distance in km. Taps on the destination and phone
 * areas are reported to the adapter's child-click listener.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.NearAddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopupWindowAdapter extends BaseQuickAdapter<NearAddressBean,BaseViewHolder>  {
    private List<NearAddressBean> data;

    public PopupWindowAdapter(int layoutResId, @Nullable List<NearAddressBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, NearAddressBean item) {
        // Addition runs before string concatenation, so position 0 shows "1、".
        helper.setText(R.id.tv_address_code,helper.getAdapterPosition()+1+"、");
        helper.setText(R.id.tv_address_allocate,"示例快运-"+item.getAllocate());
        helper.setText(R.id.tv_address_detail,item.getDetailAddress());
        helper.setText(R.id.tv_address_distance,item.getDistance()+"km");
        helper.addOnClickListener(R.id.ll_destination);
        helper.addOnClickListener(R.id.ll_tel);
    }
}
