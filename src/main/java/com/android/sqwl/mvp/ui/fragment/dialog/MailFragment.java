/*
 * Shows two image buttons that both open OnlineMailActivity; the only difference between them is
 * the "jijian" extra each one passes. onCreateView inflates the layout itself and keeps the two
 * ImageViews. onActivityCreated then sets this fragment as their click listener, and onClick
 * builds the Intent and picks the extra by view id. The token getters read stored strings and
 * return an empty string when nothing is saved.
 */
package com.android.sqwl.mvp.ui.fragment.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.ui.activity.OnlineMailActivity;
import com.android.sqwl.mvp.ui.fragment.BaseFragment;
import com.android.sqwl.utils.SharedPreferencesUtil;

public class MailFragment extends BaseFragment implements View.OnClickListener{

    private ImageView mMailDeLiver;
    private ImageView mMaiLingImg;

    public static MailFragment newInstance() {
        Bundle args = new Bundle();
        MailFragment fragment = new MailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated here because getContentViewLayoutID returns 0. With null as the
        // root, the layout's root layout params are not resolved against the container.
        View inflate = inflater.inflate(R.layout.fragment_mail, null);
        mMailDeLiver = (ImageView) inflate.findViewById(R.id.activity_mailDeliverImg); //上门揽件
        mMaiLingImg = (ImageView) inflate.findViewById(R.id.activity_MailingImg); //网点自发
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here because the fields are filled in onCreateView, which runs
        // before onActivityCreated.
        mMailDeLiver.setOnClickListener(this);
        mMaiLingImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The Intent is built on every click but started only for the two matched ids; any other
        // id falls through the switch and nothing opens.
        Intent in=new Intent(getActivity(),OnlineMailActivity.class);
        switch (v.getId()){
            case R.id.activity_mailDeliverImg: //上门揽件
                in.putExtra("jijian","shangmen");
                startActivity(in);
                break;

            case R.id.activity_MailingImg://网点自发
                in.putExtra("jijian","wangdian");
                startActivity(in);
        }
    }

    @Override
    public void requestData(int page) {

    }

    @Override
    public String getToken() {
        return SharedPreferencesUtil.getStringData(getActivity(), Constants.TOKEN, "");
    }

    @Override
    public String getTmsToken() {
        return SharedPreferencesUtil.getStringData(getActivity(), Constants.TMS_TOKEN, "");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
