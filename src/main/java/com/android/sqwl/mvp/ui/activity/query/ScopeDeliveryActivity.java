/*
 * Shows a screen titled 派送范围 with a city picker row, a query button and a list filled at startup
 * with the two strings "0" and "1" through ScopeDeliveryAdapter. Tapping the address row opens
 * PickerUtil's picker, which is given tv_city for its result. The query button only shows a toast.
 */
package com.android.sqwl.mvp.ui.activity.query;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.ui.activity.BaseActivity;
import com.android.sqwl.mvp.ui.adapter.query.ScopeDeliveryAdapter;
import com.android.sqwl.view.picker.PickerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 派送范围
 */

public class ScopeDeliveryActivity extends BaseActivity {
    @BindView(R.id.ll_header_back)
    LinearLayout back;
    @BindView(R.id.tv_header_title)
    TextView title;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.tv_city)
    TextView tv_city;

        /**
         * One picker is reused for every tap on the address row.
         */
        private PickerUtil pickerUtil=new PickerUtil();
    private List<String> list;
    private ScopeDeliveryAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scope_delivery;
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
        title.setText("派送范围");
        back.setVisibility(View.VISIBLE);
        // setData must run before setAdapter, because the adapter is built over list, which is
        // null until setData runs.
        setData();
        setAdapter();
    }
    private void setAdapter() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter=new ScopeDeliveryAdapter(R.layout.recycle_item_scope,list);
        recyclerView.setAdapter(adapter);
    }


    private void setData() {
        list=new ArrayList<>();
        // Two passes give the strings "0" and "1".
        for (int i=0;i<2;i++){
            list.add(i+"");
        }

    }

    @OnClick({R.id.ll_header_back,R.id.btn_query,R.id.rl_address})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_header_back:
                finish();
                break;
            case R.id.rl_address:
                // The picker is given tv_city, the view that shows the chosen city.
                pickerUtil.showPickerView(this,tv_city);
                break;
            case R.id.btn_query:
                Toast.makeText(this,"查询",Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
