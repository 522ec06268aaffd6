/*
 * Wires ScopeDeliveryActivity's views. The constructor stores four views in the activity's fields
 * and gives three ids a debouncing listener that forwards to the activity's onClick. Those three
 * clicked views are also kept here so that unbind can detach their listeners. unbind clears the
 * activity fields, removes the listeners and drops the target.
 */
package com.android.sqwl.mvp.ui.activity.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class ScopeDeliveryActivity_ViewBinding<T extends ScopeDeliveryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view2131296840;

  private View view2131296972;

  private View view2131296545;

  @UiThread
  public ScopeDeliveryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ll_header_back is both the back field and a click target, so it is found once and then cast
    // into the field.
    view = Utils.findRequiredView(source, R.id.ll_header_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ll_header_back, "field 'back'", LinearLayout.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'title'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    // rl_address and btn_query have no field in the activity, so they only get the click listener.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view2131296972 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.tv_city = null;
    target.recyclerView = null;

    // Clearing the listeners breaks the views' references back to the activity.
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;

    this.target = null;
  }
}
