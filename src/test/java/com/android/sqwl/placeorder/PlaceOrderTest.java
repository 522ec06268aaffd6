/*
 * Robolectric tests that drive the order form of PlaceOrderFragment, both as the 寄件 tab of
 * MainActivity and on OnlineMailActivity, and check what the form shows and what order the backend
 * stores. Most tests log in and save address rows first, then call attach so that host and form
 * point at the screen under test. text, tap, pick, goods, insure and submit all act on that shared
 * form. pick hands an address-book choice back by hand: it opens the requested MyAdressActivity,
 * clicks a row and returns the book's result to host. submit clears placed and the last toast,
 * then waits for any of its three outcomes, and the tests read stored orders through server and
 * onlyOrder.
 */
package com.android.sqwl.placeorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.sqwl.AppTestBase;
import com.android.sqwl.R;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.activity.MyAdressActivity;
import com.android.sqwl.mvp.ui.activity.OnlineMailActivity;
import com.android.sqwl.mvp.ui.activity.OrderCommitActivity;
import com.android.sqwl.mvp.ui.activity.TransportProtocolActivity;
import com.android.sqwl.mvp.ui.fragment.dialog.PlaceOrderFragment;
import com.android.sqwl.view.GoodsTypeDialog;
import com.android.sqwl.view.ServiceDialog;
import com.android.sqwl.view.TimeDialog;
import com.android.sqwl.view.WaringDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Placing an order: the 寄件 tab and the same form on its own screen (OnlineMailActivity). */
public class PlaceOrderTest extends AppTestBase {
    /**
     * Rows of name, phone, province, city, district, detail and a last 1 or 0. A ends in 1 and is
     * the row the sender is prefilled from (张三); B ends in 0.
     */
    static final String A = "张三,13900000001,广东省,深圳市,南山区,科技园1号,1";
    static final String B = "李四,13900000002,北京市,北京市,朝阳区,建国路2号,0";
    /**
     * host is the screen attach last saw; form is the PlaceOrderFragment root view on it; placed
     * is the OrderCommitActivity intent submit caught, or null when submit ended on a toast or
     * dialog.
     */
    Activity host;
    Intent placed;
    View form;

    /** Logs in and saves the addresses through the backend; returns the user id. */
    int login(String... rows) throws Exception {
        // Every test uses the same phone and password; saveAddresses runs after loginAs, and its
        // result is the user id that onlyOrder and server.orders take.
        loginAs("13800000006", "secret6");
        return saveAddresses(rows);
    }

    /** The app's home, tab 寄件; waits for the sender to be prefilled from the default address. */
    void openTab() throws Exception {
        openTab(true);
    }

    /**
     * With prefilled false the method returns as soon as the tab is attached, for tests whose rows
     * have no default and so never show a sender name.
     */
    void openTab(boolean prefilled) throws Exception {
        attach(tab(open(MainActivity.class, new Intent()), 1));
        if (prefilled) {
            waitUntil(() -> text(R.id.tv_jiname).length() > 0);
        }
    }

