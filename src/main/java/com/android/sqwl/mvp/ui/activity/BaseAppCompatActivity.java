/*
 * Template for activity setup. onCreate locks the screen to portrait and hands any intent extras
 * to getBundleExtras. It then records the class name and context, sets the layout, and calls
 * initViewsAndEvents. Setting the layout binds ButterKnife fields and, when getLoadingTargetView
 * returns a view, creates the controller behind the state toggles. The class also provides
 * navigation helpers, a toast that rewrites some network error texts, and toggles for the loading,
 * empty, error and network-error views.
 */
package com.android.sqwl.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.android.sqwl.R;
import com.android.sqwl.utils.StringUtils;
import com.android.sqwl.utils.Tools;
import com.android.sqwl.view.load.VaryViewHelperController;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseAppCompatActivity extends AppCompatActivity implements CustomAdapt {
  protected static String TAG; // 当前类名
  protected Context mContext = null; // 当前上下文

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 锁定竖屏(禁止横屏)
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    // Extras are delivered before setContentView, so bound views are still unset inside
    // getBundleExtras.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      getBundleExtras(bundle);
    }
    // TAG is static, so it holds the simple class name of whichever activity ran onCreate most
    // recently.
    TAG = getClass().getSimpleName();
    mContext = this;
    // The layout is set before initViewsAndEvents, so subclasses find their bound views ready
    // there.
    setContentView(getContentViewLayoutID());
    initViewsAndEvents();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Binding here means every subclass has its BindView fields filled as soon as its layout is
    // set.
    ButterKnife.bind(this);
    // When the target view is null the controller stays null, and every toggle method below then
    // throws.
    if (getLoadingTargetView() != null) {
      mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
    }
  }

  /**
   * 获取上一个页面传递的数据
   */
  protected abstract void getBundleExtras(Bundle bundle);

  /**
   * 获取布局ID
   *
   * @return 返回layout的id
   */
  protected abstract int getContentViewLayoutID();

  protected abstract void initViewsAndEvents(); // 初始化控件

  protected abstract View getLoadingTargetView(); // 加载动画Frame, 请勿在子类中重写setContentView方法

  protected void readyGo(Class<?> activity) {
    Intent intent = new Intent(this, activity);
    startActivity(intent);
  }
  protected void activityOpenAnimation() {
    overridePendingTransition(2130772023, R.anim.popup_exit);
  }

  protected void readyGo(Class<?> activity, Bundle bundle) {
    Intent intent = new Intent(this, activity);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivity(intent);
  }

  protected void readyGoThenKill(Class<?> activity) {
    Intent intent = new Intent(this, activity);
    startActivity(intent);
    finish();
  }

  protected void readyGoThenKill(Class<?> activity, Bundle bundle) {
    Intent intent = new Intent(this, activity);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivity(intent);
    finish();
  }

  protected void readyGoForResult(Class<?> activity, int requestCode) {
    Intent intent = new Intent(this, activity);
    startActivityForResult(intent, requestCode);
  }

  protected void readyGoForResult(Class<?> activity, int requestCode, Bundle bundle) {
    Intent intent = new Intent(this, activity);
    if (null != bundle) {
      intent.putExtras(bundle);
    }
    startActivityForResult(intent, requestCode);
  }

  protected void showToast(String msg) {
    // A blank message, or a missing context, shows nothing.
    if (StringUtils.isBlank(msg) || mContext == null) return;
    // The checks run in order and the first match wins. "failed to connect" becomes the first
    // replacement, and "read timeout" falls through to the third.
    if(msg.contains("connect")){
      msg = "网络请求超时，请检查网络状态！";
    }else if (msg.contains("Unable to resolve host")){
      msg = "无法连接服务器！";
    }else if (msg.contains("time")){
      msg = "网络请求超时！";
    }
    Tools.getTools().showToast(mContext, msg);
  }

  /***************************************状态布局***********************************************/

  private VaryViewHelperController mVaryViewHelperController = null;

  /**
   * Requires the controller. true shows the loading view; false restores the original content. The
   * other toggles follow the same pattern.
   */
  protected void toggleShowLoading(boolean toggle, String msg) {
    if (mVaryViewHelperController == null) {
      throw new IllegalArgumentException("You must return a right target view for loading");
    }

    if (toggle) {
      mVaryViewHelperController.showLoading(msg);
    } else {
      mVaryViewHelperController.restore();
    }
  }

  protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
    if (mVaryViewHelperController == null) {
      throw new IllegalArgumentException("You must return a right target view for loading");
    }

    if (toggle) {
      mVaryViewHelperController.showEmpty(msg, onClickListener);
    } else {
      mVaryViewHelperController.restore();
    }

  }

  protected void toggleShowEmpty(boolean toggle, String msg, int resId, View.OnClickListener onClickListener) {
    if (mVaryViewHelperController == null) {
      throw new IllegalArgumentException("You must return a right target view for loading");
    }

    if (toggle) {
      mVaryViewHelperController.showEmpty(msg, resId, onClickListener);
    } else {
      mVaryViewHelperController.restore();
    }

  }

  protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
    if (mVaryViewHelperController == null) {
      throw new IllegalArgumentException("You must return a right target view for loading");
    }

    if (toggle) {
      mVaryViewHelperController.showError(msg, onClickListener);
    } else {
      mVaryViewHelperController.restore();
    }

  }

  protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
    if (mVaryViewHelperController == null) {
      throw new IllegalArgumentException("You must return a right target view for loading");
    }

    if (toggle) {
      mVaryViewHelperController.showNetworkError(onClickListener);
    } else {
      mVaryViewHelperController.restore();
    }

  }

}
