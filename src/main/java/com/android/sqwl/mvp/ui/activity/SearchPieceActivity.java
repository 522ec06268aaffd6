/*
 * Looks up a single shipment either by sub-order number or by waybill number, and keeps a short
 * history of recent hits for each. initViewsAndEvents loads both saved histories and binds them to
 * their RecyclerViews. When the keyboard's search action fires, it sends the trimmed text to
 * WayllPresenterImpl, choosing the call by mSearchType. The presenter answers through searchWayll
 * or searchOrder; on status 0 these append the result to the matching history, save it and open
 * ExpressDetailActivity. The radio buttons switch mSearchType and the visible list, and the scan
 * icon starts ScanActivity, whose result opens the detail page directly as a waybill.
 */
package com.android.sqwl.mvp.ui.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.dateback.IWayllView;
import com.android.sqwl.mvp.entity.OrderEntityResponse;
import com.android.sqwl.mvp.entity.WayllEntityResponse;
import com.android.sqwl.mvp.impl.WayllPresenterImpl;
import com.android.sqwl.mvp.ui.activity.order.ExpressDetailActivity;
import com.android.sqwl.mvp.ui.adapter.query.OrderHistoryAdapter;
import com.android.sqwl.mvp.ui.adapter.query.WaybillHistoryAdapter;
import com.android.sqwl.utils.ListDataSaveUtil;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单个查件页
 */
public class SearchPieceActivity extends BaseActivity implements IWayllView {

    /**
     * Request code for ScanActivity; onActivityResult acts only on results that carry it.
     */
    private static final int SCANNIN_REQUEST_CODE = 10000;

