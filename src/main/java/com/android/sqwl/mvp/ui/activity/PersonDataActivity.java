/*
 * Edits the signed-in user's profile: name, nickname, age, sex, area and avatar.
 * initViewsAndEvents builds a header map with the token once and asks the presenter for the user's
 * info. The reply arrives in getUserInfo, which fills the fields. The same headers are reused when
 * tv_save calls updateInfo and when the logout dialog calls logout. The presenter's callbacks
 * either close the screen on success, clear the stored login on logout, or offer a login dialog
 * when the token fails. A photo chosen from the gallery or camera (request codes 1 and 2) is sent
 * to cropping, and a result with code 3 that carries a "data" bitmap becomes the avatar.
 */
package com.android.sqwl.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.dateback.IUpdateUserInfoView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.UserInfoEntity;
import com.android.sqwl.mvp.entity.evententity.EvenCityEntity;
import com.android.sqwl.mvp.impl.UpdateUserInfoPresenterImpl;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.utils.CommonUtil;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.utils.StatusBarUtils;
import com.android.sqwl.utils.StringUtils;
import com.android.sqwl.view.ChooseSexDialog;
import com.android.sqwl.view.CircleImageview;
import com.android.sqwl.view.TipsDialog;
import com.android.sqwl.view.ToLoginDialog;
import com.android.sqwl.view.crop.CropPhotoUtil;
import com.android.sqwl.view.crop.PhotoPopupWindow;
import com.android.sqwl.view.picker.PickerUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class PersonDataActivity extends BaseActivity implements IUpdateUserInfoView{

    @BindView(R.id.rl_myico)
    RelativeLayout rlMyico;
    @BindView(R.id.rl_myname)
    RelativeLayout rlMyname;
    @BindView(R.id.rl_myage)
    RelativeLayout rlMyage;
    @BindView(R.id.rl_mysex)
    RelativeLayout rlMysex;
    @BindView(R.id.rl_myarea)
    RelativeLayout rlMyarea;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.civ_header)
    CircleImageview civ_photo;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_citydata)
    TextView tvCitydata;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.et_name)
    EditText etName;
    private PhotoPopupWindow mPhotoPopupWindow;
    private PickerUtil pickerUtil;
    private List<String> ageList;
    /**
     * Last cropped bitmap received under request code 3.
     */
    private Bitmap head;
    /**
     * init reads the avatar from this folder's head.jpg when the screen starts.
     */
    private static String path = "sdcard/myHead/";// sd路径
    private String nickName;
    private String name;
    private String age;
    private String sex;
    private UpdateUserInfoPresenterImpl presenter;
    /**
     * Holds only "token"; built once in initViewsAndEvents and shared by getUserInfo, updateInfo
     * and logout.
     */
    private Map<String, String> headers;
    /**
     * These three start empty and keep the last parsed values, so a blank area leaves whatever was
     * sent before.
     */
    private String province = "";
    private String city = "";
    private String country = "";


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created in initViewsAndEvents; this cancels its pending requests so no
        // callback reaches a destroyed screen.
        presenter.cancelRequest();
    }

    @Override
    public void requestData(int page) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.btn_color))
                .init();
        title(R.string.persondetial);
        tvSave.setVisibility(View.VISIBLE);
        backLick();
        setBackground(R.color.btn_color);
        pickerUtil = new PickerUtil();
        init();
        presenter = new UpdateUserInfoPresenterImpl(this);
        headers = new HashMap<>();
        headers.put("token", getToken());
        presenter.getUserInfo(headers, getUserId_2());
    }

    private void init() {
        // BitmapFactory.decodeFile returns null when the file is missing or unreadable, and then
        // the default avatar stays.
        Bitmap bt = BitmapFactory.decodeFile(path + "head.jpg");// 从sd中获取
        if (bt != null) {
            @SuppressWarnings("deprecation")
            BitmapDrawable drawable = new BitmapDrawable(bt);// 转换成drawable
            civ_photo.setImageDrawable(drawable);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_persondata;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick({R.id.rl_header, R.id.rl_myico, R.id.rl_nickname, R.id.rl_myname, R.id.rl_mysex, R.id.rl_myage, R.id.rl_myarea, R.id.tv_save,R.id.bt_feedback})
    public void onViewClicked(View view) {
        // bt_feedback opens the logout confirmation; rl_header and rl_nickname do nothing when
        // tapped.
        switch (view.getId()) {
            case R.id.bt_feedback:
                initDialog();
                break;
            case R.id.rl_header:

                break;
            case R.id.rl_nickname:
                break;
            case R.id.rl_myage:
                // The age list is rebuilt before each picker; the picker writes the chosen value
                // into tvAge.
                setAgeList();
                pickerUtil.initAgeOption(this, ageList, tvAge);
                break;
            case R.id.rl_mysex:
                // The dialog receives tvSex and writes the chosen label into it, which saveInfo
                // later maps to a code.
                ChooseSexDialog chooseSexDialog = new ChooseSexDialog(this, R.style.recharge_pay_dialog, tvSex);
                chooseSexDialog.show();
                break;
            case R.id.rl_myarea:
                pickerUtil.showPickerViewCity(this, tvCitydata);
                break;
            case R.id.tv_save: //更新信息
                saveInfo();
                break;
        }
    }

    /**
     * Reads the current text of every field rather than any stored value, so whatever is on screen
     * is what gets sent.
     */
    private void saveInfo() {
        nickName = etNickName.getText().toString().trim();
        name = etName.getText().toString().trim();
        age = tvAge.getText().toString().trim();
        String sexText = tvSex.getText().toString().trim();
        // Turns the two sex labels into codes "0" and "1"; any other text, including the third
        // label getUserInfo shows, becomes "2".
        if (sexText.equals("男")) {
            sex = "0";
        } else if (sexText.equals("女")) {
            sex = "1";
        } else {
            sex = "2";
        }
        String area = tvCitydata.getText().toString();
        if (!StringUtils.isBlank(area)){
            // getUserInfo writes the area as "province city country" joined by single spaces; the
            // parts are read back by position, an empty last part kept.
            String[] cityList = area.split(" ", -1);
            province = cityList[0];
            this.city = cityList[1];
            this.country = cityList[2];
        }
        // The reply comes back through success, which closes the screen when the status is 0.
        presenter.updateInfo(headers, getUserId_2(),nickName,name, sex, age, province, this.city, country);
    }

    @Subscribe
    public void getCitydata(EvenCityEntity entity) {

    }

    private void setAgeList() {
        ageList = new ArrayList<>();
        // Fills the list with "1" through "100": i = 0 gives "1" and i = 99 gives "100".
        for (int i = 0; i < 100; i++) {
            int age = i + 1;
            ageList.add("" + age);
        }
    }

    /**
     * Shows a bottom popup with two actions: the gallery pick uses request code 1, and the camera
     * uses request code 2, writing head.jpg to the root of external storage.
     */
    private void setHeader() {
        mPhotoPopupWindow = new PhotoPopupWindow(this, new View.OnClickListener() {//图库
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent, 1);
                mPhotoPopupWindow.dismiss();
            }
        }, new View.OnClickListener() {//拍照
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // On API 24 and above the camera gets a FileProvider content URI with read
                // permission; below that it gets a plain file URI.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(PersonDataActivity.this, "com.android.sqwl.fileprovider", new File(Environment.getExternalStorageDirectory(), "head.jpg")));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg")));
                }
                startActivityForResult(intent, 2);// 采用ForResult打开
                mPhotoPopupWindow.dismiss();
            }
        });
        // 设置Popupwindow显示位置（从底部弹出）
        mPhotoPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Codes 1 and 2 act only on RESULT_OK and hand the image to CropPhotoUtil.cropPhoto. Code
        // 3 acts whenever data is non-null, whatever resultCode is.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    CropPhotoUtil.cropPhoto(data.getData(), PersonDataActivity.this);
                    mPhotoPopupWindow.dismiss();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // Reads back the same head.jpg file the camera intent was told to write.
                    CropPhotoUtil.cropPhoto(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/head.jpg")), PersonDataActivity.this);
                    mPhotoPopupWindow.dismiss();
                }
                break;
            case 3:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    head = extras.getParcelable("data");
                    if (head != null) {
                        // The bitmap is both saved through CropPhotoUtil and shown right away.
                        CropPhotoUtil.setPicToView(head);// 保存在SD卡中
                        civ_photo.setImageBitmap(head);// 用ImageView显示出来
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void success(BaseEntity baseEntity) {
        // A result status of 0 closes the screen; the message is toasted in either case.
        if (baseEntity.getResultStatus()==0L){
            finish();
        }
        toToast(baseEntity.getResultMsg());
    }

    /**
     * 获取用户信息回来
     * @param entity
     */
    @Override
    public void getUserInfo(UserInfoEntity entity) {
        // A null entity leaves every field as it was.
        if (entity == null) {
            return;
        }
        //姓名
        String name = entity.getName();
        if (name == null) {
            etName.setText("");
        } else {
            etName.setText(entity.getName());
        }
        //昵称
        String nickname = entity.getNickname();
        if (nickname == null) {
            etNickName.setText("");
        } else {
            etNickName.setText(entity.getNickname());
        }
        //性别
        String sex = "" + entity.getGender();
        if ("0".equals(sex)) {
            tvSex.setText("男");
        } else if ("1".equals(sex)) {
            tvSex.setText("女");
        } else {
            tvSex.setText("保密");
        }
        //年龄
        if (entity.getAge() != 0) {
            tvAge.setText(entity.getAge() + "");
        } else {
            tvAge.setText("");
        }
        //所在省市
        String province = entity.getProvince();
        // Only a null province clears the area; otherwise the three parts are joined with single
        // spaces, a null part as empty, the format saveInfo splits.
        if (province == null) {
            tvCitydata.setText("");
        } else {
            String city = entity.getCity();
            String country = entity.getCountry();
            tvCitydata.setText(province + " " + (city == null ? "" : city) + " " + (country == null ? "" : country));
        }
    }

    @Override
    public void logout(BaseEntity baseEntity) {
        // On success the stored login status becomes "0" and user id, token and password are
        // emptied before going to MainActivity.
        if (baseEntity.getResultStatus()==0L){
               SharedPreferencesUtil.saveStringData(this,Constants.LOGIN_STATUS,"0");
               SharedPreferencesUtil.saveStringData(this,Constants.USER_ID,"");
               SharedPreferencesUtil.saveStringData(this, Constants.TOKEN,"");
               SharedPreferencesUtil.saveStringData(this, Constants.PASSWORD,"");
               readyGo(MainActivity.class);
               finish();
        }


    }

    @Override
    public void tokenFailure() {
        // The first dialog button opens LoginActivity before dismissing; the second only
        // dismisses.
        CommonUtil.noToken(mContext, "登录失效，请重新登录", new ToLoginDialog.OnClickListener() {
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

    /**
     * Builds the logout confirmation dialog; confirming calls presenter.logout with the shared
     * headers, and the reply arrives in logout.
     */
    private void initDialog() {
        TipsDialog.Builder builder = new TipsDialog.Builder(mContext);
        builder.setCommit("确定", new TipsDialog.OnClickListener() {
            @Override
            public void onClick(TipsDialog.Builder builder) {
                presenter.logout(headers);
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
        builder.setMessage("确定要退出登录吗？");
        builder.setTitle("提示");
        builder.setCancelable(true);
        builder.getDialog().show();
    }
}
