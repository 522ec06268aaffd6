/*
 * Connects OrderFragment's fields to the views of an inflated tree and makes part of them
 * clickable. The constructor must run on the UI thread with a source that contains every id it
 * asks for. For each id it looks the view up, casts it where the field has a narrower type and
 * stores it in the target. Clickable views are also kept here and given a listener. unbind undoes
 * this in one pass: it nulls all seventeen target fields, removes the fourteen listeners and
 * forgets the target, and it may run only once.
 */
package com.android.sqwl.mvp.ui.fragment.dialog;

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
 * Binds the views of OrderFragment (layout activity_order) and routes its fourteen clickable
 * views to onViewClicked.
 */
public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each view given a click listener is kept so that unbind can detach the listener.
   */
  private View fmSendRlayViewView;

  private View fmSendLineView;

  private View fmMySentView;

  private View fmSendLayView;

  private View fmAcceptRlatView;

  private View fmAcceptLineView;

  /**
   * Holds the view of R.id.fm_myAccept, the id behind the target's fmAccept field.
   */
  private View fmAcceptView;

  private View fmAcceptRclViewView;

  private View fmSendRclViewView;

  private View activityBankView;

  private View activityOrderNumView;

  private View activityScreenView;

  private View acTitleLayView;

  private View orderViewView;

  @UiThread
  public OrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The @OnClick of onViewClicked lists the numbers these ids had in an earlier R, in this order:
    // 2131296928 order_view, 2131296336 activity_bank, 2131296439 activity_orderNum,
    // 2131296445 activity_screen, 2131296266 ac_TitleLay, 2131296671 fm_mySent, 2131296673 fm_sendLine,
    // 2131296675 fm_sendRlayView, 2131296670 fm_myAccept, 2131296665 fm_acceptLine,
    // 2131296667 fm_acceptRlat, 2131296672 fm_sendLay, 2131296674 fm_sendRclView,
    // 2131296666 fm_acceptRclView. They are bound here by name, so a new R does not matter.
    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // missing from source, and castView does the same when the view is not a RelativeLayout. A
    // layout mismatch therefore fails at bind time instead of showing up as a null later.
    view = Utils.findRequiredView(source, R.id.fm_sendRlayView, "field 'fmSendRlayView' and method 'onViewClicked'");
    target.fmSendRlayView = Utils.castView(view, R.id.fm_sendRlayView, "field 'fmSendRlayView'", RelativeLayout.class);
    fmSendRlayViewView = view;
    // The debouncing listener drops further clicks posted in the same frame, so a quick double tap
    // calls onViewClicked once. It captures the constructor's target directly, which is why unbind
    // has to remove it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked with itself as p0, so the fragment
        // tells them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_sendLine, "field 'fmSendLine' and method 'onViewClicked'");
    // fm_sendLine is stored without a cast, so its field accepts any View.
    target.fmSendLine = view;
    fmSendLineView = view;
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
    view = Utils.findRequiredView(source, R.id.fm_sendLay, "field 'fmSendLay' and method 'onViewClicked'");
    target.fmSendLay = Utils.castView(view, R.id.fm_sendLay, "field 'fmSendLay'", LinearLayout.class);
    fmSendLayView = view;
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
    // emptyOrders gets no listener; findRequiredViewAsType looks up and casts in one call.
    target.emptyOrders = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'emptyOrders'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fm_acceptLine, "field 'fmAcceptLine' and method 'onViewClicked'");
    target.fmAcceptLine = view;
    fmAcceptLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field fmAccept is bound to the id fm_myAccept; the description strings name the field
    // and method, not the id.
    view = Utils.findRequiredView(source, R.id.fm_myAccept, "field 'fmAccept' and method 'onViewClicked'");
    target.fmAccept = Utils.castView(view, R.id.fm_myAccept, "field 'fmAccept'", TextView.class);
    fmAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like emptyOrders, emPtyWaybll is only looked up and cast, not made clickable.
    target.emPtyWaybll = Utils.findRequiredViewAsType(source, R.id.empty_waybll, "field 'emPtyWaybll'", RelativeLayout.class);
    // Both RecyclerViews are wired to onViewClicked in the same way as the plain views.
    view = Utils.findRequiredView(source, R.id.fm_acceptRclView, "field 'fmAcceptRclView' and method 'onViewClicked'");
    target.fmAcceptRclView = Utils.castView(view, R.id.fm_acceptRclView, "field 'fmAcceptRclView'", RecyclerView.class);
    fmAcceptRclViewView = view;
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
    view = Utils.findRequiredView(source, R.id.ac_TitleLay, "field 'acTitleLay' and method 'onViewClicked'");
    target.acTitleLay = Utils.castView(view, R.id.ac_TitleLay, "field 'acTitleLay'", RelativeLayout.class);
    acTitleLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout is bound from the id refreshlayout and gets no listener.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.order_view, "field 'orderView' and method 'onViewClicked'");
    // order_view is the last clickable view and, like fm_sendLine and fm_acceptLine, is stored as
    // a plain View.
    target.orderView = view;
    orderViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version so the listeners below are still
   * removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields releases the fragment's hold on the views; any later use of
    // them in the fragment sees null.
    target.fmSendRlayView = null;
    target.fmSendLine = null;
    target.fmMySent = null;
    target.fmSendLay = null;
    target.fmAcceptRlat = null;
    target.emptyOrders = null;
    target.fmAcceptLine = null;
    target.fmAccept = null;
    target.emPtyWaybll = null;
    target.fmAcceptRclView = null;
    target.fmSendRclView = null;
    target.activityBank = null;
    target.activityOrderNum = null;
    target.activityScreen = null;
    target.acTitleLay = null;
    target.refreshLayout = null;
    target.orderView = null;

    // Removing each listener cuts the link from the view to the fragment, because the listeners
    // hold the constructor's target rather than this.target.
    fmSendRlayViewView.setOnClickListener(null);
    fmSendRlayViewView = null;
    fmSendLineView.setOnClickListener(null);
    fmSendLineView = null;
    fmMySentView.setOnClickListener(null);
    fmMySentView = null;
    fmSendLayView.setOnClickListener(null);
    fmSendLayView = null;
    fmAcceptRlatView.setOnClickListener(null);
    fmAcceptRlatView = null;
    fmAcceptLineView.setOnClickListener(null);
    fmAcceptLineView = null;
    fmAcceptView.setOnClickListener(null);
    fmAcceptView = null;
    fmAcceptRclViewView.setOnClickListener(null);
    fmAcceptRclViewView = null;
    fmSendRclViewView.setOnClickListener(null);
    fmSendRclViewView = null;
    activityBankView.setOnClickListener(null);
    activityBankView = null;
    activityOrderNumView.setOnClickListener(null);
    activityOrderNumView = null;
    activityScreenView.setOnClickListener(null);
    activityScreenView = null;
    acTitleLayView.setOnClickListener(null);
    acTitleLayView = null;
    orderViewView.setOnClickListener(null);
    orderViewView = null;

    // Cleared last, so the whole unbind works against one target and the binding is then marked as
    // spent.
    this.target = null;
  }
}
