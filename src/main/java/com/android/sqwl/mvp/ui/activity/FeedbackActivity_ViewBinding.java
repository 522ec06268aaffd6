/*
 * Fills a FeedbackActivity's radio group, text field and counter fields from the layout and sends
 * clicks on the submit button to onClick. The button has no field in the activity, so only this
 * binder holds it, and unbind uses that handle to remove its listener. Every lookup is required
 * and throws if the id is absent or the view is of another type.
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

import me.shihao.library.XRadioGroup;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View feedbackButtonView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", XRadioGroup.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'textNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_feedback, "method 'onClick'");
    feedbackButtonView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup = null;
    target.et_feedback = null;
    target.textNumber = null;

    // Detaching the listener drops its captured reference to the target before the view handle is
    // cleared.
    feedbackButtonView.setOnClickListener(null);
    feedbackButtonView = null;

    this.target = null;
  }
}
