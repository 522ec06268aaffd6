/*
 * Shows one of two fixed pages in a WebView, chosen by the "htmlType" extra, with the page address
 * placed on the app's API server before loading.
 */
package com.android.sqwl.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.retrofit.RetrofitManager;
import com.android.sqwl.utils.StatusBarUtils;

import okhttp3.HttpUrl;

/**
 * 类描述:运输协议 ("htmlType" = "protocol") or 关于我们 ("about"), as web pages.
 */
public class TransportProtocolActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transport_protocol;
    }

    @Override
    public void requestData(int action) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.btn_color)).init();
        backLick();
        setBackground(R.color.btn_color);
        String url;
        // Calling equals on the constant is null-safe: a missing extra or any value other than
        // "protocol" opens the about page.
        if ("protocol".equals(getIntent().getStringExtra("htmlType"))) {
            title("运输协议");
            url = Constants.SQ_AGREE_URL;
        } else {
            title("关于我们");
            url = Constants.SQ_ABOUT_URL;
        }
        WebView webView = (WebView) findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView; JavaScript stays off,
        // since it is never enabled here.
        webView.setWebViewClient(new WebViewClient());
        // The pages live on the app's server, the one RetrofitManager talks to.
        HttpUrl page = RetrofitManager.onServer(HttpUrl.get(url), RetrofitManager.retrofit().baseUrl());
        // The address went through HttpUrl.get, which throws IllegalArgumentException if the
        // constant is not a well-formed http or https address.
        webView.loadUrl(page.toString());
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
