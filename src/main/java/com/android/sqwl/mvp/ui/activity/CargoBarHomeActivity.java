/*
 * Entry menu with a close image and two choices. Both choices open OnlineMailActivity and differ
 * only in which extra is attached: key "puyun" for one and key "huoba" for the other. Views are
 * looked up and wired by hand in initViewsAndEvents, and clicks are dispatched by id in onClick.
 */
package com.android.sqwl.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.android.sqwl.R;

public class CargoBarHomeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mDeleteImg;
    private ImageView mDeliverImg;
    private ImageView mSelfMailingImg;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cargobar_home;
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
        // These ids must exist in the layout; a null lookup would throw at the setOnClickListener
        // calls below.
        mDeleteImg = (ImageView) findViewById(R.id.im_delete);
        mDeliverImg = (ImageView) findViewById(R.id.activity_deliverImg);
        mSelfMailingImg = (ImageView) findViewById(R.id.activity_selfMailingImg);
        mDeleteImg.setOnClickListener(this);
        mDeliverImg.setOnClickListener(this);
        mSelfMailingImg.setOnClickListener(this);


    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_delete://退出页面
                finish();
                break;
            case R.id.activity_deliverImg://进入普运
                Intent intent = new Intent(this, OnlineMailActivity.class);
                // Each intent carries just one of the two keys, so the opened screen can tell the
                // choice apart by which key is present.
                intent.putExtra("puyun", "pu");
                startActivity(intent);
                break;
            case R.id.activity_selfMailingImg://进入货吧

                Intent selfMailingIntent = new Intent(this, OnlineMailActivity.class);
                selfMailingIntent.putExtra("huoba", "huoba");
                startActivity(selfMailingIntent);
                break;
            default:
                break;
        }

    }

}
