/*
 * Assigns the two required views of CargoBarActivity to its fields. No click listeners are
 * attached here, because the activity wires those in initViewsAndEvents. unbind nulls both fields
 * and throws on a second call.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class CargoBarActivity_ViewBinding<T extends CargoBarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CargoBarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType throw, naming the
    // field.
    target.activityQuerybtn = Utils.findRequiredViewAsType(source, R.id.activity_querybtn, "field 'activityQuerybtn'", Button.class);
    target.activityCargoBarBank = Utils.findRequiredViewAsType(source, R.id.activity_cargoBarBank, "field 'activityCargoBarBank'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityQuerybtn = null;
    target.activityCargoBarBank = null;

    this.target = null;
  }
}
