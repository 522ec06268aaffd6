package com.android.sqwl.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.activity.OnlineMailActivity;
import com.android.sqwl.mvp.ui.activity.PopularActivity;
import com.android.sqwl.mvp.ui.activity.SearchPieceActivity;
import com.android.sqwl.mvp.ui.activity.order.ExpressDetailActivity;
import com.android.sqwl.view.TipsDialog;
import com.android.sqwl.view.ToLoginDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: banner, menus, latest-order card, pull to refresh, customer service, activity page. */
public class HomeTabTest extends HomeSteps {

    @Test
    public void homeTabShowsBannerMenusAndLatestOrderAndRefreshes() throws Exception {
        loginAs("13800000001", "secret1");
        String code = placeOrder();
        MainActivity main = open(MainActivity.class, new Intent());
        settle();
        ViewPager banner = main.findViewById(R.id.activity_homeViewPage);
        assertEquals(3, banner.getAdapter().getCount());
        waitUntil(() -> ((ImageView) banner.getChildAt(0).findViewById(R.id.adapter_bannerImg)).getDrawable() != null);
        assertEquals(Arrays.asList("我要寄件", "我要查件"), texts(main.findViewById(R.id.ac_homeFirstIconReView)));
        assertEquals(Arrays.asList("网点查询", "运费时效", "客服中心", "活动中心"),
                texts(main.findViewById(R.id.ac_homeTwoIconReView)));

        JsonObject order = server.order(code);
        assertEquals(code, text(main, R.id.ac_orderNum));
        assertEquals(order.get("statusMeaning").getAsString(), text(main, R.id.ac_home_status));
        assertEquals(order.getAsJsonArray("stepList").get(0).getAsJsonObject().get("remark").getAsString(),
                text(main, R.id.ac_newStatuView));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(order.get("orderTime").getAsLong())),
                text(main, R.id.ac_timeView));

        main.findViewById(R.id.rl_express).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ExpressDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(code, detail.getStringExtra("orderCode"));

        // The back office moves the order on; pulling the page down shows the new state.
        server.setOrderStatus(code, "1");
        SwipeRefreshLayout refresh = main.findViewById(R.id.fa_refreshlayout);
        pullDown(refresh);
        settle();
        assertEquals(server.order(code).get("statusMeaning").getAsString(), text(main, R.id.ac_home_status));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void homeTabLoggedOutOrWithoutOrdersShowsThePlaceholderAndAsksToLogIn() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        settle();
        assertTrue(texts(main.findViewById(R.id.rl_express)).contains("暂无订单"));
        main.findViewById(R.id.rl_express).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        tapMailMenu(main, 1);
        assertEquals(SearchPieceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapMailMenu(main, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ToLoginDialog);
        assertNull(shadowOf(main).getNextStartedActivity());

        loginAs("13800000002", "secret2");
        main = open(MainActivity.class, new Intent());
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.rl_order).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_order).getVisibility());
        tapMailMenu(main, 0);
        assertEquals(OnlineMailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customerServiceDialsAfterCallPermission() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        tapServiceMenu(main, 2);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof TipsDialog && texts(tips.getWindow().getDecorView()).contains("是否联系客服？"));
        tips.findViewById(R.id.view_dialog_commit).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(128, asked.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(128, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getDataString());

        // Once granted, 拨打 dials the same number at once and closes the dialog.
        tips.findViewById(R.id.view_dialog_commit).performClick();
        assertEquals("tel:400-555-0100", shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(tips.isShowing());
    }

    @Test
    public void refusedCallPermissionOnlyExplains() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        tapServiceMenu(main, 2);
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.view_dialog_cancel).performClick();
        assertFalse(tips.isShowing());
        main.onRequestPermissionsResult(128, new String[] {Manifest.permission.CALL_PHONE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("权限被拒绝了，用不了该功能哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activityMenuOpensTheActivityPage() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        settle();
        tapServiceMenu(main, 3);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PopularActivity.class.getName(), next.getComponent().getClassName());
        PopularActivity page = open(PopularActivity.class, next);
        assertEquals("活动中心", text(page, R.id.tv_title));
        assertEquals(server.baseUrl() + "file/App/activity.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void activityPageWithoutAnAddressSaysThereIsNone() throws Exception {
        PopularActivity page = open(PopularActivity.class, new Intent().putExtra("url", ""));
        assertEquals("暂无活动", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private void tapMailMenu(MainActivity main, int position) {
        android.support.v7.widget.RecyclerView menu = main.findViewById(R.id.ac_homeFirstIconReView);
        menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ac_jijianLay).performClick();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger drags the page down from its top and lets go. */
    private void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 700; y += 60) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x, 700, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
