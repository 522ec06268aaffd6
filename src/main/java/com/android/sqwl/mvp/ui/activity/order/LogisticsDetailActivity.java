/*
 * Shows a detail screen whose RecyclerView is filled with seven identical sample entries followed
 * by a footer view. initViewsAndEvents sets the title and back button, then initDate builds the
 * list, inflates the footer and attaches a BottomRecycleAdapter. The header back view is the only
 * click target, and it closes the screen.
 */
package com.android.sqwl.mvp.ui.activity.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.BottomMapItemEntity;
import com.android.sqwl.mvp.ui.activity.BaseActivity;
import com.android.sqwl.mvp.ui.adapter.BottomRecycleAdapter;
import com.android.sqwl.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * 快运详情
 */
public class LogisticsDetailActivity extends BaseActivity {
    @BindView(R.id.ll_header_back)
    LinearLayout back;
    @BindView(R.id.tv_header_title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ArrayList<BottomMapItemEntity> list;
    private BottomRecycleAdapter adapter;

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this).init();
        title.setText("快运详情");
        back.setVisibility(View.VISIBLE);
        initDate();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void requestData(int type) {

    }

    @OnClick({R.id.ll_header_back})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
        }
    }

    private void initDate() {
        list = new ArrayList<>();
        // The footer is inflated with no parent and is added to the adapter below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_footer_logistics, null);
        //添加子布局点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        // Adds exactly seven entries, all with the same fixed time, date and message text.
        for (int i = 0; i < 7; i++) {

            list.add(new BottomMapItemEntity("10:45", "2018-9-28", "您的快件正在派送，请保持电话流畅;您的快件正在派送，请保持电话流畅"));

        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 设置LayoutManager
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BottomRecycleAdapter(R.layout.item_bottommap, list);
        // The footer is added unconditionally, since the list is never empty here.
        adapter.addFooterView(view);
        //绑定数据源
        recyclerView.setAdapter(adapter);

    }
}
