/*
 * Binds home-menu entries. Each row shows the entry's description and an icon from the
 * constructor's int array, chosen by row position. Icon taps are reported to the adapter's
 * child-click listener.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.HomeIconEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TwoLevelAdapter extends BaseQuickAdapter<HomeIconEntity, BaseViewHolder> {
    /**
     * Drawable ids in row order. The array needs at least as many entries as the list has rows, or
     * binding a later row throws ArrayIndexOutOfBoundsException.
     */
    private int[] img;

    public TwoLevelAdapter(int layoutResId, @Nullable List<HomeIconEntity> data, int[] src, Context context) {
        super(layoutResId, data);
        this.img = src;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIconEntity item) {
        helper.setText(R.id.ad_twoMenu, item.getContainerDesc());
        // Icon is picked by the item's position in the list
        helper.setImageResource(R.id.ac_homeDotset, img[helper.getLayoutPosition()]);
        helper.addOnClickListener(R.id.ac_homeDotset);
    }

    /**
     * Only delegates to the base adapter, so view holders are created unchanged.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);


        return baseViewHolder;
    }


}
