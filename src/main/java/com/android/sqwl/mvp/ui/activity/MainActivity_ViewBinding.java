/*
 * Looks up two required views in source and assigns them to the activity's tablayout and viewpage
 * fields. unbind nulls both fields and the target, and it may run only once.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.sqwl.R;
import com.android.sqwl.view.NoSrcollViewPage;

/**
 * Binds the tab bar and the page container of MainActivity.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so a layout mismatch fails at
    // binding time rather than later.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoSrcollViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.viewpage = null;

    this.target = null;
  }
}
