/*
 * Wraps address entities in a multi-type adapter whose bind step sets nothing, so each row shows
 * its layout as inflated.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.content.Context;

import com.android.sqwl.mvp.entity.AdressEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyrecycleAdapter extends BaseMultiItemQuickAdapter<AdressEntity, BaseViewHolder> {
    /**
     * Set from the constructor and kept apart from the base adapter's own context field.
     */
    private Context mContext;
    public MyrecycleAdapter(List<AdressEntity> data,Context ctx) {
        super(data);
        mContext=ctx;
    }
    @Override
    protected void convert(BaseViewHolder helper, AdressEntity item) {
    }
}
