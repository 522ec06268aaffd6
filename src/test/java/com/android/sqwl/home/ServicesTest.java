/*
 * Drives the home screen's service entries end to end under Robolectric: branch lookup by area
 * with a map link and a phone call, the freight and transit-time calculator and its path to
 * ordering, toasts when the server answers with an HTML error page, the feedback form and the
 * about page. Each test builds its state through helpers inherited from HomeSteps (loginAs,
 * tmsLogin, open, pickArea, tap, type, settle). It then reads back the views, toasts, dialogs and
 * started intents the screens leave behind. settle runs after any step that waits on the server,
 * before the test asserts on its answer.
 */
package com.android.sqwl.home;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.ui.activity.FeedbackActivity;
import com.android.sqwl.mvp.ui.activity.FeedbackSuccessActivity;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.activity.OnlineMailActivity;
import com.android.sqwl.mvp.ui.activity.TransportProtocolActivity;
import com.android.sqwl.mvp.ui.activity.query.BranchesQueryActivity;
import com.android.sqwl.mvp.ui.activity.query.FreightTimeActivity;
import com.android.sqwl.view.NearAddressDialog;
import com.android.sqwl.view.ToLoginDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static android.Manifest.permission.CALL_PHONE;
import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service points, freight and transit time, feedback and the about page. */
public class ServicesTest extends HomeSteps {

    @Test
    public void servicePointsOfAnAreaWithNavigationAndCall() throws Exception {
        // Both log-ins are needed: the second test shows that a branch query without tmsLogin ends
        // in a 401 toast.
        loginAs("13800000001", "secret1");
        tmsLogin();
        MainActivity main = open(MainActivity.class, new Intent());
        // Service menu entry 0 is the branch lookup, as the started intent checked below shows.
        tapServiceMenu(main, 0);
        // Granting the prompt raised by the tap must report code 121, and only after the grant is
        // the branch screen started.
        assertEquals(121, answerPermission(main, true));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BranchesQueryActivity.class.getName(), next.getComponent().getClassName());

