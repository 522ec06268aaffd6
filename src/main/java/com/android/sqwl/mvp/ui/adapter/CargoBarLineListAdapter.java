/*
 * Binds each freight line entity into a row: times, cities and price text, a discount badge, and a
 * tap handler that opens the line's detail screen with the entity attached.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.evententity.CargoBarLineEntity;
import com.android.sqwl.mvp.ui.activity.CargoBarLineDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CargoBarLineListAdapter extends BaseQuickAdapter<CargoBarLineEntity, BaseViewHolder> {
    public CargoBarLineListAdapter(int layoutResId, @Nullable List<CargoBarLineEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CargoBarLineEntity item) {
        helper.setText(R.id.activity_needTime, item.getNeedTime());
        helper.setText(R.id.activity_starCity, item.getStarCity());
        helper.setText(R.id.activity_endCity, item.getEndCity());
        helper.setText(R.id.activity_starTime, item.getSatrTime());
        helper.setText(R.id.activity_endTime, item.getAchieveTime());
        helper.setText(R.id.activity_needMoney, item.getNeedmoney());
        // getDiscount must not be null; the badge view is shown only when the discount is exactly
        // "5折" and set to GONE otherwise, so a recycled row never keeps a stale badge.
        if (item.getDiscount().equals("5折")) {
            helper.setGone(R.id.activity_fold, true);
        } else {
            helper.setGone(R.id.activity_fold, false);
        }
        helper.getView(R.id.activity_cargolayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, item.getStarCity() + "", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(mContext, CargoBarLineDetailsActivity.class);
                // The whole entity goes as an extra under the key "CargoBarLineEntity", and the
                // detail activity must read it back with that same key.
                intent.putExtra("CargoBarLineEntity",item);
                mContext.startActivity(intent);
            }
        });
    }
}
