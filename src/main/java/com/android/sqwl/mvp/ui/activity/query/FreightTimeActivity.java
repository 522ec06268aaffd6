/*
 * Lets the user choose a sender and a recipient address, enter either a weight or three
 * dimensions, and run a query whose pricing data is then shown in a result panel. Every bound
 * click reaches onClick, which switches on the view id. The query button goes through checkQuery,
 * which splits both address texts into the sd* and deli* fields and then calls requestData to pass
 * them to the presenter. getCash receives the response, fills the price views and shows the panel
 * that checkQuery hid. The presenter is created in initViewsAndEvents and its request is cancelled
 * in onDestroy.
 */
package com.android.sqwl.mvp.ui.activity.query;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.dateback.IGetCashView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.FreihtEntity;
import com.android.sqwl.mvp.impl.GetCashPresenterImpl;
import com.android.sqwl.mvp.presenter.ICashPresenter;
import com.android.sqwl.mvp.ui.activity.BaseActivity;
import com.android.sqwl.mvp.ui.activity.OnlineMailActivity;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.utils.CommonUtil;
import com.android.sqwl.utils.StatusBarUtils;
import com.android.sqwl.utils.ToastUtils;
import com.android.sqwl.view.ToLoginDialog;
import com.android.sqwl.view.picker.PickerUtil;

import java.util.HashMap;
import java.util.Map;

public class FreightTimeActivity extends BaseActivity implements IGetCashView {

