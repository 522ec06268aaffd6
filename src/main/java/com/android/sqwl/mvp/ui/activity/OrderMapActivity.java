/*
 * Shows an order's route on an AMap map, with a list of tracking entries below it.
 * initViewsAndEvents sets up the map and a RouteSearch, puts start and end markers on two fixed
 * points, and starts an asynchronous driving-route query. The reply comes back in
 * onDriveRouteSearched, which hides the progress shown before the query and builds a route overlay
 * from the first returned path. The MapView keeps pace with the screen because each activity
 * lifecycle callback is forwarded to it. Clicks on the header views all go through onViewClicked.
 */
package com.android.sqwl.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.BottomMapItemEntity;
import com.android.sqwl.mvp.ui.activity.order.LogisticsDetailActivity;
import com.android.sqwl.mvp.ui.adapter.BottomRecycleAdapter;
import com.android.sqwl.utils.StatusBarUtils;
import com.android.sqwl.utils.maputil.AMapUtil;
import com.android.sqwl.utils.maputil.ToastUtil;
import com.android.sqwl.utils.maputil.overlay.DrivingRouteOverlay;

import java.util.ArrayList;
import java.util.List;

public class OrderMapActivity extends BaseActivity implements AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    /**
     * Fetched once in initMap; the marker, listener and overlay code all use it, so initMap has to
     * run before any of them.
     */
    private AMap aMap;
    private BottomRecycleAdapter adapter;
    private List<BottomMapItemEntity> list = new ArrayList<>();
    /**
     * Passed to searchRouteResult as the route type; only this value makes it issue a query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private RelativeLayout mRelativtLayout;
    /**
     * LatLonPoint takes latitude first, then longitude. The markers and the route query both read
     * these two points, so changing them moves both together.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(39.942295, 116.335891);// 起点，116.335891,39.942295
    private LatLonPoint mEndPoint = new LatLonPoint(39.995576, 116.481288);// 终点，116.481288,39.995576

    private RouteSearch mRouteSearch;
    /**
     * Set only when a search returns success with at least one path; it holds the result whose
     * first path was used.
     */
    private DriveRouteResult mDriveRouteResult;




    /**
     * The map needs the same bundle here that onSaveInstanceState filled through mapView, so it
     * can restore its state after recreation.
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void requestData(int page) {

    }

    /**
     * Order matters here: initMap creates aMap and mRouteSearch, and both setfromandtoMarker and
     * searchRouteResult use them.
     */
    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.btn_color))
                .init();
        title(R.string.map_detail);
        backLick();
        setBackground(R.color.btn_color);
        initMap();
        setfromandtoMarker();
        searchRouteResult(ROUTE_TYPE_DRIVE, 0);
        showBottomView();
        mRelativtLayout = (RelativeLayout) findViewById(R.id.activity_orderLayout);

    }
    /**
     * 开始搜索路径规划方案
     */
    private void searchRouteResult(int routeType, int mode) {
        // A null start point stops the search with a toast before any progress is shown.
        if (mStartPoint == null) {
            ToastUtil.show(mContext, "定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            ToastUtil.show(mContext, "终点未设置");
        }
        // This progress stays up until onDriveRouteSearched calls hideProgress when the
        // asynchronous reply arrives.
        showProgress();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        // mode is passed as the driving mode; initViewsAndEvents passes 0. No waypoints or avoid
        // areas are given.
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * Builds the footer row and fills the bottom list; the footer opens LogisticsDetailActivity.
     */
    private void showBottomView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rec_mapbottom, null);
        // The footer row opens the full route timeline, LogisticsDetailActivity, when tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(LogisticsDetailActivity.class);
            }
        });
        // Each call appends two identical sample entries to list, so list grows by two every time
        // this method runs.
        for (int i = 0; i < 2; i++) {
            list.add(new BottomMapItemEntity("10:45", "2018-9-28", "您的快件正在派送，请保持电话流畅"));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycle.setLayoutManager(layoutManager);
        // The adapter is created only once and wraps list, but a footer is added on every call.
        if (adapter == null) {
            adapter = new BottomRecycleAdapter(R.layout.item_bottommap, list);
        }
        adapter.addFooterView(view);
        recycle.setAdapter(adapter);

    }

    /**
     * aMap is taken from mapView only when still null, while a new RouteSearch is made on every
     * call. Registering this as its listener sends replies to the four on*RouteSearched methods.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();

        }
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        aMap.setOnMapClickListener(this);// 对amap添加单击地图事件监听器
        aMap.setOnMarkerClickListener(this);// 对amap添加单击marker事件监听器
        aMap.setOnInfoWindowClickListener(this);// 对amap添加单击infiwindow事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
    }

    /**
     * Converts both LatLonPoints to LatLng with AMapUtil and marks them with the start and end
     * icons.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.cargo_bar_start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.cargo_bar_end)));
    }


    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ordermap;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the marker click to the map's default handling.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @OnClick({R.id.rl_header, R.id.rl_orderdetial, R.id.tv_ordernumber})
    public void onViewClicked(View view) {
        // tv_ordernumber appends the current contents of list to the adapter again, rl_header does
        // nothing, and rl_orderdetial opens OrderDetailsActivity.
        switch (view.getId()) {
            case R.id.tv_ordernumber:
                adapter.addData(list);
                break;
            case R.id.rl_header:
                break;
            case R.id.rl_orderdetial:
                readyGo(OrderDetailsActivity.class);
                break;
        }
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        hideProgress();
        // Only errorCode 1000 enters the result branch; any other code is passed to
        // ToastUtil.showerror.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // When several paths come back, only index 0 is used; a null first path ends
                    // the method with no toast.
                    DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            mContext, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    // Distance and duration are cast to int before formatting; for example dur
                    // 1500 and dis 12000 give getFriendlyTime(1500) + "(" +
                    // getFriendlyLength(12000) + ")".
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";

                } else {
                    showToast("对不起，没有搜索到相关数据！");
                }

            } else {
                showToast("对不起，没有搜索到相关数据！");
            }
        } else {
            ToastUtil.showerror(this.getApplicationContext(), errorCode);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
