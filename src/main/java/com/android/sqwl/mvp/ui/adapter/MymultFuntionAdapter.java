/*
 * Binds each function entry's name to a text view, and its id, used as a drawable resource id, to
 * an image view.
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

public class MymultFuntionAdapter extends BaseQuickAdapter<MultFunctionEntity, BaseViewHolder> {
    public MymultFuntionAdapter(int layoutResId, @Nullable List<MultFunctionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultFunctionEntity item) {
        // The entity's id is passed straight to ContextCompat.getDrawable, so it must be a valid
        // drawable resource id or loading the image throws.
        helper.setText(R.id.tv_fcname, item.getName());
        ((ImageView)helper.getView(R.id.im_fcname)).setImageDrawable(ContextCompat.getDrawable(mContext,item.getId()));
    }
}
