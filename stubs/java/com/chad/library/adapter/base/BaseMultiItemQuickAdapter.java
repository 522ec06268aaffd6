// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, 2.x API): the base of adapters over
// MultiItemEntity rows. Its one subclass (MyrecycleAdapter) registers no row types and is never
// shown, so the stand-in keeps only the constructor.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }
}
