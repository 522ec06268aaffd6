/*
 * Exercises the order lists on the main screen's order tab and in MyOrderActivity, parcels
 * addressed to the logged-in phone, cancelling, ordering again, order and waybill timelines, the
 * two order filter dialogs, and the failure paths: an expired token, a gateway error page and a
 * failed reload. Tests seed orders with placeOrder and move them through statuses with
 * server.setOrderStatus. They then poll the views with waitUntil, since the lists load
 * asynchronously. Rows are found by any text they contain through row, and started screens are
 * checked with next, follow and started from OrdersTestBase. Two static helpers check how a step
 * timeline folds and marks its rows.
 */
package com.android.sqwl.orders;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.entity.UserAddressBean;
import com.android.sqwl.mvp.entity.evententity.OrderEvent;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.activity.MyAdressActivity;
import com.android.sqwl.mvp.ui.activity.MyOrderActivity;
import com.android.sqwl.mvp.ui.activity.OnlineMailActivity;
import com.android.sqwl.mvp.ui.activity.OrderCommitActivity;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.mvp.ui.activity.order.ExpressDetailActivity;
import com.android.sqwl.mvp.ui.fragment.dialog.OrderFragment;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.view.OrderSearchDiaolog;
import com.android.sqwl.view.SearchOrderDialog;
import com.android.sqwl.view.ToLoginDialog;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the 订单 tab and 我的订单, parcels addressed to me, cancel, order again, order and waybill detail. */
public class OrdersTest extends OrdersTestBase {
    /** The 订单 tab's lists and placeholders (the home card has an empty_order of its own). */
    static View lists(MainActivity main) {
        // findViewById returns the first match in the hierarchy, so searching from the parent of
        // the send list rather than from the activity keeps placeholder lookups inside the order
        // tab.
        return (View) main.findViewById(R.id.fm_sendRclView).getParent();
    }

    @Test
    public void sentOrdersShowInTheOrderTabAndInMyOrders() throws Exception {
        loginAs(ME, "secret1");
        // The send list is keyed by sender, so an order to another receiver still shows in it.
        String first = placeOrder(ME);
        String second = placeOrder("13600000002");
        MainActivity main = tab(open(MainActivity.class, new Intent()), 2);
        RecyclerView sent = main.findViewById(R.id.fm_sendRclView);
        // Lists fill asynchronously, so counts are polled rather than read once.
        waitUntil(() -> count(sent) == 2);
        assertTrue(texts(row(sent, first)).containsAll(Arrays.asList("广东省", "王芳", "李明", "待受理",
                "订单已提交，等待网点受理")));
        assertTrue(texts(row(sent, second)).contains("待受理"));

        // Status 1 is shown as 已受理, but only after a pull-to-refresh reloads the list.
        server.setOrderStatus(first, "1");
        pull(main);
        waitUntil(() -> texts(row(sent, first)).contains("已受理"));

        // The 我的 tab's order row opens MyOrderActivity, whose send list must agree with the tab.
        tapHandled(tab(main, 3).findViewById(R.id.rl_my_order));
        MyOrderActivity mine = follow(main, MyOrderActivity.class);
        RecyclerView list = mine.findViewById(R.id.fm_sendRclView);
        waitUntil(() -> count(list) == 2);
        assertTrue(texts(row(list, first)).contains("已受理"));
        assertTrue(texts(row(list, second)).contains("待受理"));
    }

