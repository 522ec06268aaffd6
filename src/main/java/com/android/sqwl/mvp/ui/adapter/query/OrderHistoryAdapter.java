/*
 * Binds order records to list rows and makes each row open the order's detail screen. convert
 * fills four text views from the item, then sets a click listener that starts
 * ExpressDetailActivity in "order" mode with the order code. The context given to the constructor
 * is the one used to start that activity.
 */
package com.android.sqwl.mvp.ui.adapter.query;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.OrderEntityResponse;
import com.android.sqwl.mvp.ui.activity.order.ExpressDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryAdapter extends BaseQuickAdapter<OrderEntityResponse.DataBean, BaseViewHolder> {

    private Context ctx;

    private List<OrderEntityResponse.DataBean> list = new ArrayList<OrderEntityResponse.DataBean>();

    public OrderHistoryAdapter(Context ctx, int layoutResId, @Nullable List<OrderEntityResponse.DataBean> data) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderEntityResponse.DataBean item) {

        // Appending an empty string turns a null getter result into the text "null" rather than
        // passing null to setText. The same holds for the next three lines.
        helper.setText(R.id.item_name, item.getAcceptBy()+"");
        helper.setText(R.id.item_number, item.getOrderCode()+"");
        helper.setText(R.id.item_from, item.getSentCity()+"");
        helper.setText(R.id.item_to, item.getAcceptCity()+"");

        // The listener is set again on every bind, so a recycled row always opens the item it
        // currently shows. item is final so the anonymous listener can capture it.
        helper.getView(R.id.ac_orderLay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, ExpressDetailActivity.class);
                // mType tells the detail screen which key to read: here "order" with orderCode,
                // while the waybill list sends "waybill" with jobno.
                intent.putExtra("mType", "order");
                intent.putExtra("orderCode", item.getOrderCode());
                ctx.startActivity(intent);
            }
        });

    }

}
