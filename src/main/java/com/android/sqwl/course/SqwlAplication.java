/*
 * On process start, stores itself as the shared instance, initializes Bugly with debug off,
 * enables AutoSize's custom fragment support, then starts SqIntentService.
 */
package com.android.sqwl.course;

import android.support.multidex.MultiDexApplication;

import com.android.sqwl.service.SqIntentService;
import com.tencent.bugly.Bugly;

import me.jessyan.autosize.AutoSizeConfig;

public class SqwlAplication extends MultiDexApplication {
    private static SqwlAplication instance;
    public static boolean DEBUG = true;

    public static SqwlAplication getApplication() {
        if (instance == null)
            instance = new SqwlAplication();
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Lets getApplication return the running application instead of building a new object.
        instance = this;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        SqIntentService.atartSqIntentService(this);
    }
}
