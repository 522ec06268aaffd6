/*
 * The constructor finds each view by id in source, casts it to the field's type and stores it on
 * the target. For fourteen of the views it also sets a debouncing listener that passes the clicked
 * view to target.onViewClicked, which has to tell them apart by id. Four more views (the refresh
 * layout, two empty-state layouts and the header) are bound without a listener. unbind reverses
 * all of this: it nulls the eighteen target fields, detaches each stored listener and drops the
 * target.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;

/**
 * Binds the views of MyOrderActivity (layout activity_order) and routes its fourteen clickable
 * views to onViewClicked.
 */
public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads null as the sign of a second call.
   */
  protected T target;

  /**
   * Each view given a click listener is kept so that unbind can detach the listener.
   */
  private View acTitleLayView;

  private View activityBankView;

  private View activityOrderNumView;

  private View activityScreenView;

  private View fmAcceptView;

  private View fmAcceptLineView;

  private View fmAcceptRlatView;

  private View fmAcceptRclViewView;

  private View fmMySentView;

  private View fmSendLineView;

  private View fmSendRlayViewView;

  private View fmSendLayView;

  private View fmSendRclViewView;

  private View orderViewView;

  /**
   * Must run on the UI thread after the content view holding these ids exists. Every lookup is
   * required, so a missing id throws IllegalStateException naming the field, and no binding is
   * returned.
   */
  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This one local is reused for every lookup. It is reassigned, so the listeners cannot capture
    // it; each listener gets the clicked view as p0 instead.
    View view;
    // Found first as a plain View, so the same instance can be cast for the field and kept for the
    // listener. The description string appears only in the exception message.
    view = Utils.findRequiredView(source, R.id.ac_TitleLay, "field 'acTitleLay' and method 'onViewClicked'");
    // castView throws if ac_TitleLay is not a RelativeLayout, for example after the layout
    // switches it to another container type.
    target.acTitleLay = Utils.castView(view, R.id.ac_TitleLay, "field 'acTitleLay'", RelativeLayout.class);
    acTitleLayView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and sets it
    // again on the next main-loop pass. A second tap in that window, on this view or any other
    // debounced view, is dropped, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, so a single onViewClicked can switch on its id for all
        // fourteen views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bank, "field 'activityBank' and method 'onViewClicked'");
    target.activityBank = Utils.castView(view, R.id.activity_bank, "field 'activityBank'", ImageView.class);
    activityBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_orderNum, "field 'activityOrderNum' and method 'onViewClicked'");
    target.activityOrderNum = Utils.castView(view, R.id.activity_orderNum, "field 'activityOrderNum'", TextView.class);
    activityOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_screen, "field 'activityScreen' and method 'onViewClicked'");
    target.activityScreen = Utils.castView(view, R.id.activity_screen, "field 'activityScreen'", ImageView.class);
    activityScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_myAccept, "field 'fmAccept' and method 'onViewClicked'");
    target.fmAccept = Utils.castView(view, R.id.fm_myAccept, "field 'fmAccept'", TextView.class);
    fmAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_acceptLine, "field 'fmAcceptLine' and method 'onViewClicked'");
    // fm_acceptLine is kept as a plain View, so there is no cast and no type check for it.
    target.fmAcceptLine = view;
    fmAcceptLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_acceptRlat, "field 'fmAcceptRlat' and method 'onViewClicked'");
    target.fmAcceptRlat = Utils.castView(view, R.id.fm_acceptRlat, "field 'fmAcceptRlat'", RelativeLayout.class);
    fmAcceptRlatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_acceptRclView, "field 'fmAcceptRclView' and method 'onViewClicked'");
    target.fmAcceptRclView = Utils.castView(view, R.id.fm_acceptRclView, "field 'fmAcceptRclView'", RecyclerView.class);
    fmAcceptRclViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_mySent, "field 'fmMySent' and method 'onViewClicked'");
    target.fmMySent = Utils.castView(view, R.id.fm_mySent, "field 'fmMySent'", TextView.class);
    fmMySentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_sendLine, "field 'fmSendLine' and method 'onViewClicked'");
    // Also stored uncast, like fmAcceptLine and orderView.
    target.fmSendLine = view;
    fmSendLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_sendRlayView, "field 'fmSendRlayView' and method 'onViewClicked'");
    target.fmSendRlayView = Utils.castView(view, R.id.fm_sendRlayView, "field 'fmSendRlayView'", RelativeLayout.class);
    fmSendRlayViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_sendLay, "field 'fmSendLay' and method 'onViewClicked'");
    target.fmSendLay = Utils.castView(view, R.id.fm_sendLay, "field 'fmSendLay'", LinearLayout.class);
    fmSendLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_sendRclView, "field 'fmSendRclView' and method 'onViewClicked'");
    target.fmSendRclView = Utils.castView(view, R.id.fm_sendRclView, "field 'fmSendRclView'", RecyclerView.class);
    fmSendRclViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener. They need no stored view, and unbind only nulls their fields.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.emptyOrders = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'emptyOrders'", RelativeLayout.class);
    target.emPtyWaybll = Utils.findRequiredViewAsType(source, R.id.empty_waybll, "field 'emPtyWaybll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.order_view, "field 'orderView' and method 'onViewClicked'");
    target.orderView = view;
    orderViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name does not follow the id fm__homeHeard, so a search for the field will not find
    // this lookup by its id.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.fm__homeHeard, "field 'rlHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the field clearing act on the same reference.
    T target = this.target;
    // The owner must call unbind exactly once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point any use of these fields by the activity gives a NullPointerException.
    target.acTitleLay = null;
    target.activityBank = null;
    target.activityOrderNum = null;
    target.activityScreen = null;
    target.fmAccept = null;
    target.fmAcceptLine = null;
    target.fmAcceptRlat = null;
    target.fmAcceptRclView = null;
    target.fmMySent = null;
    target.fmSendLine = null;
    target.fmSendRlayView = null;
    target.fmSendLay = null;
    target.fmSendRclView = null;
    target.refreshLayout = null;
    target.emptyOrders = null;
    target.emPtyWaybll = null;
    target.orderView = null;
    target.rlHead = null;

    // These stored views are all non-null here, because the constructor either set all fourteen or
    // threw. Detaching each listener drops the anonymous listener's hold on target, so a view that
    // outlives the screen does not keep the activity reachable.
    acTitleLayView.setOnClickListener(null);
    acTitleLayView = null;
    activityBankView.setOnClickListener(null);
    activityBankView = null;
    activityOrderNumView.setOnClickListener(null);
    activityOrderNumView = null;
    activityScreenView.setOnClickListener(null);
    activityScreenView = null;
    fmAcceptView.setOnClickListener(null);
    fmAcceptView = null;
    fmAcceptLineView.setOnClickListener(null);
    fmAcceptLineView = null;
    fmAcceptRlatView.setOnClickListener(null);
    fmAcceptRlatView = null;
    fmAcceptRclViewView.setOnClickListener(null);
    fmAcceptRclViewView = null;
    fmMySentView.setOnClickListener(null);
    fmMySentView = null;
    fmSendLineView.setOnClickListener(null);
    fmSendLineView = null;
    fmSendRlayViewView.setOnClickListener(null);
    fmSendRlayViewView = null;
    fmSendLayView.setOnClickListener(null);
    fmSendLayView = null;
    fmSendRclViewView.setOnClickListener(null);
    fmSendRclViewView = null;
    orderViewView.setOnClickListener(null);
    orderViewView = null;

    // Cleared last, because it is the value the check at the top reads.
    this.target = null;
  }
}