        // 0.01° of longitude east of the site's 113.9470 at latitude 22.54° is about 111.32 km ×
        // cos 22.54° × 0.01 ≈ 1.03 km, the distance the card must show.
        Location here = new Location(GPS_PROVIDER); // 1 km east of the Nanshan site
        here.setLatitude(22.5405);
        here.setLongitude(113.9570);
        // Enabling GPS and seeding a last known fix before the screen opens gives it a position to
        // measure from without real hardware.
        ShadowLocationManager locations = shadowOf(context().getSystemService(LocationManager.class));
        locations.setProviderEnabled(GPS_PROVIDER, true);
        locations.setLastKnownLocation(GPS_PROVIDER, here);
        BranchesQueryActivity branches = open(BranchesQueryActivity.class, next);
        pickArea(branches, R.id.rl_area, "广东省", "深圳市", "南山区");
        // Lets the site query's answer arrive before the list is read.
        settle();
        ListView list = branches.findViewById(R.id.lv_sites);
        assertEquals(1, list.getAdapter().getCount());
        // A list item is the site name and its address joined by a newline.
        assertEquals("深圳南山科技园网点\n广东省深圳市南山区科技园科发路8号", list.getAdapter().getItem(0));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The item click shows its dialog through the main looper, so the looper is drained before
        // the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof NearAddressDialog && card.isShowing());
        List<String> shown = texts(card.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("示例快运-深圳南山科技园网点",
                "广东省深圳市南山区科技园科发路8号", "1.03km", "到这里去", "拨打电话")));
        RecyclerView rows = card.findViewById(R.id.recycle);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The map intent carries the site's coordinates (113.9470), not the device's (113.9570).
        tap(row.findViewById(R.id.ll_destination));
        Intent map = shadowOf(branches).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString().startsWith("geo:22.5405,113.9470?q="));

        tap(row.findViewById(R.id.ll_tel));
        // Calling raises its own permission request with code 123, apart from the 121 of the menu.
        assertEquals(123, answerPermission(branches, true));
        Intent call = shadowOf(branches).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0755-86000001", call.getDataString());
        // Tapping the area outside the card dismisses it.
        tap(card.findViewById(R.id.rl_click_out));
        assertFalse(card.isShowing());
    }

    @Test
    public void servicePointRefusalsEmptyAreasAndSitesWithoutPhone() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        tapServiceMenu(main, 0);
        // Denying the prompt starts nothing and explains itself with a toast.
        assertEquals(121, answerPermission(main, false));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("权限被拒绝了，用不了该功能哦！", ShadowToast.getTextOfLatestToast());

        // Without the TMS log-in the TMS refuses the query.
        BranchesQueryActivity branches = open(BranchesQueryActivity.class, new Intent());
        pickArea(branches, R.id.rl_area, "广东省", "深圳市", "南山区");
        settle();
        // The server's refusal reaches the user as a toast carrying its message and status code.
        assertEquals("TMS令牌无效，请重新登录401", ShadowToast.getTextOfLatestToast());

        tmsLogin();
        // The fixture has no site in this district, so the empty view is shown.
        pickArea(branches, R.id.rl_area, "北京市", "北京市", "东城区");
        settle();
        assertEquals(View.VISIBLE, branches.findViewById(R.id.tv_empty).getVisibility());

        pickArea(branches, R.id.rl_area, "广东省", "深圳市", "宝安区");
        settle();
        // A later query that finds sites hides the empty view again, so it is reset for each
        // query.
        assertEquals(View.GONE, branches.findViewById(R.id.tv_empty).getVisibility());
        ListView list = branches.findViewById(R.id.lv_sites);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycle);
        // Granting CALL_PHONE ahead of time skips the prompt, so the tap reaches the check for a
        // missing phone number.
        shadowOf(branches.getApplication()).grantPermissions(CALL_PHONE);
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_tel));
        assertEquals("该网点暂无联系方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void freightAndTransitTimeOfARouteThenOrder() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // Menu entry 1 opens the freight and transit-time screen.
        tapServiceMenu(main, 1);
        FreightTimeActivity freight = open(FreightTimeActivity.class, shadowOf(main).getNextStartedActivity());
        pickArea(freight, R.id.rl_address_ji, "广东省", "深圳市", "南山区");
        pickArea(freight, R.id.rl_address_shou, "上海市", "上海市", "浦东新区");
        tap(freight.findViewById(R.id.iv_add));
        // One tap on plus lifts the weight from its starting 1 kg to 2.
        assertEquals("2", text(freight, R.id.tv_weight));
        tap(freight.findViewById(R.id.btn_query));
        settle();
        assertEquals(View.VISIBLE, freight.findViewById(R.id.ll_show).getVisibility());
        // Minimum price, days, price per kilogram and price per cubic metre, in that order, as the
        // server priced this route.
        assertEquals(Arrays.asList("18", "3", "2.5/千克", "300/m³"), Arrays.asList(text(freight, R.id.tv_minprice),
                text(freight, R.id.tv_prescription), text(freight, R.id.tv_deliprice1value),
                text(freight, R.id.tv_deliprice2value)));

        tap(freight.findViewById(R.id.ll_order));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Ordering while logged out asks for a log-in rather than opening the form.
        assertTrue(prompt instanceof ToLoginDialog && prompt.isShowing());
        tap(prompt.findViewById(R.id.view_dialog_cancel));
        loginAs("13800000001", "secret1");
        // The log-in state is read again on each tap, so after loginAs the same button opens the
        // order form.
        tap(freight.findViewById(R.id.ll_order));
        assertEquals(OnlineMailActivity.class.getName(), shadowOf(freight).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freightNeedsBothAreasAndKeepsWeightAndVolumeSane() throws Exception {
        FreightTimeActivity freight = open(FreightTimeActivity.class, new Intent());
        // Sender is checked before receiver, and a failed check sends no query, leaving the result
        // panel hidden.
        tap(freight.findViewById(R.id.btn_query));
        assertEquals("请选择寄件地址", ShadowToast.getTextOfLatestToast());
        pickArea(freight, R.id.rl_address_ji, "广东省", "深圳市", "南山区");
        tap(freight.findViewById(R.id.btn_query));
        assertEquals("请选择收件地址", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, freight.findViewById(R.id.ll_show).getVisibility());

        type(freight, R.id.tv_weight, "1");
        tap(freight.findViewById(R.id.iv_reduce));
        // Reducing at 1 kg is refused and the value stays at 1.
        assertEquals("重量不能低于1kg", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(freight, R.id.tv_weight));

        tap(freight.findViewById(R.id.tv_edit));
        type(freight, R.id.et_length, "10");
        type(freight, R.id.et_width, "20");
        type(freight, R.id.et_height, "30");
        // Volume is length × width × height: 10 × 20 × 30 = 6000.
        assertEquals("6000", text(freight, R.id.tv_volume_num));
    }

    @Test
    public void freightAndServicePointsAnsweredByAGatewayErrorPageTellIt() throws Exception {
        // Makes the stub server answer with a 502 status and an HTML body in place of JSON.
        gatewayAnswers(502, "<html><body>502 Bad Gateway</body></html>");
        FreightTimeActivity freight = open(FreightTimeActivity.class, new Intent());
        pickArea(freight, R.id.rl_address_ji, "广东省", "深圳市", "南山区");
        pickArea(freight, R.id.rl_address_shou, "上海市", "上海市", "浦东新区");
        tap(freight.findViewById(R.id.btn_query));
        settle();
        // Each screen's toast is prefixed with the name of its presenter, so the two failures
        // below can be told apart.
        assertEquals("GetCashPresenterImpl后台没有返回errorBody", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, freight.findViewById(R.id.ll_show).getVisibility());
        BranchesQueryActivity branches = open(BranchesQueryActivity.class, new Intent());
        pickArea(branches, R.id.rl_area, "广东省", "深圳市", "南山区");
        settle();
        assertEquals("GetTmsSitePresenterImpl后台没有返回errorBody", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithCategoryAndTextIsSubmitted() throws Exception {
        FeedbackActivity feedback = open(FeedbackActivity.class, myTabOpens(R.id.rl_feedback));
        tap(feedback.findViewById(R.id.rb_feedback_service));
        // Picking a category echoes its label in a toast.
        assertEquals("物流服务", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_feedback, "配送很及时");
        // The counter shows characters typed out of 300: the five characters of the text give
        // 5/300.
        assertEquals("5/300", text(feedback, R.id.tv_text_number));
        tap(feedback.findViewById(R.id.bt_feedback));
        // Submitting both finishes the form and starts the success screen.
        assertTrue(feedback.isFinishing());
        Intent done = shadowOf(feedback).getNextStartedActivity();
        assertEquals(FeedbackSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(texts(open(FeedbackSuccessActivity.class, done).getWindow().getDecorView()).contains("提交成功"));
    }

    @Test
    public void aboutPageShowsTheServersPage() throws Exception {
        Intent about = myTabOpens(R.id.rl_about);
        // The about row tells the web screen which page to show through the htmlType extra.
        assertEquals("about", about.getStringExtra("htmlType"));
        TransportProtocolActivity screen = open(TransportProtocolActivity.class, about);
        assertEquals("关于我们", text(screen, R.id.tv_title));
        // The page URL is built on the server's base URL, so it points at the stub server.
        assertEquals(server.baseUrl() + "file/App/about_sq.html",
                shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** Logged in, the 我的 tab's row opens its screen: the intent it starts. */
    private Intent myTabOpens(int rowId) throws Exception {
        // Logs in, switches the main screen to tab 3 and lets its data settle before tapping the
        // row, then returns the intent that tap started.
        loginAs("13800000001", "secret1");
        MainActivity main = tab(open(MainActivity.class, new Intent()), 3);
        settle();
        tap(main.findViewById(rowId));
        return shadowOf(main).getNextStartedActivity();
    }
}
