/*
 * Binds the password row of AccountSecurityActivity and forwards its clicks to onViewClicked
 * through a debouncing listener. unbind clears the activity's field, removes the listener from the
 * view kept in rl_real_password, and drops the target, so a second unbind throws.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> implements Unbinder {
  protected T target;

  private View rl_real_password;

  @UiThread
  public AccountSecurityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both for the field cast and for the click listener. A
    // missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.rl_real_password, "field 'rlRealPassword' and method 'onViewClicked'");
    target.rlRealPassword = Utils.castView(view, R.id.rl_real_password, "field 'rlRealPassword'", RelativeLayout.class);
    rl_real_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlRealPassword = null;

    rl_real_password.setOnClickListener(null);
    rl_real_password = null;

    this.target = null;
  }
}
