/*
 * Collects a goods category plus either an integer weight or a volume derived from three
 * dimensions, in a dialog docked at the bottom of the screen. It then reports one space-separated
 * string to a PriorityListener. The constructor seeds type, weight and volume. onCreate binds the
 * views, registers every click and text listener through volumeListener, then seeds the fields and
 * highlights the seeded type. The shared fields goodsWeight, goodsType and isVolume are rewritten
 * by text watchers, the plus/minus buttons, option taps and the mode toggle, and initOk reads them
 * together with the visible volume label when confirm is tapped.
 */
package com.android.sqwl.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.sqwl.R;
import com.android.sqwl.utils.NumberUtils;
import com.android.sqwl.utils.StringUtils;
import com.android.sqwl.utils.maputil.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeDialog extends Dialog {
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6;
    private EditText dialog_nume;

    private EditText et_length;
    private EditText et_width;
    private EditText et_height;

    private EditText editNumber;

    private ImageView im_sub;

    private ImageView im_add;

    private TextView tv_volume_num;

    private TextView tv_sure;

    private Context mContext;

    /**
     * Current weight, kept in step with the weight field by its text watcher; an empty field sets
     * it to 0, and the plus/minus buttons only move it within 1..999999.
     */
    private int goodsWeight = 1;
    /**
     * Seeded volume; initOk overwrites it with the parsed volume label before validating.
     */
    private double goodsVolume = 0;
    /**
     * Result built by initOk from the type, the value and a mode flag (1 for weight, 2 for
     * volume), separated by spaces.
     */
    private String goodsInfo = "";
    private RelativeLayout mWeightDialogLay, mVolumeDialogLay;

    private TextView dialogGoodweight;
    private TextView dialog_goodvolume;


    private RelativeLayout rlCancel;
    private String goodsType;
    private PriorityListener listener;
    /**
     * False means weight mode with the volume panel hidden; weightOrVolume flips it, and initOk
     * uses it to choose which value to report.
     */
    private boolean isVolume = false;


    /**
     * type preselects the option whose trimmed label equals it; weight and volume seed the weight
     * field and the volume label.
     */
    public GoodsTypeDialog(@NonNull Context context, String type, int weight, double volume, int themeResId, PriorityListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.goodsWeight = weight;
        this.goodsVolume = volume;
        this.goodsType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goodsinfo);
        mWeightDialogLay = findViewById(R.id.dialog_goodsLayout);
        mVolumeDialogLay = findViewById(R.id.dialog_goodVolumeLayouts);
        tv_sure = findViewById(R.id.tv_sure);
        tv_volume_num = findViewById(R.id.tv_volume_num);
        et_length = findViewById(R.id.et_length);
        et_width = findViewById(R.id.et_width);
        et_height = findViewById(R.id.et_height);
        rlCancel = findViewById(R.id.rl_cancel);
        dialog_nume = findViewById(R.id.dialog_nume);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);
        tv_5 = findViewById(R.id.tv_5);
        tv_6 = findViewById(R.id.tv_6);
        dialogGoodweight = findViewById(R.id.dialog_goodweight);
        // This is the same view as dialog_nume, found by the same id, so writes through editNumber
        // also fire the weight watcher.
        editNumber = findViewById(R.id.dialog_nume);
        editNumber.setSelection(editNumber.getText().length());
        im_sub = findViewById(R.id.im_sub);
        dialog_goodvolume = findViewById(R.id.dialog_goodvolume);
        im_add = findViewById(R.id.im_add);
        // Volume panel starts hidden, so weight mode is the default, matching isVolume being
        // false.
        mVolumeDialogLay.setVisibility(View.GONE);
        // Listeners are registered before the fields are seeded below, so the weight watcher runs
        // on the initial weight and sets the state of the minus and plus buttons.
        volumeListener();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
        // The volume label is seeded even in weight mode, where it stays hidden but is still
        // parsed by initOk.
        tv_volume_num.setText(goodsVolume + "");
        dialog_nume.setText(goodsWeight + "");
        // initList must run before setTextStr, which iterates the list it builds.
        initList();
        setTextStr();

    }

    private List<TextView> textViewList;

    //初始化 输入框内容类型
    private void setTextStr() {
        // Highlights each option whose trimmed label equals goodsType; with no match nothing is
        // highlighted and goodsType keeps its seeded value.
        for (int i = 0; i < textViewList.size(); i++) {
            String optionText = textViewList.get(i).getText().toString().trim();
            if (goodsType.equals(optionText)) {
                choseType(textViewList.get(i));
            }
        }
    }

    /**
     * 是数据类型的list
     */
    private void initList() {
        textViewList = new ArrayList<>();
        textViewList.add(tv_1);
        textViewList.add(tv_2);
        textViewList.add(tv_3);
        textViewList.add(tv_4);
        textViewList.add(tv_5);
        textViewList.add(tv_6);

    }


    /**
     * Routes all option, stepper, toggle, confirm and cancel clicks to onGoodTypeClick and
     * attaches text watchers. The three dimension fields recompute the volume label on every edit,
     * and the weight field re-derives goodsWeight and the stepper state.
     */
    private void volumeListener() {
        tv_1.setOnClickListener(onGoodTypeClick);
        tv_2.setOnClickListener(onGoodTypeClick);
        tv_3.setOnClickListener(onGoodTypeClick);
        tv_4.setOnClickListener(onGoodTypeClick);
        tv_5.setOnClickListener(onGoodTypeClick);
        tv_6.setOnClickListener(onGoodTypeClick);
        im_sub.setOnClickListener(onGoodTypeClick);
        tv_sure.setOnClickListener(onGoodTypeClick);
        rlCancel.setOnClickListener(onGoodTypeClick);
        dialog_goodvolume.setOnClickListener(onGoodTypeClick);
        im_add.setOnClickListener(onGoodTypeClick);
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

        dialog_nume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change to the weight field passes through here, whether typed or set by
                // numSub, numAdd or weightOrVolume, so this is where goodsWeight follows the
                // field.
                if (!TextUtils.isEmpty(editable.toString())) {
                    goodsWeight = Integer.parseInt(editable.toString());
                    // At 1 or below the minus button is dimmed and disabled; at 999999 or above
                    // plus is disabled and a toast is shown; in between both buttons are enabled.
                    if (goodsWeight <= 1) {
                        im_sub.setImageResource(R.mipmap.mail_online_reduce);
                        im_sub.setClickable(false);
                        im_add.setClickable(true);
                    } else if (goodsWeight >= 999999) {
                        im_sub.setImageResource(R.mipmap.mail_online_reduce_visible);
                        im_sub.setClickable(true);
                        im_add.setClickable(false);
                        ToastUtil.show(mContext, "已达到最高重量，不能再往上加了！！！");
                    } else {
                        im_sub.setImageResource(R.mipmap.mail_online_reduce_visible);
                        im_sub.setClickable(true);
                        im_add.setClickable(true);
                    }
                } else {
                    // An empty field counts as weight 0, which initOk rejects in weight mode; plus
                    // is left as it was, and if it is enabled it moves the weight to 1.
                    goodsWeight = 0;
                    im_sub.setImageResource(R.mipmap.mail_online_reduce);
                    im_sub.setClickable(false);
                    ToastUtil.show(mContext, "请输入0以上的数字！");
                }
            }
        });

    }

    /**
     * Any dimension that is empty, exactly "0" or a lone "." shows a volume of 0. Otherwise the
     * product is divided by 1000000, e.g. 100 × 50 × 20 = 100000, giving 0.1, which
     * NumberUtils.numberThree formats.
     */
    private void calculateVolume() {
        String heigth = et_height.getText().toString();
        String width = et_width.getText().toString();
        String length = et_length.getText().toString();
        if (heigth.equals("0") || heigth.equals("") || heigth.equals(".")) {
            tv_volume_num.setText("0");
            return;
        }
        if (width.equals("0") || width.equals("") || width.equals(".")) {
            tv_volume_num.setText("0");
            return;
        }
        if (length.equals("0") || length.equals("") || length.equals(".")) {
            tv_volume_num.setText("0");
            return;
        }

        // The inputs are parsed as doubles and the product is cast to float before formatting, and
        // initOk later reads back this formatted text rather than the exact product.
        tv_volume_num.setText(NumberUtils.numberThree((float) (Double.parseDouble(heigth) * Double.parseDouble(width) * Double.parseDouble(length) / 1000000)));

    }

    //重量 减
    private void numSub() {
        // With a non-empty field, minus steps the weight down by one but not below 1 (5 becomes
        // 4). With an empty field the watcher has already set goodsWeight to 0, so the field is
        // rewritten as "0".
        if (!TextUtils.isEmpty(dialog_nume.getText().toString())) {
            if (goodsWeight <= 1) {
                im_sub.setImageResource(R.mipmap.mail_online_reduce);
                im_sub.setClickable(false);
                ToastUtil.show(mContext, "请输入0以上的数字！");
            } else {
                goodsWeight--;
                im_sub.setImageResource(R.mipmap.mail_online_reduce_visible);
                im_sub.setClickable(true);
            }
        }
        // Writing the field fires the weight watcher, which recomputes goodsWeight from the text
        // and refreshes both buttons; the cursor is then moved to the end.
        editNumber.setText(goodsWeight + "");
        editNumber.setSelection(editNumber.getText().length());
    }

    //重量 加
    private void numAdd() {
        // Steps up by one until 999999 is reached; for example, 999998 becomes 999999, after which
        // the watcher disables plus and shows its toast.
        if (goodsWeight >= 999999) {
            ToastUtil.show(mContext, "已达到最高重量，不能再往上加了！！！");
            im_add.setClickable(false);
        } else {
            goodsWeight++;
            im_add.setClickable(true);
        }
        // Refreshes the minus button only when the field had text; the watcher run by the setText
        // below sets it again in every case.
        if (!TextUtils.isEmpty(dialog_nume.getText().toString())) {
            if (goodsWeight <= 1) {
                im_sub.setImageResource(R.mipmap.mail_online_reduce);
                im_sub.setClickable(false);
            } else {
                im_sub.setImageResource(R.mipmap.mail_online_reduce_visible);
                im_sub.setClickable(true);
            }
        }
        editNumber.setText(goodsWeight + "");
        editNumber.setSelection(editNumber.getText().length());
    }


    /**
     * 重量或者体积界面的切换
     */
    private void weightOrVolume() {
        // Toggles between the two panels and swaps the heading and toggle labels. Entering volume
        // mode resets the weight field to 1, and returning to weight mode resets the volume label
        // to 0, so the inactive mode's value is reset on each switch.
        if (!isVolume) {
            dialog_goodvolume.setText("请填写货物重量");
            dialogGoodweight.setText("货物体积");
            mVolumeDialogLay.setVisibility(View.VISIBLE);
            mWeightDialogLay.setVisibility(View.GONE);
            isVolume = true;
            editNumber.setText("1");
        } else {
            dialog_goodvolume.setText("请填写货物体积");
            dialogGoodweight.setText("货物重量");
            mVolumeDialogLay.setVisibility(View.GONE);
            mWeightDialogLay.setVisibility(View.VISIBLE);
            isVolume = false;
            tv_volume_num.setText("0");
        }
    }

    /**
     * 确定按钮
     */
    private void initOk() {
        // Requires a selected type, re-reads weight and volume from their displays, then validates
        // the value of the active mode before reporting.
        if (StringUtils.isBlank(goodsType)) {
            ToastUtil.show(mContext, "请选择货物类型");
            return;
        }
        if (!StringUtils.isBlank(editNumber.getText().toString().trim())) {
            goodsWeight = Integer.parseInt(editNumber.getText().toString().trim());
        }
        if (!StringUtils.isBlank(tv_volume_num.getText().toString().trim())) {
            goodsVolume = Double.parseDouble(tv_volume_num.getText().toString().trim());
        }
        // When both values are at or below zero, a zero weight gets the same toast used for an
        // empty weight, and a negative one gets a separate prompt.
        if (goodsWeight <= 0 && goodsVolume <= 0) {
            if (goodsWeight == 0) {
                ToastUtil.show(mContext, "请输入0以上的数字！");
                return;
            } else {
                ToastUtil.show(mContext, "请填写货物重量或体积");
                return;
            }
        }
        if (isVolume) {
            if (goodsVolume <= 0) {
                ToastUtil.show(mContext, "请填写货物体积");
                return;
            } else {
                // For example, type label A with volume 0.1 gives "A 0.1 2".
                goodsInfo = goodsType + " " + goodsVolume + " " + 2;
            }
        } else if (goodsWeight <= 0) {
            // In weight mode a seeded volume must not let an empty or zero weight through.
            ToastUtil.show(mContext, "请输入0以上的数字！");
            return;
        } else {
            // For example, type label A with weight 25 gives "A 25 1".
            goodsInfo = goodsType + " " + goodsWeight + " " + 1;
        }
        // The listener receives the string only after every check passes; each failure path
        // returns early and leaves the dialog open.
        listener.setActivityText(goodsInfo);
        dismiss();
    }

    /**
     * 填写数据
     */
    private void choseType(TextView tv) {
        // Resets all six options to the unselected background and text colour, then highlights tv,
        // so exactly one option appears selected; the chosen trimmed label becomes goodsType.
        tv_1.setBackgroundResource(R.drawable.dialog_goodsinfo_btn);
        tv_1.setTextColor(mContext.getResources().getColor(R.color.fragment_sqnew));
        tv_2.setBackgroundResource(R.drawable.dialog_goodsinfo_btn);
        tv_2.setTextColor(mContext.getResources().getColor(R.color.fragment_sqnew));
        tv_3.setBackgroundResource(R.drawable.dialog_goodsinfo_btn);
        tv_3.setTextColor(mContext.getResources().getColor(R.color.fragment_sqnew));
        tv_4.setBackgroundResource(R.drawable.dialog_goodsinfo_btn);
        tv_4.setTextColor(mContext.getResources().getColor(R.color.fragment_sqnew));
        tv_5.setBackgroundResource(R.drawable.dialog_goodsinfo_btn);
        tv_5.setTextColor(mContext.getResources().getColor(R.color.fragment_sqnew));
        tv_6.setBackgroundResource(R.drawable.dialog_goodsinfo_btn);
        tv_6.setTextColor(mContext.getResources().getColor(R.color.fragment_sqnew));
        tv.setBackgroundResource(R.drawable.feedback_item_ok);
        tv.setTextColor(mContext.getResources().getColor(R.color.white));
        goodsType = tv.getText().toString().trim();
    }


    /**
     * A single click handler for every clickable view in the dialog, dispatched by view id;
     * unmatched ids do nothing.
     */
    private View.OnClickListener onGoodTypeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_1:
                    choseType(tv_1);
                    break;
                case R.id.tv_2:
                    choseType(tv_2);
                    break;
                case R.id.tv_3:
                    choseType(tv_3);
                    break;
                case R.id.tv_4:
                    choseType(tv_4);
                    break;
                case R.id.tv_5:
                    choseType(tv_5);
                    break;
                case R.id.tv_6:
                    choseType(tv_6);
                    break;
                // The toggle view switches between weight and volume entry.
                case R.id.dialog_goodvolume:
                    weightOrVolume();

                    break;
                case R.id.im_sub:
                    numSub();
                    break;
                case R.id.im_add:
                    numAdd();
                    break;
                //确定按钮
                case R.id.tv_sure:
                    initOk();
                    break;
                //取消按钮
                case R.id.rl_cancel:
                    dismiss();
                    break;
            }

        }
    };

    /**
     * 类型接口
     */
    public interface PriorityListener {
        /**
         * Receives the result string built by initOk.
         */
        void setActivityText(String text);
    }

}
