package com.android.sqwl.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.AdressEntity;
import com.android.sqwl.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyadressAdapter extends BaseQuickAdapter<AdressEntity, BaseViewHolder> {
    /**
     * The same list reference handed to the base adapter, used to find the last row.
     */
    private List<AdressEntity> data;

    public MyadressAdapter(int layoutResId, @Nullable List<AdressEntity> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdressEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phonenumber, item.getPhonenumber());
        helper.setText(R.id.tv_adressname, item.getAdress());
        // Only the last row gets a 12dp right margin, converted to pixels for this screen; other rows
        // get the same params without it, as a recycled last row keeps its margin. The new params
        // replace the old ones, so the parent must be a LinearLayout.
        if (helper.getLayoutPosition() == data.size() - 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, ScreenUtils.getScreen().dip2px(mContext, 12), 0);
            helper.getView(R.id.re_adresspa).setLayoutParams(params);
        } else {
            helper.getView(R.id.re_adresspa).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
