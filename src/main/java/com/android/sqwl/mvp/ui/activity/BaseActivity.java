/*
 * Common base for the app's screens. Each activity is registered with AppManager on create and
 * unregistered on destroy. It implements IBaseView with a loading dialog created on first use,
 * toasts, a notice dialog, and preference lookups for the user id and tokens. Empty, error,
 * loading and network states are forwarded to the state-layout helpers in BaseAppCompatActivity.
 * It also gives subclasses header helpers for the title, the background color and the back button.
 * The device-info getters return null and checkLogin returns false.
 */
package com.android.sqwl.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.sqwl.R;
import com.android.sqwl.course.AppManager;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.dateback.IBaseView;
import com.android.sqwl.mvp.ui.fragment.dialog.NoticeDialogFragment;
import com.android.sqwl.utils.KeyboardUtils;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.utils.StringUtils;
import com.android.sqwl.utils.Tools;

public abstract class BaseActivity extends BaseAppCompatActivity implements IBaseView {
  private Dialog mProgressDialog = null; // 加载框
  private NoticeDialogFragment mNoticeDialog = null; // 提示框

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppManager.getAppManager().addActivity(this);
  }

  /**
   * 检查当前是否已经登录
   */
  @Override
  public boolean checkLogin() {
    return false;
  }

  /**
   * 显示进度框
   */
  @Override
  public void showProgress() {
    if (mProgressDialog == null) {
      // The dialog is built on the first showProgress and then reused by every later call.
      mProgressDialog = Tools.getTools().createLoadingDialog(mContext);
    }
    mProgressDialog.show();
  }

  /**
   * 隐藏进度框
   */
  @Override
  public void hideProgress() {
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
  }

  @Override
  protected void onDestroy() {
    // The dialog is dismissed and dropped before super.onDestroy, so it does not outlive its
    // window.
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
      mProgressDialog = null;
    }
    AppManager.getAppManager().finishActivity(this);
    super.onDestroy();
  }

  @Override
  public String getIp() {//IP
    return null;
  }

  @Override
  public String getNetWork() {//WIFI_4G
    return null;
  }

  @Override
  public String getOperator() {//运营商
    return null;
  }

  @Override
  public String getMachineCode() {//设备标识
    return null;
  }

  @Override
  public String getScreenSize() {//screen分辨率
    return null;
  }

  @Override
  public void toToast(String msg) {
    showToast(msg);
  }

  @Override
  public void showNoticeDialog(String msg) {
    mNoticeDialog = NoticeDialogFragment.newInstance(msg, true);
    mNoticeDialog.show(getSupportFragmentManager(), TAG);
  }

  @Override
  public String getUserId_2() {
    // Returns an empty string when no user id has been saved; getToken and getTmsToken follow the
    // same rule.
    return SharedPreferencesUtil.getStringData(this,Constants.USER_ID,"");
  }

  @Override
  public String getToken() {
    return SharedPreferencesUtil.getStringData(this,Constants.TOKEN,"");
  }

  @Override
  public String getTmsToken() {
    return SharedPreferencesUtil.getStringData(this,Constants.TMS_TOKEN,"");
  }

  @Override
  public void showEmpty() {
    // These state methods end in toggle helpers that throw IllegalArgumentException when
    // getLoadingTargetView returned null.
    toggleShowEmpty(true, "暂时木有数据哟", null);
  }

  @Override
  public void showEmpty(String msg, int resId) {
    toggleShowEmpty(true, msg, resId, null);
  }

  @Override
  public void hideEmpty() {
    toggleShowEmpty(false, "暂时木有数据哟", null);
  }

  @Override
  public void showFailedError(String msg) {
    // A blank message is shown as an empty string. Tapping the error view retries by calling
    // requestData(0).
    toggleShowError(true, StringUtils.isBlank(msg) ? "" : msg, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        requestData(0);
      }
    });
  }

  @Override
  public void showNetError() {
    toggleNetworkError(true, null);
  }

  @Override
  public void showLoading() {
    toggleShowLoading(true, null);
  }

  @Override
  public void hideLoading() {
    toggleShowLoading(false, null);
  }

  final protected void title(@StringRes int resId) {
    title(getString(resId));
  }

  /**
   * The layout must contain tv_title; otherwise findViewById returns null and this line throws.
   */
  final protected void title(String title) {
    ((TextView) findViewById(R.id.tv_title)).setText(title);
  }

  final protected void setBackground(@ColorRes int color) {
    ((RelativeLayout) findViewById(R.id.rl_header)).setBackgroundColor(getResources().getColor(color));
  }

  /**
   * The back view must exist in the layout. A tap hides the soft keyboard first, and finish runs
   * 50 ms later from a posted Runnable.
   */
  final protected void backLick(@IdRes int backViewResId) {
    final View backView = findViewById(backViewResId); // 返回按钮
    backView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        KeyboardUtils.hideSoftInput(BaseActivity.this);
        backView.postDelayed(new Runnable() {
          @Override
          public void run() {
            finish();
          }
        }, 50);
      }
    });
  }

  final protected void backLick() {
    // The no-argument form uses iv_back as the back button.
    backLick(R.id.iv_back);
  }

  @Override
  protected void getBundleExtras(Bundle extras) {// 获取上一个页面传递过来的数据

  }

  @Override
  public boolean isBaseOnWidth() {
    // Returning false from this AndroidAutoSize CustomAdapt method makes the screen adapt by
    // height rather than width.
    return false;
  }

  @Override
  public float getSizeInDp() {
    return 0;
  }

}
