/*
 * Builds the shared Retrofit client on a background worker thread at launch, so the first page
 * request finds it ready; callers start it through atartSqIntentService and the service stops
 * itself once the intent is handled.
 */
package com.android.sqwl.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.android.sqwl.mvp.retrofit.RetrofitManager;

/**
 * 应用启动时的后台初始化：提前建好网络请求客户端，首个页面请求时不用再创建
 */
public class SqIntentService extends IntentService {
    private static final String TAG = "SqIntentService";

    public SqIntentService() {
        super(TAG);
    }

    public static void atartSqIntentService(Context context) {
        Intent intent = new Intent(context, SqIntentService.class);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        RetrofitManager.retrofit();
    }
}
