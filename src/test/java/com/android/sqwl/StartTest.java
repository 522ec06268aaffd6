package com.android.sqwl;

import android.app.Activity;
import android.content.Intent;

import com.android.sqwl.mvp.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's start: splash, then the home screen with its four tabs. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartOpensHomeWithFourTabs() throws Exception {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertNotNull(launch);
        Activity guide = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(guide).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = open(MainActivity.class, next[0]);
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("首页", "寄件", "订单", "我的")));
    }
}
