/*
 * Binds share options. Each row shows the entry's name and an icon whose drawable resource id is
 * the entry's id, loaded through the base adapter's mContext.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.MultFunctionEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<MultFunctionEntity,BaseViewHolder> {

    public ShareAdapter(int layoutResId, @Nullable List<MultFunctionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultFunctionEntity item) {
        helper.setText(R.id.tv_share_name,item.getName());
        ImageView view= (ImageView) helper.getView(R.id.im_share_ico);
        // getId() is used as a drawable resource id, so it must name an existing drawable or the
        // lookup throws Resources.NotFoundException.
        view.setImageDrawable(ContextCompat.getDrawable(mContext,item.getId()));

    }
}
