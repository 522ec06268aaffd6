/*
 * Fills the header, order-card and empty-placeholder fields of a HomeFragment from the source
 * view, and nulls them again in unbind. HomeFragment gets this binding from ButterKnife.bind(this,
 * rootView), keeps the returned Unbinder and calls it in onDestroyView.
 */
package com.android.sqwl.mvp.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llHeader = Utils.findRequiredViewAsType(source, R.id.fm__homeHeard, "field 'llHeader'", LinearLayout.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llHeader = null;
    target.rlOrder = null;
    target.empty = null;

    this.target = null;
  }
}
