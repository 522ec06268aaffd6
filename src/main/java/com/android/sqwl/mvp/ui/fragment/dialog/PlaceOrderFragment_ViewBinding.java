/*
 * Wires PlaceOrderFragment to an inflated view tree. The constructor fills forty-four target
 * fields from ids in source. It gives each clickable view a debouncing listener that forwards to
 * target.onViewClicked and keeps those views here so unbind can detach them. Thirteen of the
 * clickable views are also target fields; btn_submit and activity_agreement only get a listener.
 * unbind nulls the target fields, removes the listeners and clears target, and throws if called
 * again.
 */
package com.android.sqwl.mvp.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * Binds the order form views of PlaceOrderFragment and routes its fifteen clickable views to
 * onViewClicked.
 */
public class PlaceOrderFragment_ViewBinding<T extends PlaceOrderFragment> implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to refuse a second call.
   */
  protected T target;

  /**
   * Each view given a click listener is kept so that unbind can detach the listener.
   */
  private View ivBackView;

  /**
   * Holds the view of R.id.iv_clear, which is bound to the target field clear.
   */
  private View clearView;

  private View rlJiEmptyView;

  private View rlJiView;

  private View rlShouView;

  private View rlShouEmptyView;

  private View rlChoseTimeView;

  private View rlGoodsView;

  private View activityMaildeliveryheadimgView;

  private View tvClimbView;

  private View tvPackView;

  private View tvPaperTapeView;

  private View rlAddValueView;

  /**
   * btnSubmitView and activityAgreementView are the only references to those two views, since the
   * target has no fields for them.
   */
  private View btnSubmitView;

  private View activityAgreementView;

  /**
   * Must run on the UI thread; source must contain every id looked up below, or the first missing
   * one throws.
   */
  @UiThread
  public PlaceOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // R.id.view is only looked up and stored, with no cast and no listener.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // Each required lookup throws with its description string when the id is missing, and castView
    // throws when the view has another type, so a mismatched layout fails as soon as the fragment
    // binds.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores extra clicks posted in the same frame. It captures the
    // constructor's target, which is why unbind removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rlHeader takes R.id.rl_header, while the field rl_header below takes R.id.header, so the two
    // fields point at different views.
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.iv_clear, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType are looked up and cast in one step and get no
    // listener here.
    target.tvCitys = Utils.findRequiredViewAsType(source, R.id.tv_citys, "field 'tvCitys'", TextView.class);
    target.tvJiadress = Utils.findRequiredViewAsType(source, R.id.tv_jiadress, "field 'tvJiadress'", TextView.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.header, "field 'rl_header'", RelativeLayout.class);
    // rlJiEmpty, rlJi, rlShou and rlShouEmpty all forward to the same onViewClicked, which must
    // tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_ji_empty, "field 'rlJiEmpty' and method 'onViewClicked'");
    target.rlJiEmpty = Utils.castView(view, R.id.rl_ji_empty, "field 'rlJiEmpty'", RelativeLayout.class);
    rlJiEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ji, "field 'rlJi' and method 'onViewClicked'");
    target.rlJi = Utils.castView(view, R.id.rl_ji, "field 'rlJi'", RelativeLayout.class);
    rlJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shou, "field 'rlShou' and method 'onViewClicked'");
    target.rlShou = Utils.castView(view, R.id.rl_shou, "field 'rlShou'", RelativeLayout.class);
    rlShouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJiname = Utils.findRequiredViewAsType(source, R.id.tv_jiname, "field 'tvJiname'", TextView.class);
    target.tvJiTel = Utils.findRequiredViewAsType(source, R.id.tv_ji_tel, "field 'tvJiTel'", TextView.class);
    target.tvShouTel = Utils.findRequiredViewAsType(source, R.id.tv_shou_tel, "field 'tvShouTel'", TextView.class);
    target.tvShouname = Utils.findRequiredViewAsType(source, R.id.tv_shouname, "field 'tvShouname'", TextView.class);
    target.tvShoucitys = Utils.findRequiredViewAsType(source, R.id.tv_shoucitys, "field 'tvShoucitys'", TextView.class);
    target.tvShouadress = Utils.findRequiredViewAsType(source, R.id.tv_shouadress, "field 'tvShouadress'", TextView.class);
    // rl_shou_empty is bound like rl_ji_empty: a RelativeLayout field plus a listener.
    view = Utils.findRequiredView(source, R.id.rl_shou_empty, "field 'rlShouEmpty' and method 'onViewClicked'");
    target.rlShouEmpty = Utils.castView(view, R.id.rl_shou_empty, "field 'rlShouEmpty'", RelativeLayout.class);
    rlShouEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityOnlinemailServer = Utils.findRequiredViewAsType(source, R.id.activity_onlinemail_server, "field 'activityOnlinemailServer'", TextView.class);
    target.activityOnlinemailgoodtypetext = Utils.findRequiredViewAsType(source, R.id.activity_onlinemailgoodtypetext, "field 'activityOnlinemailgoodtypetext'", TextView.class);
    target.activityOnlinemailweightnum = Utils.findRequiredViewAsType(source, R.id.activity_onlinemailweightnum, "field 'activityOnlinemailweightnum'", TextView.class);
    // rl_chose_time and rl_goods are the clickable rows in this part; the TextViews around them
    // get no listener.
    view = Utils.findRequiredView(source, R.id.rl_chose_time, "field 'rlChoseTime' and method 'onViewClicked'");
    target.rlChoseTime = Utils.castView(view, R.id.rl_chose_time, "field 'rlChoseTime'", RelativeLayout.class);
    rlChoseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityOnlinegoods = Utils.findRequiredViewAsType(source, R.id.activity_onlinegoods, "field 'activityOnlinegoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_goods, "field 'rlGoods' and method 'onViewClicked'");
    target.rlGoods = Utils.castView(view, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    rlGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // activityOnlineTime, activityOnlineArrow and activityOnlineCargolayout are only looked up and
    // cast.
    target.activityOnlineTime = Utils.findRequiredViewAsType(source, R.id.activity_online_time, "field 'activityOnlineTime'", TextView.class);
    target.activityOnlineArrow = Utils.findRequiredViewAsType(source, R.id.activity_online_arrow, "field 'activityOnlineArrow'", ImageView.class);
    target.activityOnlineCargolayout = Utils.findRequiredViewAsType(source, R.id.activity_online_cargolayout, "field 'activityOnlineCargolayout'", RelativeLayout.class);
    target.activityMaildeliveryheadtextview = Utils.findRequiredViewAsType(source, R.id.activity_maildeliveryheadtextview, "field 'activityMaildeliveryheadtextview'", TextView.class);
    // activity_maildeliveryheadimg is the only ImageView in this block with a listener; the im_
    // images after it are bound without one.
    view = Utils.findRequiredView(source, R.id.activity_maildeliveryheadimg, "field 'activityMaildeliveryheadimg' and method 'onViewClicked'");
    target.activityMaildeliveryheadimg = Utils.castView(view, R.id.activity_maildeliveryheadimg, "field 'activityMaildeliveryheadimg'", ImageView.class);
    activityMaildeliveryheadimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imArrow = Utils.findRequiredViewAsType(source, R.id.im_arrow, "field 'imArrow'", ImageView.class);
    target.imLine = Utils.findRequiredViewAsType(source, R.id.im_line, "field 'imLine'", ImageView.class);
    target.imShouimg = Utils.findRequiredViewAsType(source, R.id.im_shouimg, "field 'imShouimg'", ImageView.class);
    target.imJiimg = Utils.findRequiredViewAsType(source, R.id.im_jiimg, "field 'imJiimg'", ImageView.class);
    target.activityMaildeliveryheadlay = Utils.findRequiredViewAsType(source, R.id.activity_maildeliveryheadlay, "field 'activityMaildeliveryheadlay'", RelativeLayout.class);
    target.tvAger = Utils.findRequiredViewAsType(source, R.id.tv_ager, "field 'tvAger'", TextView.class);
    // tv_climb, tv_pack and tv_paper_tape are TextViews that also get a listener, each reaching
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_climb, "field 'tvClimb' and method 'onViewClicked'");
    target.tvClimb = Utils.castView(view, R.id.tv_climb, "field 'tvClimb'", TextView.class);
    tvClimbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pack, "field 'tvPack' and method 'onViewClicked'");
    target.tvPack = Utils.castView(view, R.id.tv_pack, "field 'tvPack'", TextView.class);
    tvPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paper_tape, "field 'tvPaperTape' and method 'onViewClicked'");
    target.tvPaperTape = Utils.castView(view, R.id.tv_paper_tape, "field 'tvPaperTape'", TextView.class);
    tvPaperTapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etRemark is the only EditText bound here; it gets no listener, so its text is read by the
    // fragment, not routed through onViewClicked.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.imJi = Utils.findRequiredViewAsType(source, R.id.im_ji, "field 'imJi'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // rl_add_value is clickable; tv_remarks below it is not.
    view = Utils.findRequiredView(source, R.id.rl_add_value, "field 'rlAddValue' and method 'onViewClicked'");
    target.rlAddValue = Utils.castView(view, R.id.rl_add_value, "field 'rlAddValue'", RelativeLayout.class);
    rlAddValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    // cbCheck is bound from R.id.tv_ok and cast to CheckBox, so that id must belong to a CheckBox
    // in the layout or binding fails.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'cbCheck'", CheckBox.class);
    // The description names only the method because the target has no field for btn_submit; the
    // view is kept just so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // activity_agreement is bound the same way as btn_submit: listener only, no target field.
    view = Utils.findRequiredView(source, R.id.activity_agreement, "method 'onViewClicked'");
    activityAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version so the fifteen listeners are still
   * removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException on a second call, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All forty-four fields are nulled, including those without listeners, so the fragment holds
    // no view from the unbound tree.
    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlHeader = null;
    target.clear = null;
    target.tvCitys = null;
    target.tvJiadress = null;
    target.rl_header = null;
    target.rlJiEmpty = null;
    target.rlJi = null;
    target.rlShou = null;
    target.tvJiname = null;
    target.tvJiTel = null;
    target.tvShouTel = null;
    target.tvShouname = null;
    target.tvShoucitys = null;
    target.tvShouadress = null;
    target.rlShouEmpty = null;
    target.activityOnlinemailServer = null;
    target.activityOnlinemailgoodtypetext = null;
    target.activityOnlinemailweightnum = null;
    target.rlChoseTime = null;
    target.activityOnlinegoods = null;
    target.rlGoods = null;
    target.activityOnlineTime = null;
    target.activityOnlineArrow = null;
    target.activityOnlineCargolayout = null;
    target.activityMaildeliveryheadtextview = null;
    target.activityMaildeliveryheadimg = null;
    target.imArrow = null;
    target.imLine = null;
    target.imShouimg = null;
    target.imJiimg = null;
    target.activityMaildeliveryheadlay = null;
    target.tvAger = null;
    target.tvClimb = null;
    target.tvPack = null;
    target.tvPaperTape = null;
    target.etRemark = null;
    target.imJi = null;
    target.tvMoney = null;
    target.rlAddValue = null;
    target.tvRemarks = null;
    target.cbCheck = null;

    // Each of the fifteen stored views loses its listener, which holds the fragment. For
    // btn_submit and activity_agreement these references are the only way to reach the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    rlJiEmptyView.setOnClickListener(null);
    rlJiEmptyView = null;
    rlJiView.setOnClickListener(null);
    rlJiView = null;
    rlShouView.setOnClickListener(null);
    rlShouView = null;
    rlShouEmptyView.setOnClickListener(null);
    rlShouEmptyView = null;
    rlChoseTimeView.setOnClickListener(null);
    rlChoseTimeView = null;
    rlGoodsView.setOnClickListener(null);
    rlGoodsView = null;
    activityMaildeliveryheadimgView.setOnClickListener(null);
    activityMaildeliveryheadimgView = null;
    tvClimbView.setOnClickListener(null);
    tvClimbView = null;
    tvPackView.setOnClickListener(null);
    tvPackView = null;
    tvPaperTapeView.setOnClickListener(null);
    tvPaperTapeView = null;
    rlAddValueView.setOnClickListener(null);
    rlAddValueView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    activityAgreementView.setOnClickListener(null);
    activityAgreementView = null;

    // Cleared last, which marks the binding as used.
    this.target = null;
  }
}
