/*
 * Binds the header and route-summary views of a CargoBarLineDetailsActivity layout into that
 * activity's fields, and clears them again. The constructor looks up each view by id inside the
 * given source view and casts it to the field's widget type, so the layout must contain all eleven
 * ids with matching types. unbind reverses this by nulling every field and then the held target,
 * and it can succeed only once.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class CargoBarLineDetailsActivity_ViewBinding<T extends CargoBarLineDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. Setting it to null in unbind is what marks the bindings
   * as cleared.
   */
  protected T target;

  @UiThread
  public CargoBarLineDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view is of another type, Utils throws
    // with the quoted field description in the message instead of leaving the field null.
    target.activityCargoBarLinebank = Utils.findRequiredViewAsType(source, R.id.activity_cargoBarLinebank, "field 'activityCargoBarLinebank'", ImageView.class);
    target.activityCargoBarScreen = Utils.findRequiredViewAsType(source, R.id.activity_cargoBarScreen, "field 'activityCargoBarScreen'", ImageView.class);
    target.activityBeforday = Utils.findRequiredViewAsType(source, R.id.activity_beforday, "field 'activityBeforday'", TextView.class);
    target.activityCargoDay = Utils.findRequiredViewAsType(source, R.id.activity_cargoDay, "field 'activityCargoDay'", TextView.class);
    target.activityStarCity = Utils.findRequiredViewAsType(source, R.id.activity_starCity, "field 'activityStarCity'", TextView.class);
    target.activityNeedTime = Utils.findRequiredViewAsType(source, R.id.activity_needTime, "field 'activityNeedTime'", TextView.class);
    target.activityArriveCity = Utils.findRequiredViewAsType(source, R.id.activity_arriveCity, "field 'activityArriveCity'", TextView.class);
    target.activityZhan = Utils.findRequiredViewAsType(source, R.id.activity_zhan, "field 'activityZhan'", TextView.class);
    target.activityNumTextView = Utils.findRequiredViewAsType(source, R.id.activity_numTextView, "field 'activityNumTextView'", TextView.class);
    target.activityStarttime = Utils.findRequiredViewAsType(source, R.id.activity_starttime, "field 'activityStarttime'", TextView.class);
    target.activityEndtime = Utils.findRequiredViewAsType(source, R.id.activity_endtime, "field 'activityEndtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityCargoBarLinebank = null;
    target.activityCargoBarScreen = null;
    target.activityBeforday = null;
    target.activityCargoDay = null;
    target.activityStarCity = null;
    target.activityNeedTime = null;
    target.activityArriveCity = null;
    target.activityZhan = null;
    target.activityNumTextView = null;
    target.activityStarttime = null;
    target.activityEndtime = null;

    // Cleared last, so this binder no longer keeps the activity reachable and any later unbind
    // fails at the check above.
    this.target = null;
  }
}
