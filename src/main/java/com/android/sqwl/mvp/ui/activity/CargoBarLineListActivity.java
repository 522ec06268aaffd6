/*
 * Shows a list of city-to-city freight routes in a RecyclerView, with today's month and day in the
 * header and a back icon that closes the screen. initViewsAndEvents first fills the shared list
 * with five fixed sample routes, then passes that list to CargoBarLineListAdapter along with the
 * row layout. No data is fetched from elsewhere: requestData is empty and getLoadingTargetView
 * returns null.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.evententity.CargoBarLineEntity;
import com.android.sqwl.mvp.ui.adapter.CargoBarLineListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 类描述:同城专线链表
 */
public class CargoBarLineListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound but given no click listener in this class, like activityBeforday. Only the back icon
     * reacts to taps.
     */
    @BindView(R.id.activity_cargoBarScreen)
    ImageView activityCargoBarScreen;//头部筛选

    @BindView(R.id.activity_beforday)
    TextView activityBeforday;//头部前一天

    @BindView(R.id.activity_cargoDay)
    TextView activityCargoDay;//头部当前日期

    @BindView(R.id.activity_recyclerView)
    RecyclerView activityRecyclerView;

    @BindView(R.id.activity_cargoBarLinebank)
    ImageView activityCargoBarLinebank;//头部返回

    /**
     * Built once in initViewsAndEvents from the row layout and list.
     */
    private CargoBarLineListAdapter adapter;
    /**
     * Row data for the adapter. getListData clears and refills it, so calling it again still
     * yields five entries, not ten.
     */
    private List<CargoBarLineEntity> list = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cargo_bar_line;
    }

    @Override
    protected void initViewsAndEvents() {
        // The list is filled before the adapter is created, so it already holds all five rows when
        // it is passed in below.
        getListData();
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        activityRecyclerView.setLayoutManager(layout);
        adapter = new CargoBarLineListAdapter(R.layout.adapter_cargobarline_list, list);
        activityRecyclerView.setAdapter(adapter);
        // Only the back icon gets this activity as its click listener, which is why onClick needs
        // to check just that one id.
        activityCargoBarLinebank.setOnClickListener(this);
        getDataDay(activityCargoDay);
    }


    @Override
    public void requestData(int action) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * 获取日期
     */
    private void getDataDay(TextView dateTime) {
        // Uses the device's current date in the default time zone. Calendar.MONTH is zero-based,
        // hence the +1: 5 March produces "3月5日".
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String date = month + "月" + day + "日";
        dateTime.setText(date);
    }

    private void getListData() {
        // Clearing first keeps repeated calls from duplicating rows.
        list.clear();
        CargoBarLineEntity line = new CargoBarLineEntity();
        line.setEndCity("南昌");
        line.setStarCity("广州");
        line.setNeedTime("8小时");
        line.setGoodType("空间 2000KG 20m");
        line.setSatrTime("发车时间 11:00");
        line.setAchieveTime("次日到达 21:00");
        line.setDiscount("5折");
        line.setNeedmoney("￥1000");

        CargoBarLineEntity line1 = new CargoBarLineEntity();
        line1.setEndCity("南京");
        line1.setStarCity("武汉");
        line1.setNeedTime("18小时");
        line1.setGoodType("空间 3000KG 10m");
        line1.setSatrTime("发车时间 11:00");
        line1.setAchieveTime("次日到达 22:00");
        line1.setDiscount("5折");
        line1.setNeedmoney("￥2000");

        CargoBarLineEntity line2 = new CargoBarLineEntity();
        line2.setEndCity("长沙");
        line2.setStarCity("厦门");
        line2.setNeedTime("28小时");
        line2.setGoodType("空间 3000KG 10m");
        line2.setSatrTime("发车时间 11:00");
        line2.setAchieveTime("次日到达 22:00");
        line2.setDiscount("9折");
        line2.setNeedmoney("￥12000");

        CargoBarLineEntity line3 = new CargoBarLineEntity();
        line3.setEndCity("海口");
        line3.setStarCity("深圳");
        line3.setNeedTime("18小时");
        line3.setGoodType("空间 1000KG 10m");
        line3.setSatrTime("发车时间 12:00");
        line3.setAchieveTime("次日到达 22:00");
        line3.setDiscount("7折");
        line3.setNeedmoney("￥2000");

        CargoBarLineEntity line4 = new CargoBarLineEntity();
        line4.setEndCity("苏州");
        line4.setStarCity("嘉兴");
        line4.setNeedTime("5小时");
        line4.setGoodType("空间 1000KG 10m");
        line4.setSatrTime("发车时间 12:00");
        line4.setAchieveTime("次日到达 22:00");
        line4.setDiscount("7折");
        line4.setNeedmoney("￥500");

        // The order of adding is the display order, from line at the top to line4 at the bottom.
        list.add(line);
        list.add(line1);
        list.add(line2);
        list.add(line3);
        list.add(line4);
    }

    @Override
    public void onClick(View v) {
        // Since only the back icon is wired to this listener, this single check handles every
        // click it can receive.
        if (v.getId() == R.id.activity_cargoBarLinebank) {
            finish();
        }

    }
}
