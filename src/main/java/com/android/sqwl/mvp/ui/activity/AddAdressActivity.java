/*
 * Lets the user create a new shipping address or edit an existing one, depending on whether an
 * addressBean parcelable arrived in the launching intent. Form fields are prefilled from that
 * bean, the region comes from a city picker as space-separated text, and the default toggle is
 * mirrored into isDefault. Saving validates the form, then calls the presenter's addAddress or
 * updateAddress with the token header. The presenter reports back through the IAddressView
 * callbacks, which close the screen on success or re-enable the save button. The presenter is told
 * to cancel its request in onDestroy.
 */
package com.android.sqwl.mvp.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.dateback.IAddressView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.UserAddressBean;
import com.android.sqwl.mvp.impl.AddressPresenterImpl;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.utils.CommonUtil;
import com.android.sqwl.utils.StatusBarUtils;
import com.android.sqwl.utils.StringUtils;
import com.android.sqwl.view.ToLoginDialog;
import com.android.sqwl.view.picker.PickerUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAdressActivity extends BaseActivity implements IAddressView ,CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_name_ad)
    EditText etNameAd;
    @BindView(R.id.et_linkphone)
    EditText etLinkphone;
    @BindView(R.id.tv_area_location)
    TextView tvAreaLocation;
    @BindView(R.id.et_full_adress)
    EditText etFullAdress;
    @BindView(R.id.ll_dj)
    LinearLayout llDj;
    @BindView(R.id.im_adress_defult)
    ToggleButton imAdressDefult;
    @BindView(R.id.tv_save_adress)
    TextView btnSave;
    /**
     * Non-null only in edit mode; its id identifies the record in updateAddress.
     */
    private UserAddressBean addressBean;
    private AddressPresenterImpl presenter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_addadress;
    }



    @Override
    protected View getLoadingTargetView() {
        return null;
    }
    @Override
    public void requestData(int requestType) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.btn_color)).init();
        // Must run before the title is chosen, since it loads addressBean from the intent.
        getAddressBean();
        if(addressBean!=null){
            title("编辑地址");
        }else{
            title("添加地址");
        }

        backLick();
        setBackground(R.color.btn_color);
        // The listener is attached after getAddressBean has called setChecked, so prefilling does
        // not fire it. That is why getAddressBean sets isDefault itself.
        imAdressDefult.setOnCheckedChangeListener(this);
        presenter=new AddressPresenterImpl(this);
        // Both presenter calls send these headers, which carry the token under the key "token".
        headers=new HashMap<>();
        headers.put("token",getToken());
    }
    private void getAddressBean() {
        addressBean = getIntent().getParcelableExtra("addressBean");
        if (addressBean != null) {
            etNameAd.setText(addressBean.getName());
            etLinkphone.setText(addressBean.getTel() + "");
            tvAreaLocation.setText(addressBean.getProvince() + " " + addressBean.getCity() + " " + addressBean.getDistrict());
            etFullAdress.setText(addressBean.getDetailedAddress());
            // isDefault keeps the same "1"/"0" form that the bean holds, so the toggle and the
            // value sent back agree.
            if (addressBean.getIsDefault().equals("1")) {
                imAdressDefult.setChecked(true);
                isDefault="1";
            } else {
                imAdressDefult.setChecked(false);
                isDefault="0";
            }
        }
    }




    /**
     * Sent as text. onCheckedChanged keeps it in step with the toggle.
     */
    private String isDefault="0";//是否是默认地址0不是1是
    /**
     * These hold the form values read by the last save attempt. province, city and district keep
     * their earlier values when the region text is empty, which is null on a first attempt.
     */
    private String name;
    private String tel;
    private String province;
    private String city;
    private String district;
    private String detailedAddress;//详细收货地址信息
    private Map<String, String> headers;
    @OnClick({R.id.rl_area, R.id.ll_dj, R.id.tv_save_adress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_area:
                // tvAreaLocation is passed in for the picker to fill; the save methods later split
                // its text on spaces.
                new PickerUtil().showPickerViewCity(this, tvAreaLocation);
                break;
            case R.id.ll_dj:
                break;
            case R.id.tv_save_adress://保存地址
                // Edit mode goes through updateAddress, which needs the bean's id; otherwise a new
                // address is added.
                if (addressBean != null) {
                    //修改地址
                    updateAddress();
                } else {
                    //添加地址
                    saveAddress();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        name = etNameAd.getText().toString().trim();
        tel = etLinkphone.getText().toString().trim();
        String text = tvAreaLocation.getText().toString();
        // Region text has the prefilled or picked form "province city district", so split gives
        // three parts; for example "A B C" yields province A, city B and district C.
        if (text!=null&&!text.isEmpty()){
            String[] split = text.split(" ");
            province=split[0];
            city=split[1];
            district=split[2];
        }
        detailedAddress=etFullAdress.getText().toString().trim();
        // Without a user id the save ends silently, before any field check or toast.
        if(getUserId_2()==null||getUserId_2().isEmpty()){
            return;
        }
        if(name==null||name.isEmpty()) {
            toToast("姓名不能为空");
            return;
        }
        // The checks run in form order and stop at the first failure, so only one toast shows per
        // tap.
        if(!StringUtils.isUserName(name)){
            toToast("姓名只能输入中英文");
            return;
        }
        if(!StringUtils.isPhoneNumber(tel)) {
            toToast("请输入正确格式的手机号码");
            return;
        }
        if(province==null||province.isEmpty()) {
            toToast("所在地区不能为空");
            return;
        }
        if (detailedAddress==null||detailedAddress.isEmpty()){
            toToast("详情地址不能为空,请输入正确的地址");
            return;
        }
        // Length is counted in Java chars after trimming, so 50 is the largest accepted length.
        if(detailedAddress.length()>50){
            toToast("详细地址信息有误");//不能大于50个字符
            return;
        }
        presenter.addAddress(headers,getUserId_2(),name,tel,province,city,district,detailedAddress,isDefault);
        // The button shows a saving label and stops taking clicks until addSuccess or
        // requestFailure restores it, so one tap sends one request.
        btnSave.setText("正在保存...");
        btnSave.setClickable(false);
    }


    /**
     * 修改地址信息
     */
    private void updateAddress() {
        // Does the same reading and checks as saveAddress, but the fields go to the presenter as a
        // named map together with the record id.
        name = etNameAd.getText().toString().trim();
        tel = etLinkphone.getText().toString().trim();
        String text = tvAreaLocation.getText().toString();
        if (text!=null&&!text.isEmpty()){
            String[] split = text.split(" ");
            province=split[0];
            city=split[1];
            district=split[2];
        }
        detailedAddress=etFullAdress.getText().toString().trim();
        if(getUserId_2()==null||getUserId_2().isEmpty()){
            return;
        }
        if(name==null||name.isEmpty()) {
            toToast("姓名不能为空");
            return;
        }
        if(!StringUtils.isUserName(name)){
            toToast("姓名只能输入中英文");
            return;
        }
        if(!StringUtils.isPhoneNumber(tel)) {
            toToast("请输入正确格式的手机号码");
            return;
        }

        if(province==null||province.isEmpty()) {
            toToast("所在地区不能为空");
            return;
        }
        if (detailedAddress==null||detailedAddress.isEmpty()){
            toToast("详情地址不能为空,请输入正确的地址");
            return;
        }
        if(detailedAddress.length()>50){
            toToast("详细地址信息有误");//不能大于50个字符
            return;
        }
        // These keys are the parameter names the update call sends; uid carries the same user id
        // checked above.
        Map<String, String> params=new HashMap<>();
        params.put("uid",getUserId_2());
        params.put("name",name);
        params.put("tel",tel);
        params.put("province",province);
        params.put("city",city);
        params.put("district",district);
        params.put("detailedAddress",detailedAddress);
        params.put("isDefault",isDefault);
        // Concatenating with an empty string turns the id into its text form for the presenter.
        presenter.updateAddress(headers,addressBean.getId()+"",params);
        btnSave.setText("正在保存...");
        btnSave.setClickable(false);

    }



    @Override
    public void addSuccess(BaseEntity entity) {
        // A result status of 0 counts as success: the caller gets
        // MyAdressActivity.ADDRESS_RESULT_CODE and this screen finishes.
        if(entity.getResultStatus()==0L){
            setResult(MyAdressActivity.ADDRESS_RESULT_CODE);
            finish();
        }
        // The server message is shown on both success and failure, and the button is restored
        // either way.
        toToast(entity.getResultMsg());
        btnSave.setText("保存地址");
        btnSave.setClickable(true);
    }

    @Override
    public void searchSuccess(BaseEntity<List<UserAddressBean>> entity) {

    }

    @Override
    public void updateSuccess(BaseEntity entity) {
        // Same handling as addSuccess, but with UPDATE_RESULT_CODE so the caller can tell an edit
        // from an addition.
        if(entity.getResultStatus()==0L){
            setResult(MyAdressActivity.UPDATE_RESULT_CODE);
            finish();
        }
        toToast(entity.getResultMsg());
        btnSave.setText("保存地址");
        btnSave.setClickable(true);
    }

    @Override
    public void deleteSuccess(BaseEntity entity) {

    }

    @Override
    public void setDefaultSuccess(BaseEntity entity) {

    }

    /**
     * Restores the save button after a failed request so the user can try again; the form keeps
     * its input.
     */
    @Override
    public void requestFailure() {
        btnSave.setText("保存地址");
        btnSave.setClickable(true);
    }

    @Override
    public void tokenFailure() {
        // Shows a login-expired dialog. The first listener opens LoginActivity and dismisses the
        // dialog; the second only dismisses it.
        CommonUtil.noToken(this, "登录失效，请重新登录", new ToLoginDialog.OnClickListener() {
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to cancel its pending request once the activity is destroyed.
        presenter.cancelRequest();
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps the toggle to the same "1"/"0" form that getIsDefault is compared against.
        if (isChecked){
            isDefault="1";
        }else {
            isDefault="0";
        }
    }
}
