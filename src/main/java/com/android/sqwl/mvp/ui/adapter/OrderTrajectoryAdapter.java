/*
 * Shows an order's tracking steps as a timeline. Each row gets the step's accept time, formatted
 * as a date by stampToDate, and its remark. The row at position 0 is drawn in a highlight color
 * with the first-point image, and the last row hides its bottom connecting line.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.OrderEntityResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderTrajectoryAdapter extends BaseQuickAdapter<OrderEntityResponse.DataBean.StepListBean, BaseViewHolder> {
    private Context mContext;
    private List<OrderEntityResponse.DataBean.StepListBean> list;

    public OrderTrajectoryAdapter(int layoutResId, @Nullable List<OrderEntityResponse.DataBean.StepListBean> data) {
        super(layoutResId, data);
        this.list=data;
    }

    /**
     * Reads lt as epoch milliseconds and formats it in the device's default time zone; for
     * example, "0" becomes 1970-01-01 00:00:00 when that zone is UTC. A string that is not a whole
     * number makes new Long throw NumberFormatException.
     */
    private String stampToDate(String lt) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(new Long(lt));
        res = simpleDateFormat.format(date);
        return res;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntityResponse.DataBean.StepListBean item) {
        helper.setText(R.id.tv_dateOrder,stampToDate(""+item.getAcceptTime()));
        helper.setText(R.id.tv_contentOrder,item.getRemark());

        TextView tv_date=helper.itemView.findViewById(R.id.tv_dateOrder);
        TextView tv_context=helper.itemView.findViewById(R.id.tv_contentOrder);
        View line_top=helper.itemView.findViewById(R.id.line_top);
        View line_bottom=helper.itemView.findViewById(R.id.line_bottomOrder);
        ImageView im_mappoint=helper.itemView.findViewById(R.id.im_mappointOrder);
        // Layout position 0 is the first step in the list and gets the highlight colors and
        // first-point image.
        if (helper.getLayoutPosition()==0){
            ((TextView)helper.getView(R.id.tv_dateOrder)).setTextColor(Color.parseColor("#FF6700"));
            ((TextView)helper.getView(R.id.tv_contentOrder)).setTextColor(Color.parseColor("#FF6700"));
            im_mappoint.setImageResource(R.mipmap.oval_first);
        }else {
            // A recycled row gets the layout's normal colors and point back.
            tv_date.setTextColor(Color.parseColor("#999999"));
            tv_context.setTextColor(Color.parseColor("#333333"));
            im_mappoint.setImageResource(R.drawable.lay_dot);
        }
        // Hiding the bottom line on the last row ends the timeline there. With a single step, that
        // row is both highlighted and has no bottom line.
        if (helper.getLayoutPosition()==getData().size()-1){
            line_bottom.setVisibility(View.GONE);
        }else {
            line_bottom.setVisibility(View.VISIBLE);
        }
    }

}
