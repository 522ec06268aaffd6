package com.android.sqwl.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.sqwl.R;
import com.android.sqwl.mvp.retrofit.RetrofitManager;
import com.android.sqwl.utils.StatusBarUtils;

import okhttp3.HttpUrl;

/**
 * 类描述:活动中心, the web page of the "url" extra.
 */
public class PopularActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_popular;
    }

    @Override
    public void requestData(int action) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.btn_color)).init();
        title("活动中心");
        backLick();
        setBackground(R.color.btn_color);
        String url = getIntent().getStringExtra("url");
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // A relative address is a page of the app's server.
        HttpUrl page = RetrofitManager.retrofit().baseUrl().resolve(url);
        webView.loadUrl(page == null ? url : page.toString());
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
