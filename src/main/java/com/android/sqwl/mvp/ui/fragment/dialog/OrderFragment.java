/*
 * Shows the user's orders in two tabs, sent orders and collected waybills, each with its own
 * RecyclerView and empty view. The first time the fragment becomes visible, it reads the phone
 * number and token from shared preferences and asks OrderPresenterImpl for both lists. The
 * presenter answers through the IOrderView callbacks, which swap in the new list, rebuild the
 * adapter and let setView choose the visible list, tab indicator and empty view. isAccept records
 * the chosen tab and decides what a pull-to-refresh reloads. Cancelling a sent order goes through
 * a confirm dialog to the presenter, and a successful status change reloads the sent list, as an
 * OrderEvent with code 1 does.
 */
package com.android.sqwl.mvp.ui.fragment.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.sqwl.mvp.entity.evententity.OrderEvent;
import com.android.sqwl.mvp.impl.OrderPresenterImpl;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.mvp.ui.activity.order.ExpressDetailActivity;
import com.android.sqwl.mvp.ui.adapter.OrderAcceptAdapter;
import com.android.sqwl.mvp.ui.adapter.OrderSentAdapter;
import com.android.sqwl.mvp.ui.fragment.BaseFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view and as the child-click listener for both adapters, so every
 * row tap from either list arrives in onItemChildClick.
 */
