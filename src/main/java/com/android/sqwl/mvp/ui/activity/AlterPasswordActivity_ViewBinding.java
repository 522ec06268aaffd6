/*
 * Connects AlterPasswordActivity to its layout. It fills the tvPhoneCode, tvTel and etCode fields
 * from the source view. It routes clicks on the phone-code label and the Next view to
 * onViewClicked through debouncing listeners. It keeps those two views so unbind can remove their
 * listeners. unbind clears every field it set and throws if called a second time.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;

public class AlterPasswordActivity_ViewBinding<T extends AlterPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131297153;

  private View view2131297191;

  @UiThread
  public AlterPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_get_phonecode, "field 'tvPhoneCode' and method 'onViewClicked'");
    target.tvPhoneCode = Utils.castView(view, R.id.tv_get_phonecode, "field 'tvPhoneCode'", TextView.class);
    view2131297191 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two SMS
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_alter_next, "method 'onViewClicked'");
    view2131297153 = view;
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
    // target is nulled at the end of unbind, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPhoneCode = null;
    target.tvTel = null;
    target.etCode = null;

    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;

    this.target = null;
  }
}
