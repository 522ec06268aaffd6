/*
 * Shows a single line result passed in by the previous screen. The CargoBarLineEntity arrives as a
 * Serializable extra. Its start city, arrival city, needed time, start time and arrival time are
 * copied into bound TextViews. There is no loading target, and requestData does nothing.
 */
package com.android.sqwl.mvp.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.evententity.CargoBarLineEntity;

/**
 * 查询出来的结果界面
 */

public class CargoBarLineDetailsActivity extends BaseActivity {


    @BindView(R.id.activity_cargoBarLinebank)
    ImageView activityCargoBarLinebank;
    @BindView(R.id.activity_cargoBarScreen)
    ImageView activityCargoBarScreen;
    @BindView(R.id.activity_beforday)
    TextView activityBeforday;
    @BindView(R.id.activity_zhan)
    TextView activityZhan;
    /**
     * Unlike its neighbours, this field carries no BindView, so binding leaves it unset.
     */
    Button activityJijian;
    @BindView(R.id.activity_numTextView)
    TextView activityNumTextView;
    @BindView(R.id.activity_cargoDay)
    TextView activityCargoDay;
    @BindView(R.id.activity_starCity)
    TextView activityStarCity;
    @BindView(R.id.activity_arriveCity)
    TextView activityArriveCity;
    @BindView(R.id.activity_needTime)
    TextView activityNeedTime;
    @BindView(R.id.activity_starttime)
    TextView activityStarttime;
    @BindView(R.id.activity_endtime)
    TextView activityEndtime;


    /**
     * Filled once from the launching intent in initViewsAndEvents.
     */
    private CargoBarLineEntity mCargoEntity;//需要的界面展示的东西
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cargo_bar_line_details;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void requestData(int type) {

    }

    @Override
    protected void initViewsAndEvents() {
            // The extra must be present. If it is absent this returns null, and the toString call
            // on the next line throws NullPointerException.
            mCargoEntity = (CargoBarLineEntity) getIntent().getSerializableExtra("CargoBarLineEntity");
        Log.e("mCargoEntity", "" + mCargoEntity.toString());
        activityStarCity.setText(mCargoEntity.getStarCity());
        activityArriveCity.setText(mCargoEntity.getEndCity());
        activityNeedTime.setText(mCargoEntity.getNeedTime());
        // The getter names are used exactly as the entity declares them.
        activityStarttime.setText(mCargoEntity.getSatrTime());
        activityEndtime.setText(mCargoEntity.getAchieveTime());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds again after super.onCreate, which has already bound the fields and filled them
        // from the entity.
        ButterKnife.bind(this);
        }


}
