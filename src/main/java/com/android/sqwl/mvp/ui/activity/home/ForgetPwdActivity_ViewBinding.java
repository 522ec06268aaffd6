/*
 * Connects ForgetPwdActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and assigns the six fields. It attaches debouncing click
 * listeners that all forward to onViewClicked, and keeps its own references to the four clickable
 * views so unbind can detach their listeners. unbind reverses all of this and may be called only
 * once.
 */
package com.android.sqwl.mvp.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * These clickable views are held only so unbind can remove their listeners. btn_done and
   * tv_to_login have no field in the activity, so these are the only references to them.
   */
  private View view2131297190;

  private View view2131296771;

  private View view2131297246;

  private View view2131296540;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description strings name the field or method, so a failed lookup can report which
    // binding it belonged to.
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    target.etPhoneVerification = Utils.findRequiredViewAsType(source, R.id.et_phone_verification, "field 'etPhoneVerification'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // tv_get_code is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131297190 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before delegating to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      // btn_done has no field, only the shared click method.
      view = Utils.findRequiredView(source, R.id.btn_done, "method 'onViewClicked'");
      view2131296540 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'onViewClicked'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhoneCode = null;
    target.etPhoneVerification = null;
    target.etNewPassword = null;
    target.etPassword = null;
    target.tvGetCode = null;
    target.ivClear = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that point back to the activity.
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;

    this.target = null;
  }
}
