/*
 * Shows a waybill's tracking steps as a timeline, with each step's remark in tv_date and its
 * formatted accept time in tv_content. The row at position 0 gets orange_1 text, the first-point
 * image and no top line. The last row hides its bottom line. Colors are read from resources
 * through the context passed to the constructor.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.WayllEntityResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WaybllTrajectoryAdapter extends BaseQuickAdapter<WayllEntityResponse.DataBean.StepListBean, BaseViewHolder> {
    /**
     * Hides the base adapter's mContext. This field, set only by the constructor, is the one used
     * here to read colors.
     */
    private Context mContext;


    public WaybllTrajectoryAdapter(Context mContext, int layoutResId, @Nullable List<WayllEntityResponse.DataBean.StepListBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }


    /**
     * lt is read as epoch milliseconds and formatted in the device's default time zone. Text that
     * is not a whole number makes new Long throw NumberFormatException.
     */
    private String stampToDate(String lt) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(new Long(lt));
        res = simpleDateFormat.format(date);
        return res;
    }

    @Override
    protected void convert(BaseViewHolder helper, WayllEntityResponse.DataBean.StepListBean item) {
        helper.setText(R.id.tv_date,item.getRemark());
        helper.setText(R.id.tv_content,stampToDate(""+item.getAcceptTime()));

        // The variable names are crossed with the view ids: tv_date refers to the tv_content view
        // holding the time, and tv_context refers to the tv_date view holding the remark.
        TextView tv_date=helper.itemView.findViewById(R.id.tv_content);
        TextView tv_context=helper.itemView.findViewById(R.id.tv_date);
        View line_top=helper.itemView.findViewById(R.id.line_top);
        View line_bottom=helper.itemView.findViewById(R.id.line_bottom);
        ImageView im_mappoint=helper.itemView.findViewById(R.id.im_mappoint);
        if (helper.getLayoutPosition()==0){
            tv_date.setTextColor(mContext.getResources().getColor(R.color.orange_1));
            tv_context.setTextColor(mContext.getResources().getColor(R.color.orange_1));
            im_mappoint.setImageResource(R.mipmap.oval_first);
            line_top.setVisibility(View.GONE);
        }else {
            // A recycled row gets the layout's normal colors, point and top line back.
            tv_date.setTextColor(mContext.getResources().getColor(R.color.text_color));
            tv_context.setTextColor(mContext.getResources().getColor(R.color.fragment_text));
            im_mappoint.setImageResource(R.drawable.lay_dot);
            line_top.setVisibility(View.VISIBLE);
        }
        // With one step, the only row has neither a top nor a bottom line.
        if (helper.getLayoutPosition()==getData().size()-1){
            line_bottom.setVisibility(View.GONE);
        }else {
            line_bottom.setVisibility(View.VISIBLE);
        }

    }
}
