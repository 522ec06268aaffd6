/*
 * Renders a list of type strings as service-area cards. The value "0" gets the scope_shou icon and
 * the receiving-area title; any other value gets the scope_pai icon and the delivery-area title.
 * Both branches set the same fixed list of town names.
 */
package com.android.sqwl.mvp.ui.adapter.query;

import android.support.annotation.Nullable;

import com.android.sqwl.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScopeDeliveryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ScopeDeliveryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder h, String type) {
        // equals is called on type, so a null entry in the data list throws here.
        if(type.equals("0")){
            h.setImageResource(R.id.iv_icon,R.mipmap.scope_shou);
            h.setText(R.id.tv_scope,"收件范围");
            h.setText(R.id.tv_scope_content,"练塘镇、重固镇、华新镇、朱家角镇、赵巷镇、徐泾镇、金泽镇、\n" +
                    "香花桥街道、盈浦街道、白鹤镇");
        }else {
            h.setImageResource(R.id.iv_icon,R.mipmap.scope_pai);
            h.setText(R.id.tv_scope,"派件范围");
            h.setText(R.id.tv_scope_content,"练塘镇、重固镇、华新镇、朱家角镇、赵巷镇、徐泾镇、金泽镇、\n" +
                    "香花桥街道、盈浦街道、白鹤镇");
        }
    }
}