    @Test
    public void parcelsAddressedToMeAreListedByMyPhone() throws Exception {
        loginAs(ME, "secret1");
        String mine = placeOrder(ME);
        server.setOrderStatus(mine, "2");
        // Status 2 gives the order a waybill code, which is how its parcel row is found below.
        String jobno = server.order(mine).get("waybillCode").getAsString();
        // This parcel is addressed to another phone, so the count of 3 is this order's waybill
        // plus the two fixture waybills ending 0001 and 0002.
        server.setOrderStatus(placeOrder("13600000002"), "2");
        MyOrderActivity screen = open(MyOrderActivity.class, new Intent());
        RecyclerView parcels = screen.findViewById(R.id.fm_acceptRclView);
        // Waits for the parcel list's adapter before switching to it, so the tap does not come
        // before the list exists.
        waitUntil(() -> parcels.getAdapter() != null);
        tapHandled(screen.findViewById(R.id.fm_myAccept));
        waitUntil(() -> parcels.isShown() && count(parcels) == 3);
        assertTrue(texts(row(parcels, jobno)).containsAll(Arrays.asList("广州市", "王芳", "深圳市", "李明",
                "运输中", "快件已由【广州市天河区网点】揽收")));
        assertTrue(texts(row(parcels, "880000000002")).containsAll(Arrays.asList("上海市", "赵磊", "运输中")));
        assertTrue(texts(row(parcels, "880000000001")).contains("已完成"));

        // A parcel row opens the detail screen in waybill mode with its number.
        tapHandled(row(parcels, "880000000001").findViewById(R.id.adapter_ordercollectionLay));
        Intent detail = next(screen, ExpressDetailActivity.class);
        assertEquals("waybill", detail.getStringExtra("mType"));
        assertEquals("880000000001", detail.getStringExtra("jobno"));
    }

