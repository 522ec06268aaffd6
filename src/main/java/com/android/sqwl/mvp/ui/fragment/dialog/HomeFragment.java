/*
 * Drives the home screen of a delivery app. onCreateView finds the views, and initViewsAndEvents
 * wires the clicks, fills two icon grids with local entries and sends five presenter requests. The
 * IAdvertisView callbacks then write the results into shared state: banner paths, the last
 * activity-center URL, the latest order card (benEntity) and the grid label lists that the
 * adapters hold. Taps read that state back. The rl_express tap needs benEntity, and the fourth
 * grid cell needs mActivityCenterUrl. Pull-to-refresh only asks for the latest order again, and
 * the spinner it starts is stopped by getNewOrder or requestFailure.
 */
package com.android.sqwl.mvp.ui.fragment.dialog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.dateback.IAdvertisView;
import com.android.sqwl.mvp.entity.ActivityCenterResponse;
import com.android.sqwl.mvp.entity.AdvertisResponse;
import com.android.sqwl.mvp.entity.HomeIconEntity;
import com.android.sqwl.mvp.entity.HomePageResponse;
import com.android.sqwl.mvp.entity.SentOrderResponse;
import com.android.sqwl.mvp.impl.AdvertisPresenterImpl;
import com.android.sqwl.mvp.ui.activity.PopularActivity;
import com.android.sqwl.mvp.ui.activity.ScanActivity;
import com.android.sqwl.mvp.ui.activity.SearchPieceActivity;
import com.android.sqwl.mvp.ui.activity.order.ExpressDetailActivity;
import com.android.sqwl.mvp.ui.activity.query.BranchesQueryActivity;
import com.android.sqwl.mvp.ui.activity.query.FreightTimeActivity;
import com.android.sqwl.mvp.ui.adapter.BannnerAdapter;
import com.android.sqwl.mvp.ui.adapter.FirstLevelAdapter;
import com.android.sqwl.mvp.ui.adapter.TwoLevelAdapter;
import com.android.sqwl.mvp.ui.fragment.BaseFragment;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.view.TipsDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BaseFragment implements View.OnClickListener, IAdvertisView, BaseQuickAdapter.OnItemChildClickListener {
  private ImageView mScanningImg;        //扫一扫
  private BannnerAdapter adapter;//轮播图适配器
  private ViewPager viewPager;           //轮播图
  /**
   * Banner image paths in response order, rebuilt by each successful getImagePatchData.
   */
  private String[] mImgPath;             //网络获取轮播图
  private TextView acOrderNum, acNewStatu,
      acOrderTime, acGoodType;  //运单号码，最新状态，最新时间,物品类型
  private RelativeLayout searchRay, mRlExpress;         //搜索框布局
  @BindView(R.id.empty_order) RelativeLayout empty;          //空布局
  private RecyclerView mFirstMenuRecyclerView,          //功能菜单 第一行
      mTwoMenuRecyclerView;      //九宫格 第二行
  /**
   * Starts empty, so tapping the fourth grid cell before the activity center loads passes an empty
   * url to PopularActivity.
   */
  private String mActivityCenterUrl = "";
  /**
   * These same list objects are handed to the adapters, so the grid callbacks clear and refill
   * them in place and then notify, without building new adapters.
   */
  private List<HomeIconEntity> mFirstMenuList = new ArrayList<>(), mTwoMenuList = new ArrayList<>();
  private FirstLevelAdapter mFirstAdapter;
  private TwoLevelAdapter mTwoAdapter;
  /**
   * Drawable ids given to the adapters together with the lists; they hold two and four entries,
   * matching the two and four local grid entries.
   */
  private int[] imageIdmFirstArray = {R.mipmap.my_mailing, R.mipmap.select_order},
      imageIdmTwoArray = {R.mipmap.home_dotset, R.mipmap.home_freight, R.mipmap.home_service, R.mipmap.home_money};
  /**
   * Used both as the banner timer's delay and period in milliseconds and as the multiplier for the
   * pager's start position in initViewPager.
   */
  private static final int TIME = 2000;
  private SwipeRefreshLayout refreshLayout;
  @BindView(R.id.rl_order) RelativeLayout rlOrder;
  /**
   * Token header for the activity-center and latest-order requests, built once in
   * initViewsAndEvents; the pull-to-refresh path builds its own map with a freshly read token.
   */
  private Map<String, String> headers;
  private AdvertisPresenterImpl impl;
  private Unbinder unbinder;
  private ImmersionBar immersionBar;
  @BindView(R.id.fm__homeHeard) LinearLayout llHeader;
  private List<SentOrderResponse.DataBean> dataBen = new ArrayList<>();
  /**
   * Starts as a new DataBean rather than null, so the rl_express tap can call getId() before any
   * order has arrived.
   */
  private SentOrderResponse.DataBean benEntity = new SentOrderResponse.DataBean();
  private Timer timer;

  @Override protected int getContentViewLayoutID() {
    return R.layout.fragment_home;
  }

  @Override protected void initViewsAndEvents() {
    // Logs the stored login status, or an empty string if none is saved.
    Log.i("LoginStatus-home", SharedPreferencesUtil.getStringData(mContext, Constants.LOGIN_STATUS, ""));
    immersionBar = ImmersionBar.with(this);
    immersionBar.titleBar(llHeader).init();
    searchRay.setOnClickListener(this);
    mScanningImg.setOnClickListener(this);
    mRlExpress.setOnClickListener(this);
    headers = new HashMap<>();
    // The token is read once here; a token saved later reaches only the refresh request, which
    // reads it again.
    headers.put("token", getToken());
    impl = new AdvertisPresenterImpl(this);
    setFirsetData();
    setTwoData();
    // The string arguments go to the presenter as they are.
    impl.getImagePath("1", "3");
    impl.getActivityCenterPath(headers, "20");
    impl.getNewOrder(headers, "1", "1");
    impl.getHomeFirstPageData("3", "7");
    impl.getHomeTwoPageData("3", "8");
    refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
    // Spinner placement: it is scaled and moves from offset 0 to 100 px, and its end target is 180
    // px; the layout itself comes from the last pull.
    refreshLayout.setProgressViewOffset(true, 0, 100);
    refreshLayout.setProgressViewEndTarget(true, 180);
    refreshLayout.setColorSchemeResources(R.color.btn_color);
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // Shows the spinner at once; refresh(false) in getNewOrder or requestFailure hides it
        // again.
        refresh(true);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("token", getToken());
        // Makes a new presenter if none exists, so a refresh never calls through a null impl.
        if (impl == null) {
          impl = new AdvertisPresenterImpl(HomeFragment.this);
        }
        impl.getNewOrder(hashMap, "1", "1");
      }
    });
  }

  //轮播图
  private void statrLoop() {
    // The no-argument Handler binds to the Looper of the thread that calls statrLoop, so the pager
    // is moved there and not on the Timer's own thread.
    final Handler handler = new Handler() {
      @Override public void handleMessage(Message msg) {
        // Example: from item 1 the pager moves to 2; from item 2 it moves to 3 and then at once to
        // 0.
        int i = viewPager.getCurrentItem();
        viewPager.setCurrentItem(i + 1);
                /*判断图片末尾时，返回首部最前一张图片*/
        if (i == 2) {
          viewPager.setCurrentItem(0);
        }
      }
    };
    // The first tick comes after 2000 ms, then one every 2000 ms. Each call to statrLoop starts
    // another Timer; onDestroyView cancels it with the view.
    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        handler.sendEmptyMessage(0);
      }
    }, TIME, TIME);
  }

  //轮播图加载
  private void initViewPager(String[] imgs) {
    adapter = new BannnerAdapter(getActivity(), imgs);
    viewPager.setAdapter(adapter);
    // The start item is TIME times the image count; with 3 images the pager asks for item 6000.
    viewPager.setCurrentItem(TIME * imgs.length);
    statrLoop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    immersionBar.destroy();
  }

  /**
   * Returns an empty string when no token has been saved.
   */
  @Override public String getToken() {
    return SharedPreferencesUtil.getStringData(getActivity(), Constants.TOKEN, "");
  }

  @Override public String getTmsToken() {
    return SharedPreferencesUtil.getStringData(getActivity(), Constants.TMS_TOKEN, "");
  }

  /**
   * Changes the spinner only when its state differs, so repeated calls with the same flag do
   * nothing.
   */
  private void refresh(boolean isRefresh) {
    if (isRefresh) {
      if (!refreshLayout.isRefreshing()) {
        refreshLayout.setRefreshing(true);
      }
    } else if (refreshLayout.isRefreshing()) {
      refreshLayout.setRefreshing(false);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The base class builds the root view; every lookup below reads from it.
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Fills the @BindView fields (llHeader, rlOrder, empty) and keeps the Unbinder that
    // onDestroyView releases.
    unbinder = ButterKnife.bind(this, rootView);
    mScanningImg = rootView.findViewById(R.id.activity_scanning);
    ButterKnife.bind(getActivity());
    viewPager = rootView.findViewById(R.id.activity_homeViewPage);
    mFirstMenuRecyclerView = rootView.findViewById(R.id.ac_homeFirstIconReView);
    mTwoMenuRecyclerView = rootView.findViewById(R.id.ac_homeTwoIconReView);
    // Two columns for the first grid and four for the second, matching the two and four entries
    // each one starts with.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
    mFirstMenuRecyclerView.setLayoutManager(gridLayoutManager);
    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 4);
    mTwoMenuRecyclerView.setLayoutManager(gridLayoutManager2);
    acOrderNum = rootView.findViewById(R.id.ac_orderNum);
    acNewStatu = rootView.findViewById(R.id.ac_newStatuView);
    acOrderTime = rootView.findViewById(R.id.ac_timeView);
    acGoodType = rootView.findViewById(R.id.ac_home_status);
    searchRay = rootView.findViewById(R.id.rl_search);
    mRlExpress = rootView.findViewById(R.id.rl_express);
    refreshLayout = rootView.findViewById(R.id.fa_refreshlayout);
    return rootView;
  }

  /**
   * Puts two local entries into the first grid and creates its adapter; getHomeFirstPageData later
   * replaces the labels in place. It needs mFirstMenuRecyclerView to have been assigned in
   * onCreateView.
   */
  private void setFirsetData() {
    HomeIconEntity homeIconEntity1 = new HomeIconEntity();
    homeIconEntity1.setContainerDesc("我要寄件");
    HomeIconEntity homeIconEntity2 = new HomeIconEntity();
    homeIconEntity2.setContainerDesc("我要查件");
    mFirstMenuList.add(homeIconEntity1);
    mFirstMenuList.add(homeIconEntity2);
    getFirstLevelIcon(mFirstMenuList);
  }

  /**
   * Puts four local entries into the second grid and creates its adapter with the item-child
   * listener; getHomeTwoPageData later replaces the labels.
   */
  private void setTwoData() {
    HomeIconEntity homeIconEntity1 = new HomeIconEntity();
    homeIconEntity1.setContainerDesc("网点查询");
    HomeIconEntity homeIconEntity2 = new HomeIconEntity();
    homeIconEntity2.setContainerDesc("运费时效");
    HomeIconEntity homeIconEntity3 = new HomeIconEntity();
    homeIconEntity3.setContainerDesc("客服中心");
    HomeIconEntity homeIconEntity4 = new HomeIconEntity();
    homeIconEntity4.setContainerDesc("商桥活动");
    mTwoMenuList.add(homeIconEntity1);
    mTwoMenuList.add(homeIconEntity2);
    mTwoMenuList.add(homeIconEntity3);
    mTwoMenuList.add(homeIconEntity4);
    getTwoLevelIcon(mTwoMenuList);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (timer != null) {
      // Stops the banner Timer so that no more page-advance messages are sent once the view is
      // gone.
      timer.cancel();
    }
    // Nulls the three @BindView fields; callbacks that arrive later must not touch rlOrder or
    // empty.
    unbinder.unbind();
    immersionBar.destroy();
  }

  @Override public void requestData(int requestType) {

  }

  @Override protected View getLoadingTargetView() {
    return null;
  }

  @Override protected void getBundleExtras(Bundle extras) {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 is the one used when starting ScanActivity. Only ScanActivity's result code
    // with data counts as a scan, and the text is opened as a waybill number.
    if (requestCode == 1 && resultCode == ScanActivity.SCANNIN_RESULT_CODE && data != null) {
      String text = data.getStringExtra("scanResult");
      Log.e("text", "" + text);
      Intent intent = new Intent(mContext, ExpressDetailActivity.class);
      // The scanned text is passed as the jobno extra, with mType set to waybill.
      intent.putExtra("jobno", text);
      intent.putExtra("mType", "waybill");
      startActivity(intent);
      Log.i("scanResult", text);
    }
  }

  /**
   * 第一层图标
   */
  private void getFirstLevelIcon(List<HomeIconEntity> list) {
    mFirstAdapter = new FirstLevelAdapter(R.layout.heard_home_firstmenu, list, imageIdmFirstArray, mContext);
    mFirstMenuRecyclerView.setAdapter(mFirstAdapter);
  }

  /**
   * 第二层图标
   */
  private void getTwoLevelIcon(List<HomeIconEntity> list) {
    Log.e("Two", "" + mActivityCenterUrl);
    // Creates the adapter over the shared mTwoMenuList, so later clear-and-refill calls show up
    // after notifyDataSetChanged.
    mTwoAdapter = new TwoLevelAdapter(R.layout.heard_home_twomenu, list, imageIdmTwoArray, mContext);
    mTwoMenuRecyclerView.setAdapter(mTwoAdapter);
    // Only the second grid gets a child-click listener; onItemChildClick picks the action by
    // position.
    mTwoAdapter.setOnItemChildClickListener(this);
  }

  @Nullable @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.activity_scanning://扫一扫
        // Without camera permission, this tap only requests it with code 120 and does not open the
        // scanner.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
          if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.CAMERA }, 120);
          } else {
            ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.CAMERA }, 120);
          }
        } else {
          // Request code 1 is the one onActivityResult checks.
          startActivityForResult(new Intent(getContext(), ScanActivity.class), 1);
        }
        break;
      case R.id.rl_search://查件搜索
        readyGo(SearchPieceActivity.class);
        break;
      case R.id.rl_express:
        // Opens the order only when the stored login status is "1" (it reads "0" when unset) and a
        // loaded order has an id above 0; otherwise the tap does nothing.
        if (SharedPreferencesUtil.getStringData(getContext(), Constants.LOGIN_STATUS, "0").equals("1")
            && benEntity.getId() > 0) {
          Intent intent = new Intent(mContext, ExpressDetailActivity.class);
          intent.putExtra("data", benEntity);
          intent.putExtra("orderCode", benEntity.getOrderCode());
          intent.putExtra("mType", "order");
          startActivity(intent);
        }
        break;
    }
  }

  @Override public void getImagePatchData(AdvertisResponse advertisResponse) {
    // Only status 0 acts; any other status keeps the current banner and does not start a timer.
    if ((advertisResponse.getResultStatus()) == 0) {
      List<AdvertisResponse.DataBean> dataBeenlist = advertisResponse.getData();
      mImgPath = new String[dataBeenlist.size()];
      // Copies each entry's path in order; an empty list gives a zero-length array.
      for (int i = 0; i < dataBeenlist.size(); i++) {
        mImgPath[i] = dataBeenlist.get(i).getPath();
      }//获取轮播图地址
      initViewPager(mImgPath);
    }
  }

  @Override public void getActivityCenterDara(ActivityCenterResponse activityCenterResponse) {
    if ((activityCenterResponse.getResultStatus()) == 0) {
      List<ActivityCenterResponse.DataBean> dataBeanList = activityCenterResponse.getData();
      // Each pass overwrites the field, so only the last entry's URL is kept. Concatenating with
      // "" turns a null URL into the text "null", and an empty list keeps the old value.
      for (int i = 0; i < dataBeanList.size(); i++) {
        mActivityCenterUrl = "" + dataBeanList.get(i).getUrl();
      }//获取H5活动地址
    }
  }

  @Override public void getNewOrder(SentOrderResponse newOderResponse) {
    Log.e("entity", "" + newOderResponse.getResultStatus());
    // An empty order list shows the placeholder, as a failed status does.
    if ((newOderResponse.getResultStatus() == 0) && !newOderResponse.getData().isEmpty()) {
      // The first order is the one shown, and the first step of its list is taken as its newest
      // status. A null or empty step list shows 无消息.
      List<SentOrderResponse.DataBean.StepListBean> stepList = newOderResponse.getData().get(0).getStepList();
      if (stepList != null && !stepList.isEmpty()) {
        acNewStatu.setText("" + stepList.get(0).getRemark());
      } else {
        acNewStatu.setText("无消息");
      }
      // The whole list is kept, but only the first entry becomes benEntity, which the rl_express
      // tap opens.
      dataBen = newOderResponse.getData();
      benEntity = dataBen.get(0);
      acGoodType.setText(benEntity.getStatusMeaning());
      // orderTime is made into a string and parsed again by stampToDate as epoch milliseconds.
      acOrderTime.setText(stampToDate("" + benEntity.getOrderTime()));
      acOrderNum.setText(benEntity.getOrderCode());
      // Shows the order card and hides the empty placeholder, the reverse of the else branch and
      // of requestFailure.
      rlOrder.setVisibility(View.VISIBLE);
      empty.setVisibility(View.GONE);
      refresh(false);
    } else {
      rlOrder.setVisibility(View.GONE);
      empty.setVisibility(View.VISIBLE);
      refresh(false);
    }
  }

  //时间戳转换格式2017-02-14 17:39:08
  private String stampToDate(String s) {
    String res;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // Parses the text as epoch milliseconds; text that is not a number throws
    // NumberFormatException. The result is formatted in the device's default time zone, so "0"
    // gives 1970-01-01 00:00:00 when the zone is UTC.
    long lt = new Long(s);
    Date date = new Date(lt);
    res = simpleDateFormat.format(date);
    return res;
  }

  @Override public void getHomeFirstPageData(HomePageResponse homePageResponse) {
    if (homePageResponse.getResultStatus() == 0) {
      List<HomePageResponse.DataBean> dataBeans = homePageResponse.getData();
      // Clears the shared list and refills it with the server labels in response order; the image
      // id array keeps its two entries.
      mFirstMenuList.clear();
      for (int i = 0; i < dataBeans.size(); i++) {
        Log.e("data", "" + dataBeans.get(i).getContainerDesc());
        HomeIconEntity homeIconEntity = new HomeIconEntity();
        homeIconEntity.setContainerDesc(dataBeans.get(i).getContainerDesc());
        mFirstMenuList.add(homeIconEntity);
      }
      // The adapter holds mFirstMenuList itself, so notifying is enough to redraw the grid.
      mFirstAdapter.notifyDataSetChanged();
    }
  }

  @Override public void getHomeTwoPageData(HomePageResponse homePageResponse) {
    // As in the first grid, a failed response leaves the current entries.
    if (homePageResponse.getResultStatus() == 0) {
      List<HomePageResponse.DataBean> dataBeans = homePageResponse.getData();
      // Same clear-and-refill as the first grid, on the list that mTwoAdapter holds.
      mTwoMenuList.clear();
      for (int i = 0; i < dataBeans.size(); i++) {
        HomeIconEntity homeIconEntity = new HomeIconEntity();
        homeIconEntity.setContainerDesc(dataBeans.get(i).getContainerDesc());
        Log.e("11111", "" + dataBeans.get(i).getContainerDesc());
        mTwoMenuList.add(homeIconEntity);
      }
      mTwoAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Hides the order card, shows the empty placeholder and stops the spinner, as a failed
   * getNewOrder does; the banner and the grids stay as they are.
   */
  @Override public void requestFailure() {
    rlOrder.setVisibility(View.GONE);
    empty.setVisibility(View.VISIBLE);
    refresh(false);
  }

  /**
   * Builds a dialog that offers a phone call. Its confirm action either requests the CALL_PHONE
   * permission (code 128) and leaves the dialog open, or opens the dialer and dismisses the
   * dialog.
   */
  private void initDialog() {
    final TipsDialog.Builder builder = new TipsDialog.Builder(mContext);
    builder.setCommit("拨打", (TipsDialog.Builder holder) -> {
      if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
          != PackageManager.PERMISSION_GRANTED) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
          ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.CALL_PHONE }, 128);
        } else {
          ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.CALL_PHONE }, 128);
        }
      } else {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "400-555-0100");
        intent.setData(data);
        mContext.startActivity(intent);
        builder.getDialog().dismiss();
      }
    });
    builder.setIcon(true);
    // Cancel only dismisses; it makes no permission request and starts no intent.
    builder.setCancel("取消", (TipsDialog.Builder holder) -> builder.getDialog().dismiss());
    builder.setCancelable(true);
    builder.getDialog().show();
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Picks the action by the item's position in the second grid, whichever child view was
    // clicked: 0 is branch query, 1 is freight time, 2 is the call dialog and 3 is the activity
    // page.
    switch (position) {
      case 0:
        // Without fine location permission, this tap only requests it with code 121 and does not
        // open branch query.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
          if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
              Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                121);
          } else {
            ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                121);
          }
        } else {
          readyGo(BranchesQueryActivity.class);
        }
        break;
      case 1:
        Intent intent = new Intent(mContext, FreightTimeActivity.class);
        mContext.startActivity(intent);
        break;
      case 2:
        initDialog();
        break;
      case 3:
        Intent popularIntent = new Intent(mContext, PopularActivity.class);
        // Passes the URL stored by getActivityCenterDara, or the empty initial value if that data
        // has not arrived.
        popularIntent.putExtra("url", mActivityCenterUrl);
        Log.e("[adapter.url]--->", "" + mActivityCenterUrl);
        mContext.startActivity(popularIntent);
        break;
      default:
        break;
    }
  }
}
