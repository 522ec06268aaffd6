/*
 * Binds saved user addresses: name, phone and full address, with the default address marked by a
 * chosen icon and highlight color. Taps on the default, edit, delete and whole-item areas go to
 * the adapter's child-click listener for the hosting screen to act on.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.UserAddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RcyAdressAdapter extends BaseQuickAdapter<UserAddressBean, BaseViewHolder> {

    public RcyAdressAdapter(int layoutResId, @Nullable List<UserAddressBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressBean item) {

        // Province, city, district and detail are joined with no separator between them.
        helper.setText(R.id.tv_linkname, item.getName()).setText(R.id.tv_number, item.getTel()).setText(R.id.tv_adreee, item.getProvince()+ item.getCity() + item.getDistrict() + item.getDetailedAddress());

        // Only the string "1" marks the default address. Any other value draws the unchosen icon
        // and grey text, which also resets a recycled row.
        if(item.getIsDefault().equals("1")){
            helper.setImageResource(R.id.adress_chose,R.mipmap.adress_choose);
            helper.setTextColor(R.id.tv_defultadress, Color.parseColor("#FA600D"));
        }else{
            helper.setImageResource(R.id.adress_chose,R.mipmap.adress_nochoose);
            helper.setTextColor(R.id.tv_defultadress, Color.parseColor("#888888"));
        }

        helper.addOnClickListener(R.id.rl_default);
        helper.addOnClickListener(R.id.rl_edit);
        helper.addOnClickListener(R.id.rl_delete);
        helper.addOnClickListener(R.id.rl_item);

    }
}