public class OrderFragment extends BaseFragment implements IOrderView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.fm_sendRlayView)
    RelativeLayout fmSendRlayView;
    @BindView(R.id.fm_sendLine)
    View fmSendLine;
    @BindView(R.id.fm_mySent)
    TextView fmMySent;
    @BindView(R.id.fm_sendLay)
    LinearLayout fmSendLay;
    @BindView(R.id.fm_acceptRlat)
    RelativeLayout fmAcceptRlat;
    @BindView(R.id.empty_order)
    RelativeLayout emptyOrders;
    @BindView(R.id.fm_acceptLine)
    View fmAcceptLine;
    @BindView(R.id.fm_myAccept)
    TextView fmAccept;
    @BindView(R.id.empty_waybll)
    RelativeLayout emPtyWaybll;
    @BindView(R.id.fm_acceptRclView)
    RecyclerView fmAcceptRclView;
    @BindView(R.id.fm_sendRclView)
    RecyclerView fmSendRclView;
    @BindView(R.id.activity_bank)
    ImageView activityBank;
    @BindView(R.id.activity_orderNum)
    TextView activityOrderNum;
    @BindView(R.id.activity_screen)
    ImageView activityScreen;
    @BindView(R.id.ac_TitleLay)
    RelativeLayout acTitleLay;
    /**
     * Built once in onFirstUserVisible with the token stored at that moment, and reused for the
     * event reload, the cancel request and the reload after a status change; it is null until
     * then.
     */
    private Map<String, String> headers;
    /**
     * Starts false, so the sent tab is the first one drawn; pull-to-refresh, waybillOrderQuery and
     * tokenFailure read it to pick the list or the tab.
     */
    private boolean isAccept;        //是否我的揽件
    private OrderAcceptAdapter mAcceptAdapter; //揽件adapter
    private OrderSentAdapter mSentAdapter;  //寄件adapter
    private OrderPresenterImpl presenter;
    /**
     * A successful response replaces this list rather than refilling it; onItemChildClick indexes
     * it by adapter position, so it must stay the list the accept adapter was built over.
     */
    private List<AccpetOrderResponse.DataBean> mAccpetList = new ArrayList<>();
    /**
     * The same rule holds here for sent orders and the sent adapter.
     */
    private List<SentOrderResponse.DataBean> mSearchList = new ArrayList<>();
    private OrderSearchDiaolog mSearchdiaolog;
    /**
     * With this value the back image is hidden in initViewsAndEvents.
     */
    private String orderType = "fragment";
    /**
     * Stays empty until onFirstUserVisible reads it, and becomes "0" when no number is stored.
     */
    private String mUserTel = "";//存储用户电话号码。供揽件请求时使用
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;
    private ImmersionBar immersionBar;
    @BindView(R.id.order_view)
    View orderView;
    /**
     * Set to true by the first pull-to-refresh and never cleared in this class; once it is set, a
     * successful accept response also switches the screen to the accept tab.
     */
    private boolean shuaxin = false;

    /**
     * This screen shows no search results, so the callback does nothing.
     */
    @Override
    public void searchWayll(WayllEntityResponse waylls) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * The arguments bundle is empty, so getBundleExtras finds no orderType and the back image
     * stays hidden.
     */
    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read from preferences on every call, and empty when no token is stored; the pull-to-refresh
     * path sends this fresh value.
     */
    @Override
    public String getToken() {
        return SharedPreferencesUtil.getStringData(getActivity(), Constants.TOKEN, "");
    }

    @Override
    public String getTmsToken() {
        return SharedPreferencesUtil.getStringData(getActivity(), Constants.TMS_TOKEN, "");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Replaces the default "fragment" with what the caller passed under "orderType", if anything.
        orderType = extras.getString("orderType", orderType);
    }

    /**
     * Runs once, the first time the user sees the fragment; orderEventBus and the cancel dialog
     * rely on the presenter and headers created here. The sent response then selects the tab
     * through setView, while the accept response does so only after a pull-to-refresh.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mUserTel = SharedPreferencesUtil.getStringData(mContext, Constants.USER, "0");
        headers = new HashMap<>();
        headers.put("token", getToken());
        presenter = new OrderPresenterImpl(this);
        presenter.waybillOrderQuery(headers);
        presenter.getAccpetOrderList(headers, mUserTel);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void requestData(int loadType) {
    }

    @Override
    protected void initViewsAndEvents() {

        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarView(orderView).init();
        // setProgressViewEndTarget runs after setProgressViewOffset, so the spinner's end position
        // is 180 px and not 100; the pull starts at 0.
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setProgressViewOffset(true, 0, 100);
        refreshLayout.setProgressViewEndTarget(true, 180);
        refreshLayout.setColorSchemeResources(R.color.btn_color);
        if (orderType.equals("fragment")) {
            activityBank.setVisibility(View.GONE);
        }
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Builds a new header map on every pull, so the currently stored token is sent. If the
            // pull comes before onFirstUserVisible, the presenter is created here and mUserTel is
            // still empty.
            @Override
            public void onRefresh() {
                shuaxin = true;
                Map<String, String> mHeadres = new HashMap<>();
                mHeadres.put("token", getToken());
                if (presenter == null) {
                    presenter = new OrderPresenterImpl(OrderFragment.this);
                }

                // refresh(true) keeps the spinner on until a callback stops it: waybillOrderQuery
                // and getDataFaile call refresh(false), and getAcceptOrderList calls
                // setRefreshing(false) itself.
                if (isAccept) {
                    Log.e("mHeadres", mHeadres.keySet().toString() + "");
                    presenter.getAccpetOrderList(mHeadres, mUserTel);

                    refresh(true);
                } else {
                    presenter.waybillOrderQuery(mHeadres);
                    refresh(true);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // EventBus throws when the same subscriber registers twice, and onCreateView runs again
        // each time the view is re-created.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        immersionBar.destroy();
        // Unregistering here pairs with the registration in onCreateView, so events stop once the
        // view and its bound widgets are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Delivered on the main thread, and only between onCreateView and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEventBus(OrderEvent event) {
        if (event.getCode() == 1 && presenter != null) {
            // presenter and headers come from onFirstUserVisible, whose first load already lists the
            // new order; only code 1 triggers a reload of the sent list.
            presenter.waybillOrderQuery(headers);
        }
    }

    /**
     * Creates a new layout manager and adapter over the current mSearchList on each call, because
     * a successful response replaces the list object and an older adapter would keep the previous
     * list.
     */
    private void setMailAdapterData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        fmSendRclView.setLayoutManager(linearLayoutManager);
        mSentAdapter = new OrderSentAdapter(mContext, R.layout.adapter_ordermail, mSearchList);
        fmSendRclView.setAdapter(mSentAdapter);
        mSentAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Counterpart of setMailAdapterData for mAccpetList and the accept RecyclerView.
     */
    private void setCollectionAdapterData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        fmAcceptRclView.setLayoutManager(linearLayoutManager);
        mAcceptAdapter = new OrderAcceptAdapter(R.layout.adapter_ordercollection, mAccpetList);
        mAcceptAdapter.setOnItemChildClickListener(this);
        fmAcceptRclView.setAdapter(mAcceptAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁Fragment清除
        ImmersionBar.with(this).destroy();
    }

    /**
     * Hides the accept RecyclerView and its empty view first. Without an earlier pull-to-refresh
     * they stay hidden until the user picks the accept tab, where setView shows them according to
     * the list size. Both size branches do the same thing. Success and failure both stop the
     * spinner.
     */
    @Override
    public void getAcceptOrderList(AccpetOrderResponse orderList) {//揽件列表接口
        List<AccpetOrderResponse.DataBean> data = orderList.getData();

        if (orderList.getResultStatus() == 0) {
            // Only a successful response drops the old list; a failed one keeps the rows shown.
            mAccpetList.clear();
            // The clear above empties the old list object, which the old adapter still holds,
            // before this field takes the new one.
            mAccpetList = data;
            setCollectionAdapterData();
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


    @Override
    public void waybillOrderQuery(SentOrderResponse sentorders) {
        refresh(false);
        if (sentorders.getResultStatus() == 0) {
            mSearchList.clear();
            mSearchList = sentorders.getData();
            setMailAdapterData();
            fmSendRclView.setVisibility(View.VISIBLE);
            fmAcceptRclView.setVisibility(View.GONE);
            emptyOrders.setVisibility(View.GONE);
            emPtyWaybll.setVisibility(View.GONE);
            // The selected tab and the empty views follow the lists.
            setView(isAccept ? "acct" : "sent");
        } else {
            fmAcceptRclView.setVisibility(View.GONE);
            fmSendRclView.setVisibility(View.GONE);
            emptyOrders.setVisibility(View.VISIBLE);
            emPtyWaybll.setVisibility(View.GONE);
        }
    }


    @Override
    public void updateOrderStatus(SentOrderResponse successErr) {
        if (successErr.getResultStatus() == 0) {
            presenter.waybillOrderQuery(headers);
            mSentAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void tokenFailure() {
        if (CommonUtil.isLogin(mContext)) {
            CommonUtil.noToken(mContext, "登录失效，请重新登录", new ToLoginDialog.OnClickListener() {
                @Override
                public void onClick(ToLoginDialog.Builder mBuilder) {
                    readyGo(LoginActivity.class);
                    mBuilder.dismiss();
                }
            }, new ToLoginDialog.OnClickListener() {
                @Override
                public void onClick(ToLoginDialog.Builder mBuilder) {
                    mBuilder.dismiss();
                }
            });
        }
        String type = isAccept ? "acct" : "sent";
        setView(type);
    }


    @Override
    public void getDataFaile() {

        refresh(false);

    }

    /**
     * Gives the chosen tab orange text and a visible underline, and the other tab gray text and an
     * invisible underline. It then shows that tab's list, plus its empty view when the list is
     * empty, with the RecyclerView left visible beneath it. Only "sent" selects the sent branch;
     * "accept", "acct" or any other string selects the accept tab.
     */
    private void setView(String tab) {
        if (tab.equals("sent")) {
            fmSendLine.setVisibility(View.VISIBLE);
            fmAcceptLine.setVisibility(View.INVISIBLE);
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
            Map<String, String> mHeadres = new HashMap<>();
            mHeadres.put("token", getToken());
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


    /**
     * The switch acts only on the tab labels and tab areas, which select a tab, and on the back
     * image, which finishes the host activity; every other id does nothing. setView does not read
     * isAccept, so setting isAccept after the call is enough for later refreshes and callbacks.
     */
    @OnClick({2131296928, 2131296336, 2131296439, 2131296445, 2131296266, 2131296671, 2131296673, 2131296675,
            2131296670, 2131296665, 2131296667, 2131296672, 2131296674, 2131296666})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fm_mySent://我的寄件
                setView("sent");
                isAccept = false;
                break;
            case R.id.fm_sendRlayView:
                setView("sent");
                isAccept = false;
                break;
            case R.id.fm_myAccept://我的揽件
                // setView then sets the final state of this empty view from the accept list size.
                emPtyWaybll.setVisibility(View.GONE);
                setView("accept");
                isAccept = true;
                break;
            case R.id.fm_acceptRlat:
                emPtyWaybll.setVisibility(View.GONE);
                setView("accept");
                isAccept = true;
                break;
            case R.id.activity_bank:
                getActivity().finish();
                break;
            case R.id.ac_TitleLay:

                break;
            case R.id.order_view:
                break;

            case R.id.fm_acceptLine:
                break;
            case R.id.activity_screen:
            case R.id.activity_orderNum:

                break;
        }
    }

    /**
     * Only the confirm button sends the request, with the given headers and order id; the result
     * comes back through updateOrderStatus(SentOrderResponse). Both buttons close the dialog,
     * which is also cancelable.
     */
    private void updateOrderStatus(final Map<String, String> token, final String id) {
        DeleteOrderDialog.Builder mDeleteDialog = new DeleteOrderDialog.Builder(mContext);
        mDeleteDialog.setCommit("确定", new DeleteOrderDialog.OnClickListener() {
            @Override
            public void onClick(DeleteOrderDialog.Builder mBuilder) {
                presenter.updateOrderStatus(token, id);
                mDeleteDialog.getDialog().dismiss();
            }
        });
        mDeleteDialog.setCancel("取消", new DeleteOrderDialog.OnClickListener() {
            @Override
            public void onClick(DeleteOrderDialog.Builder mBuilder) {
                mDeleteDialog.getDialog().dismiss();
            }
        });
        mDeleteDialog.setCancelable(true);
        mDeleteDialog.getDialog().show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof OrderSentAdapter) {//我的寄件
            SentOrderResponse.DataBean item = mSearchList.get(position);
            switch (view.getId()) {
                case R.id.ap_myorderLay:
                    Intent intent = new Intent(mContext, ExpressDetailActivity.class);
                    intent.putExtra("data", item);
                    intent.putExtra("orderCode", item.getOrderCode());
                    intent.putExtra("mType", "order");
                    mContext.startActivity(intent);
                    break;
                case R.id.ap_sentCancel:
                    //取消订单
                    String id = item.getId() + "";
                    // The id is turned into a string by concatenation, so an id of 42 is sent as
                    // "42".
                    updateOrderStatus(headers, id);

                    break;
            }
        } else {//我的揽件
            AccpetOrderResponse.DataBean dataBean = mAccpetList.get(position);
            switch (view.getId()) {
                case R.id.adapter_ordercollectionLay:
                    Intent intent = new Intent(mContext, ExpressDetailActivity.class);
                    intent.putExtra("waybill", dataBean);
                    intent.putExtra("jobno", dataBean.getJobno());
                    intent.putExtra("mType", "waybill");
                    startActivity(intent);
                    break;
            }
        }
    }

    ////刷新
    private void refresh(boolean isRefresh) {
        // Changes the spinner only when its state differs from the one requested, so repeated
        // calls with the same value change nothing.
        if (isRefresh) {
            if (!refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(true);
            }
        } else {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }
}
