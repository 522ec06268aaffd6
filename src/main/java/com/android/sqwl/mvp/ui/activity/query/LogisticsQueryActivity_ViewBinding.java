/*
 * Wires LogisticsQueryActivity's views. The constructor looks up each id in the source view,
 * stores the view in the activity's @BindView field, and gives each of the six clickable ids a
 * debouncing listener that forwards to the activity's single onClick. The clicked views are also
 * kept in this object's own fields so that unbind can detach their listeners. unbind clears the
 * activity fields, detaches the listeners and drops the target, and it can succeed only once.
 */
package com.android.sqwl.mvp.ui.activity.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class LogisticsQueryActivity_ViewBinding<T extends LogisticsQueryActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can clear their listeners; each is set once
   * in the constructor.
   */
  private View view2131296276;

  private View view2131296278;

  private View view2131296794;

  private View view2131296771;

  private View view2131296840;

  private View view2131296286;

  @UiThread
  public LogisticsQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at binding time if the layout lacks the id or the view has
    // another type; the quoted text names the field in that error.
    target.rl_history = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rl_history'", RelativeLayout.class);
    target.et_order_num = Utils.findRequiredViewAsType(source, R.id.et_order_num, "field 'et_order_num'", EditText.class);
    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_orderview, "field 'mOrderRecyclerView'", RecyclerView.class);
    target.mWaillRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_waillview, "field 'mWaillRecyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is found once, cast into the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.ac_searchView, "field 'acSearchView' and method 'onClick'");
    target.acSearchView = Utils.castView(view, R.id.ac_searchView, "field 'acSearchView'", Button.class);
    view2131296286 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run the
    // re-enable step posted by the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_mOrderSearchRtn, "field 'acMOrderSearchRtn' and method 'onClick'");
    target.acMOrderSearchRtn = Utils.castView(view, R.id.ac_mOrderSearchRtn, "field 'acMOrderSearchRtn'", RadioButton.class);
    view2131296276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_mWaybillSearchRtn, "field 'acMWaybillSearchRtn' and method 'onClick'");
    target.acMWaybillSearchRtn = Utils.castView(view, R.id.ac_mWaybillSearchRtn, "field 'acMWaybillSearchRtn'", RadioButton.class);
    view2131296278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_clear, ll_header_back and iv_scan have no field in the activity, so they are only looked
    // up and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_back, "method 'onClick'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_history = null;
    target.et_order_num = null;
    target.mOrderRecyclerView = null;
    target.mWaillRecyclerView = null;
    target.acSearchView = null;
    target.acMOrderSearchRtn = null;
    target.acMWaybillSearchRtn = null;

    // Removing each listener drops the anonymous listener and, with it, the view's reference back
    // to the activity.
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
    view2131296276.setOnClickListener(null);
    view2131296276 = null;
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;

    this.target = null;
  }
}
