/*
 * Connects FreightTimeActivity's annotated fields and its onClick handler to the views under a
 * given source view, and later releases them. The constructor finds each view by id, casts it to
 * the field's type and stores it on the target. The nine clickable views also get a debouncing
 * listener that forwards to target.onClick, and each of them is kept in a numbered field so unbind
 * can detach it. unbind clears the target's fields, removes those listeners and drops the target,
 * so a second call throws.
 */
package com.android.sqwl.mvp.ui.activity.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class FreightTimeActivity_ViewBinding<T extends FreightTimeActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each numbered field holds one clickable view found in the constructor, kept only so unbind can
   * remove its listener. The names are used as they stand.
   */
  private View view2131296849;

  private View view2131296840;

  private View view2131297181;

  private View view2131296976;

  private View view2131296975;

  private View view2131296545;

  private View view2131296764;

  private View view2131296793;

  private View view2131297018;

  @UiThread
  public FreightTimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once. It is cast for the field,
    // and the same reference is kept for the listener. The description string names the field and
    // method in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_header_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_header_back, "field 'back'", LinearLayout.class);
    view2131296840 = view;
    // The debouncing listener ignores a click that arrives right after another one. Every handler
    // funnels into the single onClick switch, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A field-only view is found and cast in one call and gets no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.layout_weight = Utils.findRequiredViewAsType(source, R.id.layout_weight, "field 'layout_weight'", RelativeLayout.class);
    target.layout_volume = Utils.findRequiredViewAsType(source, R.id.layout_volume, "field 'layout_volume'", RelativeLayout.class);
    target.tv_city_ji = Utils.findRequiredViewAsType(source, R.id.tv_city_ji, "field 'tv_city_ji'", TextView.class);
    target.tv_city_shou = Utils.findRequiredViewAsType(source, R.id.tv_city_shou, "field 'tv_city_shou'", TextView.class);
    target.et_length = Utils.findRequiredViewAsType(source, R.id.et_length, "field 'et_length'", EditText.class);
    target.et_width = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'et_width'", EditText.class);
    target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", EditText.class);
    target.tv_volume_num = Utils.findRequiredViewAsType(source, R.id.tv_volume_num, "field 'tv_volume_num'", TextView.class);
    target.tv_price_express = Utils.findRequiredViewAsType(source, R.id.tv_price_express, "field 'tv_price_express'", TextView.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    // rl_ordinary_express is the third view that is both a field and a click target, bound the
    // same way as back and tv_edit.
    view = Utils.findRequiredView(source, R.id.rl_ordinary_express, "field 'rl_ordinary_express' and method 'onClick'");
    target.rl_ordinary_express = Utils.castView(view, R.id.rl_ordinary_express, "field 'rl_ordinary_express'", RelativeLayout.class);
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The result panel and its price views are bound here; getCash writes to them later.
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.tv_minprice = Utils.findRequiredViewAsType(source, R.id.tv_minprice, "field 'tv_minprice'", TextView.class);
    target.tv_prescription = Utils.findRequiredViewAsType(source, R.id.tv_prescription, "field 'tv_prescription'", TextView.class);
    target.tv_deliprice1value = Utils.findRequiredViewAsType(source, R.id.tv_deliprice1value, "field 'tv_deliprice1value'", TextView.class);
    target.tv_deliprice2value = Utils.findRequiredViewAsType(source, R.id.tv_deliprice2value, "field 'tv_deliprice2value'", TextView.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", TextView.class);
    // From ll_order on, the views are click targets only, with no field on the activity. The
    // numbered field is the only place the view is kept.
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_ji, "method 'onClick'");
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_shou, "method 'onClick'");
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onClick'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'onClick'");
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so the bindings are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field removes the activity's references to its views. This must cover every
    // field the constructor set.
    target.back = null;
    target.title = null;
    target.tv_edit = null;
    target.tv_title = null;
    target.layout_weight = null;
    target.layout_volume = null;
    target.tv_city_ji = null;
    target.tv_city_shou = null;
    target.et_length = null;
    target.et_width = null;
    target.et_height = null;
    target.tv_weight = null;
    target.tv_volume_num = null;
    target.tv_price_express = null;
    target.tv_days = null;
    target.rl_ordinary_express = null;
    target.llShow = null;
    target.tv_minprice = null;
    target.tv_prescription = null;
    target.tv_deliprice1value = null;
    target.tv_deliprice2value = null;
    target.btnOrder = null;

    // Each stored view has its listener removed and is then forgotten. These calls depend on the
    // constructor having stored all nine views.
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;

    // The target is cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
