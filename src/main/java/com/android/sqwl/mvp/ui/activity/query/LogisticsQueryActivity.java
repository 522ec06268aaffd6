/*
 * Lets the user look up one of their own orders or waybills by code, typed or scanned through
 * ScanActivity, and opens ExpressDetailActivity for each match. At startup it asks
 * OrderPresenterImpl for both lists with the token header, and the callbacks getAcceptOrderList
 * and waybillOrderQuery replace mWaybillList and mOrderList. A search only looks through what
 * those lists hold at the moment the search key is pressed. mSearchType, set by the two radio
 * buttons, picks which list is searched and which history RecyclerView is shown. Each match is
 * also appended to an in-memory history of at most four entries, and tapping a history row reopens
 * its detail screen.
 */
package com.android.sqwl.mvp.ui.activity.query;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.dateback.IOrderView;
import com.android.sqwl.mvp.entity.AccpetOrderResponse;
import com.android.sqwl.mvp.entity.OrderEntityResponse;
import com.android.sqwl.mvp.entity.SentOrderResponse;
import com.android.sqwl.mvp.entity.WayllEntityResponse;
import com.android.sqwl.mvp.impl.OrderPresenterImpl;
import com.android.sqwl.mvp.ui.activity.BaseActivity;
import com.android.sqwl.mvp.ui.activity.ScanActivity;
import com.android.sqwl.mvp.ui.activity.order.ExpressDetailActivity;
import com.android.sqwl.mvp.ui.adapter.query.OrderHistoryAdapter;
import com.android.sqwl.mvp.ui.adapter.query.WaybillHistoryAdapter;
import com.android.sqwl.utils.ListDataSaveUtil;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单追踪
 */
