/*
 * Shows one service site in a list inside a bottom sheet and lets the user open its address in a
 * map app or call its phone number. The constructor styles the window and keeps the site entity.
 * onCreate then runs setData, which splits the site's coordinates and builds a one-item list,
 * before getList hands that list to the adapter. Clicks on the outside area are forwarded to the
 * caller's listener, while child clicks in the list item are handled here.
 */
package com.android.sqwl.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.NearAddressBean;
import com.android.sqwl.mvp.entity.TmsSiteEntity;
import com.android.sqwl.mvp.ui.activity.query.BranchesQueryActivity;
import com.android.sqwl.mvp.ui.adapter.PopupWindowAdapter;
import com.android.sqwl.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class NearAddressDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private Context mContext;
    private LeaveMyDialogListener listener;
    private RelativeLayout rl_click_out;
    private RecyclerView recyclerView;
    private String latitude, longitude, adress;
    private TmsSiteEntity siteEntity;
    private PopupWindowAdapter adapter;

    private ArrayList<NearAddressBean> list;

    @Override
    public void onClick(View v) {
        // The dialog does not close itself here; the caller's listener decides what a click on the
        // outside area does.
        listener.onClick(v);
    }

    //各控件的点击监听
    public interface LeaveMyDialogListener {
        void onClick(View view);
    }

    public NearAddressDialog(@NonNull Context context, TmsSiteEntity data, LeaveMyDialogListener listener) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        this.listener = listener;
        this.siteEntity = data;
        // Window attributes are set in the constructor, before onCreate: zero decor padding,
        // MATCH_PARENT width and bottom gravity make a full-width sheet that uses the
        // BottomDialog_Animation style.
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.windowAnimations = R.style.BottomDialog_Animation;
        window.setAttributes(lp);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //这行代码是将该弹窗的布局引入
        setContentView(R.layout.popup_window_address);
        //初始化控件
        rl_click_out = findViewById(R.id.rl_click_out);
        recyclerView = findViewById(R.id.recycle);
        // setData must run first, because getList passes the list it creates to the adapter.
        setData();
        getList();
        rl_click_out.setOnClickListener(this);

    }

    private void getList() {
        //给recyclerView设置样式
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayout);

        //将网点数据设置给recyclerview
        adapter = new PopupWindowAdapter(R.layout.recycler_item_adddress, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    private void setData() {
        //点击地图，使用
        String pointCoord = siteEntity.getPointCoordStr();
        // The coordinate string is read as longitude then latitude; for example, "116.4,39.9"
        // gives longitude 116.4 and latitude 39.9.
        String[] array = pointCoord.split(",");
        latitude = array[1];
        longitude = array[0];
        adress = siteEntity.getAddr();

        list = new ArrayList<>();
        // The list always holds this single entry, so its position in onItemChildClick is 0;
        // getDecValue() is turned into text by string concatenation.
        NearAddressBean bean = new NearAddressBean(siteEntity.getStation(), siteEntity.getAddr(), siteEntity.getDecValue() + "", siteEntity.getServiceTel());
        list.add(bean);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        //ll_destination 打开地图，ll_tel 拨打电话
        switch (view.getId()) {
            case R.id.ll_destination:
                try {
                    // geo URIs take latitude first; the address is percent-encoded as a query value.
                    // The catch shows a toast when no app can handle the map intent.
                    Uri mUri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(adress));
                    Intent it = new Intent(Intent.ACTION_VIEW, mUri);
                    mContext.startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "请下载地图应用", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_tel:
                // Without CALL_PHONE, both branches make the same permission request and return
                // without dialing, so the user must tap again once it is granted. The context is
                // cast to BranchesQueryActivity, so this path needs the dialog to be created from
                // that activity.
                int permissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((BranchesQueryActivity) mContext, Manifest.permission.CALL_PHONE)) {
                        ActivityCompat.requestPermissions((BranchesQueryActivity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 123);
                        return;
                    } else {
                        ActivityCompat.requestPermissions((BranchesQueryActivity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 123);
                        return;
                    }
                }
                // ACTION_CALL places the call directly, without a dialer step; a blank number
                // shows a toast instead.
                if (!StringUtils.isBlank(list.get(position).getPhonenumber())) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + list.get(position).getPhonenumber());
                    intent.setData(data);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, "该网点暂无联系方式", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