    @BindView(R.id.ll_header_back)
    LinearLayout back;
    @BindView(R.id.tv_header_title)
    TextView title;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.layout_weight)
    RelativeLayout layout_weight;
    @BindView(R.id.layout_volume)
    RelativeLayout layout_volume;
    @BindView(R.id.tv_city_ji)
    TextView tv_city_ji;
    @BindView(R.id.tv_city_shou)
    TextView tv_city_shou;
    @BindView(R.id.et_length)
    EditText et_length;
    @BindView(R.id.et_width)
    EditText et_width;
    @BindView(R.id.et_height)
    EditText et_height;
    @BindView(R.id.tv_weight)
    EditText tv_weight;
    @BindView(R.id.tv_volume_num)
    TextView tv_volume_num;
    @BindView(R.id.tv_price_express)
    TextView tv_price_express;
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.rl_ordinary_express)
    RelativeLayout rl_ordinary_express;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.tv_minprice)
    TextView tv_minprice;

    @BindView(R.id.tv_prescription)
    TextView tv_prescription;

    @BindView(R.id.tv_deliprice1value)
    TextView tv_deliprice1value;

    @BindView(R.id.tv_deliprice2value)
    TextView tv_deliprice2value;
    @BindView(R.id.btn_order)
    TextView btnOrder;

    /**
     * Address parts for the tv_city_ji side (sd*) and the tv_city_shou side (deli*). Only
     * checkQuery sets them and requestData reads them, so they are null until the first valid
     * query.
     */
    private String sdState;
    private String sdCity;
    private String sdDistrict;
    private String deliState;
    private String deliCity;
    private String deliDistrict;

    /**
     * True while the weight layout is the one tv_edit last made visible. It is flipped only after
     * the layouts are swapped, so it keeps matching the screen.
     */
    private boolean isWeight = true;
    /**
     * Created in initViewsAndEvents, so it is null before that; onDestroy checks for this.
     */
    private ICashPresenter impl;

    private PickerUtil pickerUtil = new PickerUtil();
    /**
     * Holds the most recent non-null data passed to getCash.
     */
    private FreihtEntity freihtEntity;

    @Override
    public void requestData(int loadType) {
        // Builds a six-key map from the fields checkQuery has just filled. If it were called
        // before checkQuery, every value would be null.
        Map<String, String> maps = new HashMap<>();
        maps.put("sdState", sdState);
        maps.put("sdCity", sdCity);
        maps.put("sdDistrict", sdDistrict);
        maps.put("deliState", deliState);
        maps.put("deliCity", deliCity);
        maps.put("deliDistrict", deliDistrict);
        impl.getCash(maps);
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this).init();
        title.setText("运费时效");
        back.setVisibility(View.VISIBLE);
        // Moves the cursor to the end of the preset weight text, so typing adds to it instead of
        // inserting before it.
        tv_weight.setSelection(tv_weight.getText().length());
        // The watchers are registered here so that any dimension edit recomputes the volume.
        volumeListener();
        impl = new GetCashPresenterImpl(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_freight_time;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // impl is null if the activity is destroyed before initViewsAndEvents has run.
        if (impl != null) {
            impl.cancelRequest();
        }
    }

    @OnClick({R.id.ll_header_back, R.id.tv_edit, R.id.ll_order, R.id.rl_address_ji,
            R.id.rl_address_shou, R.id.btn_query,
            R.id.iv_add, R.id.iv_reduce, R.id.rl_ordinary_express})
    public void onClick(View view) {
        String mWeight = tv_weight.getText().toString();
        // The weight is parsed on every click, even for buttons that don't use it. An empty field
        // counts as 0, so pressing iv_add on an empty field sets "1".
        int weight = (mWeight.equals("") || mWeight.isEmpty()) ? 0 : Integer.parseInt(mWeight);
        switch (view.getId()) {
            //后退
            case R.id.ll_header_back:
                finish();
                break;
            // Toggles between weight and volume input. From weight it shows the volume layout and
            // relabels the button to offer weight again, and the other way round.
            case R.id.tv_edit:
                if (isWeight) {
                    tv_edit.setText("填写货物体积");
                    tv_title.setText("货物体积");
                    layout_volume.setVisibility(View.VISIBLE);
                    layout_weight.setVisibility(View.GONE);
                } else {
                    tv_edit.setText("填写货物重量");
                    tv_title.setText("货物重量");
                    layout_volume.setVisibility(View.GONE);
                    layout_weight.setVisibility(View.VISIBLE);
                }
                isWeight = !isWeight;
                break;
            case R.id.ll_order:
            case R.id.rl_ordinary_express:
                // Both the order entry and the express row require a login. A user who is not
                // logged in gets the login prompt instead of the mail screen.
                if (!CommonUtil.isLogin(mContext)) {
                    initDialog();
                } else {
                    readyGo(OnlineMailActivity.class);
                }
                break;
            case R.id.rl_address_ji:
                // The picker writes the chosen address into the TextView it is given, and
                // checkQuery later splits that text on spaces.
                pickerUtil.showPickerView(this, tv_city_ji);
                break;
            case R.id.rl_address_shou:
                pickerUtil.showPickerView(this, tv_city_shou);
                break;
            case R.id.btn_query:
                checkQuery();
                break;
            case R.id.iv_add:
                // weight + 1 is added as numbers before the string concatenation, so 10 gives
                // "11", not "101".
                tv_weight.setText(weight + 1 + "");
                break;
            case R.id.iv_reduce:
                // Decreasing stops at 1. From 2 the field becomes 1, but at 1, or with an empty
                // field (0), only the toast is shown.
                if (weight <= 1) {
                    ToastUtils.getToastUtil().showToast(this, "重量不能低于1kg");
                } else {
                    tv_weight.setText(weight - 1 + "");
                }
                break;
        }
    }


    /**
     * 查询
     */
    private void checkQuery() {
        // Both address texts must be non-empty before any splitting. The first one missing is
        // reported and the query stops.
        if (tv_city_ji.getText().toString().equals("")) {
            Toast.makeText(this, "请选择寄件地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tv_city_shou.getText().toString().equals("")) {
            Toast.makeText(this, "请选择收件地址", Toast.LENGTH_SHORT).show();
            return;
        }

        String city_ji = tv_city_ji.getText().toString();
        String city_shou = tv_city_shou.getText().toString();
        // Each address text is expected to have three space-separated parts. For example, "A B C"
        // gives sdState "A", sdCity "B" and sdDistrict "C".
        String[] sd = city_ji.split(" ");
        String[] deli = city_shou.split(" ");
        sdState = sd[0];
        sdCity = sd[1];
        sdDistrict = sd[2];
        deliState = deli[0];
        deliCity = deli[1];
        deliDistrict = deli[2];
        requestData(0);
        // The panel is hidden as the request goes out and shown again only when getCash receives
        // data, so values from an earlier query don't stay on screen for the new addresses.
        llShow.setVisibility(View.GONE);
    }

    /**
     * 清空页面数据
     */
    private void clearText() {
        tv_city_ji.setText("");
        tv_city_shou.setText("");
        // The weight goes back to 10, not to an empty field.
        tv_weight.setText("10");
        et_width.setText("");
        et_length.setText("");
        et_height.setText("");
        tv_volume_num.setText("0");
    }

    /**
     * 计算体积
     */
    private void calculateVolume() {
        String height = et_height.getText().toString();
        String width = et_width.getText().toString();
        String length = et_length.getText().toString();

        // If any dimension is empty or exactly "0", the volume is "0". Otherwise it is the integer
        // product of the three, for example 10, 20 and 30 give 6000.
        if (height.equals("0") || height.equals("")) {
            tv_volume_num.setText("0");
        } else if (width.equals("0") || width.equals("")) {
            tv_volume_num.setText("0");
        } else if (length.equals("0") || length.equals("")) {
            tv_volume_num.setText("0");
        } else {
            tv_volume_num.setText((Integer.parseInt(height) * Integer.parseInt(width) * Integer.parseInt(length)) + "");
        }
    }

    private void volumeListener() {
        // The same recalculation is attached to all three dimension fields, so editing any one of
        // them refreshes tv_volume_num. Only afterTextChanged does any work.
        et_height.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateVolume();
            }
        });

        et_length.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateVolume();
            }
        });

        et_width.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateVolume();
            }
        });
    }

    @Override
    public void getCash(BaseEntity<FreihtEntity> response) {
        Log.e("entity=", response.toString());
        // A response without data changes nothing, so the panel hidden by checkQuery stays hidden
        // and the old values stay in the views.
        if (response.getData() != null) {
            this.freihtEntity = response.getData();
            // Prefixing "" turns each returned value into text. The two rates get per-kilogram and
            // per-cubic-metre suffixes.
            tv_minprice.setText("" + this.freihtEntity.getMinPrice());
            tv_prescription.setText("" + this.freihtEntity.getPrescription());
            tv_deliprice1value.setText(this.freihtEntity.getDeliPrice1Value() + "/千克");
            tv_deliprice2value.setText(this.freihtEntity.getDeliPrice2Value() + "/m³");
            llShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否前往登录
     */
    private void initDialog() {
        // Shows the login prompt with two handlers. The first opens LoginActivity and closes the
        // dialog; the second only closes it.
        CommonUtil.toLogin(mContext, new ToLoginDialog.OnClickListener() {
            @Override
            public void onClick(ToLoginDialog.Builder builder) {
                readyGo(LoginActivity.class);
                builder.dismiss();
            }
        }, new ToLoginDialog.OnClickListener() {
            @Override
            public void onClick(ToLoginDialog.Builder builder) {
                builder.dismiss();
            }
        });
    }
}
