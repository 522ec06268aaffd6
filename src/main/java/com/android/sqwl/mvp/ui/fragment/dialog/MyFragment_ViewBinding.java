/*
 * Connects MyFragment to its inflated layout. The constructor writes the two header views into the
 * fragment's fields and gives seven clickable views a debouncing listener that forwards to
 * onViewClicked. unbind reverses every step, and the target field doubles as the bound flag, so
 * unbind can succeed only once per binding.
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

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * Each of the seven view fields keeps a clickable view so unbind can remove its listener without
   * looking the view up again.
   */
  private View view2131296990;

  private View view2131296563;

  private View view2131296967;

  private View view2131297001;

  private View view2131297002;

  private View view2131296969;

  private View view2131296803;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type, and
    // the quoted string names the field in that error.
    target.nickName = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'nickName'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'llHeader'", LinearLayout.class);
    // One local is reused for all seven lookups, so each value is copied to its own field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    view2131296990 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_header, "method 'onViewClicked'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_address, "method 'onViewClicked'");
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_order, "method 'onViewClicked'");
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_security, "method 'onViewClicked'");
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settling, "method 'onViewClicked'");
    view2131296803 = view;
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
    // A second call throws here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nickName = null;
    target.llHeader = null;

    // Listeners are cleared before the fields are nulled, because the field is the only reference
    // used to reach each view.
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;

    // Clearing target last marks the binding as released for the check at the top.
    this.target = null;
  }
}
