/*
 * Binds the header back view, the title text and the RecyclerView of a LogisticsDetailActivity
 * into its fields; only the back view gets a listener, which calls OnClick. unbind clears those
 * three fields, detaches the listener and drops the target, and a second call throws.
 */
package com.android.sqwl.mvp.ui.activity.order;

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

/**
 * Binds the header and the step list of LogisticsDetailActivity; the back view calls OnClick.
 */
public class LogisticsDetailActivity_ViewBinding<T extends LogisticsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each view given a click listener is kept so that unbind can detach the listener.
   */
  private View backView;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if ll_header_back is missing from the
    // layout, and castView throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_header_back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.ll_header_back, "field 'back'", LinearLayout.class);
    backView = view;
    // Debounced: a second tap delivered before the main thread re-enables clicks is dropped, so
    // one quick double tap cannot run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.recyclerView = null;

    // Detaching the listener removes the view's link back to the activity held by the anonymous
    // class.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
