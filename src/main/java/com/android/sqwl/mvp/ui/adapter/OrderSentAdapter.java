/*
 * Binds each sent order to a list row: order code, origin and destination provinces, sender and
 * receiver names cut to four characters, the remark of the first tracking step, and a status label
 * whose text, color and buttons depend on the status string. Cancel and row taps are only
 * registered as child clicks, so the hosting screen handles them through the base adapter's
 * child-click listener. The reorder button opens OnlineMailActivity directly through the stored
 * context. hideCancelAndReorder is the shared step that hides both action buttons.
 */
package com.android.sqwl.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.SentOrderResponse;
import com.android.sqwl.mvp.ui.activity.OnlineMailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderSentAdapter extends BaseQuickAdapter<SentOrderResponse.DataBean, BaseViewHolder> {
    private List<SentOrderResponse.DataBean> data;
    /**
     * Context passed in by the caller, used to start OnlineMailActivity from the reorder button.
     */
    private Context context;

    public OrderSentAdapter(Context context,int layoutResId, @Nullable List<SentOrderResponse.DataBean> data) {
        super(layoutResId, data);
        this.data = data;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SentOrderResponse.DataBean item) {
        helper.setText(R.id.ap_orderSendOrNum, item.getOrderCode());
        helper.setText(R.id.ap_orderMailStartCity, item.getSentProvince());
        String sentBy = item.getSentBy();
        String accept = item.getAcceptBy();
        // Names are shortened to at most four characters
        if (sentBy.length() > 4) {
            sentBy = sentBy.substring(0, 4);
        }
        if (accept.length() > 4) {
            accept = accept.substring(0, 4);
        }
        helper.setText(R.id.ap_orderMailName, sentBy);
        helper.setText(R.id.ap_orderSentCity, item.getAcceptProvince());
        helper.setText(R.id.ap_orderSentName, accept);
        // The first entry of the step list is taken as the latest state. An empty or null list
        // clears the field, so a recycled row does not keep another order's text.
        if (item.getStepList() != null && item.getStepList().size() > 0) {
            helper.setText(R.id.ap_orderMailNewState, item.getStepList().get(0).getRemark());
        } else {
            helper.setText(R.id.ap_orderMailNewState, "");
        }


        //添加item里面的点击事件
        helper.addOnClickListener(R.id.ap_sentCancel);
        // Cancel and the row layout only report taps to the adapter's child-click listener, so the
        // hosting screen decides what they do.
        helper.addOnClickListener(R.id.ap_myorderLay);
        // A new listener is set on every bind, replacing the one from the view's previous item. It
        // opens OnlineMailActivity with an intent that carries no order data.
        helper.getView(R.id.ap_sentOrderAgin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, OnlineMailActivity.class);
                context.startActivity(intent);
            }
        });


        // Status is compared as a string from "-1" to "7". A value outside these leaves the label
        // and both buttons as the recycled row last had them. A null status only sets the label
        // text, keeping the earlier color and buttons.
        if (item.getStatus() != null) {
            if (item.getStatus().equals("-1")) {
                TextView textView = (TextView) helper.getView(R.id.ap_acceptState);
                textView.setTextColor(Color.parseColor("#52a5f3"));
                helper.setText(R.id.ap_acceptState, "已删除");
                hideCancelAndReorder(helper);
            } else
            if (item.getStatus().equals("0")) {
                TextView textView = (TextView) helper.getView(R.id.ap_acceptState);
                textView.setTextColor(Color.parseColor("#52a5f3"));
                helper.setText(R.id.ap_acceptState, "待受理");
                // A pending order can be cancelled but not reordered.
                helper.getView(R.id.ap_sentCancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.ap_sentOrderAgin).setVisibility(View.GONE);
            } else if (item.getStatus().equals("1")) {
                TextView textView = (TextView) helper.getView(R.id.ap_acceptState);
                textView.setTextColor(Color.parseColor("#666666"));
                helper.setText(R.id.ap_acceptState, "已受理");
                hideCancelAndReorder(helper);
                // Shown again after hideCancelAndReorder hid both buttons, so an accepted order
                // ends with cancel visible and reorder hidden.
                helper.getView(R.id.ap_sentCancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.ap_sentOrderAgin).setVisibility(View.GONE);
            } else if (item.getStatus().equals("2")) {
                TextView textView = (TextView) helper.getView(R.id.ap_acceptState);
                textView.setTextColor(Color.parseColor("#666666"));
                helper.setText(R.id.ap_acceptState, "已揽收");
                helper.getView(R.id.ap_sentCancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.ap_sentOrderAgin).setVisibility(View.GONE);
            }
            else if (item.getStatus().equals("3")) {
                helper.setText(R.id.ap_acceptState, "运输中");
                TextView textView = (TextView) helper.getView(R.id.ap_acceptState);
                textView.setTextColor(Color.parseColor("#32A6FA"));
                hideCancelAndReorder(helper);
            } else if (item.getStatus().equals("4")) {
                TextView textView = (TextView) helper.getView(R.id.ap_acceptState);
                textView.setTextColor(Color.parseColor("#52a5f3"));
                helper.setText(R.id.ap_acceptState, "已完成");
                // A completed order offers reorder instead of cancel.
                helper.getView(R.id.ap_sentOrderAgin).setVisibility(View.VISIBLE);
                helper.getView(R.id.ap_sentCancel).setVisibility(View.GONE);
            } else if (item.getStatus().equals("5")) {
                TextView textView = (TextView) helper.getView(R.id.ap_acceptState);
                textView.setTextColor(Color.parseColor("#666666"));
                helper.setText(R.id.ap_acceptState, "已撤销");
                hideCancelAndReorder(helper);
            } else if (item.getStatus().equals("6")) {
                TextView textView = (TextView) helper.getView(R.id.ap_acceptState);
                textView.setTextColor(Color.parseColor("#666666"));
                helper.setText(R.id.ap_acceptState, "无效单");
                hideCancelAndReorder(helper);
            }else if (item.getStatus().equals("7")) {
                TextView textView = (TextView) helper.getView(R.id.ap_acceptState);
                textView.setTextColor(Color.parseColor("#666666"));
                helper.setText(R.id.ap_acceptState, "未揽收");
                hideCancelAndReorder(helper);
            }
        } else {
            helper.setText(R.id.ap_acceptState, "无数据");
        }
    }

    /**
     * Hides both action buttons for statuses -1, 1, 3, 5, 6 and 7. Status 1 then shows cancel
     * again.
     */
    private void hideCancelAndReorder(BaseViewHolder helper) {
        helper.getView(R.id.ap_sentCancel).setVisibility(View.GONE);
        helper.getView(R.id.ap_sentOrderAgin).setVisibility(View.GONE);

    }

}