    @BindView(R.id.ac_mOrderSearchRtn)
    RadioButton acMOrderSearchRtn;
    @BindView(R.id.ac_mWaybillSearchRtn)
    RadioButton acMWaybillSearchRtn;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.et_order_num)
    EditText etOrderNum;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.recycler_orderview)
    RecyclerView recyclerOrderview;
    @BindView(R.id.recycler_waillview)
    RecyclerView recyclerWaillview;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ac_searchView)
    Button acSearchView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_header_back)
    LinearLayout llHeaderBack;
    @BindView(R.id.activity_onLineMailDetailsTitle)
    RelativeLayout activityOnLineMailDetailsTitle;
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    @BindView(R.id.hearc_bank)
    ImageView mBank;

    private WayllPresenterImpl presenter;
    private Map<String, String> headers;
    /**
     * Starts false, so a fresh screen searches sub-orders until the waybill radio button is
     * tapped; deleteHistory also uses this flag to pick which list to clear.
     */
    private boolean mSearchType = false;   //true :waybill false:subOrder

    /**
     * Holds the last trimmed search text, set only when the search action fires.
     */
    private String mEtText = "";
    private WaybillHistoryAdapter mWayHistoryAdapter;
    private OrderHistoryAdapter mOrderHistoryAdapter;
    /**
     * One store per history type; each is read and written under the same key it was created with
     * ("waybill" or "order").
     */
    private ListDataSaveUtil saveWaybillHistory;
    private ListDataSaveUtil saveOrderHistory;
    private List<WayllEntityResponse.DataBean> mWaybHistoryList;
    private List<OrderEntityResponse.DataBean> mOrderHistoryList;
    private ImmersionBar immersionBar;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_logistic_query;
    }

    @Override
    protected void initViewsAndEvents() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.main_orange).init();
        saveWaybillHistory = new ListDataSaveUtil(this, "waybill");
        saveOrderHistory = new ListDataSaveUtil(this, "order");
        presenter = new WayllPresenterImpl(this);
        headers = new HashMap<String, String>();
        // Token header sent with every search request made from this screen.
        headers.put("token", getToken());
        mWaybHistoryList = saveWaybillHistory.getWaillHistoryData("waybill");//获取查询运单历史记录
        mOrderHistoryList = saveOrderHistory.getOrderHistoryData("order");//获取查询子单号历史记录
        // Both branches bind the adapter. A missing or empty saved list is replaced by a new
        // ArrayList, so later adds never meet null and the adapter holds the same list object that
        // gets mutated.
        if (mWaybHistoryList != null && mWaybHistoryList.size() > 0) {
            getWaillHistory();
        } else {
            mWaybHistoryList = new ArrayList<>();
            getWaillHistory();
        }
        if (mOrderHistoryList != null && mOrderHistoryList.size() > 0) {
            getOrderHistory();
        } else {
            mOrderHistoryList = new ArrayList<>();
            getOrderHistory();
        }
        etOrderNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is consumed by returning true, and blank input is
                // swallowed without a request. Other actions return false, so the default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mEtText = etOrderNum.getText().toString().trim();
                    if (hasText(mEtText)) {
                        if (mSearchType) {
                            presenter.searchwayll(headers, mEtText);
                        } else {
                            presenter.searchOrder(headers, mEtText);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Called after trim, so input made only of spaces counts as empty.
     */
    private boolean hasText(String text) {
        if (text == null || text.equals("")) {
            return false;
        }
        return true;
    }

    //添加查询运单数据到历史记录
    private void addWaibHistory(WayllEntityResponse.DataBean entity) {
        // Caps the history at three entries and drops the oldest first. With [A,B,C], the loop
        // removes A to leave [B,C], and the new D gives [B,C,D]. Every branch adds, saves the
        // whole list and refreshes the adapter, so mWayHistoryAdapter must already exist, which
        // initViewsAndEvents ensures. Duplicates are not filtered, so the same waybill looked up
        // twice takes two slots.
        if (mWaybHistoryList != null && mWaybHistoryList.size() > 0) {
            if (mWaybHistoryList.size() >= 3) {
                while (mWaybHistoryList.size() >= 3) {
                    mWaybHistoryList.remove(0);
                }
                mWaybHistoryList.add(entity);
                saveWaybillHistory.setWaillHistoryData("waybill", mWaybHistoryList);
                mWayHistoryAdapter.notifyDataSetChanged();
            } else {
                mWaybHistoryList.add(entity);
                saveWaybillHistory.setWaillHistoryData("waybill", mWaybHistoryList);
                mWayHistoryAdapter.notifyDataSetChanged();
            }
        } else {
            mWaybHistoryList.add(entity);
            saveWaybillHistory.setWaillHistoryData("waybill", mWaybHistoryList);
            mWayHistoryAdapter.notifyDataSetChanged();
        }
    }

    //添加查询子单号数据到历史记录
    private void addOrderHistory(OrderEntityResponse.DataBean entity) {
        Log.e("orderEntity", "" + entity.getGoodsType());
        // Applies the same three-entry rule as addWaibHistory to the sub-order history.
        if (mOrderHistoryList != null && mOrderHistoryList.size() > 0) {
            if (mOrderHistoryList.size() >= 3) {
                while (mOrderHistoryList.size() >= 3) {
                    mOrderHistoryList.remove(0);
                }
                mOrderHistoryList.add(entity);
                saveOrderHistory.setOrderHistoryData("order", mOrderHistoryList);
                mOrderHistoryAdapter.notifyDataSetChanged();
            } else {
                mOrderHistoryList.add(entity);
                saveOrderHistory.setOrderHistoryData("order", mOrderHistoryList);
                mOrderHistoryAdapter.notifyDataSetChanged();
            }
        } else {
            mOrderHistoryList.add(entity);
            saveOrderHistory.setOrderHistoryData("order", mOrderHistoryList);
            mOrderHistoryAdapter.notifyDataSetChanged();
        }
    }

    //获取查询运单数据历史记录
    private void getWaillHistory() {
        // The new adapter wraps mWaybHistoryList itself, so later changes to that list appear
        // after notifyDataSetChanged without rebinding.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerWaillview.setLayoutManager(layoutManager);
        mWayHistoryAdapter = new WaybillHistoryAdapter(this, R.layout.item_query_waybillhistory, mWaybHistoryList);
        recyclerWaillview.setAdapter(mWayHistoryAdapter);
    }

    //获取查询子单号数据历史记录
    private void getOrderHistory() {
        // Like getWaillHistory, the adapter shares mOrderHistoryList, which addOrderHistory and
        // deleteHistory mutate in place.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerOrderview.setLayoutManager(layoutManager);
        mOrderHistoryAdapter = new OrderHistoryAdapter(this, R.layout.item_query_orderhistory, mOrderHistoryList);
        recyclerOrderview.setAdapter(mOrderHistoryAdapter);
    }

    //删除历史记录
    private void deleteHistory(boolean type) {
        // false clears the sub-order history and true clears the waybill history, matching
        // mSearchType. The emptied list is also saved, so it stays empty after a restart.
        if (!type) {
            mOrderHistoryList.clear();
            saveOrderHistory.setOrderHistoryData("order", mOrderHistoryList);
            mOrderHistoryAdapter.notifyDataSetChanged();
        } else {
            mWaybHistoryList.clear();
            saveWaybillHistory.setWaillHistoryData("waybill", mWaybHistoryList);
            mWayHistoryAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void requestData(int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNIN_REQUEST_CODE:
                // Only a ScanActivity success result is used; leaving the scanner with its back
                // row returns no such code and is ignored.
                if (resultCode == ScanActivity.SCANNIN_RESULT_CODE) {
                    if (data != null) {
                        String scanResult = data.getStringExtra("scanResult");
                        etOrderNum.setText(scanResult);
                        Log.e("Log.search", "" + scanResult);
                        // Puts the cursor after the scanned text.
                        etOrderNum.setSelection(scanResult.length());
                        // A scan bypasses the presenter and the history: the scanned text goes
                        // straight to the detail page as a waybill job number.
                        Intent intDetailAcv = new Intent(mContext, ExpressDetailActivity.class);
                        intDetailAcv.putExtra("jobno", scanResult);
                        intDetailAcv.putExtra("mType", "waybill");
                        startActivity(intDetailAcv);
                    }
                }
            default:
                break;
        }
    }

    @OnClick({2131296840, 2131296276, 2131296278, 2131296963, 2131296418, 2131296640, 2131296794, 2131297023,
            2131296286, 2131296784, 2131296771, 2131296994, 2131296959, 2131296961
    })
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; ids with no case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.ac_mOrderSearchRtn:
                // Scanning is offered only for waybill lookups, so the scan icon is hidden in
                // sub-order mode. Only this branch makes rlHistory visible; the waybill branch
                // leaves its visibility as it was.
                ivScan.setVisibility(View.INVISIBLE);
                mSearchType = false;
                recyclerWaillview.setVisibility(View.GONE);
                recyclerOrderview.setVisibility(View.VISIBLE);
                etOrderNum.setHint(getResources().getString(R.string.order));
                rlHistory.setVisibility(View.VISIBLE);
                break;
            case R.id.ac_mWaybillSearchRtn:
                mSearchType = true;
                ivScan.setVisibility(View.VISIBLE);
                recyclerOrderview.setVisibility(View.GONE);
                recyclerWaillview.setVisibility(View.VISIBLE);
                etOrderNum.setHint(getResources().getString(R.string.waybillOrder));
                break;
            case R.id.iv_scan:
                startActivityForResult(new Intent(SearchPieceActivity.this, ScanActivity.class), SCANNIN_REQUEST_CODE);
                break;
            case R.id.iv_clear:
                // Clears only the history of the search type currently selected.
                deleteHistory(mSearchType);
                break;
            case R.id.ll_header_back:
                finish();
                break;
            case R.id.hearc_bank:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void searchWayll(WayllEntityResponse entity) {
        // Status 0 marks success; any other status shows the server message in a toast and opens
        // nothing.
        if (entity.getResultStatus() == 0) {
            Log.e("entity.getMsg", entity.getResultMsg());
            // The hit is added to the saved history before the detail page is started.
            addWaibHistory(entity.getData());
            Intent intDetailAcv = new Intent(SearchPieceActivity.this, ExpressDetailActivity.class);
            // The detail page receives the whole response and its job number, with mType "waybill"
            // telling it which kind of lookup produced them.
            intDetailAcv.putExtra("waybill", entity);
            intDetailAcv.putExtra("jobno", entity.getData().getJobno());
            intDetailAcv.putExtra("mType", "waybill");
            startActivity(intDetailAcv);
        } else {
            Toast.makeText(SearchPieceActivity.this, entity.getResultMsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void searchOrder(OrderEntityResponse entity) {
        Log.e("entity", entity.getResultMsg());
        if (entity.getResultStatus() == 0) {
            OrderEntityResponse.DataBean dataBean = entity.getData();
            Log.e("dataBean", dataBean.getGoodsType() + "");
            addOrderHistory(entity.getData());
            // Sub-order results pass only the order code, with mType "order", to the detail page.
            Intent intDetailAcv = new Intent(mContext, ExpressDetailActivity.class);
            intDetailAcv.putExtra("orderCode", dataBean.getOrderCode());
            intDetailAcv.putExtra("mType", "order");
            startActivity(intDetailAcv);
            // On success the server message is also shown as a toast after the detail page is
            // started.
            Toast.makeText(SearchPieceActivity.this, entity.getResultMsg(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(SearchPieceActivity.this, entity.getResultMsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void tokenFailure() {
        //token过期
    }
}
