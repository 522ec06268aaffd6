/*
 * Wires the login screen's views into a LoginActivity: text views, inputs, the phone and account
 * layouts and the divider lines go straight into its fields, and ten clickable views forward
 * clicks to its onViewClicked. Five of those clickable views (rl_phone, rl_account,
 * tv_forget_password and the two register buttons) have no target field; they are looked up only
 * for their listener, and this object's fields are the sole handles unbind has to detach it.
 * unbind clears the target's sixteen fields, then the listeners, then the target, and may run only
 * once.
 */
package com.android.sqwl.mvp.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;

/**
 * Binds the views of LoginActivity and routes its ten clickable views to onViewClicked. Every
 * view looked up here is required, so a layout without one of them fails at binding.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null means the binding is spent.
   */
  protected T target;

  /**
   * Each view given a click listener is kept so that unbind can detach the listener.
   */
  private View phoneClearView;

  private View accountClearView;

  private View tvGetCcodeView;

  private View loginPhoneView;

  private View loginAccountView;

  private View rlPhoneView;

  private View rlAccountView;

  private View tvForgetPasswordView;

  private View btnRegisterPhoneView;

  private View btnRegisterAccountView;

  /**
   * Runs on the main thread; source is the hierarchy each id is searched in, and every lookup
   * throws IllegalStateException with its description when the id is missing or the view has the
   * wrong type.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast for fields that need no listener.
    target.tvPhoneLogin = Utils.findRequiredViewAsType(source, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    target.tvAccountLogin = Utils.findRequiredViewAsType(source, R.id.tv_account_login, "field 'tvAccountLogin'", TextView.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    target.etPhoneVerification = Utils.findRequiredViewAsType(source, R.id.et_phone_verification, "field 'etPhoneVerification'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Plain findRequiredView is used for clickable views so that the raw View can be stored for
    // unbind as well as cast into the field.
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'phoneClear' and method 'onViewClicked'");
    target.phoneClear = Utils.castView(view, R.id.iv_clear_phone, "field 'phoneClear'", ImageView.class);
    phoneClearView = view;
    // DebouncingOnClickListener ignores a click delivered before the main thread has run the
    // re-enable posted by the last one; the flag is shared by all such listeners, so
    // near-simultaneous taps on two views give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The account clear icon has the id iv_clear while the phone one has iv_clear_phone; these are
    // the ids onViewClicked receives through p0.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'accountClear' and method 'onViewClicked'");
    target.accountClear = Utils.castView(view, R.id.iv_clear, "field 'accountClear'", ImageView.class);
    accountClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCcode' and method 'onViewClicked'");
    target.tvGetCcode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCcode'", TextView.class);
    tvGetCcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line1 and line2 are bound as plain View with no cast, since no widget type is required of
    // them.
    target.line1 = Utils.findRequiredView(source, R.id.view_phone, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.view_account, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.btn_login_phone, "field 'loginPhone' and method 'onViewClicked'");
    target.loginPhone = Utils.castView(view, R.id.btn_login_phone, "field 'loginPhone'", Button.class);
    loginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_account, "field 'loginAccount' and method 'onViewClicked'");
    target.loginAccount = Utils.castView(view, R.id.btn_login_account, "field 'loginAccount'", Button.class);
    loginAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPhoneLogin = Utils.findRequiredViewAsType(source, R.id.layout_phone_login, "field 'layoutPhoneLogin'", RelativeLayout.class);
    target.layoutAccountLogin = Utils.findRequiredViewAsType(source, R.id.layout_account_login, "field 'layoutAccountLogin'", RelativeLayout.class);
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
    target.et_phone_account = Utils.findRequiredViewAsType(source, R.id.et_phone_account, "field 'et_phone_account'", EditText.class);
    // The description names only the method because no field receives this view; rlPhoneView is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
    rlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_phone, "method 'onViewClicked'");
    btnRegisterPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_account, "method 'onViewClicked'");
    btnRegisterAccountView = view;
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
    // Guards a second call, when the stored views below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the activity from holding views after its layout is gone.
    target.tvPhoneLogin = null;
    target.tvAccountLogin = null;
    target.etPhoneCode = null;
    target.etPhoneVerification = null;
    target.etPassword = null;
    target.phoneClear = null;
    target.accountClear = null;
    target.tvGetCcode = null;
    target.line1 = null;
    target.line2 = null;
    target.loginPhone = null;
    target.loginAccount = null;
    target.layoutPhoneLogin = null;
    target.layoutAccountLogin = null;
    target.cbPassword = null;
    target.et_phone_account = null;

    // Removing each listener drops the view's link to target held by the anonymous class.
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    accountClearView.setOnClickListener(null);
    accountClearView = null;
    tvGetCcodeView.setOnClickListener(null);
    tvGetCcodeView = null;
    loginPhoneView.setOnClickListener(null);
    loginPhoneView = null;
    loginAccountView.setOnClickListener(null);
    loginAccountView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlAccountView.setOnClickListener(null);
    rlAccountView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    btnRegisterPhoneView.setOnClickListener(null);
    btnRegisterPhoneView = null;
    btnRegisterAccountView.setOnClickListener(null);
    btnRegisterAccountView = null;

    // Last step, which marks the binding as cleared for the check above.
    this.target = null;
  }
}
