/*
 * Binds ExpressDetailActivity's annotated view fields to views found in a source hierarchy and
 * routes header back clicks to its OnClick method. The constructor looks up each id with
 * Utils.findRequiredView or findRequiredViewAsType, which throw if a view is missing or of the
 * wrong class, and writes the result straight into the target's package-private fields. unbind
 * reverses this by nulling every bound field, detaching the back view's click listener and
 * clearing the target. Because unbind checks for a null target first, a second call throws
 * IllegalStateException instead of touching the activity again.
 */
package com.android.sqwl.mvp.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class ExpressDetailActivity_ViewBinding<T extends ExpressDetailActivity> implements Unbinder {
    /**
     * Held from construction until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;
    /**
     * Kept separately so unbind can remove the click listener after the target's own field has
     * been nulled.
     */
    private View llHeaderBackView;

    @UiThread
    public ExpressDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description names both the field and the method so the error raised for a missing
        // view says what needed it.
        View llHeaderBack = Utils.findRequiredView(source, R.id.ll_header_back, "field 'llHeaderBack' and method 'OnClick'");
        target.llHeaderBack = Utils.castView(llHeaderBack, R.id.ll_header_back, "field 'llHeaderBack'", LinearLayout.class);
        llHeaderBackView = llHeaderBack;
        // DebouncingOnClickListener ignores a click that comes before the previous click's reset
        // has run on the main thread, so a fast double tap calls OnClick once.
        llHeaderBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // Each remaining view is looked up and cast to its field's declared class; a mismatch in
        // the layout fails here, during binding, rather than at first use.
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.activityOnLineMailDetailsTitle = Utils.findRequiredViewAsType(source, R.id.activity_onLineMailDetailsTitle, "field 'activityOnLineMailDetailsTitle'", RelativeLayout.class);
        target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
        target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
        target.rlExpressInfo = Utils.findRequiredViewAsType(source, R.id.rl_express_info, "field 'rlExpressInfo'", RelativeLayout.class);
        target.mWayRrecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mWayRrecyclerView'", RecyclerView.class);
        target.imageCar = Utils.findRequiredViewAsType(source, R.id.image_car, "field 'imageCar'", ImageView.class);
        target.acSentName = Utils.findRequiredViewAsType(source, R.id.ac_sentName, "field 'acSentName'", TextView.class);
        target.acSentTel = Utils.findRequiredViewAsType(source, R.id.ac_sentTel, "field 'acSentTel'", TextView.class);
        target.acSentAdd = Utils.findRequiredViewAsType(source, R.id.ac_sentAdd, "field 'acSentAdd'", TextView.class);
        target.rlAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
        // line1 and the other divider lines are plain View fields, so they are found without a
        // cast.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.imageAddress = Utils.findRequiredViewAsType(source, R.id.image_address, "field 'imageAddress'", ImageView.class);
        target.acMAcceptName = Utils.findRequiredViewAsType(source, R.id.ac_mAcceptName, "field 'acMAcceptName'", TextView.class);
        target.acMAcceptTel = Utils.findRequiredViewAsType(source, R.id.ac_mAcceptTel, "field 'acMAcceptTel'", TextView.class);
        target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
        target.rlAddress2Info = Utils.findRequiredViewAsType(source, R.id.rl_address2_info, "field 'rlAddress2Info'", RelativeLayout.class);
        target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
        target.acGoodTypy = Utils.findRequiredViewAsType(source, R.id.ac_goodTypy, "field 'acGoodTypy'", TextView.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.textMethod = Utils.findRequiredViewAsType(source, R.id.text_method, "field 'textMethod'", TextView.class);
        target.acSent = Utils.findRequiredViewAsType(source, R.id.ac_sent, "field 'acSent'", TextView.class);
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.acTime = Utils.findRequiredViewAsType(source, R.id.ac_time, "field 'acTime'", TextView.class);
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        target.textRemark = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'textRemark'", TextView.class);
        target.acRemarks = Utils.findRequiredViewAsType(source, R.id.ac_remarks, "field 'acRemarks'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", RelativeLayout.class);
        target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_orderView, "field 'orderRecyclerView'", RecyclerView.class);
        target.orderDetails = Utils.findRequiredViewAsType(source, R.id.order_details, "field 'orderDetails'", RelativeLayout.class);
        target.em_WayllRay = Utils.findRequiredViewAsType(source, R.id.empty_waybll, "field 'em_WayllRay'", RelativeLayout.class);
        target.acLayOut = Utils.findRequiredViewAsType(source, R.id.ac_layout, "field 'acLayOut'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise dereference the cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to its views so they are not held
        // after unbinding.
        target.llHeaderBack = null;
        target.tvHeaderTitle = null;
        target.activityOnLineMailDetailsTitle = null;
        target.tvSignStatus = null;
        target.tvExpressNumber = null;
        target.rlExpressInfo = null;
        target.mWayRrecyclerView = null;
        target.imageCar = null;
        target.acSentName = null;
        target.acSentTel = null;
        target.acSentAdd = null;
        target.rlAddressInfo = null;
        target.line1 = null;
        target.imageAddress = null;
        target.acMAcceptName = null;
        target.acMAcceptTel = null;
        target.tvAddress2 = null;
        target.rlAddress2Info = null;
        target.textType = null;
        target.acGoodTypy = null;
        target.line2 = null;
        target.textMethod = null;
        target.acSent = null;
        target.line3 = null;
        target.textTime = null;
        target.acTime = null;
        target.line4 = null;
        target.textRemark = null;
        target.acRemarks = null;
        target.info = null;
        target.orderRecyclerView = null;
        target.orderDetails = null;
        target.em_WayllRay = null;
        target.acLayOut = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the activity.
        llHeaderBackView.setOnClickListener(null);
        llHeaderBackView = null;

        // Clearing target is what makes the guard at the top of unbind fire on any later call.
        this.target = null;
    }
}
