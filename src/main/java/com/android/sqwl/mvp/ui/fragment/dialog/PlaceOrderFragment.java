/*
 * Runs the order-placing screen, which gathers sender and receiver addresses, goods type with
 * weight or volume, an optional insurance quote, a pickup day and extra services, then checks them
 * and submits the order through the presenter. Setup builds a token header and asks the presenter
 * for the default sender address, and the presenter answers through the view callbacks further
 * down. Text views hold the entered values until getData copies them into string fields and
 * postOrder packs them into postMap, which is kept for the retry dialog. A successful order clears
 * the form and posts OrderEvent(1), which this fragment also receives, so the default sender
 * address is loaded again.
 */
package com.android.sqwl.mvp.ui.fragment.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.dateback.IGetPostorderView;
import com.android.sqwl.mvp.entity.BaseEntity;
import com.android.sqwl.mvp.entity.PriceEntity;
import com.android.sqwl.mvp.entity.UserAddressBean;
import com.android.sqwl.mvp.entity.evententity.OrderEvent;
import com.android.sqwl.mvp.impl.PostSqOrderPresenterImpl;
import com.android.sqwl.mvp.presenter.IPostSqOrderPresenter;
import com.android.sqwl.mvp.ui.activity.MyAdressActivity;
import com.android.sqwl.mvp.ui.activity.OrderCommitActivity;
import com.android.sqwl.mvp.ui.activity.TransportProtocolActivity;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.mvp.ui.fragment.BaseFragment;
import com.android.sqwl.utils.CommonUtil;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.utils.StringUtils;
import com.android.sqwl.utils.maputil.ToastUtil;
import com.android.sqwl.view.GoodsTypeDialog;
import com.android.sqwl.view.ServiceDialog;
import com.android.sqwl.view.TimeDialog;
import com.android.sqwl.view.ToLoginDialog;
import com.android.sqwl.view.WaringDialog;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaceOrderFragment extends BaseFragment implements IGetPostorderView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.iv_clear)
    ImageView clear;
    @BindView(R.id.tv_citys)
    TextView tvCitys;
    @BindView(R.id.tv_jiadress)
    TextView tvJiadress;
    @BindView(R.id.header)
    RelativeLayout rl_header;
    @BindView(R.id.rl_ji_empty)
    RelativeLayout rlJiEmpty;
    @BindView(R.id.rl_ji)
    RelativeLayout rlJi;
    @BindView(R.id.rl_shou)
    RelativeLayout rlShou;
    @BindView(R.id.tv_jiname)
    TextView tvJiname;
    @BindView(R.id.tv_ji_tel)
    TextView tvJiTel;
    @BindView(R.id.tv_shou_tel)
    TextView tvShouTel;
    @BindView(R.id.tv_shouname)
    TextView tvShouname;
    @BindView(R.id.tv_shoucitys)
    TextView tvShoucitys;
    @BindView(R.id.tv_shouadress)
    TextView tvShouadress;
    @BindView(R.id.rl_shou_empty)
    RelativeLayout rlShouEmpty;
    @BindView(R.id.activity_onlinemail_server)
    TextView activityOnlinemailServer;
    @BindView(R.id.activity_onlinemailgoodtypetext)
    TextView activityOnlinemailgoodtypetext;
    @BindView(R.id.activity_onlinemailweightnum)
    TextView activityOnlinemailweightnum;
    @BindView(R.id.rl_chose_time)
    RelativeLayout rlChoseTime;

    @BindView(R.id.activity_onlinegoods)
    TextView activityOnlinegoods;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.activity_online_time)
    TextView activityOnlineTime;
    @BindView(R.id.activity_online_arrow)
    ImageView activityOnlineArrow;
    @BindView(R.id.activity_online_cargolayout)
    RelativeLayout activityOnlineCargolayout;
    @BindView(R.id.activity_maildeliveryheadtextview)
    TextView activityMaildeliveryheadtextview;
    @BindView(R.id.activity_maildeliveryheadimg)
    ImageView activityMaildeliveryheadimg;
    @BindView(R.id.im_arrow)
    ImageView imArrow;
    @BindView(R.id.im_line)
    ImageView imLine;
    @BindView(R.id.im_shouimg)
    ImageView imShouimg;
    @BindView(R.id.im_jiimg)
    ImageView imJiimg;
    @BindView(R.id.activity_maildeliveryheadlay)
    RelativeLayout activityMaildeliveryheadlay;
    @BindView(R.id.tv_ager)
    TextView tvAger;
    @BindView(R.id.tv_climb)
    TextView tvClimb;
    @BindView(R.id.tv_pack)
    TextView tvPack;
    @BindView(R.id.tv_paper_tape)
    TextView tvPaperTape;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.im_ji)
    ImageView imJi;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_add_value)
    RelativeLayout rlAddValue;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_ok)
    CheckBox cbCheck;

    /**
     * Created in initViewsAndEvents. Every request it sends carries the token headers, and its
     * replies come back through this fragment's view callbacks.
     */
    private IPostSqOrderPresenter orderPresenter;

    /**
     * Request body for the insurance quote, rebuilt each time the service dialog returns a value.
     */
    private Map<String, String> map;
    /**
     * Request type passed to requestData, which posts the order only for this value.
     */
    private static int POST_ORDER = 1;

    /**
     * Filled by getData from the sender text views just before submitting, not from the picked
     * address bean.
     */
    private String sentBy, sentTel, sentProvince, sentCity, sentDistrict, sentAddressDetail;
    private String acceptBy, acceptTel, acceptProvince, acceptCity, acceptDistrict, acceptAddressDetail;
    /**
     * Read from the fragment arguments; "fragment" hides the back arrow.
     */
    private String orderType;
    /**
     * Holds the quoted fee from getPrice and is cleared whenever the quote is dropped; postOrder
     * sends it as is, so it is empty when no quote is kept.
     */
    private String insuranceFee = "";
    /**
     * numberType is "1" for a weight entry and any other value for a volume entry; it stays null
     * until the goods dialog first returns.
     */
    private String takeNote, reservePickTime, goodsNum, versionNumber, status, numberType;
    private String goodsPrice, queryType;
    private String goodsType = "";
    private String goodsWeight = "";
    private String goodsVolume = "";
    /**
     * Mirrors the agreement checkbox; getData refuses to submit while it is false.
     */
    private boolean isCheck = true;
    /**
     * Ids of the chosen sender and receiver addresses, compared so both sides cannot be the same
     * address; 0 after clearText.
     */
    private int jiId = 0, shouId = 0;
    /**
     * True when the goods dialog returned the same weight as before, so the handler keeps the
     * current insurance quote.
     */
    private boolean isAlike = false;
    /**
     * Set true by each presenter reply and false by tokenFailure.
     */
    private boolean haveToken = true;
    /**
     * Set when the sender row is tapped, so the next default-address reply opens the address
     * picker.
     */
    private boolean isClick = false;
    private ImmersionBar immersionBar;
    /**
     * Built once in initViewsAndEvents with the token read at that moment, then reused by every
     * presenter call.
     */
    private Map<String, String> headers;
    /**
     * Goods dialog results reach the view through this handler: message 1 shows a weight, message
     * 2 a volume.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Example: goodsType "A" and goodsWeight "5" show "A 5Kg".
                    activityOnlinemailgoodtypetext.setText(goodsType + " " + goodsWeight + "Kg");
                    // A different weight makes the insurance fee outdated, so its text and the
                    // fee sent with the order are cleared.
                    if (!isAlike) {
                        activityOnlinemailweightnum.setText("");
                        insuranceFee = "";
                    }
                    break;
                case 2:
                    // The insurance text and fee are left as they are in this case.
                    activityOnlinemailgoodtypetext.setText(goodsType + " " + goodsVolume + "m³");
                    break;
                default:
                    break;
            }
        }
    };
    // true means the extra service is not selected
    private boolean isClimb = true, isTape = true, isPack = true;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // newInstance passes an empty bundle, so orderType is null in that case and the back arrow
        // stays visible.
        orderType = extras.getString("orderType");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again, and EventBus rejects a second
        // registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_online_mail;
    }


    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("下单");
        // When hosted as a tab, "fragment", the back arrow is hidden. newInstance passes no type.
        if ("fragment".equals(orderType)) {
            ivBack.setVisibility(View.GONE);
        }
        cbCheck.setOnCheckedChangeListener(this);
        // The presenter and the token header must exist before the first request, since every
        // presenter call passes headers.
        orderPresenter = new PostSqOrderPresenterImpl(this);
        headers = new HashMap<String, String>();
        headers.put("token", getToken());
        orderPresenter.searchDefaultAddress(headers, getUserId_2());
        immersionBar = ImmersionBar.with(this);
        // Lets the library fit the header below the status bar; the instance is kept so onDestroy
        // can release it.
        immersionBar.titleBar(rl_header).init();
    }

    /**
     * Creates the fragment with empty arguments, so orderType is unset and the back arrow stays
     * visible.
     */
    public static PlaceOrderFragment newInstance() {
        Bundle args = new Bundle();
        PlaceOrderFragment fragment = new PlaceOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means the picker closed without a choice, so the empty sender row is shown
        // and the default address is queried again, which refills the row if the account has one.
        if (requestCode == MyAdressActivity.SEND_ADRESS) {
            if (data != null) {
                rlJiEmpty.setVisibility(View.GONE);
                rlJi.setVisibility(View.VISIBLE);
                UserAddressBean bean = data.getParcelableExtra("addressBean");
                // Sender and receiver are compared by address id. On a match neither the id nor the
                // fields below are updated.
                if (bean.getId() == shouId) {
                    ToastUtil.show(mContext, "收件地址不能与寄件地址一样");
                    return;
                }
                jiId = bean.getId();
                tvJiname.setText(bean.getName());
                tvJiTel.setText(bean.getTel() + "");
                tvCitys.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict());
                tvJiadress.setText(bean.getDetailedAddress());
            } else {
                rlJiEmpty.setVisibility(View.VISIBLE);
                rlJi.setVisibility(View.GONE);
                orderPresenter.searchDefaultAddress(headers, getUserId_2());
            }
        }
        // Same id comparison as for the sender, this time against jiId. Example: with jiId 7,
        // picking receiver 7 shows the toast and leaves shouId and the receiver row unchanged.
        if (requestCode == MyAdressActivity.ACCEPT_ADRESS) {
            if (data != null) {
                UserAddressBean bean = data.getParcelableExtra("addressBean");
                if (jiId == bean.getId()) {
                    ToastUtil.show(mContext, "收件地址不能与寄件地址一样");
                    return;
                }
                shouId = bean.getId();
                tvShouname.setText(bean.getName());
                tvShouTel.setText(bean.getTel() + "");
                tvShoucitys.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict());
                tvShouadress.setText(bean.getDetailedAddress());
                rlShouEmpty.setVisibility(View.GONE);
                rlShou.setVisibility(View.VISIBLE);
            } else {
                rlShouEmpty.setVisibility(View.VISIBLE);
                rlShou.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void requestData(int requestType) {
        // Only POST_ORDER is handled. It sends postMap as last built by postOrder, which is also
        // what the retry dialog resends.
        if (requestType == POST_ORDER) {
            orderPresenter.postSqorder(headers, postMap);
        }
    }

    @Override
    public String getToken() {
        // Empty string when no token is stored.
        return SharedPreferencesUtil.getStringData(getActivity(),
                Constants.TOKEN, "");
    }

    @Override
    public String getTmsToken() {
        // Read from the same preferences under a separate key, with an empty default.
        return SharedPreferencesUtil.getStringData(getActivity(),
                Constants.TMS_TOKEN, "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here instead of in onStop keeps OrderEvent delivery while the fragment is
        // stopped but not yet destroyed.
        orderPresenter.cancelRequest();
        immersionBar.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Preset values handed to GoodsTypeDialog; getWeightVolume fills them just before the dialog
     * opens.
     */
    private int weight;
    private double volume;

    @OnClick({R.id.iv_clear, R.id.tv_pack, R.id.tv_paper_tape, R.id.rl_shou, R.id.rl_ji, R.id.iv_back, R.id.rl_ji_empty,
            R.id.rl_shou_empty, R.id.activity_maildeliveryheadimg, R.id.rl_goods, R.id.tv_climb, R.id.rl_add_value,
            R.id.rl_chose_time, R.id.btn_submit, R.id.activity_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Drops the insurance quote: its text, the fee sent with the order, and the clear
                // button itself.
                activityOnlinemailweightnum.setText("");
                insuranceFee = "";
                clear.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.rl_shou:
            case R.id.rl_shou_empty:
                // Picker result returns to onActivityResult under ACCEPT_ADRESS.
                Intent ishou = new Intent(getActivity(), MyAdressActivity.class);
                ishou.putExtra("from", "choseAddress");
                startActivityForResult(ishou, MyAdressActivity.ACCEPT_ADRESS);
                break;
            case R.id.rl_ji:
            case R.id.rl_ji_empty:
                // the address picker is opened once the default address reply arrives
                orderPresenter.searchDefaultAddress(headers, getUserId_2());
                isClick = true;
                break;
            case R.id.activity_maildeliveryheadimg:
                activityMaildeliveryheadlay.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_goods:
                // Preset values are computed first so the dialog opens with the measure chosen
                // last time.
                getWeightVolume();
                getGoodsInfo();
                break;
            case R.id.tv_climb:
                choseClimb();
                break;
            case R.id.tv_paper_tape:
                choseTape();
                break;
            case R.id.tv_pack:
                chosePack();
                break;
            case R.id.rl_add_value:
                // numberType is only set by the goods dialog, so a quote cannot be asked for
                // before a weight or volume exists.
                if (TextUtils.isEmpty(numberType)) {
                    toToast("请先去货物信息填写重量或体积！");
                    return;
                }
                menifestPrice();
                break;
            case R.id.rl_chose_time:
                // The chosen day text is shown as is; getData later turns it into a timestamp.
                new TimeDialog(getActivity(), R.style.goodinfo_dialog, new TimeDialog.PriorityListener() {
                    @Override
                    public void setActivityText(String timeString) {
                        activityOnlineTime.setText(timeString);
                    }
                }).show();

                break;
            case R.id.btn_submit:
                postOrder();
                break;
            case R.id.activity_agreement:  //运输协议  (HTML)
                Intent agreementIntent = new Intent(getActivity(), TransportProtocolActivity.class);
                agreementIntent.putExtra("htmlType", "protocol");
                startActivity(agreementIntent);
                break;
            default:
                break;
        }
    }

    private void getWeightVolume() {
        // goodsWeight and goodsVolume start empty, so the short-circuit keeps numberType, still
        // null before the first goods result, from being read. Example: numberType "1" and
        // goodsWeight "12" give weight 12 and volume 0; with no weight chosen, weight falls back
        // to 1.
        if (!TextUtils.isEmpty(goodsWeight) && numberType.equals("1")) {
            weight = Integer.parseInt(goodsWeight);
        } else {
            weight = 1;
        }
        if (!TextUtils.isEmpty(goodsVolume) && numberType.equals("2")) {
            volume = Double.parseDouble(goodsVolume);
        } else {
            volume = 0;
        }
    }

    /**
     * The service dialog returns a declared value, and a quote is requested with the chosen
     * measure and zero for the other fields. Example: weight "5" and value "1000" send goodsVolume
     * "0", goodsWeight "5", goodsNum "0", insuranceFee "1000". The reply arrives in getPrice.
     */
    private void menifestPrice() {
        new ServiceDialog(getActivity(), R.style.goodinfo_dialog, new ServiceDialog.PriorityListener() {
            @Override
            public void setActivityText(String value) {
                // The insuranceFee key here carries the value typed in the dialog, while the field
                // of the same name later holds the returned price.
                map = new HashMap<>();
                if (numberType.equals("1")) {
                    map.put("goodsVolume", "0");
                    map.put("goodsWeight", goodsWeight);
                    map.put("goodsNum", "0");
                    map.put("insuranceFee", value);
                    orderPresenter.getPrice(headers, map);
                } else {
                    map.put("goodsVolume", goodsVolume);
                    map.put("goodsWeight", "0");
                    map.put("goodsNum", "0");
                    map.put("insuranceFee", value);
                    orderPresenter.getPrice(headers, map);
                }

            }
        }).show();
    }

    /**
     * The dialog returns "type amount kind" separated by spaces. Example: "A 5 1" sets goodsType
     * "A", numberType "1" and goodsWeight "5". UI text changes go through mHandler.
     */
    private void getGoodsInfo() {
        new GoodsTypeDialog(getActivity(), goodsType, weight, volume, R.style.goodinfo_dialog, new GoodsTypeDialog.PriorityListener() {
            @Override
            public void setActivityText(String returnstring) {
                Message msg = mHandler.obtainMessage();
                String array[] = returnstring.split(" ");
                goodsType = array[0];
                numberType = array[2];
                if (numberType.equals("1")) {
                    // Compares with the weight held before this result, which is why the check
                    // runs before goodsWeight is overwritten.
                    if (goodsWeight.equals(array[1])) {
                        isAlike = true;
                    } else {
                        isAlike = false;
                    }
                    goodsWeight = array[1];
                    goodsVolume = "";
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } else {
                    // Each branch empties the other measure, so postOrder sends only the chosen one.
                    goodsWeight = "";
                    goodsVolume = array[1];
                    msg.what = 2;
                    mHandler.sendMessage(msg);
                }
            }
        }).show();
    }

    /**
     * Kept as a field so a failed order can be resent without rebuilding it.
     */
    private Map<String, String> postMap;

    /**
     * getData both fills the fields and checks them; nothing is sent when it returns false.
     */
    private void postOrder() {
        if (getData()) {
            postMap = new HashMap<>();
            postMap.put("uid", getUserId_2());
            postMap.put("sentBy", sentBy);
            postMap.put("sentTel", sentTel);
            postMap.put("sentProvince", sentProvince);
            postMap.put("sentCity", sentCity);
            postMap.put("sentDistrict", sentDistrict);
            postMap.put("sentAddressDetail", sentAddressDetail);
            postMap.put("acceptBy", acceptBy);
            postMap.put("acceptTel", acceptTel);
            postMap.put("acceptProvince", acceptProvince);
            postMap.put("acceptCity", acceptCity);
            postMap.put("acceptDistrict", acceptDistrict);
            postMap.put("acceptAddressDetail", acceptAddressDetail);
            postMap.put("goodsType", goodsType);
            postMap.put("goodsWeight", goodsWeight + "");
            postMap.put("goodsVolume", goodsVolume + "");
            postMap.put("insuranceFee", insuranceFee);
            postMap.put("takeNote", takeNote);
            // The pickup time goes out under the key reservePickDate as a millisecond string, or
            // "0".
            postMap.put("reservePickDate", reservePickTime);
            requestData(POST_ORDER);
        }
    }

    /**
     * Values are read back from the text views, so whatever the screen shows is what gets sent.
     * The checks run in the order agreement, sender, receiver, goods, and the first failure shows
     * a message and returns false.
     */
    private boolean getData() {
        sentBy = tvJiname.getText().toString().trim();
        sentTel = tvJiTel.getText().toString().trim();
        // The city text is "province city district" joined by single spaces, as written by the
        // address handlers, and is split back into its three parts.
        String cities = tvCitys.getText().toString();
        if (cities != null && !cities.isEmpty()) {
            String[] array = cities.split(" ");
            sentProvince = array[0];
            sentCity = array[1];
            sentDistrict = array[2];
        }
        sentAddressDetail = tvJiadress.getText().toString().trim();

        acceptBy = tvShouname.getText().toString().trim();
        acceptTel = tvShouTel.getText().toString().trim();
        String citys = tvShoucitys.getText().toString();
        if (citys != null && !citys.isEmpty()) {
            String[] array = citys.split(" ");
            acceptProvince = array[0];
            acceptCity = array[1];
            acceptDistrict = array[2];
        }
        acceptAddressDetail = tvShouadress.getText().toString().trim();
        // The day text is mapped to epoch milliseconds: today gives the current time, the next two
        // options add one or two calendar days to now, and any other text gives "0".
        String startTime = activityOnlineTime.getText().toString().trim();
        if (startTime.equals("今天")) {
            reservePickTime = String.valueOf(new Date().getTime());
        } else if (startTime.equals("明天")) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, 1);
            reservePickTime = String.valueOf(c.getTimeInMillis());
        } else if (startTime.equals("后天")) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, 2);
            reservePickTime = String.valueOf(c.getTimeInMillis());
        } else {
            reservePickTime = "0";
        }

        Log.i("reservePickTime", reservePickTime);
        // Extra services are appended as comma-prefixed notes in the order climb, pack, tape.
        // Example: an empty remark with climb and tape selected gives ",需要爬楼,帮忙带胶带", and the
        // leading comma is then cut off.
        takeNote = etRemark.getText().toString().trim();
        if (!isClimb) {
            takeNote = takeNote + ",需要爬楼";
        }
        if (!isPack) {
            takeNote = takeNote + ",帮忙带打包箱";
        }
        if (!isTape) {
            takeNote = takeNote + ",帮忙带胶带";
        }
        if (takeNote.startsWith(",")) {
            takeNote = takeNote.substring(1);
        }
        // The agreement check comes after all fields are filled, so the fields are updated even
        // when submission is refused.
        if (!isCheck) {
            toToast("请先同意《示例运输协议》");
            return false;
        }

        if (StringUtils.isBlank(sentBy) || StringUtils.isBlank(sentTel) || StringUtils.isBlank(sentProvince) || StringUtils.isBlank(sentCity) ||
                StringUtils.isBlank(sentDistrict) || StringUtils.isBlank(sentAddressDetail)) {
            showToast("请完善寄件人信息");
            return false;
        } else if (StringUtils.isBlank(acceptBy) || StringUtils.isBlank(acceptTel) || StringUtils.isBlank(acceptProvince) ||
                StringUtils.isBlank(acceptCity) || StringUtils.isBlank(acceptDistrict) || StringUtils.isBlank(acceptAddressDetail)) {
            showToast("请完善收件人信息");
            return false;
        } else if (activityOnlinemailgoodtypetext.getText().toString() == null || activityOnlinemailgoodtypetext.getText().toString().isEmpty()) {
            showToast("请设置货物重量或体积");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Toggles the climb service: selected uses the feedback_item_ok background with white text,
     * unselected uses mail_kuaidi with the normal text color.
     */
    private void choseClimb() {
        if (isClimb) {
            isClimb = false;
            tvClimb.setBackgroundResource(R.drawable.feedback_item_ok);
            tvClimb.setTextColor(getResources().getColor(R.color.white));
        } else {
            isClimb = true;
            tvClimb.setBackgroundResource(R.drawable.mail_kuaidi);
            tvClimb.setTextColor(getResources().getColor(R.color.fragment_text));
        }

    }

    /**
     * Same toggle and styling as choseClimb, for the tape service.
     */
    private void choseTape() {
        if (isTape) {
            isTape = false;
            tvPaperTape.setBackgroundResource(R.drawable.feedback_item_ok);
            tvPaperTape.setTextColor(getResources().getColor(R.color.white));
        } else {
            isTape = true;
            tvPaperTape.setBackgroundResource(R.drawable.mail_kuaidi);
            tvPaperTape.setTextColor(getResources().getColor(R.color.fragment_text));
        }
    }

    /**
     * Same toggle and styling as choseClimb, for the packing box service.
     */
    private void chosePack() {
        if (isPack) {
            isPack = false;
            tvPack.setBackgroundResource(R.drawable.feedback_item_ok);
            tvPack.setTextColor(getResources().getColor(R.color.white));
        } else {
            isPack = true;
            tvPack.setBackgroundResource(R.drawable.mail_kuaidi);
            tvPack.setTextColor(getResources().getColor(R.color.fragment_text));
        }
    }

    @Override
    public void postOrderback(BaseEntity result) {
        haveToken = true;
        if (result.getResultStatus() == 0) {
            readyGo(OrderCommitActivity.class);
            clearText();
            // This fragment receives the event too, through orderEventBus, which reloads the
            // default sender address that clearText just emptied.
            EventBus.getDefault().post(new OrderEvent(1));
        } else {
            initDialog();
        }
    }


    /**
     * Runs on the main thread; only code 1 triggers a reload of the default address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEventBus(OrderEvent event) {
        if (event.getCode() == 1) {
            orderPresenter.searchDefaultAddress(headers, getUserId_2());
        }
    }

    /**
     * The retry resends the previous postMap without running getData again, so later edits on the
     * screen are not included.
     */
    private void initDialog() {
        final WaringDialog.Builder builder = new WaringDialog.Builder(
                getActivity());
        builder.setMessage("下单失败，请");
        builder.setCommit("重新下单", new WaringDialog.OnClickListener() {
            @Override
            public void onClick(WaringDialog.Builder builder) {
                requestData(POST_ORDER);
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Puts the form back to its starting state, with both rows empty, no goods or quote, and the
     * day text reset.
     */
    private void clearText() {
        rlShouEmpty.setVisibility(View.VISIBLE);
        rlShou.setVisibility(View.GONE);
        tvShouname.setText("");
        tvShouTel.setText("");
        tvShoucitys.setText("");
        tvShouadress.setText("");
        shouId = 0;

        rlJiEmpty.setVisibility(View.VISIBLE);
        rlJi.setVisibility(View.GONE);
        tvJiname.setText("");
        tvJiTel.setText("");
        tvCitys.setText("");
        tvJiadress.setText("");
        jiId = 0;
        activityOnlinemailgoodtypetext.setText("");
        activityOnlinemailweightnum.setText("");
        insuranceFee = "";
        clear.setVisibility(View.GONE);
        activityOnlineTime.setText("今天");
        etRemark.setText("");
        goodsType = "";
        goodsWeight = "";
        goodsVolume = "";
        // Setting the flags to false and then toggling each one leaves all three true, which means
        // unselected, and also restores the unselected styling.
        isPack = false;
        isTape = false;
        isClimb = false;
        choseTape();
        chosePack();
        choseClimb();

    }

    @Override
    public void postToken(String myToken) {

    }

    @Override
    public void searchDefaultAddress(BaseEntity<UserAddressBean> defaultAddressBean) {
        haveToken = true;
        if (haveToken && isClick) {
            Intent ijilay = new Intent(getActivity(), MyAdressActivity.class);
            ijilay.putExtra("from", "choseAddress");
            startActivityForResult(ijilay, MyAdressActivity.SEND_ADRESS);
            isClick = false;
        }
        if (defaultAddressBean.getResultStatus() == 0) {
            jiId = defaultAddressBean.getData().getId();
            rlJiEmpty.setVisibility(View.GONE);
            rlJi.setVisibility(View.VISIBLE);
            tvJiname.setText(defaultAddressBean.getData().getName());
            tvJiTel.setText(defaultAddressBean.getData().getTel() + "");
            tvCitys.setText(defaultAddressBean.getData().getProvince() + " " + defaultAddressBean.getData().getCity() + " " +
                    defaultAddressBean.getData().getDistrict());
            tvJiadress.setText(defaultAddressBean.getData().getDetailedAddress());
        }
    }

    @Override
    public void getPrice(BaseEntity<PriceEntity> priceEntity) {
        haveToken = true;
        if (priceEntity.getResultStatus() == 0) {
            activityOnlinemailweightnum.setText("保价费：" + priceEntity.getData().getPrice());
            insuranceFee = priceEntity.getData().getPrice();
            clear.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void tokenFailure() {
        haveToken = false;
        if (CommonUtil.isLogin(mContext)) {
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
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            isCheck = true;
        } else {
            isCheck = false;
        }
    }
}
