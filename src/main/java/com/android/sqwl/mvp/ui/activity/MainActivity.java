/*
 * Hosts the app's four bottom tabs over a pager and asks for runtime permissions at start.
 * initViewsAndEvents attaches the pager adapter and builds a custom icon-and-label view for each
 * tab from the parallel newid, oldid and name arrays, which are indexed by tab position. A
 * selection listener swaps icons and label colours. While the user is not logged in, tabs 1 and 3
 * show a login prompt instead of opening. onRequestPermissionsResult maps request codes 120, 121
 * and 128 to the scanner, the branch query screen and the dialer. The scanner's result, request
 * code 1, is forwarded to HomeFragment.
 */
package com.android.sqwl.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.mvp.ui.activity.query.BranchesQueryActivity;
import com.android.sqwl.mvp.ui.adapter.BottomTabAdapter;
import com.android.sqwl.mvp.ui.fragment.dialog.HomeFragment;
import com.android.sqwl.utils.AndroidKeyboardHeight;
import com.android.sqwl.utils.CommonUtil;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.view.NoSrcollViewPage;
import com.android.sqwl.view.ToLoginDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpage)
    NoSrcollViewPage viewpage;
    /**
     * Kept as a field so onDestroy can release it.
     */
    private ImmersionBar immersionBar;
    //tablayout图标--新(创建此集合,后面为不同状态时设置新图标)
    private int[] newid = new int[]{
            R.mipmap.home_select,
            R.mipmap.gjhb_jijian_select,
            R.mipmap.gjhb_dingdan_select,
            R.mipmap.my_select
    };
    //tablayout图标--旧(创建此集合,后面为不同状态时设置旧图标)
    private int[] oldid = new int[]{
            R.mipmap.home,
            R.mipmap.gjhb_jijian,
            R.mipmap.gjhb_dingdan,
            R.mipmap.my
    };
    //tablayout名字集合
    private String[] name = new String[]{"首页", "寄件", "订单", "我的"};

    @Override
    public void requestData(int flag) {

    }

    @Override
    protected View getLoadingTargetView() {
        return viewpage;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        // Logs the stored login status, or an empty string when none is saved.
        Log.i("LoginStatus-main", SharedPreferencesUtil.getStringData(mContext, Constants.LOGIN_STATUS,""));
        AndroidKeyboardHeight.assistActivity(this);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        // Asks for eight permissions when the screen opens. The granted action is empty, so
        // features check their permission again when used, as getImei and
        // onRequestPermissionsResult do.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                        // Shows the first permission name and continues the request at once,
                        // without waiting for user input.
                        showToast(permissions.get(0) + executor.toString());
                        executor.execute();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                    }
                })
                .start();
        BottomTabAdapter adapter = new BottomTabAdapter(getSupportFragmentManager());
        viewpage.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so switching among the
        // four tabs does not recreate them.
        viewpage.setOffscreenPageLimit(4);
        //获取intent中的flag值，初始化时启动界面的时候改变，不初始化启动界面的时候不改
        int flag = getIntent().getIntExtra("flag", 0);
        // This creates the tabs from the adapter's pages, so the custom views below can only be
        // set after it.
        tablayout.setupWithViewPager(viewpage);
        //遍历tablayout
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            //根据flag的值修改宿主activity的viewitem
            TabLayout.Tab tab = tablayout.getTabAt(i);
            // Tab position indexes name, newid and oldid, so the adapter must supply at most four
            // pages.
            if (tab != null) {
                // The intent's flag (default 0) picks the tab shown as selected. For example, with
                // flag 2, tab 2 gets the selected icon and highlighted label, the others get plain
                // icons, and the pager moves to page 2.
                if (flag != 0) {
                    tab.setCustomView(getTabview(i, flag));
                    setViewPageViewItem(flag);
                } else {
                    tab.setCustomView(getTabview(i, 0));
                    setViewPageViewItem(0);
                }
            }

        }
        //直接在宿主activity中设置mainactivity的tablayout选中状态的样式和选种状态的样式
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A logged-in user can select any tab: the selected icon replaces the plain one
                // and the label takes the button colour.
                if (CommonUtil.isLogin(mContext)){
                    ImageView iv = ((ImageView) tab.getCustomView().findViewById(R.id.iv_tab));
                    iv.setImageResource(newid[tab.getPosition()]);
                    TextView tv = ((TextView) tab.getCustomView().findViewById(R.id.tv_tab));
                    tv.setTextColor(getResources().getColor(R.color.btn_color));
                }else {
                    // A guest selecting tab 1 or 3 gets a login prompt instead of the highlight.
                    // Both prompt buttons move the pager back to tab 0; only the first also opens
                    // the login screen.
                    if (tab.getPosition() == 1 || tab.getPosition() == 3){
                        CommonUtil.toLogin(mContext, new ToLoginDialog.OnClickListener() {
                            @Override
                            public void onClick(ToLoginDialog.Builder builder) {
                                readyGo(LoginActivity.class);
                                setViewPageViewItem(0);
                                builder.dismiss();
                            }
                        }, new ToLoginDialog.OnClickListener() {
                            @Override
                            public void onClick(ToLoginDialog.Builder builder) {
                                setViewPageViewItem(0);
                                builder.dismiss();
                            }
                        });
                    }else {
                        ImageView iv = ((ImageView) tab.getCustomView().findViewById(R.id.iv_tab));
                        iv.setImageResource(newid[tab.getPosition()]);
                        TextView tv = ((TextView) tab.getCustomView().findViewById(R.id.tv_tab));
                        tv.setTextColor(getResources().getColor(R.color.btn_color));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselecting always restores the plain icon and the normal text colour, whatever
                // the login state.
                ImageView iv = ((ImageView) tab.getCustomView().findViewById(R.id.iv_tab));
                iv.setImageResource(oldid[tab.getPosition()]);
                TextView tv = ((TextView) tab.getCustomView().findViewById(R.id.tv_tab));
                tv.setTextColor(getResources().getColor(R.color.text_color));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // The identifier is only logged inside getImei; the returned value is discarded here.
        getImei();
    }

    /**
     * 获取手机唯一识别码
     */
    protected String getImei() {
        // Returns "" when READ_PHONE_STATE is not granted or when reading the device id throws. It
        // runs right after the permission request is started, so on a first launch the check can
        // still fail.
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            int state = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (state != PackageManager.PERMISSION_GRANTED)//没有读取手机状态的权限时返回空
                return "";
            imei = tm.getDeviceId();
            Log.e("DeviceId=", imei);
        } catch (
                Exception e)

        {
            e.printStackTrace();
        }

        return imei;
    }


    /**
     * 根据position设置当前选中的item
     */
    public void setViewPageViewItem(int position) {
        viewpage.setCurrentItem(position);
    }

    //设置widget选中和未选中状态下的效果
    private View getTabview(int currentposition, int selectedPosition) {
        // Inflates one tab view with no parent, so the caller attaches it through setCustomView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bottom, null);
        ImageView iv_tab = (ImageView) view.findViewById(R.id.iv_tab);
        TextView tv_tab = (TextView) view.findViewById(R.id.tv_tab);
        // The tab whose index equals selectedPosition gets the selected icon and highlighted
        // label; any other tab gets the plain icon and the layout's own text colour. For example,
        // getTabview(1, 0) yields the plain second icon with the label at index 1.
        if (selectedPosition != currentposition) {
            int id;
            if (selectedPosition != currentposition) {
                id = oldid[currentposition];
            } else {
                id = newid[currentposition];
            }
            Drawable pic = ContextCompat.getDrawable(mContext, id);
            iv_tab.setImageDrawable(pic);
            tv_tab.setText(name[currentposition]);
        } else {
            Drawable pic = ContextCompat.getDrawable(mContext, newid[currentposition]);
            iv_tab.setImageDrawable(pic);
            tv_tab.setText(name[currentposition]);
            tv_tab.setTextColor(getResources().getColor(R.color.btn_color));
        }
        return view;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the immersion bar set up in initViewsAndEvents.
        immersionBar.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 本页在相机权限通过后打开的扫码（请求码 1），结果交给首页处理
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only request code 1 is forwarded, and only to HomeFragment instances among the
            // attached fragments; every other result is handled by super alone.
            if (requestCode == 1 && fragment instanceof HomeFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each case looks only at the first grant result. An empty array, as when the request is
        // interrupted, counts as denied and shows the toast.
        switch (requestCode) {
            case 120: //打开摄像头
                //请求被中断时 grantResults 为空,故要判断长度是否大于0
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is the one onActivityResult forwards to HomeFragment.
                    startActivityForResult(new Intent(mContext, ScanActivity.class), 1);
                } else {
                    showToast("权限被拒绝了，用不了该功能哦！");
                }
                break;
            case 121: //人工查询
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    readyGo(BranchesQueryActivity.class);
                } else {
                    showToast("权限被拒绝了，用不了该功能哦！");
                }
                break;
            case 128: //拨号
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "400-555-0100");
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    showToast("权限被拒绝了，用不了该功能哦！");
                }
                break;
            default:
                break;
        }
    }
}
