/*
 * Connects OrderMapActivity's annotated fields and its onViewClicked handler to views found in the
 * source view. The constructor looks up each required view by id, stores it in the target's field,
 * and gives the three clickable views a debouncing listener that forwards to onViewClicked. It
 * keeps those three views so that unbind can remove their listeners and clear the target's fields.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.android.sqwl.R;

public class OrderMapActivity_ViewBinding<T extends OrderMapActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View view2131296993;

  private View view2131297214;

  private View view2131297017;

  @UiThread
  public OrderMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    view2131296993 = view;
    // DebouncingOnClickListener drops repeated clicks that come in rapid succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ordernumber, "field 'tvOrdernumber' and method 'onViewClicked'");
    target.tvOrdernumber = Utils.castView(view, R.id.tv_ordernumber, "field 'tvOrdernumber'", TextView.class);
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_orderdetial has no field in the target, so it is bound only for the click handler.
    view = Utils.findRequiredView(source, R.id.rl_orderdetial, "method 'onViewClicked'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mapView = null;
    target.recycle = null;
    target.rlHeader = null;
    target.tvOrdernumber = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;

    this.target = null;
  }
}
