/*
 * Wires the search screen's views into the fields of a SearchPieceActivity and sends clicks from
 * fourteen of them to its single onViewClicked handler, which tells them apart by the clicked
 * view's id. The constructor looks up each view by id in the source view, casts it to the field's
 * widget type and stores it in the target; the fourteen clickable views are also kept in this
 * object's own fields. unbind reverses all of that once: it nulls the target's fields, removes
 * every listener and drops the target, and a second call throws.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;

/**
 * Binds the views of SearchPieceActivity and routes its fourteen clickable views to
 * onViewClicked.
 */
public class SearchPieceActivity_ViewBinding<T extends SearchPieceActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  /**
   * Each view given a click listener is kept so that unbind can detach the listener.
   */
  private View acMOrderSearchRtnView;

  private View acMWaybillSearchRtnView;

  private View rgView;

  private View etOrderNumView;

  private View ivScanView;

  private View recyclerOrderviewView;

  private View recyclerWaillviewView;

  private View rlHistoryView;

  private View ivClearView;

  private View acSearchViewView;

  private View ivIconView;

  private View llHeaderBackView;

  private View activityOnLineMailDetailsTitleView;

  private View rlSearchView;

  /**
   * Must run on the main thread, since it sets listeners on live views; source is the view
   * hierarchy searched for each id.
   */
  @UiThread
  public SearchPieceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The @OnClick of onViewClicked lists the numbers these ids had in an earlier R, in this order:
    // 2131296840 ll_header_back, 2131296276 ac_mOrderSearchRtn, 2131296278 ac_mWaybillSearchRtn,
    // 2131296963 rg, 2131296418 activity_onLineMailDetailsTitle, 2131296640 et_order_num,
    // 2131296794 iv_scan, 2131297023 rl_search, 2131296286 ac_searchView, 2131296784 iv_icon,
    // 2131296771 iv_clear, 2131296994 rl_history, 2131296959 recycler_orderview,
    // 2131296961 recycler_waillview. They are bound here by name, so a new R does not matter.
    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, if the id is
    // absent, so a layout missing any of these views fails here rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.ac_mOrderSearchRtn, "field 'acMOrderSearchRtn' and method 'onViewClicked'");
    // castView throws when the found view is not a RadioButton, using the same description in its
    // message.
    target.acMOrderSearchRtn = Utils.castView(view, R.id.ac_mOrderSearchRtn, "field 'acMOrderSearchRtn'", RadioButton.class);
    // Kept apart from target.acMOrderSearchRtn because unbind nulls the target field before it
    // detaches the listener.
    acMOrderSearchRtnView = view;
    // DebouncingOnClickListener drops a click delivered before the main thread has run the
    // re-enable posted by the previous one; the flag is shared by every such listener, so quick
    // taps on two different views also yield a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_mWaybillSearchRtn, "field 'acMWaybillSearchRtn' and method 'onViewClicked'");
    target.acMWaybillSearchRtn = Utils.castView(view, R.id.ac_mWaybillSearchRtn, "field 'acMWaybillSearchRtn'", RadioButton.class);
    acMWaybillSearchRtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener sits on the RadioGroup itself; a tap on one of its buttons is handled by that
    // button, and acMOrderSearchRtn and acMWaybillSearchRtn have listeners of their own.
    view = Utils.findRequiredView(source, R.id.rg, "field 'rg' and method 'onViewClicked'");
    target.rg = Utils.castView(view, R.id.rg, "field 'rg'", RadioGroup.class);
    rgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_order_num, "field 'etOrderNum' and method 'onViewClicked'");
    target.etOrderNum = Utils.castView(view, R.id.et_order_num, "field 'etOrderNum'", EditText.class);
    etOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only clicks on the RecyclerView itself, not on views inside its items, reach onViewClicked
    // through this listener.
    view = Utils.findRequiredView(source, R.id.recycler_orderview, "field 'recyclerOrderview' and method 'onViewClicked'");
    target.recyclerOrderview = Utils.castView(view, R.id.recycler_orderview, "field 'recyclerOrderview'", RecyclerView.class);
    recyclerOrderviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recycler_waillview, "field 'recyclerWaillview' and method 'onViewClicked'");
    target.recyclerWaillview = Utils.castView(view, R.id.recycler_waillview, "field 'recyclerWaillview'", RecyclerView.class);
    recyclerWaillviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history, "field 'rlHistory' and method 'onViewClicked'");
    target.rlHistory = Utils.castView(view, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    rlHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_searchView, "field 'acSearchView' and method 'onViewClicked'");
    target.acSearchView = Utils.castView(view, R.id.ac_searchView, "field 'acSearchView'", Button.class);
    acSearchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_back, "field 'llHeaderBack' and method 'onViewClicked'");
    target.llHeaderBack = Utils.castView(view, R.id.ll_header_back, "field 'llHeaderBack'", LinearLayout.class);
    llHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_onLineMailDetailsTitle, "field 'activityOnLineMailDetailsTitle' and method 'onViewClicked'");
    target.activityOnLineMailDetailsTitle = Utils.castView(view, R.id.activity_onLineMailDetailsTitle, "field 'activityOnLineMailDetailsTitle'", RelativeLayout.class);
    activityOnLineMailDetailsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    // rlSearch is cast to LinearLayout; the class given to castView must match both the widget in
    // the layout and the field's declared type.
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBank gets no listener and so no View field of its own here; unbind only nulls the target
    // field.
    target.mBank = Utils.findRequiredViewAsType(source, R.id.hearc_bank, "field 'mBank'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than passing quietly, since the View fields below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity stop referring to views of a layout that is
    // being torn down.
    target.acMOrderSearchRtn = null;
    target.acMWaybillSearchRtn = null;
    target.rg = null;
    target.etOrderNum = null;
    target.ivScan = null;
    target.recyclerOrderview = null;
    target.recyclerWaillview = null;
    target.rlHistory = null;
    target.ivClear = null;
    target.acSearchView = null;
    target.ivIcon = null;
    target.llHeaderBack = null;
    target.activityOnLineMailDetailsTitle = null;
    target.rlSearch = null;
    target.mBank = null;

    // Each listener is an anonymous class holding target, so clearing it breaks the view's link
    // back to the activity.
    acMOrderSearchRtnView.setOnClickListener(null);
    acMOrderSearchRtnView = null;
    acMWaybillSearchRtnView.setOnClickListener(null);
    acMWaybillSearchRtnView = null;
    rgView.setOnClickListener(null);
    rgView = null;
    etOrderNumView.setOnClickListener(null);
    etOrderNumView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    recyclerOrderviewView.setOnClickListener(null);
    recyclerOrderviewView = null;
    recyclerWaillviewView.setOnClickListener(null);
    recyclerWaillviewView = null;
    rlHistoryView.setOnClickListener(null);
    rlHistoryView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    acSearchViewView.setOnClickListener(null);
    acSearchViewView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    llHeaderBackView.setOnClickListener(null);
    llHeaderBackView = null;
    activityOnLineMailDetailsTitleView.setOnClickListener(null);
    activityOnLineMailDetailsTitleView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;

    // Marks the binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
