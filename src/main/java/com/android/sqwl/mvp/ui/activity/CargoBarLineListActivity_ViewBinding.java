/*
 * Looks up the header views and the RecyclerView of a CargoBarLineListActivity by id and stores
 * them in its fields, then nulls them again in unbind. Every lookup is required, so construction
 * throws unless the layout has all five ids with these widget types. No click listeners are set
 * here; the activity wires its back icon itself.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class CargoBarLineListActivity_ViewBinding<T extends CargoBarLineListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CargoBarLineListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityCargoBarLinebank = Utils.findRequiredViewAsType(source, R.id.activity_cargoBarLinebank, "field 'activityCargoBarLinebank'", ImageView.class);
    target.activityCargoBarScreen = Utils.findRequiredViewAsType(source, R.id.activity_cargoBarScreen, "field 'activityCargoBarScreen'", ImageView.class);
    target.activityBeforday = Utils.findRequiredViewAsType(source, R.id.activity_beforday, "field 'activityBeforday'", TextView.class);
    target.activityCargoDay = Utils.findRequiredViewAsType(source, R.id.activity_cargoDay, "field 'activityCargoDay'", TextView.class);
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recyclerView, "field 'activityRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityCargoBarLinebank = null;
    target.activityCargoBarScreen = null;
    target.activityBeforday = null;
    target.activityCargoDay = null;
    target.activityRecyclerView = null;

    // Clearing target last makes any later unbind fail at the check above.
    this.target = null;
  }
}
