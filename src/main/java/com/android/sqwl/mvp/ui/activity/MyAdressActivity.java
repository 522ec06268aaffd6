/*
 * Lists the user's saved addresses and lets them add, edit or delete one, or set or clear the
 * default. When opened with from "choseAddress", tapping a row returns that address to the caller.
 * Each change goes through AddressPresenterImpl. A successful delete or set-default reply, and any
 * return from AddAdressActivity, triggers a fresh searchAddress. Its result replaces
 * addressBeanList and switches between the list and the empty view. The token header and presenter
 * are created in initViewsAndEvents and reused for every request.
 */
package com.android.sqwl.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.dateback.IAddressView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.UserAddressBean;
import com.android.sqwl.mvp.impl.AddressPresenterImpl;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.mvp.ui.adapter.RcyAdressAdapter;
import com.android.sqwl.utils.CommonUtil;
import com.android.sqwl.utils.StatusBarUtils;
import com.android.sqwl.view.TipsDialog;
import com.android.sqwl.view.ToLoginDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAdressActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, IAddressView {

    @BindView(R.id.rlv_as)
    RecyclerView rlvAs;
    @BindView(R.id.ll_addadress)
    LinearLayout llAddadress;
    @BindView(R.id.empty_address)
    RelativeLayout emptyAddress;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced. Click positions index into it.
     */
    private List<UserAddressBean> addressBeanList = new ArrayList<>();
    private RcyAdressAdapter adressAdapter;
    public static int ADDRESS_REQUEST_CODE = 10000;
    public static int ADDRESS_RESULT_CODE = 20000;
    public static int SEND_ADRESS = 1;
    public static int ACCEPT_ADRESS = 2;
    public static int UPDATE_RESULT_CODE = 30000;
    private AddressPresenterImpl presenter;
    private Map<String, String> headers;
    private String from;

    @Override
    public void requestData(int flag) {
        // Only reads the caller's from extra; initViewsAndEvents calls it first, before anything
        // else uses from.
        from = getIntent().getStringExtra("from");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myadress;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        requestData(0);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.btn_color)).init();
        title(R.string.my_adresslist);
        backLick();
        setBackground(R.color.btn_color);
        presenter = new AddressPresenterImpl(this);
        headers = new HashMap<>();
        headers.put("token", getToken());
        // Loads the list when the screen opens; searchSuccess fills the views.
        presenter.searchAddress(headers, getUserId_2());

    }

    @OnClick(R.id.ll_addadress)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddAdressActivity.class);

        startActivityForResult(intent, ADDRESS_REQUEST_CODE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_edit://修改按钮
                Intent intent = new Intent(this, AddAdressActivity.class);
                // Editing reuses AddAdressActivity, passing the clicked bean and the same request
                // code as adding, so both paths end in a reload.
                intent.putExtra("addressBean", addressBeanList.get(position));
                startActivityForResult(intent, ADDRESS_REQUEST_CODE);
                break;
            case R.id.rl_delete://删除按钮
                showNormalDialog(position);
                break;
            case R.id.rl_default://设置/取消默认地址
                initDialog(position);
                break;
            case R.id.rl_item:
                // A row tap acts only in pick mode. It puts the bean into the activity's own
                // intent, returns it with result code 20, and closes the screen.
                if ("choseAddress".equals(from)) {
                    Intent resultIntent = getIntent();
                    resultIntent.putExtra("addressBean", addressBeanList.get(position));
                    setResult(20, resultIntent);
                    finish();
                }

                break;
        }
    }


    private void showNormalDialog(int position) {
        TipsDialog.Builder builder = new TipsDialog.Builder(mContext);
        builder.setCommit("确定", new TipsDialog.OnClickListener() {
            @Override
            public void onClick(TipsDialog.Builder builder) {
                // The numeric id is sent as a string. The list reloads in deleteSuccess only when
                // the reply status is 0.
                presenter.deleteAddress(headers, addressBeanList.get(position).getId() + "");
                builder.getDialog().dismiss();
            }
        });
        builder.setIcon(false);
        builder.setCancel("取消", new TipsDialog.OnClickListener() {
            @Override
            public void onClick(TipsDialog.Builder builder) {
                builder.getDialog().dismiss();
            }
        });
        builder.setMessage("确定要删除此地址吗？");
        builder.setTitle("提示");
        builder.setCancelable(true);
        builder.getDialog().show();
    }

    /**
     * 添加修改后会回调跟新集合
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, including cancel, because only the request code is checked.
        if (requestCode == ADDRESS_REQUEST_CODE) {
            presenter.searchAddress(headers, getUserId_2());
        }
    }


    /**
     * 删除成功后刷新地址列表
     */
    @Override
    public void deleteSuccess(BaseEntity response) {
        if (response.getResultStatus() == 0) {
            presenter.searchAddress(headers, getUserId_2());
        }
        // The server message is shown whether or not the delete succeeded.
        toToast(response.getResultMsg());
    }

    @Override
    public void setDefaultSuccess(BaseEntity response) {
        if (response.getResultStatus() == 0) {
            presenter.searchAddress(headers, getUserId_2());
        }
        toToast(response.getResultMsg());
    }

    @Override
    public void addSuccess(BaseEntity response) {

    }

    @Override
    public void updateSuccess(BaseEntity response) {
        toToast(response.getResultMsg());

    }

    @Override
    public void searchSuccess(BaseEntity<List<UserAddressBean>> response) {
        // A non-zero status leaves the previous list and views as they were.
        if (response.getResultStatus() == 0) {
            addressBeanList.clear();
            addressBeanList.addAll(response.getData());
            // An empty result shows the empty-address view instead of the list. For example,
            // deleting the last address ends here after the reload.
            if (addressBeanList.size() != 0) {
                emptyAddress.setVisibility(View.GONE);
                rlvAs.setVisibility(View.VISIBLE);
                //设置adapter
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                rlvAs.setLayoutManager(linearLayoutManager);
                // The adapter is created once over addressBeanList. Later loads only notify it,
                // since the list object it holds is the same one refilled above.
                if (adressAdapter == null) {
                    adressAdapter = new RcyAdressAdapter(R.layout.item_address, addressBeanList);
                    rlvAs.setAdapter(adressAdapter);
                } else {
                    adressAdapter.notifyDataSetChanged();
                }
                adressAdapter.setOnItemChildClickListener(this);
            } else {
                emptyAddress.setVisibility(View.VISIBLE);
                rlvAs.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestFailure() {
        // Any request failure switches to the empty view, even if addresses were shown before.
        emptyAddress.setVisibility(View.VISIBLE);
        rlvAs.setVisibility(View.GONE);
    }

    @Override
    public void tokenFailure() {
        // An expired token offers login or closes this screen.
        CommonUtil.noToken(this, "登录失效，请重新登录", new ToLoginDialog.OnClickListener() {
            @Override
            public void onClick(ToLoginDialog.Builder builder) {
                readyGo(LoginActivity.class);
                builder.dismiss();
            }
        }, new ToLoginDialog.OnClickListener() {
            @Override
            public void onClick(ToLoginDialog.Builder builder) {
                finish();
                builder.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelRequest();
    }

    private void initDialog(int position) {
        TipsDialog.Builder builder = new TipsDialog.Builder(mContext);
        builder.setCommit("确定", new TipsDialog.OnClickListener() {
            @Override
            public void onClick(TipsDialog.Builder builder) {
                presenter.setDefaultAddress(headers, getUserId_2(), addressBeanList.get(position).getId() + "");
                builder.getDialog().dismiss();
            }
        });
        builder.setIcon(false);
        builder.setCancel("取消", new TipsDialog.OnClickListener() {
            @Override
            public void onClick(TipsDialog.Builder builder) {
                builder.getDialog().dismiss();
            }
        });
        // getIsDefault of "1" marks the current default, so the prompt offers to cancel it. The
        // same setDefaultAddress call is made in both cases.
        if (addressBeanList.get(position).getIsDefault().equals("1")) {
            builder.setMessage("确定取消默认地址吗？");

        } else {
            builder.setMessage("确定设置为默认地址吗？");
        }

        builder.setTitle("提示");
        builder.setCancelable(true);
        builder.getDialog().show();
    }
}
