/*
 * Binds waybill records to list rows the same way the order list does, but from a different
 * entity. convert sets the name, job number and two city fields, then attaches a click listener.
 * That listener opens ExpressDetailActivity in "waybill" mode, keyed by the job number.
 */
package com.android.sqwl.mvp.ui.adapter.query;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.WayllEntityResponse;
import com.android.sqwl.mvp.ui.activity.order.ExpressDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WaybillHistoryAdapter extends BaseQuickAdapter<WayllEntityResponse.DataBean, BaseViewHolder>{

    private Context ctx;
    private List<WayllEntityResponse.DataBean> list = new ArrayList<WayllEntityResponse.DataBean>();

    public WaybillHistoryAdapter(Context ctx, int layoutResId, @Nullable List<WayllEntityResponse.DataBean> data) {
        super(layoutResId, data);
        // The field holds the same list reference the constructor was given, so it is null when
        // data is null.
        this.list = data;
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WayllEntityResponse.DataBean item) {

        // Every bind writes the item's toString to the log at error level.
        Log.e("item", item.toString());

        // A null getter result shows as the text "null", because an empty string is appended
        // before setText.
        helper.setText(R.id.item_wayillName, item.getReName()+"");
        helper.setText(R.id.item_wayillNumber, item.getJobno()+"");
        helper.setText(R.id.item_wayillFrom, item.getSdCity()+"");
        helper.setText(R.id.item_wayillTo, item.getReCity()+"");

        // The listener is replaced on each bind, so a recycled row opens the record it currently
        // displays.
        helper.getView(R.id.ac_wayRayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, ExpressDetailActivity.class);
                intent.putExtra("mType", "waybill");
                // The job number is sent as a string built by concatenation, so a null job number
                // arrives as "null" rather than as a missing extra.
                intent.putExtra("jobno", item.getJobno()+"");
                ctx.startActivity(intent);
            }
        });

    }
}
