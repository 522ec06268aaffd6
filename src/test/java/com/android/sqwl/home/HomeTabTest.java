/*
 * Exercises the home tab of MainActivity against the test backend: the banner, the two menus, the
 * latest-order card with pull-to-refresh, the customer-service call with its permission prompt,
 * the activity page and notices. Each test opens the activity, lets queued work finish with
 * settle(), then checks views, started intents, dialogs and toasts. Failure cases swap every
 * backend answer for a fixed one with gatewayAnswers before the screen opens. pullDown imitates a
 * finger drag and ends the refresh spinner's animation through reflection.
 */
package com.android.sqwl.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.activity.OnlineMailActivity;
import com.android.sqwl.mvp.ui.activity.PopularActivity;
import com.android.sqwl.mvp.ui.activity.SearchPieceActivity;
import com.android.sqwl.mvp.ui.activity.order.ExpressDetailActivity;
import com.android.sqwl.mvp.ui.fragment.dialog.HomeFragment;
import com.android.sqwl.view.TipsDialog;
import com.android.sqwl.view.ToLoginDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import static android.Manifest.permission.CALL_PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: banner, menus, latest-order card, pull to refresh, customer service, activity page. */
public class HomeTabTest extends HomeSteps {

    @Test
    public void homeTabShowsBannerMenusAndLatestOrderAndRefreshes() throws Exception {
        loginAs("13800000001", "secret1");
        // The order is placed before the screen opens, so the latest-order card loads it.
        String code = placeOrder();
        MainActivity main = open(MainActivity.class, new Intent());
        settle();
        ViewPager banner = main.findViewById(R.id.activity_homeViewPage);
        assertEquals(3, banner.getAdapter().getCount());
        // Banner images load apart from the adapter, so the first page's drawable is waited for.
        waitUntil(() -> ((ImageView) banner.getChildAt(0).findViewById(R.id.adapter_bannerImg)).getDrawable() != null);
        assertEquals(Arrays.asList("我要寄件", "我要查件"), texts(main.findViewById(R.id.ac_homeFirstIconReView)));
        assertEquals(Arrays.asList("网点查询", "运费时效", "客服中心", "活动中心"),
                texts(main.findViewById(R.id.ac_homeTwoIconReView)));

        // Expected card texts come from the backend's record: status meaning, first step's remark,
        // and the order time formatted as the card shows it.
        JsonObject order = server.order(code);
        assertEquals(Arrays.asList(code, order.get("statusMeaning").getAsString(),
                order.getAsJsonArray("stepList").get(0).getAsJsonObject().get("remark").getAsString(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(order.get("orderTime").getAsLong()))),
                Arrays.asList(text(main, R.id.ac_orderNum), text(main, R.id.ac_home_status),
                        text(main, R.id.ac_newStatuView), text(main, R.id.ac_timeView)));

        tap(main.findViewById(R.id.rl_express));
        ExpressDetailActivity detail = open(ExpressDetailActivity.class, shadowOf(main).getNextStartedActivity());
        settle();
        assertTrue(texts(detail.getWindow().getDecorView()).contains("订单号：" + code));

        // The back office moves the order on; pulling the page down shows the new state.
        server.setOrderStatus(code, "1");
        SwipeRefreshLayout refresh = homeTab(main).findViewById(R.id.fa_refreshlayout);
        pullDown(refresh);
        settle();
        assertEquals(server.order(code).get("statusMeaning").getAsString(), text(main, R.id.ac_home_status));
        // The spinner must stop once the refreshed answer arrives.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void homeTabLoggedOutOrWithoutOrdersShowsThePlaceholderAndAsksToLogIn() throws Exception {
        // Logged out, so the latest-order request is refused.
        MainActivity main = open(MainActivity.class, new Intent());
        settle();
        assertTrue(texts(main.findViewById(R.id.rl_express)).contains("暂无订单"));
        // Logged out, the server refuses the latest order: the pull still ends.
        SwipeRefreshLayout refresh = homeTab(main).findViewById(R.id.fa_refreshlayout);
        pullDown(refresh);
        settle();
        assertFalse(refresh.isRefreshing());
        assertTrue(texts(main.findViewById(R.id.rl_express)).contains("暂无订单"));
        tap(main.findViewById(R.id.rl_express));
        // With no order the card opens nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // 我要查件 opens without a log-in.
        tapRow(main, R.id.ac_homeFirstIconReView, 1, R.id.ac_jijianLay);
        assertEquals(SearchPieceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapRow(main, R.id.ac_homeFirstIconReView, 0, R.id.ac_jijianLay);
        // 我要寄件 asks to log in first and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ToLoginDialog);
        assertNull(shadowOf(main).getNextStartedActivity());

        // A user who has placed no order.
        loginAs("13800000002", "secret2");
        main = open(MainActivity.class, new Intent());
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.rl_order).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_order).getVisibility());
        tapRow(main, R.id.ac_homeFirstIconReView, 0, R.id.ac_jijianLay);
        assertEquals(OnlineMailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTabAnsweredByAGatewayErrorPageTellsItAndThePullStillEnds() throws Exception {
        gatewayAnswers(502, "<html><body>502 Bad Gateway</body></html>");
        MainActivity main = open(MainActivity.class, new Intent());
        settle();
        // showedToast searches every toast shown, not only the last; the message carries the
        // presenter's name in front.
        assertTrue(ShadowToast.showedToast("AdvertisPresenterImpl后台没有返回errorBody"));
        SwipeRefreshLayout refresh = homeTab(main).findViewById(R.id.fa_refreshlayout);
        pullDown(refresh);
        settle();
        assertFalse(refresh.isRefreshing());
        assertTrue(texts(main.findViewById(R.id.rl_express)).contains("暂无订单"));
    }

    @Test
    public void customerServiceDialsAfterCallPermission() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // Position 2 of the second menu is 客服中心.
        tapServiceMenu(main, 2);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof TipsDialog && texts(tips.getWindow().getDecorView()).contains("是否联系客服？"));
        tap(tips.findViewById(R.id.view_dialog_commit));
        assertEquals(CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // answerPermission returns the request code the app asked with, which must match the one
        // it later checks in onRequestPermissionsResult.
        assertEquals(128, answerPermission(main, true));
        // The dial intent is started only after the grant.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getDataString());

        // Once granted, 拨打 dials the same number at once and closes the dialog.
        tap(tips.findViewById(R.id.view_dialog_commit));
        assertEquals("tel:400-555-0100", shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(tips.isShowing());
    }

    @Test
    public void refusedCallPermissionOnlyExplainsAndCancelCloses() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        tapServiceMenu(main, 2);
        Dialog tips = ShadowDialog.getLatestDialog();
        tap(tips.findViewById(R.id.view_dialog_commit));
        // Refused, nothing is started and the dialog stays for another try.
        assertEquals(128, answerPermission(main, false));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("权限被拒绝了，用不了该功能哦！", ShadowToast.getTextOfLatestToast());
        assertTrue(tips.isShowing());
        tap(tips.findViewById(R.id.view_dialog_cancel));
        assertFalse(tips.isShowing());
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
        // The page URL is built on the backend's base URL.
        assertEquals(server.baseUrl() + "file/App/activity.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * A finger drags the page down from its top and lets go; the spinner then settles. Robolectric
     * runs the spinner's animation but does not tell the view it ended (a drawn frame would), so
     * that one call is made here.
     */
    private void pullDown(SwipeRefreshLayout page) throws Exception {
        // All events share one down time; each event's own time moves forward with the finger.
        long t = SystemClock.uptimeMillis();
        float x = page.getWidth() / 2f;
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moves at y = 40, 100, … 700, twelve steps, dragging the finger 690 pixels below the
        // first touch.
        for (int y = 40; y <= 700; y += 60) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x, 700, 0));
        // Releasing after a long enough drag starts the refresh.
        assertTrue(page.isRefreshing());
        // Runs the main looper one second ahead so the spinner's animation runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // View.onAnimationEnd is not public, so it is reached by reflection.
        Method ended = View.class.getDeclaredMethod("onAnimationEnd");
        ended.setAccessible(true);
        for (int i = 0; i < page.getChildCount(); i++) {
            // The spinner is the layout's only ImageView child.
            if (page.getChildAt(i) instanceof ImageView) { // the spinner
                ended.invoke(page.getChildAt(i));
            }
        }
    }

    @Test
    public void bannerStopsWhenTheHomeTabsViewGoes() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        settle();
        ViewPager banner = main.findViewById(R.id.activity_homeViewPage);
        assertEquals(3, banner.getAdapter().getCount());
        // Detaching the home fragment destroys its view at once.
        main.getSupportFragmentManager().beginTransaction().detach(homeFragment(main)).commitNow();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        int shown = banner.getCurrentItem();
        // After 2.5 seconds of real time and an idle, the page is unchanged, so the banner's
        // automatic turning has stopped.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, banner.getCurrentItem());
    }

    @Test
    public void anEmptyOrderListShowsThePlaceholder() throws Exception {
        // A successful reply with an empty order list.
        gatewayAnswers(200, "{\"resultStatus\":0,\"data\":[]}");
        MainActivity main = open(MainActivity.class, new Intent());
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_order).getVisibility());
    }

    @Test
    public void anOrderWithoutStepsShowsNoMessage() throws Exception {
        // An order with an empty step list and time 0.
        gatewayAnswers(200, "{\"resultStatus\":0,\"data\":[{\"orderCode\":\"SQ1\",\"orderTime\":0,\"stepList\":[]}]}");
        MainActivity main = open(MainActivity.class, new Intent());
        settle();
        // With no steps the card shows 无消息 in place of a remark.
        assertEquals("SQ1 无消息", text(main, R.id.ac_orderNum) + " " + text(main, R.id.ac_newStatuView));
    }

    @Test
    public void refusedMenuKeepsTheDefaultEntries() throws Exception {
        // Every request is refused, including the menu's.
        gatewayAnswers(200, "{\"resultStatus\":1,\"resultMsg\":\"失败\"}");
        MainActivity main = open(MainActivity.class, new Intent());
        settle();
        // The built-in entries stay, whose last label differs from the backend's 活动中心.
        assertEquals(Arrays.asList("网点查询", "运费时效", "客服中心", "商桥活动"),
                texts(laidOut(main.findViewById(R.id.ac_homeTwoIconReView))));
    }

    @Test
    public void aSecondNoticeShowsItsOwnMessage() throws Exception {
        HomeFragment home = homeFragment(open(MainActivity.class, new Intent()));
        home.showNoticeDialog("第一条");
        shadowOf(Looper.getMainLooper()).idle();
        // The first notice is dismissed before the second is asked for.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        home.showNoticeDialog("第二条");
        shadowOf(Looper.getMainLooper()).idle();
        // The second dialog shows its own text, not the first one's.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("第二条"));
    }
}