    /** The order form inside a screen. */
    void attach(FragmentActivity screen) {
        host = screen;
        // When several PlaceOrderFragments are present the last one wins; when none is, form keeps
        // whatever an earlier attach set.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlaceOrderFragment) {
                form = f.getView();
            }
        }
    }

    String text(int id) {
        // Reads from form, so attach must have run first; a view that is not a TextView throws
        // ClassCastException.
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** A tap on the form's view of that id. */
    void tap(int id) {
        tap(form.findViewById(id));
    }

    /** Taps the sender or receiver block, picks row `position` in the address book, hands the choice back. */
    void pick(int block, int position) throws Exception {
        tap(block);
        // The block starts the address book for a result; the wait holds until that request is
        // queued on host, and the next line takes it off the queue.
        waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("choseAddress", asked.intent.getStringExtra("from"));
        MyAdressActivity book = open(MyAdressActivity.class, asked.intent);
        RecyclerView list = book.findViewById(R.id.rlv_as);
        // Rows exist only after layout, so the wait retries until the holder at position is there;
        // a position past the end of the list never appears.
        waitUntil(() -> laidOut(list).findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item).performClick();
        assertTrue(book.isFinishing());
        // Robolectric does not pass results between activities by itself, so the book's result
        // code and intent are fed to host here.
        shadowOf(host).receiveResult(asked.intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
    }

    static <T extends Dialog> T shown(Class<T> type) {
        // Keeps the last showing match in getShownDialogs order and skips dismissed ones, so a
        // dialog opened after another one closed is the one returned; null when none is showing.
        // shown(Dialog.class) matches any dialog.
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        return found;
    }

    /** Goods dialog: picks the type, types the weight, confirms. */
    void goods(int type, String weight) throws Exception {
        tap(R.id.rl_goods);
        // Assumes the dialog is up right after the tap; otherwise shown gives null and the next
        // line fails.
        Dialog d = shown(GoodsTypeDialog.class);
        d.findViewById(type).performClick();
        ((EditText) d.findViewById(R.id.dialog_nume)).setText(weight);
        d.findViewById(R.id.tv_sure).performClick();
        // The weight is shown with Kg after the type label, e.g. type 食品 and weight 12 give 食品
        // 12Kg.
        waitUntil(() -> text(R.id.activity_onlinemailgoodtypetext).endsWith(weight + "Kg"));
    }

    /** Insurance dialog: the declared value, then the premium the backend computes. */
    void insure(String value, String premium) throws Exception {
        tap(R.id.rl_add_value);
        Dialog d = shown(ServiceDialog.class);
        ((EditText) d.findViewById(R.id.ac_mServiceEdView)).setText(value);
        d.findViewById(R.id.dialog_queding).performClick();
        // premium is compared as shown text, e.g. a declared value of 2000 gives 保价费：10.00 below;
        // the figure comes from the backend.
        waitUntil(() -> text(R.id.activity_onlinemailweightnum).equals("保价费：" + premium));
    }

    /** Submits and waits for the answer (a new order, or a toast or dialog). */
    void submit() throws Exception {
        // Both are cleared first so that a placed intent or a toast from an earlier submit cannot
        // end the wait below.
        placed = null;
        ShadowToast.reset();
        tap(R.id.btn_submit);
        // The lambda sets placed while it checks, so when the wait ends on a toast or dialog
        // placed stays null.
        waitUntil(() -> (placed = started(host, OrderCommitActivity.class)) != null || ShadowToast.getTextOfLatestToast() != null
                || shown(WaringDialog.class) != null);
    }

    JsonObject onlyOrder(int uid) {
        List<JsonObject> orders = server.orders(uid);
        // Fails unless the user has exactly one order, so each test that calls it places no more
        // than one.
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    @Test
    public void homeSendMenuOpensTheFormOnAScreenOfItsOwn() throws Exception {
        login(A, B);
        MainActivity main = open(MainActivity.class, new Intent());
        attach(main);
        RecyclerView menu = main.findViewById(R.id.ac_homeFirstIconReView);
        waitUntil(() -> menu.findViewHolderForAdapterPosition(0) != null);
        // Item 0 of the home icon menu holds ac_jijianLay; clicking it starts OnlineMailActivity,
        // and that intent is then opened as a new screen.
        menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ac_jijianLay).performClick();
        OnlineMailActivity mail = open(OnlineMailActivity.class, started(main, OnlineMailActivity.class));
        attach(mail);
        waitUntil(() -> text(R.id.tv_jiname).equals("张三"));
        assertEquals("下单", text(R.id.tv_title));
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_back).getVisibility());
        pick(R.id.rl_shou_empty, 1);
        assertEquals("李四", text(R.id.tv_shouname));
        // On this screen the back arrow closes the whole activity.
        tap(R.id.iv_back);
        assertTrue(mail.isFinishing());
    }

    /** The form on its own screen, its default address answered by a gateway with this status and body. */
    private void defaultAddressAnsweredBy(int code, String body) throws Exception {
        login(A, B);
        // Set after the login and the address saves and before the screen opens, so the form's
        // default-address request is the one that gets this answer.
        gatewayAnswers(code, body);
        attach(open(OnlineMailActivity.class, new Intent()));
        // A 502 HTML page and a 204 with an empty body must both end in this toast, with no sender
        // name and the empty sender block shown.
        waitUntil(() -> "后台没有返回errorBody".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(R.id.tv_jiname));
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_ji_empty).getVisibility());
    }

    @Test
    public void aGatewayErrorPageForTheDefaultAddressIsToldAndTheSenderLeftToPick() throws Exception {
        defaultAddressAnsweredBy(502, "<html><body>502 Bad Gateway</body></html>");
    }

    @Test
    public void a204ForTheDefaultAddressIsToldAndTheSenderLeftToPick() throws Exception {
        defaultAddressAnsweredBy(204, "");
    }

    @Test
    public void goodsShowTypeWithWeightOrVolume() throws Exception {
        login(A);
        openTab();
        tap(R.id.rl_goods);
        Dialog d = shown(GoodsTypeDialog.class);
        // Confirming before any type is chosen only toasts, and the same dialog takes the next
        // clicks.
        d.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择货物类型", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.tv_2).performClick();
        ((EditText) d.findViewById(R.id.dialog_nume)).setText("12");
        d.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> text(R.id.activity_onlinemailgoodtypetext).equals("食品 12Kg"));

        tap(R.id.rl_goods);
        Dialog v = shown(GoodsTypeDialog.class);
        // Switches the dialog to volume input; the 食品 type chosen before is kept, as the expected
        // text shows.
        v.findViewById(R.id.dialog_goodvolume).performClick();
        v.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写货物体积", ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.et_length)).setText("100");
        ((EditText) v.findViewById(R.id.et_width)).setText("50");
        ((EditText) v.findViewById(R.id.et_height)).setText("100");
        v.findViewById(R.id.tv_sure).performClick();
        // 100 × 50 × 100 = 500000, and the form shows 0.5m³, that product divided by 1,000,000.
        waitUntil(() -> text(R.id.activity_onlinemailgoodtypetext).equals("食品 0.5m³"));
    }

    @Test
    public void insurancePremiumIsShownAndCleared() throws Exception {
        login(A);
        openTab();
        tap(R.id.rl_add_value);
        // Insurance needs a weight or volume first, so this tap only toasts and opens no
        // ServiceDialog.
        assertEquals("请先去货物信息填写重量或体积！", ShadowToast.getTextOfLatestToast());
        goods(R.id.tv_1, "12");
        tap(R.id.rl_add_value);
        Dialog d = shown(ServiceDialog.class);
        d.findViewById(R.id.dialog_queding).performClick();
        assertEquals("请输入保价金额", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.ac_mServiceEdView)).setText("500");
        d.findViewById(R.id.dialog_queding).performClick();
        assertEquals("保价金额最低不得少于1000元", ShadowToast.getTextOfLatestToast());
        // The dialog is still open after the refusal, so it is closed here before insure opens a
        // fresh one.
        d.findViewById(R.id.rl_cancel).performClick();
        insure("2000", "10.00");
        // The clear icon shows only while a premium is shown.
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_clear).getVisibility());
        tap(R.id.iv_clear);
        assertEquals("", text(R.id.activity_onlinemailweightnum));
        assertEquals(View.GONE, form.findViewById(R.id.iv_clear).getVisibility());
    }

    @Test
    public void pickupTimeExtraServicesAndRemarkGoWithTheOrder() throws Exception {
        int uid = login(A, B);
        openTab();
        pick(R.id.rl_shou_empty, 1);
        goods(R.id.tv_1, "3");
        tap(R.id.rl_chose_time);
        ((ViewGroup) shown(TimeDialog.class).findViewById(R.id.view_time_days)).getChildAt(1).performClick();
        assertEquals("明天", text(R.id.activity_online_time));
        tap(R.id.tv_climb);
        tap(R.id.tv_pack);
        tap(R.id.tv_paper_tape);
        // tv_pack is tapped twice, so it ends up off and missing from takeNote: the remark comes
        // first, then the two services still on, in tap order.
        tap(R.id.tv_pack);
        ((EditText) form.findViewById(R.id.et_remark)).setText("轻放");
        // Taken before submit; the stored reservePickTime must be within 60000 ms, one minute, of
        // now plus 24 × 3600 × 1000 = 86400000 ms.
        long tomorrow = System.currentTimeMillis() + 24 * 3600 * 1000L;
        submit();
        JsonObject order = onlyOrder(uid);
        assertEquals("轻放,需要爬楼,帮忙带胶带", order.get("takeNote").getAsString());
        assertTrue(Math.abs(order.get("reservePickTime").getAsLong() - tomorrow) < 60000);
    }

    @Test
    public void agreementPageAndUntickedAgreementRefusesTheOrder() throws Exception {
        int uid = login(A, B);
        openTab();
        tap(R.id.activity_agreement);
        Intent next = started(host, TransportProtocolActivity.class);
        assertEquals("protocol", next.getStringExtra("htmlType"));
        TransportProtocolActivity page = open(TransportProtocolActivity.class, next);
        assertEquals("运输协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(server.baseUrl() + "file/App/transit_clause.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        waitUntil(page::isFinishing);

        pick(R.id.rl_shou_empty, 1);
        goods(R.id.tv_1, "3");
        ((CheckBox) form.findViewById(R.id.tv_ok)).setChecked(false);
        submit();
        assertEquals("请先同意《示例运输协议》", ShadowToast.getTextOfLatestToast());
        assertTrue(server.orders(uid).isEmpty());
    }

    @Test
    public void submitStoresTheOrderOpensOrderPlacedAndClearsTheForm() throws Exception {
        int uid = login(A, B);
        openTab();
        pick(R.id.rl_shou_empty, 1);
        // tv_4 is the type that is stored as 服饰.
        goods(R.id.tv_4, "12");
        insure("2000", "10.00");
        submit();
        assertNotNull(placed);
        JsonObject order = onlyOrder(uid);
        assertEquals("0", order.get("status").getAsString());
        assertEquals("待受理", order.get("statusMeaning").getAsString());
        assertEquals("订单已提交，等待网点受理", order.getAsJsonArray("stepList").get(0).getAsJsonObject().get("remark").getAsString());
        assertEquals("张三", order.get("sentBy").getAsString());
        assertEquals("建国路2号", order.get("acceptAddressDetail").getAsString());
        assertEquals("服饰", order.get("goodsType").getAsString());
        assertEquals(12, order.get("goodsWeight").getAsInt());
        assertEquals(10.0, order.get("insuranceFee").getAsDouble(), 0);
        // After a placed order the form resets: goods text empty, premium cleared, receiver block
        // back to empty, and the sender prefilled again later, hence the wait.
        assertEquals("", text(R.id.activity_onlinemailgoodtypetext));
        assertEquals(View.GONE, form.findViewById(R.id.iv_clear).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_shou_empty).getVisibility());
        waitUntil(() -> text(R.id.tv_jiname).equals("张三"));
        OrderCommitActivity done = open(OrderCommitActivity.class, placed);
        assertTrue(texts(done.getWindow().getDecorView()).contains("下单成功"));
        done.findViewById(R.id.iv_back).performClick();
        waitUntil(done::isFinishing);
    }

    @Test
    public void missingSenderReceiverOrGoodsAndARefusedOrder() throws Exception {
        // Swaps A's trailing 1 for 0, e.g. 科技园1号,1 becomes 科技园1号,0, so no row prefills the sender;
        // B is saved twice.
        int uid = login(A.substring(0, A.length() - 1) + "0", B, B);
        openTab(false);
        // With no prefill to wait for, the test waits for the saved rows on the server and for no
        // dialog of any kind before submitting.
        waitUntil(() -> !server.addresses(uid).isEmpty() && shown(Dialog.class) == null);
        submit();
        // Each submit stops at the first missing part: sender, then receiver, then weight or
        // volume; the test fills them one at a time.
        assertEquals("请完善寄件人信息", ShadowToast.getTextOfLatestToast());
        pick(R.id.rl_ji_empty, 1);
        assertEquals("李四", text(R.id.tv_jiname));
        submit();
        assertEquals("请完善收件人信息", ShadowToast.getTextOfLatestToast());
        pick(R.id.rl_shou_empty, 0);
        submit();
        assertEquals("请设置货物重量或体积", ShadowToast.getTextOfLatestToast());
        goods(R.id.tv_1, "3");
        submit();
        Dialog refused = shown(WaringDialog.class);
        assertEquals("下单失败，请", ((TextView) refused.findViewById(R.id.view_dialog_message)).getText().toString());
        TextView again = refused.findViewById(R.id.view_dialog_commit);
        assertEquals("重新下单", again.getText().toString());
        again.performClick();
        // Clicking 重新下单 submits again; the wait needs a WaringDialog other than the first, so a
        // second refusal, and no order is stored.
        waitUntil(() -> shown(WaringDialog.class) != null && shown(WaringDialog.class) != refused);
        assertTrue(server.orders(uid).isEmpty());
    }

    @Test
    public void formMadeByNewInstanceOpensWithItsBackArrow() throws Exception {
        OnlineMailActivity mail = open(OnlineMailActivity.class, new Intent());
        // commitNow runs the transaction at once, so the fragment's view exists when attach scans
        // the fragments.
        mail.getSupportFragmentManager().beginTransaction().replace(R.id.fl_online_mail, PlaceOrderFragment.newInstance()).commitNow();
        attach(mail);
        assertEquals("下单", text(R.id.tv_title));
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_back).getVisibility());
    }

    @Test
    public void weightAfterAVolumeMustBeAboveZeroAndReplacesIt() throws Exception {
        int uid = login(A, B);
        openTab();
        pick(R.id.rl_shou_empty, 1);
        tap(R.id.rl_goods);
        Dialog v = shown(GoodsTypeDialog.class);
        v.findViewById(R.id.tv_2).performClick();
        v.findViewById(R.id.dialog_goodvolume).performClick();
        ((EditText) v.findViewById(R.id.et_length)).setText("100");
        ((EditText) v.findViewById(R.id.et_width)).setText("50");
        ((EditText) v.findViewById(R.id.et_height)).setText(".");
        ((EditText) v.findViewById(R.id.et_height)).setText("100");
        v.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> text(R.id.activity_onlinemailgoodtypetext).equals("食品 0.5m³"));
        tap(R.id.rl_goods);
        Dialog w = shown(GoodsTypeDialog.class);
        EditText weight = w.findViewById(R.id.dialog_nume);
        weight.setText("");
        w.findViewById(R.id.tv_sure).performClick();
        // The condition holds at once, so the checks below follow a single pass of waitUntil.
        waitUntil(() -> true);
        // An empty weight keeps the dialog open and leaves the shown volume in place.
        assertTrue(w.isShowing());
        assertEquals("食品 0.5m³", text(R.id.activity_onlinemailgoodtypetext));
        weight.setText("3");
        w.findViewById(R.id.tv_sure).performClick();
        // A weight entered after a volume replaces it; the stored order then has goodsWeight 3 and
        // goodsVolume 0.
        waitUntil(() -> text(R.id.activity_onlinemailgoodtypetext).equals("食品 3Kg"));
        submit();
        JsonObject order = onlyOrder(uid);
        assertEquals(3, order.get("goodsWeight").getAsInt());
        assertEquals(0, order.get("goodsVolume").getAsDouble(), 0);
    }

    @Test
    public void changedWeightDropsThePremiumFromTheOrder() throws Exception {
        int uid = login(A, B);
        openTab();
        pick(R.id.rl_shou_empty, 1);
        goods(R.id.tv_1, "12");
        insure("2000", "10.00");
        goods(R.id.tv_1, "20");
        // Changing the weight from 12 to 20 empties the premium text, and the stored order has no
        // insuranceFee key.
        assertEquals("", text(R.id.activity_onlinemailweightnum));
        submit();
        assertNotNull(placed);
        assertFalse(onlyOrder(uid).has("insuranceFee"));
    }

    @Test
    public void theLastReceiverCanSendTheNextOrder() throws Exception {
        login(A, B);
        openTab();
        pick(R.id.rl_shou_empty, 1);
        goods(R.id.tv_1, "3");
        submit();
        assertNotNull(placed);
        // pick takes the next activity started for a result, so this queued start must be removed
        // first or pick would read it.
        shadowOf(host).getNextStartedActivityForResult(); // the order-placed screen
        waitUntil(() -> text(R.id.tv_jiname).equals("张三"));
        // rl_ji is the filled sender block; row 1 replaces the prefilled 张三 with 李四.
        pick(R.id.rl_ji, 1);
        assertEquals("李四", text(R.id.tv_jiname));
    }
}
