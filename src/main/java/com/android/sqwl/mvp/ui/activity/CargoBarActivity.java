/*
 * Screen with a query button and a back image. ButterKnife fills both fields. The activity itself
 * is the click listener and dispatches by view id: back finishes the screen and query opens
 * CargoBarLineListActivity.
 */
package com.android.sqwl.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.sqwl.R;

public class CargoBarActivity extends BaseActivity implements View.OnClickListener {


  @BindView(R.id.activity_querybtn)
  Button activityQuerybtn;
  @BindView(R.id.activity_cargoBarBank)
  ImageView activityCargoBarBank;
  @Override
  protected int getContentViewLayoutID() {
    return R.layout.fragment_cargo_bar;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  public void requestData(int type) {

  }

  @Override
  protected void initViewsAndEvents() {
    // One listener serves both views, so onClick must switch on the view id.
    activityQuerybtn.setOnClickListener(this);
    activityCargoBarBank.setOnClickListener(this);


  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds again after super.onCreate, which has already bound the fields and run
    // initViewsAndEvents.
    ButterKnife.bind(this);
  }
  @Override
  public void onClick(View v) {
    switch (v.getId()) {

      case R.id.activity_cargoBarBank://退出页面
        finish();
          break;
      case R.id.activity_querybtn://进入线路查询
      readyGo(CargoBarLineListActivity.class);
          break;
          default:
          break;

        }

      }

  }
