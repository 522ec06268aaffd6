/*
 * Binds each timeline entity's time, date and content strings into three text views of the row
 * layout given to the constructor, using the holder's chained setters.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.BottomMapItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BottomRecycleAdapter extends BaseQuickAdapter<BottomMapItemEntity, BaseViewHolder> {
    /**
     * The layout must contain all three view ids that convert sets.
     */
    public BottomRecycleAdapter(int layoutResId, @Nullable List<BottomMapItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomMapItemEntity item) {
        helper.setText(R.id.adapter_homeOrderNeedTime, item.getTime())
              .setText(R.id.tv_date, item.getDate())
              .setText(R.id.tv_content, item.getContent());
    }
}
