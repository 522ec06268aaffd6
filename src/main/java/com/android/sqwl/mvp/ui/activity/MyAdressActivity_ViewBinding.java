/*
 * Binds MyAdressActivity's views from its inflated layout and wires the add-address row's click to
 * the activity's onViewClicked. The constructor fills the target's three view fields and installs
 * a debouncing click listener. unbind must then be called once to clear those fields, detach the
 * listener and drop the target; a second call throws.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class MyAdressActivity_ViewBinding<T extends MyAdressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View addAddressView;

  @UiThread
  public MyAdressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlvAs = Utils.findRequiredViewAsType(source, R.id.rlv_as, "field 'rlvAs'", RecyclerView.class);
    View addAddress = Utils.findRequiredView(source, R.id.ll_addadress, "field 'llAddadress' and method 'onViewClicked'");
    // The view found once above is cast here, so both the required-view check and the LinearLayout
    // type check report the one id.
    target.llAddadress = Utils.castView(addAddress, R.id.ll_addadress, "field 'llAddadress'", LinearLayout.class);
    addAddressView = addAddress;
    addAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.emptyAddress = Utils.findRequiredViewAsType(source, R.id.empty_address, "field 'emptyAddress'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so the bindings cannot be cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlvAs = null;
    target.llAddadress = null;
    target.emptyAddress = null;

    addAddressView.setOnClickListener(null);
    addAddressView = null;

    this.target = null;
  }
}
