/*
 * Connects a CertificationActivity's safety row and real-person label to its fields and routes
 * clicks on both to onViewClicked. Each view is found once, cast to its field type, and also kept
 * in a private field so unbind can later detach its listener. Clicks pass through
 * DebouncingOnClickListener, which drops a rapid repeated click, so one tap yields one
 * onViewClicked call.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still reach the view after that field has
   * been nulled.
   */
  private View llCertificationSafeView;

  private View tvRealPersonView;

  @UiThread
  public CertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_certification_safe, "field 'llCertificationSafe' and method 'onViewClicked'");
    // Lookup and cast are split because the same view also needs a listener. A view of another
    // type throws here with the field name in the message.
    target.llCertificationSafe = Utils.castView(view, R.id.ll_certification_safe, "field 'llCertificationSafe'", LinearLayout.class);
    llCertificationSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_person, "field 'tvRealPerson' and method 'onViewClicked'");
    target.tvRealPerson = Utils.castView(view, R.id.tv_real_person, "field 'tvRealPerson'", TextView.class);
    tvRealPersonView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCertificationSafe = null;
    target.tvRealPerson = null;

    // Removing the listeners matters because each anonymous listener captures the target; left in
    // place, the views would still refer to the activity.
    llCertificationSafeView.setOnClickListener(null);
    llCertificationSafeView = null;
    tvRealPersonView.setOnClickListener(null);
    tvRealPersonView = null;

    this.target = null;
  }
}
