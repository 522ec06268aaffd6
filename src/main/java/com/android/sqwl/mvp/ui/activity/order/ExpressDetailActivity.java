/*
 * Shows the detail screen for either a waybill or an order, chosen by the "mType" intent extra.
 * initViewsAndEvents builds a token header and asks WayllPresenterImpl to search; the results
 * arrive through the IWayllView methods searchWayll and searchOrder. Those methods fill the text
 * views and keep both the full step list and its first three entries. setWayllTrajectory and
 * setOrderTrajectory then attach an adapter to the matching RecyclerView, with a footer view whose
 * click switches between three steps and all steps by refilling the adapter's backing list in
 * place.
 */
package com.android.sqwl.mvp.ui.activity.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.dateback.IWayllView;
import com.android.sqwl.mvp.entity.OrderEntityResponse;
import com.android.sqwl.mvp.entity.SentOrderResponse;
import com.android.sqwl.mvp.entity.WayllEntityResponse;
import com.android.sqwl.mvp.impl.WayllPresenterImpl;
import com.android.sqwl.mvp.ui.activity.BaseActivity;
import com.android.sqwl.mvp.ui.adapter.OrderTrajectoryAdapter;
import com.android.sqwl.mvp.ui.adapter.WaybllTrajectoryAdapter;
import com.android.sqwl.utils.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressDetailActivity extends BaseActivity implements IWayllView {
    /**
     * True while the waybill footer has expanded the list to every step; each footer click flips
     * it and picks which list is copied into onestepList.
     */
    private boolean isWayPickUp = false;
    /**
     * Same role as isWayPickUp for the order footer, deciding whether mStepOrderList is refilled
     * from mOrderThreeList or mOrderQuanBuList.
     */
    private boolean isOrderPickUp = false;
    @BindView(R.id.ll_header_back)
    LinearLayout llHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.activity_onLineMailDetailsTitle)
    RelativeLayout activityOnLineMailDetailsTitle;
    @BindView(R.id.tv_sign_status)
    TextView tvSignStatus;
    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;
    @BindView(R.id.rl_express_info)
    RelativeLayout rlExpressInfo;
    @BindView(R.id.recycler_view)
    RecyclerView mWayRrecyclerView;
    @BindView(R.id.image_car)
    ImageView imageCar;
    @BindView(R.id.ac_sentName)
    TextView acSentName;
    @BindView(R.id.ac_sentTel)
    TextView acSentTel;
    @BindView(R.id.ac_sentAdd)
    TextView acSentAdd;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.image_address)
    ImageView imageAddress;
    @BindView(R.id.ac_mAcceptName)
    TextView acMAcceptName;
    @BindView(R.id.ac_mAcceptTel)
    TextView acMAcceptTel;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.rl_address2_info)
    RelativeLayout rlAddress2Info;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.ac_goodTypy)
    TextView acGoodTypy;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.text_method)
    TextView textMethod;
    @BindView(R.id.ac_sent)
    TextView acSent;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.ac_time)
    TextView acTime;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.text_remark)
    TextView textRemark;
    @BindView(R.id.ac_remarks)
    TextView acRemarks;
    @BindView(R.id.info)
    RelativeLayout info;
    @BindView(R.id.recycler_orderView)
    RecyclerView orderRecyclerView;
    @BindView(R.id.order_details)
    RelativeLayout orderDetails;
    @BindView(R.id.empty_waybll)
    RelativeLayout em_WayllRay;
    @BindView(R.id.ac_layout)
    LinearLayout acLayOut;
    /**
     * Set from the "mType" extra in initViewsAndEvents; only "waybill" and "order" trigger a
     * request, and any other value sends none.
     */
    private String mType = "";
    /**
     * Waybill number from the "jobno" extra, sent to searchwayll and shown after the
     * waybill-number prefix once steps arrive.
     */
    private String mJobno = "";
    /**
     * Order number from the "orderCode" extra, sent to searchOrder and shown after the
     * order-number prefix on success.
     */
    private String orderCode = "";
    private WayllPresenterImpl presenter;
    /**
     * Request headers holding only the "token" entry from getToken(), passed to each presenter
     * search.
     */
    private Map<String, String> headers;
    private WaybllTrajectoryAdapter adapter;
    private OrderTrajectoryAdapter mOrderTrajectoryAdapter;
    private SentOrderResponse.DataBean data;
    /**
     * The exact list instance given to OrderTrajectoryAdapter, so it is cleared and refilled in
     * place rather than reassigned; notifyDataSetChanged only shows new steps because the adapter
     * reads this same object.
     */
    private List<OrderEntityResponse.DataBean.StepListBean> mStepOrderList = new ArrayList<>();
    /**
     * Backing list of WaybllTrajectoryAdapter, refilled in place for the same reason as
     * mStepOrderList.
     */
    private List<WayllEntityResponse.DataBean.StepListBean> onestepList = new ArrayList<>();
    /**
     * Step list from the latest waybill response; mWayQuanBuList is assigned the same list object.
     */
    private List<WayllEntityResponse.DataBean.StepListBean> stepList;
    private List<WayllEntityResponse.DataBean.StepListBean> mWayThreeList = new ArrayList<>(); //物流的三个数据
    private List<WayllEntityResponse.DataBean.StepListBean> mWayQuanBuList = new ArrayList<>();  //物流的全部数据
    private List<OrderEntityResponse.DataBean.StepListBean> mOrderThreeList = new ArrayList<>(); //订单的三个数据
    private List<OrderEntityResponse.DataBean.StepListBean> mOrderQuanBuList = new ArrayList<>();  //订单的全部数据
    private List<OrderEntityResponse.DataBean.StepListBean> orderStepList;

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this).init();
        presenter = new WayllPresenterImpl(this);
        headers = new HashMap<>();
        // The token header is put in before either search below, so both requests carry it.
        headers.put("token", getToken());
        llHeaderBack.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText("订单详情");

        mType = getIntent().getStringExtra("mType");
        mJobno = getIntent().getStringExtra("jobno");
        orderCode = getIntent().getStringExtra("orderCode");

        // Picks which RecyclerView is visible; the waybill branch also hides the orderDetails
        // section, while the order branch leaves it as the layout defines it.
        if (mType.equals("waybill")) {
            presenter.searchwayll(headers, mJobno);
            orderDetails.setVisibility(View.GONE);
            orderRecyclerView.setVisibility(View.GONE);
            mWayRrecyclerView.setVisibility(View.VISIBLE);

        } else if (mType.equals("order")) {
            presenter.searchOrder(headers, orderCode);
            orderRecyclerView.setVisibility(View.VISIBLE);
            mWayRrecyclerView.setVisibility(View.GONE);

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // ExpressDetailActivity_ViewBinding once super.onCreate has run.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_header_back})
    protected void OnClick(View view) {
        // Only the header back view is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_header_back:
                finish();
                break;
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_express_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns null, so no view is handed to BaseActivity as a loading target.
        return null;
    }

    @Override
    public void requestData(int type) {

    }

    /**
     * 时间戳--时间
     */
    private String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // s is read as milliseconds since the epoch; e.g. "1000" is one second after it, formatted
        // in the device's default time zone, and a non-numeric string throws
        // NumberFormatException.
        long millis = new Long(s);
        Date date = new Date(millis);
        res = simpleDateFormat.format(date);
        return res;
    }


    /**
     * 查询运单返回接口的数据
     */
    @Override
    public void searchWayll(WayllEntityResponse entity) {

        // A resultStatus of 0 means success; any other value shows the empty-state layout and
        // hides the number, status and acLayOut.
        int status = entity.getResultStatus();
        if (status == 0) {          //请求成功
            em_WayllRay.setVisibility(View.GONE);
            stepList = entity.getData().getStepList();
            //物流数据大于0
            if (stepList.size() > 0) {
                // Only runs when at least one step exists; an empty list leaves the RecyclerView
                // without an adapter and the waybill number unset.
                mWayQuanBuList = entity.getData().getStepList();
                // Copies at most the first three steps into mWayThreeList; with five steps,
                // indices 0, 1 and 2 are added and the loop skips 3 and 4.
                for (int i = 0; i < stepList.size(); i++) {
                    if (i < 3) {
                        mWayThreeList.add(stepList.get(i));
                    }
                }
                setWayllTrajectory();
                tvExpressNumber.setText("运单号：" + mJobno);

            }

        } else {   //请求失败
            tvSignStatus.setVisibility(View.GONE);
            tvExpressNumber.setVisibility(View.GONE);
            em_WayllRay.setVisibility(View.VISIBLE);
            acLayOut.setVisibility(View.GONE);
            tvSignStatus.setVisibility(View.GONE);

        }


    }


    /**
     * 查询订单返回接口的数据
     */

    @Override
    public void searchOrder(OrderEntityResponse entity) {
        int status = entity.getResultStatus();
        if (status == 0) {          //请求成功
            orderStepList = entity.getData().getStepList();
            // Both fields point at the same list returned by the response.
            mOrderQuanBuList = entity.getData().getStepList();
            // A null or empty step list leaves mOrderThreeList empty, so setOrderTrajectory later
            // attaches an adapter with no rows and no footer.
            if (orderStepList != null && orderStepList.size() > 0) {
                for (int i = 0; i < orderStepList.size(); i++) {
                    if (i < 3) {
                        mOrderThreeList.add(orderStepList.get(i));
                    }
                }

            }

            String sentProvince = entity.getData().getSentProvince();
            String sentCity = entity.getData().getSentCity();
            String sentDistrict = entity.getData().getSentDistrict();
            String acceptProvince = entity.getData().getAcceptProvince();
            String acceptCity = entity.getData().getAcceptCity();
            String acceptDistrict = entity.getData().getAcceptDistrict();
            // Called whether or not any steps exist, so the order adapter is always created on the
            // first successful response.
            setOrderTrajectory();
            // Province, city, district and detail are joined with no separator for both sender and
            // receiver addresses.
            acSentAdd.setText(sentProvince + sentCity + sentDistrict + entity.getData().getSentAddressDetail());
            tvAddress2.setText(acceptProvince + acceptCity + acceptDistrict + entity.getData().getAcceptAddressDetail());
            acSentName.setText(entity.getData().getSentBy());
            acSentTel.setText(entity.getData().getSentTel());
            acMAcceptName.setText(entity.getData().getAcceptBy());
            acMAcceptTel.setText(entity.getData().getAcceptTel());
            // orderTime is turned into a string and parsed as epoch milliseconds by stampToDate.
            acTime.setText("" + stampToDate(entity.getData().getOrderTime() + ""));
            // The pickup time becomes a string; an empty value or "0" shows the self-drop-off
            // text, any other value shows the scheduled door-pickup text.
            String mSentType = entity.getData().getReservePickTime() + "";
            Log.e("mSentType", mSentType + "");
            if ("".equals(mSentType) || mSentType == null || mSentType.equals("0")) {
                acSent.setText("自行送货到网点");
            } else {
                acSent.setText("预约上门取件");
            }
            acRemarks.setText(entity.getData().getTakeNote());
            acGoodTypy.setText(entity.getData().getGoodsType());
            // Two specific status strings each get their own background color, and every other
            // status shares a third; the status text itself is set afterwards.
            if ((entity.getData().getStatusMeaning()).equals("运输中")) {
                tvSignStatus.setBackgroundColor(Color.parseColor("#32A6FA"));//16进制颜色值
            } else if ((entity.getData().getStatusMeaning()).equals("已完成")) {
                tvSignStatus.setBackgroundColor(Color.parseColor("#39c344"));//16进制颜色值
            } else {
                tvSignStatus.setBackgroundColor(Color.parseColor("#FF9A00"));//16进制颜色值
            }
            tvExpressNumber.setText("订单号：" + orderCode);
            Log.e("StatusMeaning", entity.getData().getStatusMeaning());
            tvSignStatus.setText(entity.getData().getStatusMeaning());
        }
    }

    @Override
    public void tokenFailure() {

    }


    private void setOrderTrajectory() {
        mStepOrderList.clear();
        // Starts collapsed: the adapter list holds only the first three order steps.
        mStepOrderList.addAll(mOrderThreeList);

        // Footer inflated with no parent; its click handler toggles between the spread and pick-up
        // layouts inside it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_trajectory, null);
        //添加子布局点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two layouts are looked up inside the clicked footer, so only its own
                // children change visibility.
                RelativeLayout mSpreadLayout = (RelativeLayout) v.findViewById(R.id.rl_orderSpread);
                RelativeLayout mPickUpLayout = (RelativeLayout) v.findViewById(R.id.rl_orderPickup);
                if (isOrderPickUp) {
                    mSpreadLayout.setVisibility(View.VISIBLE);
                    mPickUpLayout.setVisibility(View.GONE);
                    isOrderPickUp = false;
                    mStepOrderList.clear();
                    mStepOrderList.addAll(mOrderThreeList);
                    mOrderTrajectoryAdapter.notifyDataSetChanged();
                } else {
                    mSpreadLayout.setVisibility(View.GONE);
                    mPickUpLayout.setVisibility(View.VISIBLE);
                    isOrderPickUp = true;
                    mStepOrderList.clear();
                    mStepOrderList.addAll(mOrderQuanBuList);
                    mOrderTrajectoryAdapter.notifyDataSetChanged();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        orderRecyclerView.setLayoutManager(layoutManager);
        // The adapter is created only once; the footer is added only at creation and only when
        // there are steps, so later calls add no second footer and keep the existing adapter.
        if (mOrderTrajectoryAdapter == null) {
            //绑定数据源
            mOrderTrajectoryAdapter = new OrderTrajectoryAdapter(R.layout.item_recycle_order, mStepOrderList);
            if (mStepOrderList != null && mStepOrderList.size() > 0) {
                mOrderTrajectoryAdapter.addFooterView(view);
            }
            orderRecyclerView.setAdapter(mOrderTrajectoryAdapter);

        }
    }


    private void setWayllTrajectory() {
        onestepList.clear();
        onestepList.addAll(mWayThreeList);

        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_footer_logistics, null);
        //添加子布局点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout mSpreadLayout = (RelativeLayout) v.findViewById(R.id.rl_spread);
                RelativeLayout mPickUpLayout = (RelativeLayout) v.findViewById(R.id.rl_pick_up);
                if (isWayPickUp) {
                    mSpreadLayout.setVisibility(View.VISIBLE);
                    mPickUpLayout.setVisibility(View.GONE);
                    isWayPickUp = false;
                    onestepList.clear();
                    onestepList.addAll(mWayThreeList);
                    adapter.notifyDataSetChanged();
                } else {
                    mSpreadLayout.setVisibility(View.GONE);
                    mPickUpLayout.setVisibility(View.VISIBLE);
                    isWayPickUp = true;
                    onestepList.clear();
                    onestepList.addAll(mWayQuanBuList);
                    adapter.notifyDataSetChanged();

                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mWayRrecyclerView.setLayoutManager(layoutManager);
        // The waybill adapter is also created only once, but the footer is added and the adapter
        // re-attached on every call whenever onestepList has items.
        if (adapter == null) {
            //绑定数据源
            adapter = new WaybllTrajectoryAdapter(this, R.layout.item_recycler_waybill, onestepList);
        }
        if (onestepList != null && onestepList.size() > 0) {
            adapter.addFooterView(view);
        }
        mWayRrecyclerView.setAdapter(adapter);

    }

}
