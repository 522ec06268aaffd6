/*
 * Draws a vertical tracking timeline in which each row shows one entity's date and content and its
 * position decides the styling. The first row is highlighted with orange text and a distinct point
 * and has no line above it. The last row has no line below it, so the line joins points only
 * between rows.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.BottomMapItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExpressDetailAdapter extends BaseQuickAdapter<BottomMapItemEntity, BaseViewHolder> {
    /**
     * Kept from the constructor and used only to look up color resources in convert.
     */
    private Context mContext;


    public ExpressDetailAdapter(Context ctx, int layoutResId, @Nullable List<BottomMapItemEntity> data) {
        super(layoutResId, data);
        mContext = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomMapItemEntity item) {
        helper.setText(R.id.tv_date, item.getDate())
                .setText(R.id.tv_content, item.getContent());
        TextView mTvContent = helper.itemView.findViewById(R.id.tv_content);
        TextView mTvDate = helper.itemView.findViewById(R.id.tv_date);
        View lineTop = helper.itemView.findViewById(R.id.line_top);
        View lineBottom = helper.itemView.findViewById(R.id.line_bottom);
        ImageView imPoint = helper.itemView.findViewById(R.id.im_mappoint);
        if (helper.getLayoutPosition() == 0) {
            mTvContent.setTextColor(mContext.getResources().getColor(R.color.orange_1));
            mTvDate.setTextColor(mContext.getResources().getColor(R.color.orange_1));
            imPoint.setImageResource(R.mipmap.oval_first);
            lineTop.setVisibility(View.GONE);
        } else {
            // A recycled row gets the normal colors, point and top line back.
            mTvContent.setTextColor(mContext.getResources().getColor(R.color.fragment_text));
            mTvDate.setTextColor(mContext.getResources().getColor(R.color.text_color));
            imPoint.setImageResource(R.drawable.lay_dot);
            lineTop.setVisibility(View.VISIBLE);
        }
        // Only the last row has position equal to size minus one; with a single entity the row is
        // both first and last, so it shows no line above or below.
        if (helper.getLayoutPosition() == this.getData().size() - 1) {
            lineBottom.setVisibility(View.GONE);
        } else {
            lineBottom.setVisibility(View.VISIBLE);
        }
    }
}
