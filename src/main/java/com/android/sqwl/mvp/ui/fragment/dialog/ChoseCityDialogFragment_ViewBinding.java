/*
 * Looks up three WheelView fields and three clickable views by id in the source view and stores
 * them on the target dialog fragment. All three click views send their clicks to the single
 * target.onViewClicked method, which gets the clicked view. unbind undoes this: it nulls the
 * target's fields, detaches the listeners and drops every reference. unbind may run only once per
 * binding, after the constructor has completed.
 */
package com.android.sqwl.mvp.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;
import com.android.sqwl.view.wheelview.WheelView;

public class ChoseCityDialogFragment_ViewBinding<T extends ChoseCityDialogFragment> implements Unbinder {
  protected T target;

  /**
   * The raw views are kept here, apart from the typed target fields, so unbind can still remove
   * their listeners after the target's fields have been nulled.
   */
  private View llDismissView;

  private View tvCancelView;

  private View tvSureView;

  @UiThread
  public ChoseCityDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or if the view is not a
    // WheelView, so a layout change fails here at bind time.
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", WheelView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", WheelView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.ll_dismiss, "field 'llDismiss' and method 'onViewClicked'");
    target.llDismiss = Utils.castView(view, R.id.ll_dismiss, "field 'llDismiss'", LinearLayout.class);
    llDismissView = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before the previous one
    // has been handled, so one tap cannot trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onViewClicked can branch on its id for
        // dismiss, cancel and confirm.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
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
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.province = null;
    target.city = null;
    target.area = null;
    target.llDismiss = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Each listener is cleared before its reference is dropped, so the views no longer hold the
    // anonymous listeners that capture the target.
    llDismissView.setOnClickListener(null);
    llDismissView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;

    this.target = null;
  }
}
