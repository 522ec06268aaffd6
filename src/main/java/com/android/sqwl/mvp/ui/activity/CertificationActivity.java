/*
 * Certification screen with the status bar and background in the button colour, a title and a back
 * action. Tapping the real-person entry opens RealNameoneActivity for a result. When that screen
 * returns with request code 1 and result code 2, this screen sets result 1 for its own caller and
 * closes, so the outcome travels one step further back.
 */
package com.android.sqwl.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.sqwl.R;
import com.android.sqwl.utils.StatusBarUtils;

/**
 * 类描述: 认证
 */
public class CertificationActivity extends BaseActivity {

    @BindView(R.id.ll_certification_safe)
    LinearLayout llCertificationSafe;
    @BindView(R.id.tv_real_person)
    TextView tvRealPerson;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certification;
    }

    @Override
    public void requestData(int action) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.btn_color)).init();
        title(R.string.sertifition_name);
        backLick();
        setBackground(R.color.btn_color);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick({2131296832, R.id.tv_real_person})
    public void onViewClicked(View view) {
        // Only the real-person view has a case. A click from any other view routed here falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.tv_real_person:
                startActivityForResult(new Intent(this, RealNameoneActivity.class),1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 ties the result to the launch in onViewClicked. Any other request or
        // result code leaves this screen open.
        if(requestCode==1&&resultCode==2){
            setResult(1);
            finish();
        }
    }
}
