/*
 * The constructor finds each profile view by id in source and stores it on the target. It gives
 * nine views a debouncing listener that passes the clicked view to target.onViewClicked. Six views
 * (one CircleImageview, three TextViews and two EditTexts) are bound without a listener. unbind
 * nulls the fourteen target fields, detaches the nine listeners and clears target; a second call
 * throws.
 */
package com.android.sqwl.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.sqwl.R;
import com.android.sqwl.view.CircleImageview;

/**
 * Binds the profile views of PersonDataActivity and routes its nine clickable views to
 * onViewClicked.
 */
public class PersonDataActivity_ViewBinding<T extends PersonDataActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to reject a repeat call.
   */
  protected T target;

  /**
   * Each view given a click listener is kept so that unbind can detach the listener.
   */
  private View rlMyicoView;

  private View rlMynameView;

  private View rlMyageView;

  private View rlMysexView;

  private View rlMyareaView;

  private View tvSaveView;

  private View rlHeaderView;

  private View rlNicknameView;

  private View btFeedbackView;

  /**
   * Must run on the UI thread once the profile layout is in source. A missing id or a view of the
   * wrong type throws IllegalStateException, so no partial binding is returned.
   */
  @UiThread
  public PersonDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once as a View so the same instance serves both the typed field and the stored
    // listener view.
    view = Utils.findRequiredView(source, R.id.rl_myico, "field 'rlMyico' and method 'onViewClicked'");
    target.rlMyico = Utils.castView(view, R.id.rl_myico, "field 'rlMyico'", RelativeLayout.class);
    rlMyicoView = view;
    // The debounce flag is shared with every other debounced view and is set again on the next
    // main-loop pass, so a fast second tap anywhere on the screen is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view and must branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myname, "field 'rlMyname' and method 'onViewClicked'");
    target.rlMyname = Utils.castView(view, R.id.rl_myname, "field 'rlMyname'", RelativeLayout.class);
    rlMynameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myage, "field 'rlMyage' and method 'onViewClicked'");
    target.rlMyage = Utils.castView(view, R.id.rl_myage, "field 'rlMyage'", RelativeLayout.class);
    rlMyageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mysex, "field 'rlMysex' and method 'onViewClicked'");
    target.rlMysex = Utils.castView(view, R.id.rl_mysex, "field 'rlMysex'", RelativeLayout.class);
    rlMysexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myarea, "field 'rlMyarea' and method 'onViewClicked'");
    target.rlMyarea = Utils.castView(view, R.id.rl_myarea, "field 'rlMyarea'", RelativeLayout.class);
    rlMyareaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field civ_photo is bound to the id civ_header; the two names differ.
    target.civ_photo = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_photo'", CircleImageview.class);
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    rlHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onViewClicked'");
    target.rlNickname = Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views have no listener, so unbind only nulls their fields and keeps no view for
    // them.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCitydata = Utils.findRequiredViewAsType(source, R.id.tv_citydata, "field 'tvCitydata'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // bt_feedback is looked up only for its click. The target has no field for it, so unbind nulls
    // no field for it and only detaches the listener.
    view = Utils.findRequiredView(source, R.id.bt_feedback, "method 'onViewClicked'");
    btFeedbackView = view;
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
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all fourteen target fields, so any use of them after unbind gives a
    // NullPointerException.
    target.rlMyico = null;
    target.rlMyname = null;
    target.rlMyage = null;
    target.rlMysex = null;
    target.rlMyarea = null;
    target.tvSave = null;
    target.civ_photo = null;
    target.rlHeader = null;
    target.rlNickname = null;
    target.tvAge = null;
    target.tvSex = null;
    target.tvCitydata = null;
    target.etNickName = null;
    target.etName = null;

    // The stored views are non-null here, because the constructor set all nine or threw. Removing
    // each listener drops the anonymous class's hold on target.
    rlMyicoView.setOnClickListener(null);
    rlMyicoView = null;
    rlMynameView.setOnClickListener(null);
    rlMynameView = null;
    rlMyageView.setOnClickListener(null);
    rlMyageView = null;
    rlMysexView.setOnClickListener(null);
    rlMysexView = null;
    rlMyareaView.setOnClickListener(null);
    rlMyareaView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    btFeedbackView.setOnClickListener(null);
    btFeedbackView = null;

    // Cleared last, because it is the value the repeat-call check reads.
    this.target = null;
  }
}
