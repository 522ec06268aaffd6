/*
 * Binds AddAdressActivity's seven form fields and routes clicks on the default row, the save
 * button and the region row to onViewClicked. The region row has no field, so it is looked up only
 * for its listener. The three clickable views are kept here so unbind can remove their listeners.
 * unbind nulls the activity's fields, detaches the listeners, then drops the target; calling it
 * twice throws.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class AddAdressActivity_ViewBinding<T extends AddAdressActivity> implements Unbinder {
  protected T target;

  private View ll_dj;

  private View tv_save_adress;

  private View rl_area;

  @UiThread
  public AddAdressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts, and throws with the description if the view
    // is missing or of another type.
    target.etNameAd = Utils.findRequiredViewAsType(source, R.id.et_name_ad, "field 'etNameAd'", EditText.class);
    target.etLinkphone = Utils.findRequiredViewAsType(source, R.id.et_linkphone, "field 'etLinkphone'", EditText.class);
    target.tvAreaLocation = Utils.findRequiredViewAsType(source, R.id.tv_area_location, "field 'tvAreaLocation'", TextView.class);
    target.etFullAdress = Utils.findRequiredViewAsType(source, R.id.et_full_adress, "field 'etFullAdress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_dj, "field 'llDj' and method 'onViewClicked'");
    target.llDj = Utils.castView(view, R.id.ll_dj, "field 'llDj'", LinearLayout.class);
    ll_dj = view;
    // Each click listener is debounced, so a rapid second tap, such as on save, is dropped before
    // it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imAdressDefult = Utils.findRequiredViewAsType(source, R.id.im_adress_defult, "field 'imAdressDefult'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tv_save_adress, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.tv_save_adress, "field 'btnSave'", TextView.class);
    tv_save_adress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because rl_area binds no field.
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    rl_area = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNameAd = null;
    target.etLinkphone = null;
    target.tvAreaLocation = null;
    target.etFullAdress = null;
    target.llDj = null;
    target.imAdressDefult = null;
    target.btnSave = null;

    ll_dj.setOnClickListener(null);
    ll_dj = null;
    tv_save_adress.setOnClickListener(null);
    tv_save_adress = null;
    // rl_area must be detached too, although the activity holds no reference to it.
    rl_area.setOnClickListener(null);
    rl_area = null;

    this.target = null;
  }
}