public class LogisticsQueryActivity extends BaseActivity implements IOrderView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Shown only while the history list last changed by a save or a clear has entries; isHistory
     * toggles it.
     */
    @BindView(R.id.rl_history)
    RelativeLayout rl_history;
    /**
     * Holds the code being searched; the keyboard search key, the search button and a scan result
     * all go through this field.
     */
    @BindView(R.id.et_order_num)
    EditText et_order_num;
    /**
     * Shows mOrderHistoryData; the two radio buttons swap which of the two history lists is
     * visible.
     */
    @BindView(R.id.recycler_orderview)
    RecyclerView mOrderRecyclerView;
    /**
     * Shows mWaybillHistoryData, the waybill counterpart of mOrderRecyclerView.
     */
    @BindView(R.id.recycler_waillview)
    RecyclerView mWaillRecyclerView;
    @BindView(R.id.ac_searchView)
    Button acSearchView;
    @BindView(R.id.ac_mOrderSearchRtn)
    RadioButton acMOrderSearchRtn;
    @BindView(R.id.ac_mWaybillSearchRtn)
    RadioButton acMWaybillSearchRtn;
    private ImmersionBar immersionBar;
    /**
     * Orders searched by order code; waybillOrderQuery replaces the whole list, so it stays empty
     * until that reply arrives.
     */
    private List<SentOrderResponse.DataBean> mOrderList = new ArrayList<>();
    /**
     * Waybills searched by job number; getAcceptOrderList replaces the whole list.
     */
    private List<AccpetOrderResponse.DataBean> mWaybillList = new ArrayList<>();
    private List<AccpetOrderResponse.DataBean> mWaybillHistory = new ArrayList<>();
    /**
     * Created in initViewsAndEvents; its replies come back through the IOrderView methods below.
     */
    private OrderPresenterImpl presenter;
    /**
     * Request headers carrying the login token, sent with both list requests.
     */
    private Map<String, String> headers;
    private OrderHistoryAdapter mOrderHistoryAdapter;
    private WaybillHistoryAdapter mWayBillHistoryAdapter;
    /**
     * Backing list shared with mWayBillHistoryAdapter. The activity edits it in place and then
     * notifies the adapter, and onItemChildClick indexes it by adapter position, so it must not be
     * swapped for a new list once the adapter is built.
     */
    private List<WayllEntityResponse.DataBean> mWaybillHistoryData;

    /**
     * Follows the same sharing rule as mWaybillHistoryData, here with mOrderHistoryAdapter.
     */
    private List<OrderEntityResponse.DataBean> mOrderHistoryData;
    private ListDataSaveUtil saveOrderHistory;
    private ListDataSaveUtil saveWaybillHistory;
    // false: 订单查询, true: 运单查询
    private boolean mSearchType = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_logistic_query;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void requestData(int type) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // LogisticsQueryActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        //  设置状态栏颜色
        immersionBar = ImmersionBar.with(this);
        // Sets the status bar to the app's orange; onDestroy releases this bar.
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.main_orange).init();

        //设置软键盘搜索按钮
        et_order_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; other actions return false, so the default
                // handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String data = et_order_num.getText().toString().trim();

                    // The text was trimmed first, so input made only of spaces counts as empty and
                    // gets the toast.
                    if (hasText(data)) {
                        if (mSearchType) {
                            searchWaill(mWaybillList, data);
                        } else {
                            seachOrder(mOrderList, data);
                        }
                    } else {
                        toToast("没有这个订单");
                    }
                    // Returning true consumes the action; this is also what the search button
                    // relies on when it fires the same action.
                    return true;
                }
                return false;
            }
        });

        presenter = new OrderPresenterImpl(this);
        headers = new HashMap<>();
        // Both presenter calls below send this header.
        headers.put("token", getToken());

        // Both lists load once, at startup; the replies land in getAcceptOrderList and
        // waybillOrderQuery. The waybill list is the logged-in user's, by phone number.
        presenter.getAccpetOrderList(headers, SharedPreferencesUtil.getStringData(mContext, Constants.USER, "0"));
        presenter.waybillOrderQuery(headers);

        //保存历史
        saveOrderHistory = new ListDataSaveUtil(this, "order");
        saveWaybillHistory = new ListDataSaveUtil(this, "waybill");
        // On the first call the history fields are still null, so the else branches create the
        // empty lists that the adapters are built over. Both branches end in building the adapter.
        if (mWaybillHistoryData != null && mWaybillHistoryData.size() > 0) {
            getWaillHistory();
        } else {
            mWaybillHistoryData = new ArrayList<>();
            getWaillHistory();
        }

        if (mOrderHistoryData != null && mOrderHistoryData.size() > 0) {
            getOrderHistory();
        } else {
            mOrderHistoryData = new ArrayList<>();
            getOrderHistory();
        }
    }

    /**
     * 我的订单历史数据
     */
    private void getOrderHistory() {
        // Builds a new layout manager and adapter over mOrderHistoryData; child clicks in the rows
        // come back to onItemChildClick.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mOrderRecyclerView.setLayoutManager(manager);
        mOrderHistoryAdapter = new OrderHistoryAdapter(this, R.layout.item_query_orderhistory, mOrderHistoryData);
        mOrderHistoryAdapter.setOnItemChildClickListener(this);
        mOrderRecyclerView.setAdapter(mOrderHistoryAdapter);
    }

    /**
     * 我的运单历史数据
     */
    private void getWaillHistory() {
        // Does the same as getOrderHistory for the waybill history list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mWaillRecyclerView.setLayoutManager(manager);
        mWayBillHistoryAdapter = new WaybillHistoryAdapter(this, R.layout.item_query_waybillhistory, mWaybillHistoryData);
        mWayBillHistoryAdapter.setOnItemChildClickListener(this);
        mWaillRecyclerView.setAdapter(mWayBillHistoryAdapter);
    }

    /**
     * Shows the history block for a non-zero size; for zero it sets GONE, so the block takes no
     * space in the layout.
     */
    private void isHistory(int size) {
        if (size == 0) {
            rl_history.setVisibility(View.GONE);
        } else {
            rl_history.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 清除历史
     */
    private void deleteHistory(boolean mSearchType) {
        // The parameter shadows the field, and onClick passes the current mode, so only the
        // history of the visible tab is cleared. The block's visibility is then recomputed from
        // that list.
        if (!mSearchType) {
            mOrderHistoryData.clear();
            mOrderHistoryAdapter.notifyDataSetChanged();
            isHistory(mOrderHistoryData.size());
        } else {
            mWaybillHistoryData.clear();
            mWayBillHistoryAdapter.notifyDataSetChanged();
            isHistory(mWaybillHistoryData.size());
        }

    }

    @OnClick({R.id.ac_mOrderSearchRtn, R.id.ac_mWaybillSearchRtn, R.id.ac_searchView, R.id.iv_scan, R.id.iv_clear, R.id.ll_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
            case R.id.ac_mWaybillSearchRtn:
                // Waybill mode: later searches go to searchWaill, and the waybill history list is
                // shown.
                mSearchType = true;
                mOrderRecyclerView.setVisibility(View.GONE);
                mWaillRecyclerView.setVisibility(View.VISIBLE);
                break;
            case R.id.ac_mOrderSearchRtn:
                mSearchType = false;
                mWaillRecyclerView.setVisibility(View.GONE);
                mOrderRecyclerView.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_clear:
                // Clears only the history of the current mode.
                deleteHistory(mSearchType);
                break;
            case R.id.ac_searchView:
                // Same search as the keyboard's search key.
                et_order_num.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                break;

            case R.id.iv_scan:
                // The scanned code comes back in onActivityResult and only fills the input field;
                // the user still has to start the search.
                Intent scanIntent = new Intent(LogisticsQueryActivity.this, ScanActivity.class);
                startActivityForResult(scanIntent, SCANNIN_REQUEST_CODE);
                break;
        }
    }

    /**
     * 我的订单历史
     */
    private void getSaveOrderHistory(SentOrderResponse.DataBean bean) {
        // Starting from an empty list, entries are appended until there are four. With four, the
        // loop runs 4 - 3 = 1 time and removes index 0, the oldest, before the new bean is
        // appended. The list therefore stays at four with the newest last.
        if (mOrderHistoryData.size() > 0 && mOrderHistoryData != null) {
            if (mOrderHistoryData.size() > 3) {
                for (int i = 0; i < mOrderHistoryData.size() - 3; i++) {
                    mOrderHistoryData.remove(mOrderHistoryData.get(i));
                }
                mOrderHistoryData.add(bean);
                mOrderHistoryAdapter.notifyDataSetChanged();
            } else {
                mOrderHistoryData.add(bean);
                mOrderHistoryAdapter.notifyDataSetChanged();
            }

        } else {
            mOrderHistoryData.add(bean);
            mOrderHistoryAdapter.notifyDataSetChanged();
        }
        isHistory(mOrderHistoryData.size());
    }

    /**
     * 我的运单历史
     */
    private void getSaveWaillHistory(WayllEntityResponse.DataBean bean) {
        // Keeps the same four-entry window as getSaveOrderHistory, for waybills.
        if (mWaybillHistoryData.size() > 0 && mWaybillHistoryData != null) {
            if (mWaybillHistoryData.size() > 3) {
                for (int i = 0; i < mWaybillHistoryData.size() - 3; i++) {
                    mWaybillHistoryData.remove(mWaybillHistoryData.get(i));
                }
                mWaybillHistoryData.add(bean);
                mWayBillHistoryAdapter.notifyDataSetChanged();
            } else {
                mWaybillHistoryData.add(bean);
                mWayBillHistoryAdapter.notifyDataSetChanged();
            }

        } else {

            mWaybillHistoryData.add(bean);
            mWayBillHistoryAdapter.notifyDataSetChanged();
        }
        isHistory(mWaybillHistoryData.size());
    }

    private void searchWaill(List<AccpetOrderResponse.DataBean> mWaybillList, String data) {
        // A linear scan over the loaded waybills that compares job numbers exactly. Every matching
        // entry is saved to history and opens its own detail screen, so duplicates in the list
        // open several screens.
        for (int i = 0; i < mWaybillList.size(); i++) {

            Log.e("getJobno", "" + mWaybillList.get(i).getJobno());
            Log.e("data", "" + data);
            if (mWaybillList.get(i).getJobno().equals(data)) {
                AccpetOrderResponse.DataBean bean = mWaybillList.get(i);
                mWaybillHistory.add(bean);
                // The history holds the waybill type its adapter shows, which has the same fields.
                getSaveWaillHistory(new Gson().fromJson(new Gson().toJson(bean), WayllEntityResponse.DataBean.class));
                Intent intent = new Intent(mContext, ExpressDetailActivity.class);
                // The three places that open the detail screen use fixed keys per mode: "waybill",
                // "jobno" and mType "waybill" here, and "data", "orderCode" and mType "order" for
                // orders. A change here must be mirrored in onItemChildClick.
                intent.putExtra("waybill", bean);
                intent.putExtra("jobno", mWaybillList.get(i).getJobno());
                intent.putExtra("mType", "waybill");
                startActivity(intent);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_LONG);
            }
        }
    }

    private void seachOrder(List<SentOrderResponse.DataBean> mOrderList, String data) {
        // Does the same exact-match scan over orders, by order code; each match goes into the
        // order history and then opens the detail screen.
        for (int i = 0; i < mOrderList.size(); i++) {
            if (mOrderList.get(i).getOrderCode().equals(data)) {
                SentOrderResponse.DataBean bean = mOrderList.get(i);
                Intent intent = new Intent(mContext, ExpressDetailActivity.class);
                getSaveOrderHistory(bean);
                intent.putExtra("data", bean);
                intent.putExtra("orderCode", mOrderList.get(i).getOrderCode());
                intent.putExtra("mType", "order");
                startActivity(intent);
            } else {
                Toast.makeText(this, "没有查数据", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Null or empty means no text; callers pass input that is already trimmed.
     */
    private boolean hasText(String data) {
        if (data == null || data.equals("")) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Request code for ScanActivity; onActivityResult matches it.
     */
    private static final int SCANNIN_REQUEST_CODE = 10000;    //扫描请求key

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the reply only for this request code together with ScanActivity's own result code;
        // any other result leaves the field untouched.
        if (requestCode == SCANNIN_REQUEST_CODE && resultCode == ScanActivity.SCANNIN_RESULT_CODE && data != null) {
            String result = data.getStringExtra("scanResult");
            et_order_num.setText(result);
            // Puts the cursor after the scanned text.
            et_order_num.setSelection(result.length());
        }
    }

    @Override
    public void updateOrderStatus(SentOrderResponse orderResponse) {

    }

    @Override
    public void getAcceptOrderList(AccpetOrderResponse acceptOrderResponse) {
        // The list is cleared before the status check, so a failed reply, or one without data,
        // leaves the waybill list empty rather than stale.
        mWaybillList.clear();
        List<AccpetOrderResponse.DataBean> data = acceptOrderResponse.getData();
        // Only status 0 with non-null data is taken, and the list reference is then swapped for
        // the response's own list.
        if (acceptOrderResponse.getResultStatus() == 0 && data != null) {
            mWaybillList = data;
            if (mWaybillList != null && !mWaybillList.isEmpty()) {
                Log.e("mWaybillList", "" + mWaybillList.get(0).getJobno());
            }
        }
    }

    @Override
    public void searchWayll(WayllEntityResponse wayllEntityResponse) {

    }

    @Override
    public void getDataFaile() {

    }

    @Override
    public void waybillOrderQuery(SentOrderResponse orderResponse) {
        // A non-zero status leaves the previous order list in place. With status 0 and null data,
        // the list is left cleared.
        if (orderResponse.getResultStatus() == 0) {
            mOrderList.clear();
            if (orderResponse.getData() != null) {
                mOrderList = orderResponse.getData();
            }
        }
    }

    @Override
    public void tokenFailure() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar set up in initViewsAndEvents.
        immersionBar.destroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both history adapters report here, and the clicked view's id tells which list the
        // position indexes: ac_orderLay for order history, ac_wayRayout for waybill history.
        switch (view.getId()) {
            case R.id.ac_orderLay:
                OrderEntityResponse.DataBean orderBean = mOrderHistoryData.get(position);
                Intent orderintent = new Intent(mContext, ExpressDetailActivity.class);
                orderintent.putExtra("data", orderBean);
                orderintent.putExtra("orderCode", orderBean.getOrderCode());
                orderintent.putExtra("mType", "order");
                startActivity(orderintent);
                break;
            case R.id.ac_wayRayout:
                WayllEntityResponse.DataBean waybillBean = mWaybillHistoryData.get(position);
                Intent intent = new Intent(mContext, ExpressDetailActivity.class);
                intent.putExtra("waybill", waybillBean);
                intent.putExtra("jobno", waybillBean.getJobno());
                intent.putExtra("mType", "waybill");
                startActivity(intent);
                break;
        }
    }
}