    @Test
    public void cancelAnOrderAndTheRefusalPastPickup() throws Exception {
        loginAs(ME, "secret1");
        String open = placeOrder(ME);
        String moving = placeOrder(ME);
        MainActivity main = tab(open(MainActivity.class, new Intent()), 2);
        RecyclerView sent = main.findViewById(R.id.fm_sendRclView);
        waitUntil(() -> count(sent) == 2);

        // Cancelling asks for confirmation first. Confirming sets the server status to 5, shown as
        // 已撤销, and closes the dialog.
        tapHandled(row(sent, open).findViewById(R.id.ap_sentCancel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tapHandled(confirm.findViewById(R.id.view_dialog_commit));
        waitUntil(() -> texts(row(sent, open)).contains("已撤销"));
        assertEquals("5", server.order(open).get("status").getAsString());
        assertFalse(confirm.isShowing());

        // At status 3 a cancel is refused with a toast, and the server status is left unchanged.
        server.setOrderStatus(moving, "3");
        tapHandled(row(sent, moving).findViewById(R.id.ap_sentCancel));
        tapHandled(ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_commit));
        waitUntil(() -> "当前状态不可取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", server.order(moving).get("status").getAsString());
    }

    @Test
    public void orderAgainOpensTheOrderForm() throws Exception {
        loginAs(ME, "secret1");
        // Only a row at status 4 is waited on here to show the 再来一单 button, and the row is found
        // by that label.
        server.setOrderStatus(placeOrder(ME), "4");
        MyOrderActivity mine = open(MyOrderActivity.class, new Intent());
        RecyclerView sent = mine.findViewById(R.id.fm_sendRclView);
        waitUntil(() -> texts(sent).contains("再来一单"));
        tapHandled(row(sent, "再来一单").findViewById(R.id.ap_sentOrderAgin));
        OnlineMailActivity form = follow(mine, OnlineMailActivity.class);
        assertTrue(texts(form.getWindow().getDecorView()).contains("立即下单"));
    }

    @Test
    public void orderDetailShowsTheOrderAndItsSteps() throws Exception {
        loginAs(ME, "secret1");
        String code = placeOrder(ME);
        // Each status change adds a timeline step, so the detail has more than the three steps
        // shown when folded.
        for (String status : new String[] {"1", "2", "3"}) {
            server.setOrderStatus(code, status);
        }
        MyOrderActivity mine = open(MyOrderActivity.class, new Intent());
        RecyclerView sent = mine.findViewById(R.id.fm_sendRclView);
        waitUntil(() -> count(sent) == 1);
        tapHandled(row(sent, code).findViewById(R.id.ap_myorderLay));
        ExpressDetailActivity detail = follow(mine, ExpressDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("订单号：" + code));
        assertTrue(texts(screen).containsAll(Arrays.asList("王芳", "13600000001", "广东省广州市天河区天河路1号", "李明",
                ME, "广东省深圳市南山区科技园2栋", "文件", "自行送货到网点", "轻放", "运输中")));
        // The creation time must be formatted as yyyy-MM-dd HH:mm:ss.
        assertTrue(((TextView) detail.findViewById(R.id.ac_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        RecyclerView steps = detail.findViewById(R.id.recycler_orderView);
        assertStepsFold(steps, "快件已从【广州市天河区网点】发出，发往【深圳市南山区网点】", "订单已提交，等待网点受理");
    }

    /** Three newest steps, then the footer shows all, then three again. */
    void assertStepsFold(RecyclerView steps, String newest, String oldest) throws Exception {
        assertTrue(texts(steps).contains(newest));
        assertFalse(texts(steps).contains(oldest));
        // tapText taps the view in the list whose text is exactly the footer label.
        tapText(steps, "展开全部物流信息 ∨");
        waitUntil(() -> texts(steps).containsAll(Arrays.asList(oldest, "收起 ∧")));
        tapText(steps, "收起 ∧");
        waitUntil(() -> !texts(steps).contains(oldest) && texts(steps).contains("展开全部物流信息 ∨"));
    }

    @Test
    public void waybillDetailShowsItsStepsAndAnUnknownNumberTheEmptyView() throws Exception {
        // The detail screen can be opened straight from a waybill number, without an order.
        ExpressDetailActivity detail = open(ExpressDetailActivity.class,
                new Intent().putExtra("mType", "waybill").putExtra("jobno", "880000000001"));
        View screen = detail.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("运单号：880000000001"));
        assertStepsFold(detail.findViewById(R.id.recycler_view), "快件已由【深圳南山科技园网点】派送签收，签收人：本人",
                "快件已由【广州天河体育中心网点】揽收");

        ExpressDetailActivity unknown = open(ExpressDetailActivity.class,
                new Intent().putExtra("mType", "waybill").putExtra("jobno", "880000009999"));
        // A number the server does not know shows the empty text rather than an error.
        waitUntil(() -> texts(unknown.getWindow().getDecorView()).contains("暂无该运单的物流信息"));
    }

    @Test
    public void aPlacedOrderShowsInTheOrderTabWithoutRestart() throws Exception {
        loginAs(ME, "secret1");
        // The first address is the default and fills the sender; the second is used as receiver
        // below.
        call("POST", "SysUserAddress?" + query("name=王芳&tel=13600000001&province=广东省&city=广州市&district=天河区"
                + "&detailedAddress=天河路1号&isDefault=1"));
        call("POST", "SysUserAddress?" + query("name=李明&tel=13500000000&province=广东省&city=深圳市&district=南山区"
                + "&detailedAddress=科技园2栋&isDefault=0"));
        MainActivity main = tab(open(MainActivity.class, new Intent()), 2);
        // Before any order exists, the order tab shows its placeholder.
        waitUntil(() -> lists(main).findViewById(R.id.empty_order).isShown());

        tab(main, 1);
        waitUntil(() -> texts(main.findViewById(R.id.tv_jiname)).contains("王芳"));
        tapHandled(main.findViewById(R.id.rl_shou_empty));
        Intent pick = next(main, MyAdressActivity.class);
        // The user id saved at log-in selects the address list; index 1 is the second address
        // posted above.
        int uid = Integer.parseInt(SharedPreferencesUtil.getStringData(context(), Constants.USER_ID, ""));
        UserAddressBean receiver = new Gson().fromJson(server.addresses(uid).get(1), UserAddressBean.class);
        // Feeds the picked address back as if MyAdressActivity had returned it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("addressBean", receiver));
        tapHandled(main.findViewById(R.id.rl_goods));
        Dialog goods = ShadowDialog.getLatestDialog();
        // A goods type must be chosen and confirmed before submitting.
        tapHandled(goods.findViewById(R.id.tv_1));
        tapHandled(goods.findViewById(R.id.tv_sure));
        tapHandled(main.findViewById(R.id.btn_submit));
        // Submission is asynchronous, so the test polls until a screen is started.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, OrderCommitActivity.class);

        String code = server.orders(uid).get(0).get("orderCode").getAsString();
        RecyclerView sent = main.findViewById(R.id.fm_sendRclView);
        // The new order must reach the already open order tab without the screen being reopened.
        waitUntil(() -> texts(sent).contains(code));
    }

    @Test
    public void anExpiredTokenAsksToLogInAgain() throws Exception {
        loginAs(ME, "secret1");
        String code = placeOrder(ME);
        MainActivity main = open(MainActivity.class, new Intent());
        // The home card and the 我的 tab have had their answers while the token was valid.
        waitUntil(() -> texts(main.getWindow().getDecorView()).containsAll(Arrays.asList(code, ME)));
        // Logging out on the server makes the token stale while the app still holds it.
        call("POST", "logout");
        tab(main, 2);
        // The next list request on tab 2 fails on the token and raises the log-in prompt.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ToLoginDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("登录失效，请重新登录"));
        // The list falls back to its placeholder while the prompt is up, and confirming the prompt
        // opens LoginActivity.
        assertTrue(lists(main).findViewById(R.id.empty_order).isShown());
        tapHandled(prompt.findViewById(R.id.view_dialog_commit));
        next(main, LoginActivity.class);
    }

    @Test
    public void aGatewayErrorPageIsToldAndMyOrdersStays() throws Exception {
        loginAs(ME, "secret1");
        gatewayAnswers(502, "<html><body>502 Bad Gateway</body></html>");
        MyOrderActivity mine = open(MyOrderActivity.class, new Intent());
        // A non-JSON error page becomes this toast, and the screen stays open.
        waitUntil(() -> "后台没有返回errorBody".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(mine.isFinishing());
    }

    @Test
    public void loggedOutOrWithoutOrdersTheListsShowTheirPlaceholders() throws Exception {
        MyOrderActivity loggedOut = open(MyOrderActivity.class, new Intent());
        waitUntil(() -> loggedOut.findViewById(R.id.empty_order).isShown());
        assertTrue(texts(loggedOut.findViewById(R.id.empty_order)).contains("暂无寄件订单"));
        // Logged out, the lists show placeholders without asking for a log-in.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ToLoginDialog);

        // A phone with no orders or parcels, so both tabs show their placeholders.
        loginAs("13600000009", "secret1");
        MyOrderActivity empty = open(MyOrderActivity.class, new Intent());
        RecyclerView parcels = empty.findViewById(R.id.fm_acceptRclView);
        waitUntil(() -> empty.findViewById(R.id.empty_order).isShown() && parcels.getAdapter() != null);
        tapHandled(empty.findViewById(R.id.fm_myAccept));
        assertTrue(texts(empty.findViewById(R.id.empty_waybll)).contains("暂无揽件运单"));
    }

    /** Opens the start- or end-date picker by its calendar icon, as a person taps it, and picks the date. */
    private static void pickDate(Dialog panel, int field, int year, int month, int day) {
        EditText box = panel.findViewById(field);
        // An ACTION_UP at x = width − 1, y = 1 lands on the box's right edge, where the calendar
        // icon is tapped.
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, box.getWidth() - 1, 1, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so (2024, 4, 1) is 1 May 2024 and is sent as 2024-05-01.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Issue 21: the order filter panel (nothing opens it yet), dropped under 我的订单's title bar. */
    @Test
    public void orderFilterSendsThePickedDatesAndResetClearsThemAndTheStatuses() throws Exception {
        MyOrderActivity mine = open(MyOrderActivity.class, new Intent());
        String[][] sent = new String[1][];
        // The callback keeps only the start date, end date and the completed status, the three
        // values checked.
        OrderSearchDiaolog filter = new OrderSearchDiaolog(mine, R.style.dialogWithoutAnim,
                (start, end, completed, transport, pieces, cencel, commit, whole) -> sent[0] = new String[]{start, end, completed},
                mine.findViewById(R.id.ac_TitleLay));
        filter.show();
        pickDate(filter, R.id.dg_startTime, 2024, 4, 1);
        pickDate(filter, R.id.dg_endTime, 2024, 4, 31);
        tapHandled(filter.findViewById(R.id.dg_completed));
        tapHandled(filter.findViewById(R.id.dg_sure));
        // Completed is sent as status 4 next to the two dates.
        assertArrayEquals(new String[]{"2024-05-01", "2024-05-31", "4"}, sent[0]);
        tapHandled(filter.findViewById(R.id.dg_reset));
        tapHandled(filter.findViewById(R.id.dg_completed));
        tapHandled(filter.findViewById(R.id.dg_sure));
        // Reset empties both dates; completed, tapped again after it, still sends 4.
        assertArrayEquals(new String[]{"", "", "4"}, sent[0]);
    }

    /** Issue 21: the older filter panel opens without a title bar to sit under, and its caller tells 重置 from 确定. */
    @Test
    public void olderOrderFilterOpensWithoutATitleBarAndTellsResetFromSure() throws Exception {
        MyOrderActivity mine = open(MyOrderActivity.class, new Intent());
        // The plain constructor takes no title bar to anchor to and must still show its buttons.
        SearchOrderDialog plain = new SearchOrderDialog(mine, R.style.dialogWithoutAnim);
        plain.show();
        assertTrue(plain.findViewById(R.id.dg_sure).isShown());
        List<String> taps = new ArrayList<>();
        SearchOrderDialog.Builder panel = new SearchOrderDialog.Builder(mine, mine.findViewById(R.id.ac_TitleLay))
                .OnClickListener(b -> taps.add("确定"), b -> taps.add("重置"));
        panel.show();
        tapHandled(panel.getDialog().findViewById(R.id.dg_reset));
        tapHandled(panel.getDialog().findViewById(R.id.dg_sure));
        assertEquals(Arrays.asList("重置", "确定"), taps);
    }

    @Test
    public void parcelsWithoutStepsShowAndStayTappableWhenAReloadFails() throws Exception {
        // Every reply lists one parcel with an empty step list, so both the parcel and send lists
        // hold one row.
        gatewayAnswers(200, "{\"resultStatus\":0,\"data\":[{\"jobno\":\"880000000004\","
                + "\"sentBy\":\"王芳\",\"acceptBy\":\"李明\",\"manifestStatus\":1,\"stepList\":[]}]}");
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        // commitNow attaches the fragment at once, so its views can be looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, OrderFragment.newInstance()).commitNow();
        // MyOrderActivity and OrderFragment are checked the same way in one loop.
        Activity[] screens = {open(MyOrderActivity.class, new Intent()), host};
        View[] rows = new View[2];
        for (int i = 0; i < 2; i++) {
            RecyclerView parcels = screens[i].findViewById(R.id.fm_acceptRclView);
            RecyclerView sent = screens[i].findViewById(R.id.fm_sendRclView);
            waitUntil(() -> count(parcels) == 1 && count(sent) == 1);
            tapHandled(screens[i].findViewById(R.id.fm_myAccept));
            // The rows are kept from the first load so they can be tapped after the reload fails.
            rows[i] = row(parcels, "880000000004");
            assertTrue(texts(rows[i]).contains("运输中"));
        }
        // From here on the server reports failure with a result status of 1.
        gatewayAnswers(200, "{\"resultStatus\":1,\"resultMsg\":\"查询失败\"}");
        for (int i = 0; i < 2; i++) {
            SwipeRefreshLayout spinner = screens[i].findViewById(R.id.refreshlayout);
            pull(screens[i]);
            // Waits for the refresh spinner to stop, so the failed reload has finished before the
            // old row is tapped.
            waitUntil(() -> !spinner.isRefreshing());
            tapHandled(rows[i].findViewById(R.id.adapter_ordercollectionLay));
            // The row kept before the failed reload must still open the detail screen with its
            // number.
            assertEquals("880000000004", started(screens[i], ExpressDetailActivity.class).getStringExtra("jobno"));
        }
    }

    @Test
    public void anOrderPlacedBeforeTheOrderTabIsOpenedShowsThere() throws Exception {
        loginAs(ME, "secret1");
        MainActivity main = open(MainActivity.class, new Intent());
        String code = placeOrder(ME);
        // Posting before the order tab exists checks that the event is still handled when the tab
        // is opened later.
        EventBus.getDefault().post(new OrderEvent(1)); // what the order form posts once an order is placed
        shadowOf(Looper.getMainLooper()).idle();
        // EventBus logs under its own tag when, for example, no subscriber takes a posted event,
        // so an empty log shows the post was received.
        assertTrue(ShadowLog.getLogsForTag("EventBus").isEmpty());
        tab(main, 2);
        waitUntil(() -> texts(main.findViewById(R.id.fm_sendRclView)).contains(code));
    }

    /** Each step row: only the newest has the highlighted text, only the last shown lacks the line below it. */
    static void assertStepRows(RecyclerView steps, int text, int line) {
        // The last adapter position is left out of the check; e.g. a count of 4 gives size 3:
        // position 0 must be highlighted, position 2 must hide its bottom line, and position 1
        // neither.
        int size = count(steps) - 1;
        for (int i = 0; i < steps.getChildCount(); i++) {
            View row = steps.getChildAt(i);
            int p = steps.getChildAdapterPosition(row);
            if (p < size) {
                // Any text color other than 0xFF333333 counts as highlighted.
                assertEquals(p == 0, ((TextView) row.findViewById(text)).getCurrentTextColor() != 0xFF333333);
                assertEquals(p == size - 1, row.findViewById(line).getVisibility() == View.GONE);
            }
        }
    }

    @Test
    public void timelinesMarkOnlyTheirNewestAndOldestStepsWhenUnfoldedAndFolded() throws Exception {
        loginAs(ME, "secret1");
        String code = placeOrder(ME);
        // Four status changes give each timeline enough steps to fold.
        for (String status : new String[] {"1", "2", "3", "4"}) {
            server.setOrderStatus(code, status);
        }
        RecyclerView orderSteps = open(ExpressDetailActivity.class, new Intent().putExtra("mType", "order")
                .putExtra("orderCode", code)).findViewById(R.id.recycler_orderView);
        RecyclerView waySteps = open(ExpressDetailActivity.class, new Intent().putExtra("mType", "waybill")
                .putExtra("jobno", "880000000001")).findViewById(R.id.recycler_view);
        // Both lists must have loaded before the footer is tapped.
        waitUntil(() -> count(orderSteps) == 4 && count(waySteps) == 4);
        // Unfolds, folds and unfolds again, checking the marks after each tap, since positions
        // move each time the list folds.
        for (String tap : new String[] {"展开全部物流信息 ∨", "收起 ∧", "展开全部物流信息 ∨"}) {
            tapText(orderSteps, tap);
            tapText(waySteps, tap);
            assertStepRows(orderSteps, R.id.tv_contentOrder, R.id.line_bottomOrder);
            assertStepRows(waySteps, R.id.tv_date, R.id.line_bottom);
        }
    }
}
