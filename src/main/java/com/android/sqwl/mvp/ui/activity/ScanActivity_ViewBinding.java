/*
 * Connects ScanActivity's layout to its field and its click handler. The constructor looks up the
 * required ScannerView and the back row, and routes back-row taps through a debouncing listener
 * into onClick. unbind undoes both and drops the target.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;
import com.mylhyl.zxing.scanner.ScannerView;

public class ScanActivity_ViewBinding<T extends ScanActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  @UiThread
  public ScanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scannerView'", ScannerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scannerView = null;

    // Removing the listener drops the reference that the back view held to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
