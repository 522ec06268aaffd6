// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library, 2.x API): the row type of a
// BaseMultiItemQuickAdapter item.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
