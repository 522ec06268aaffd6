/*
 * Binds AboutsqActivity's annotated fields to views found under a source view, and forwards clicks
 * on the title and header to the activity's onViewClicked. The constructor does all lookups and
 * listener wiring at once. unbind reverses this: it clears the activity's fields and detaches the
 * listeners from the views kept in the two View fields. The binding holds the activity until
 * unbind runs.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class AboutsqActivity_ViewBinding<T extends AboutsqActivity> implements Unbinder {
  protected T target;

  private View tv_title;

  private View rl_header;

  @UiThread
  public AboutsqActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes this lookup throw, and the description string names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tv_title = view;
    // The debouncing listener drops repeat clicks that arrive before the first click has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    rl_header = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAboutsq = Utils.findRequiredViewAsType(source, R.id.tv_aboutsq, "field 'tvAboutsq'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared last, so a second unbind call fails here instead of on the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rlHeader = null;
    target.tvAboutsq = null;

    tv_title.setOnClickListener(null);
    tv_title = null;
    rl_header.setOnClickListener(null);
    rl_header = null;

    this.target = null;
  }
}
