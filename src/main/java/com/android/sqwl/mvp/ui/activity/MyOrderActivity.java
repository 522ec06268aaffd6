/*
 * Shows the user's sent orders and accepted waybills in two switchable tabs, with the data fetched
 * through OrderPresenterImpl. On start it reads the stored phone number and the token, asks the
 * presenter for both lists and shows the refresh spinner. The presenter answers through the
 * IOrderView callbacks, which replace the list fields, rebuild the adapters and call setView to
 * pick which list or empty view is visible. The isAccept flag, set by the tab clicks, decides
 * which list a pull-to-refresh reloads and which tab the callbacks restore. Item clicks open a
 * detail screen or, for a sent order, confirm a status update, after which the sent list is
 * queried again.
 */
package com.android.sqwl.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.dateback.IOrderView;
import com.android.sqwl.mvp.entity.AccpetOrderResponse;
import com.android.sqwl.mvp.entity.SentOrderResponse;
import com.android.sqwl.mvp.entity.WayllEntityResponse;
import com.android.sqwl.mvp.impl.OrderPresenterImpl;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.mvp.ui.activity.order.ExpressDetailActivity;
import com.android.sqwl.mvp.ui.adapter.OrderAcceptAdapter;
import com.android.sqwl.mvp.ui.adapter.OrderSentAdapter;
import com.android.sqwl.utils.CommonUtil;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.view.DeleteOrderDialog;
import com.android.sqwl.view.OrderSearchDiaolog;
import com.android.sqwl.view.ToLoginDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderActivity extends BaseActivity implements IOrderView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.ac_TitleLay)
    RelativeLayout acTitleLay;
    @BindView(R.id.activity_bank)
    ImageView activityBank;
    @BindView(R.id.activity_orderNum)
    TextView activityOrderNum;
    @BindView(R.id.activity_screen)
    ImageView activityScreen;

    @BindView(R.id.fm_myAccept)
    TextView fmAccept;
    @BindView(R.id.fm_acceptLine)
    View fmAcceptLine;
    @BindView(R.id.fm_acceptRlat)
    RelativeLayout fmAcceptRlat;
    @BindView(R.id.fm_acceptRclView)
    RecyclerView fmAcceptRclView;
    @BindView(R.id.fm_mySent)
    TextView fmMySent;
    @BindView(R.id.fm_sendLine)
    View fmSendLine;
    @BindView(R.id.fm_sendRlayView)
    RelativeLayout fmSendRlayView;
    @BindView(R.id.fm_sendLay)
    LinearLayout fmSendLay;
    @BindView(R.id.fm_sendRclView)
    RecyclerView fmSendRclView;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.empty_order)
    RelativeLayout emptyOrders;
    @BindView(R.id.empty_waybll)
    RelativeLayout emPtyWaybll;
    private OrderSentAdapter mSentAdapter;
    private OrderAcceptAdapter mAcceptAdapter;
    @BindView(R.id.order_view)
    View orderView;
    @BindView(R.id.fm__homeHeard)
    LinearLayout rlHead;
    private ImmersionBar immersionBar;
    /**
     * Accepted waybills from the last successful response; the field is replaced rather than
     * refilled, so its adapter is rebuilt each time.
     */
    private List<AccpetOrderResponse.DataBean> mAccpetList = new ArrayList<>();
    /**
     * Sent orders from the last successful query; onItemChildClick indexes it by the adapter
     * position.
     */
    private List<SentOrderResponse.DataBean> mSearchList = new ArrayList<>();

    private OrderPresenterImpl presenter;
    private OrderSearchDiaolog mSearchdiaolog;
    /**
     * True while the accept tab is selected; it starts false, so the sent tab is assumed until the
     * user taps the accept tab.
     */
    private boolean isAccept;
    private String orderType = "fragment";
    /**
     * Token header map built once at start and reused for the status update and for the re-query
     * that follows it.
     */
    private Map<String, String> headers;
    /**
     * Phone number read from preferences, "0" when none is stored; sent with every accepted-list
     * request.
     */
    private String mUserTel = "";
    /**
     * Set only by a pull-to-refresh and never reset, so getAcceptOrderList switches to the accept
     * tab only once a refresh has happened.
     */
    private boolean shuaxin = false;

    @Override
    protected void initViewsAndEvents() {
        //加载HeardView
        immersionBar = ImmersionBar.with(this);
        // titleBar pads the header so that it sits below the status bar.
        immersionBar.titleBar(rlHead).init();
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner scales in from offset 0; the end offset of 100 set here is replaced by 180
        // on the next line.
        refreshLayout.setProgressViewOffset(true, 0, 100);
        refreshLayout.setProgressViewEndTarget(true, 180);
        refreshLayout.setColorSchemeResources(R.color.btn_color);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                shuaxin = true;
                HashMap<String, String> mHeadres = new HashMap<>();
                // A new header map on each refresh, so the current token is sent.
                String token = getToken();
                mHeadres.put("token", token);
                // The listener is registered before the presenter is created further down, so a
                // refresh that comes first creates it here.
                if (presenter == null) {
                    presenter = new OrderPresenterImpl(MyOrderActivity.this);
                }
                // Only the list of the selected tab is reloaded, and the spinner stays on until
                // its callback hides it.
                if (isAccept) {
                    Log.e("mHeadres", "" + mHeadres.keySet());
                    presenter.getAccpetOrderList(mHeadres, mUserTel);
                    refresh(true);
                } else {
                    presenter.waybillOrderQuery(mHeadres);
                    refresh(true);
                }
            }
        });
        mUserTel = SharedPreferencesUtil.getStringData(mContext, Constants.USER, "0");
        // Clears any leftover spinner; the spinner is shown again after both requests are sent and
        // is hidden by whichever callback handles it.
        refresh(false);
        headers = new HashMap<>();
        String token = getToken();
        headers.put("token", token);
        //Bill表单
        presenter = new OrderPresenterImpl(this);
        // Both requests go out together and their callbacks may return in either order; each one
        // can rewrite which tab is shown.
        presenter.waybillOrderQuery(headers);
        //运单
        presenter.getAccpetOrderList(headers, mUserTel);
        refresh(true);
    }

    /**
     * Builds a new manager and adapter over the current mSearchList object, since a successful
     * query replaces that field with a new list.
     */
    private void setMailAdapterData() {
        //显示Item数据，设置显示的样式
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        fmSendRclView.setLayoutManager(manager);//设置布局管理器
        mSentAdapter = new OrderSentAdapter(mContext, R.layout.adapter_ordermail, mSearchList);
        fmSendRclView.setAdapter(mSentAdapter);
        mSentAdapter.setOnItemChildClickListener(this);
    }

    private void setCollectionAdapterData() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        fmAcceptRclView.setLayoutManager(manager);
        mAcceptAdapter = new OrderAcceptAdapter(R.layout.adapter_ordercollection, mAccpetList);
        mAcceptAdapter.setOnItemChildClickListener(this);
        fmAcceptRclView.setAdapter(mAcceptAdapter);
    }

    /**
     * true shows the spinner and false hides it, and the state is changed only when it differs
     * from the request.
     */
    private void refresh(boolean pull) {
        if (pull) {
            if (!refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(true);
            }
        } else {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * On status 0 the accepted list is replaced and its adapter rebuilt, but its RecyclerView
     * stays hidden unless setView("accept") runs, which whatever the list size happens only after
     * a pull-to-refresh. Any other status only stops the spinner.
     */
    @Override
    public void getAcceptOrderList(AccpetOrderResponse bean) {
        //运单列表
        List<AccpetOrderResponse.DataBean> data = bean.getData();
        if (bean.getResultStatus() == 0) {
            // Empties the old list object, which the previous adapter still holds, before the
            // field moves to the response's list.
            mAccpetList.clear();
            mAccpetList = data;
            setCollectionAdapterData();
            // Hidden here; setView shows it again when the accept tab is applied.
            fmAcceptRclView.setVisibility(View.GONE);
            emPtyWaybll.setVisibility(View.GONE);
            if (mAccpetList.size() == 0) {
                if (shuaxin) {
                    emptyOrders.setVisibility(View.GONE);
                    fmSendRclView.setVisibility(View.GONE);
                    setView("accept");
                }
            } else {
                if (shuaxin) {
                    emptyOrders.setVisibility(View.GONE);
                    fmSendRclView.setVisibility(View.GONE);
                    setView("accept");
                }
            }
            refreshLayout.setRefreshing(false);
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Hides the spinner first. On success the sent list is replaced, its adapter is rebuilt and
     * setView restores the current tab; "acct" falls to the accept branch, as any value other than
     * "sent" does.
     */
    @Override
    public void waybillOrderQuery(SentOrderResponse bean) {
        //订单列表
        refresh(false);
        if (bean.getResultStatus() == 0) {
            mSearchList.clear();
            mSearchList = bean.getData();
            setMailAdapterData();
            fmSendRclView.setVisibility(View.VISIBLE);
            fmAcceptRclView.setVisibility(View.GONE);
            emptyOrders.setVisibility(View.GONE);
            emPtyWaybll.setVisibility(View.GONE);
            // The selected tab and the empty views follow the lists, as in OrderFragment.
            setView(isAccept ? "acct" : "sent");
        } else {
            // On a failed status both lists are hidden and the orders empty view is shown, while
            // the tab headers keep their styling.
            fmAcceptRclView.setVisibility(View.GONE);
            fmSendRclView.setVisibility(View.GONE);
            emptyOrders.setVisibility(View.VISIBLE);
            emPtyWaybll.setVisibility(View.GONE);
        }
    }

    /**
     * After a successful status change the sent list is queried again; the notify redraws the
     * current adapter now, and the query's callback later rebuilds it from the new list.
     */
    @Override
    public void updateOrderStatus(SentOrderResponse bean) {
        if (bean.getResultStatus() == 0) {
            presenter.waybillOrderQuery(headers);
            mSentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestData(int index) {
    }

    @Override
    public void tokenFailure() {
        //token失效
        if (CommonUtil.isLogin(mContext)) {
            // The first listener opens LoginActivity and the second only closes the dialog; the
            // dialog appears only when CommonUtil reports a login.
            CommonUtil.noToken(mContext, "登录失效，请重新登录", new ToLoginDialog.OnClickListener() {
                @Override
                public void onClick(ToLoginDialog.Builder dialog) {
                    readyGo(LoginActivity.class);
                    dialog.dismiss();
                }
            }, new ToLoginDialog.OnClickListener() {
                @Override
                public void onClick(ToLoginDialog.Builder dialog) {
                    dialog.dismiss();
                }
            });
        }
        // The current tab is re-applied whether or not the dialog was shown.
        setView(isAccept ? "acct" : "sent");
    }

    @Override
    public void getDataFaile() {
        // Only stops the spinner; the lists and empty views keep their last state.
        refresh(false);
    }

    @Override
    public void searchWayll(WayllEntityResponse bean) {

    }

    /**
     * Only the exact string "sent" selects the sent tab, and any other value such as "accept" or
     * "acct" selects the accept tab. When the chosen list is empty its empty view is shown, while
     * its RecyclerView is still made visible.
     */
    private void setView(String tab) {
        //自己发送
        if (tab.equals("sent")) {
            fmSendLine.setVisibility(View.VISIBLE);
            fmAcceptLine.setVisibility(View.INVISIBLE);
            // The selected tab's title turns orange and the other one grey; the other branch does
            // the reverse.
            fmMySent.setTextColor(Color.parseColor("#FA600D"));
            fmAccept.setTextColor(Color.parseColor("#666666"));
            if (mSearchList.size() == 0) {
                emptyOrders.setVisibility(View.VISIBLE);
                emPtyWaybll.setVisibility(View.GONE);
                fmAcceptRclView.setVisibility(View.GONE);
                fmSendRclView.setVisibility(View.VISIBLE);
            } else {
                emptyOrders.setVisibility(View.GONE);
                emPtyWaybll.setVisibility(View.GONE);
                fmAcceptRclView.setVisibility(View.GONE);
                fmSendRclView.setVisibility(View.VISIBLE);
            }
        } else {
            HashMap<String, String> acceptMaps = new HashMap<>();
            String token = getToken();
            acceptMaps.put("token", token);
            fmSendLine.setVisibility(View.INVISIBLE);
            fmAcceptLine.setVisibility(View.VISIBLE);
            fmAccept.setTextColor(Color.parseColor("#FA600D"));
            fmMySent.setTextColor(Color.parseColor("#666666"));
            if (mAccpetList.size() == 0) {
                emptyOrders.setVisibility(View.GONE);
                emPtyWaybll.setVisibility(View.VISIBLE);
                fmSendRclView.setVisibility(View.GONE);
                fmAcceptRclView.setVisibility(View.VISIBLE);
            } else {
                emptyOrders.setVisibility(View.GONE);
                emPtyWaybll.setVisibility(View.GONE);
                fmSendRclView.setVisibility(View.GONE);
                fmAcceptRclView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order;
    }

    /**
     * Only the two tab areas and the back button do anything, and every other bound id falls
     * through with no action.
     */
    @OnClick({R.id.fm_acceptRlat, R.id.ac_TitleLay, R.id.order_view, R.id.activity_bank,
            R.id.activity_screen, R.id.activity_orderNum, R.id.fm_myAccept, R.id.fm_acceptLine,
            R.id.fm_sendRlayView, R.id.fm_sendLay, R.id.fm_mySent, R.id.fm_sendLine,
            R.id.fm_sendRclView, R.id.fm_acceptRclView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fm_acceptRlat:
            case R.id.fm_myAccept:
                //运单
                emPtyWaybll.setVisibility(View.GONE);
                setView("accept");
                // The flag is set after setView, which takes the tab from its argument and not
                // from this flag.
                isAccept = true;
                break;
            case R.id.fm_sendRlayView:
            case R.id.fm_mySent:
                //订单
                setView("sent");
                isAccept = false;
                break;
            case R.id.ac_TitleLay:
                break;
            case R.id.activity_bank:
                //返回
                finish();
                break;
            case R.id.activity_screen:
            case R.id.activity_orderNum:
            case R.id.order_view:
            case R.id.fm_acceptLine:
                break;
        }
    }

    /**
     * Shows a confirm dialog, and the presenter is called only on confirm; its result comes back
     * through the public updateOrderStatus(SentOrderResponse).
     */
    private void updateOrderStatus(Map<String, String> headers, String orderId) {
        final DeleteOrderDialog.Builder mDeleteDialog = new DeleteOrderDialog.Builder(mContext);
        mDeleteDialog.setCommit("确定", new DeleteOrderDialog.OnClickListener() {
            @Override
            public void onClick(DeleteOrderDialog.Builder dialog) {
                presenter.updateOrderStatus(headers, orderId);
                mDeleteDialog.getDialog().dismiss();
            }
        });
        mDeleteDialog.setCancel("取消", new DeleteOrderDialog.OnClickListener() {
            @Override
            public void onClick(DeleteOrderDialog.Builder dialog) {
                mDeleteDialog.getDialog().dismiss();
            }
        });
        mDeleteDialog.setCancelable(true);
        mDeleteDialog.getDialog().show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's type picks which list the position indexes; any other adapter is read
        // against the accepted list.
        if (adapter instanceof OrderSentAdapter) {
            SentOrderResponse.DataBean sentOrderData = mSearchList.get(position);
            switch (view.getId()) {
                case R.id.ap_myorderLay:
                    Intent intent = new Intent(mContext, ExpressDetailActivity.class);
                    // mType "order" comes with the data and orderCode extras, while the waybill
                    // launch below sends "waybill" with the waybill and jobno extras.
                    intent.putExtra("data", sentOrderData);
                    intent.putExtra("orderCode", sentOrderData.getOrderCode());
                    intent.putExtra("mType", "order");
                    mContext.startActivity(intent);
                    break;
                case R.id.ap_sentCancel:
                    // The numeric id is turned into a string for the presenter call.
                    String orderID = "" + sentOrderData.getId();
                    updateOrderStatus(headers, orderID);
                    break;
            }
        } else {
            AccpetOrderResponse.DataBean acceptData = mAccpetList.get(position);
            switch (view.getId()) {
                case R.id.adapter_ordercollectionLay:
                    Intent intent = new Intent(mContext, ExpressDetailActivity.class);
                    intent.putExtra("waybill", acceptData);
                    intent.putExtra("jobno", acceptData.getJobno());
                    intent.putExtra("mType", "waybill");
                    startActivity(intent);
                    break;
            }
        }
    }
}
