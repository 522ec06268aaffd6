/*
 * Drives the address-book screens end to end under Robolectric. Each test logs a user in and seeds
 * addresses on the test backend, opens MyAdressActivity from the 我的 tab, the order form or a bare
 * intent, and follows each started intent into the next screen by hand. Assertions cover what the
 * screens show (row texts, colours, toasts, dialogs) and what the backend holds, read back through
 * server.addresses(uid). Results from AddAdressActivity are handed back with receiveResult so the
 * book reloads. Failure tests log out on the server or make the gateway give a fixed answer, then
 * check how each screen reports it.
 */
package com.android.sqwl.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.sqwl.AppTestBase;
import com.android.sqwl.R;
import com.android.sqwl.mvp.ui.activity.AddAdressActivity;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.activity.MyAdressActivity;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.view.ToLoginDialog;
import com.android.sqwl.view.wheelview.WheelView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book: from 我的 → 我的地址, list, add, edit, delete and the default mark. */
public class AddressBookTest extends AppTestBase {

    /**
     * Phone number of the user this class registers, so the seeded addresses belong to that user
     * alone.
     */
    static final String PHONE = "13800000005";

    /** Registers, logs in and saves addresses through the backend; returns the user id. */
    int loginWith(String... rows) throws Exception {
        loginAs(PHONE, "secret5");
        // Rows are saved in the order given; the returned id is the key later passed to
        // server.addresses(uid) to read the backend's copy.
        return saveAddresses(rows);
    }

    /** From the app's home: tab 我的, row 我的地址; waits for the list (or the empty view). */
    MyAdressActivity openBook(int rows) throws Exception {
        // Index 3 is the 我的 tab, as in the account tests' log-in routes.
        MainActivity main = tab(open(MainActivity.class, new Intent()), 3);
        // The row exists only once the tab's page has been built, so the lookup is waited for
        // rather than done at once.
        waitUntil(() -> main.findViewById(R.id.rl_my_address) != null);
        tapHandled(main.findViewById(R.id.rl_my_address));
        // (The home tab's permission request may come in between.)
        Intent next = started(main, MyAdressActivity.class);
        // The "from" extra sets how a row tap behaves; "myAddress" means a tap picks nothing,
        // which listShowsEachAddressWithTheDefaultFirst checks.
        assertEquals("myAddress", next.getStringExtra("from"));
        // The started intent is only recorded, not run, so the book is built from it here.
        MyAdressActivity book = open(MyAdressActivity.class, next);
        // With rows 0 the empty view is the sign the reply came back; otherwise the adapter must
        // be set and exactly that many rows laid out, so a stale or partial list keeps the wait
        // going.
        waitUntil(() -> rows == 0 ? book.findViewById(R.id.empty_address).getVisibility() == View.VISIBLE
                : list(book).getAdapter() != null && list(book).getChildCount() == rows);
        return book;
    }

    /**
     * Every row lookup goes through this, so children and view holders are read from the list
     * after laidOut.
     */
    static RecyclerView list(Activity book) {
        return laidOut(book.findViewById(R.id.rlv_as));
    }

    static View row(Activity book, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so
        // asking past the last row fails here with a NullPointerException.
        return list(book).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog on top, after checking its message. */
    static Dialog dialog(String message) {
        // The latest dialog may already be dismissed, hence the isShowing check before its message
        // is read.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(message, ((TextView) d.findViewById(R.id.view_dialog_message)).getText().toString());
        return d;
    }

    @Test
    public void listShowsEachAddressWithTheDefaultFirst() throws Exception {
        // The last field of each row is isDefault; here the second address is the default one.
        loginWith("张三,13900000001,广东省,深圳市,南山区,科技园1号,0", "李四,13900000002,北京市,北京市,朝阳区,建国路2号,1");
        MyAdressActivity book = openBook(2);
        assertEquals("地址管理", text(book, R.id.tv_title));
        // The default is listed first though it was seeded second, and the area parts and street
        // are joined without spaces. Both rows carry the 默认地址 label; only its colour tells which
        // is default.
        assertEquals(Arrays.asList("李四", "13900000002", "北京市北京市朝阳区建国路2号", "默认地址", "编辑", "删除"), texts(row(book, 0)));
        // getCurrentTextColor returns a signed int; masking with 0xFFFFFFFFL turns it into the
        // unsigned value so it can equal the long literal.
        assertEquals(0xFFFA600DL, ((TextView) row(book, 0).findViewById(R.id.tv_defultadress)).getCurrentTextColor() & 0xFFFFFFFFL);
        assertEquals(Arrays.asList("张三", "13900000001", "广东省深圳市南山区科技园1号", "默认地址", "编辑", "删除"), texts(row(book, 1)));
        assertEquals(0xFF888888L, ((TextView) row(book, 1).findViewById(R.id.tv_defultadress)).getCurrentTextColor() & 0xFFFFFFFFL);
        // Opened from 我的, tapping a row picks nothing.
        tapHandled(row(book, 1).findViewById(R.id.rl_item));
        // Opened with from=myAddress, the row tap leaves the book open.
        assertFalse(book.isFinishing());
    }

    @Test
    public void addAnAddressWithTheAreaPicker() throws Exception {
        int uid = loginWith("张三,13900000001,广东省,深圳市,南山区,科技园1号,1");
        MyAdressActivity book = openBook(1);
        tapHandled(book.findViewById(R.id.ll_addadress));
        // The add screen is started for a result, so its intent sits in the for-result queue; the
        // same intent is passed back to receiveResult later.
        Intent next = shadowOf(book).getNextStartedActivityForResult().intent;
        AddAdressActivity add = open(AddAdressActivity.class, next);
        assertEquals("添加地址", text(add, R.id.tv_title));
        type(add, R.id.et_name_ad, "王五");
        type(add, R.id.et_linkphone, "13900000003");
        tapHandled(add.findViewById(R.id.rl_area));
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = picker.findViewById(R.id.view_picker_wheels);
        ((WheelView) wheels.getChildAt(2)).setCurrentItem(2);
        tapHandled(picker.findViewById(R.id.view_picker_sure));
        assertEquals("北京市 北京市 朝阳区", text(add, R.id.tv_area_location));
        // The spaces around the street are trimmed before saving, as the backend copy below shows
        // "建国路8号".
        type(add, R.id.et_full_adress, "  建国路8号 ");
        add.findViewById(R.id.im_adress_defult).performClick();
        tapHandled(add.findViewById(R.id.tv_save_adress));
        waitUntil(add::isFinishing);
        // This result code is what makes the book reload after an add.
        assertEquals(MyAdressActivity.ADDRESS_RESULT_CODE, shadowOf(add).getResultCode());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new default address comes back first from the backend.
        JsonObject saved = server.addresses(uid).get(0);
        assertEquals("王五|13900000003|北京市|北京市|朝阳区|建国路8号|1", saved.get("name").getAsString() + "|" + saved.get("tel").getAsString()
                + "|" + saved.get("province").getAsString() + "|" + saved.get("city").getAsString() + "|" + saved.get("district").getAsString()
                + "|" + saved.get("detailedAddress").getAsString() + "|" + saved.get("isDefault").getAsString());
        // Saving a new default clears the flag on the address that held it before.
        assertEquals("0", server.addresses(uid).get(1).get("isDefault").getAsString());
        // Robolectric does not deliver activity results by itself, so the book gets the add
        // screen's result here.
        shadowOf(book).receiveResult(next, MyAdressActivity.ADDRESS_RESULT_CODE, null);
        waitUntil(() -> list(book).getChildCount() == 2);
        assertEquals("王五", texts(row(book, 0)).get(0));
    }

    @Test
    public void addRefusesEachBadFieldWithItsMessage() throws Exception {
        int uid = loginWith();
        // A bare intent opens the form in add mode, with no address to edit.
        AddAdressActivity add = open(AddAdressActivity.class, new Intent());
        // Columns: name, phone, area text, street, expected toast. Each row breaks one field while
        // the others are valid. The first row shows the area is checked before the name; the phone
        // rows refuse a number starting with 12 and one of ten digits; the street rows refuse
        // blanks and 51 characters.
        String[][] cases = {
                {"Tom", "13900000003", "", "建国路8号", "所在地区不能为空"},
                {"", "13900000003", "北京市 北京市 东城区", "建国路8号", "姓名不能为空"},
                {"Tom1", "13900000003", "北京市 北京市 东城区", "建国路8号", "姓名只能输入中英文"},
                {"Tom", "12900000003", "北京市 北京市 东城区", "建国路8号", "请输入正确格式的手机号码"},
                {"Tom", "1390000000", "北京市 北京市 东城区", "建国路8号", "请输入正确格式的手机号码"},
                {"Tom", "13900000003", "北京市 北京市 东城区", "   ", "详情地址不能为空,请输入正确的地址"},
                {"Tom", "13900000003", "北京市 北京市 东城区", repeat("路", 51), "详细地址信息有误"},
        };
        for (String[] c : cases) {
            type(add, R.id.et_name_ad, c[0]);
            type(add, R.id.et_linkphone, c[1]);
            ((TextView) add.findViewById(R.id.tv_area_location)).setText(c[2]);
            type(add, R.id.et_full_adress, c[3]);
            tapHandled(add.findViewById(R.id.tv_save_adress));
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            // A refused save keeps the form open for the next case.
            assertFalse(add.isFinishing());
        }
        // None of the refused cases reached the backend.
        assertTrue(server.addresses(uid).isEmpty());
        // 50 characters are accepted.
        type(add, R.id.et_full_adress, repeat("路", 50));
        tapHandled(add.findViewById(R.id.tv_save_adress));
        waitUntil(add::isFinishing);
        assertEquals(1, server.addresses(uid).size());
    }

    static String repeat(String s, int n) {
        // Builds n copies of s; n of 0 gives an empty string.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(s);
        }
        return b.toString();
    }

    @Test
    public void editAnAddressFromItsRow() throws Exception {
        // Here the first row is the default, so the edited second row is not.
        int uid = loginWith("张三,13900000001,广东省,深圳市,南山区,科技园1号,1", "李四,13900000002,北京市,北京市,朝阳区,建国路2号,0");
        MyAdressActivity book = openBook(2);
        tapHandled(row(book, 1).findViewById(R.id.rl_edit));
        Intent next = shadowOf(book).getNextStartedActivityForResult().intent;
        AddAdressActivity edit = open(AddAdressActivity.class, next);
        assertEquals("编辑地址", text(edit, R.id.tv_title));
        // The edit form is filled from the row, with the area parts joined by spaces, unlike the
        // list's joined text.
        assertEquals(Arrays.asList("李四", "13900000002", "北京市 北京市 朝阳区", "建国路2号"), Arrays.asList(text(edit, R.id.et_name_ad),
                text(edit, R.id.et_linkphone), text(edit, R.id.tv_area_location), text(edit, R.id.et_full_adress)));
        // The default toggle mirrors the row's isDefault of 0.
        assertFalse(((ToggleButton) edit.findViewById(R.id.im_adress_defult)).isChecked());
        type(edit, R.id.et_name_ad, "李四四");
        type(edit, R.id.et_full_adress, "建国路9号");
        tapHandled(edit.findViewById(R.id.tv_save_adress));
        waitUntil(edit::isFinishing);
        // Editing answers with a result code of its own, distinct from the add result.
        assertEquals(MyAdressActivity.UPDATE_RESULT_CODE, shadowOf(edit).getResultCode());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The edited address keeps its index 1 and its isDefault of 0.
        JsonObject saved = server.addresses(uid).get(1);
        assertEquals("李四四 建国路9号 0", saved.get("name").getAsString() + " " + saved.get("detailedAddress").getAsString()
                + " " + saved.get("isDefault").getAsString());
        shadowOf(book).receiveResult(next, MyAdressActivity.UPDATE_RESULT_CODE, null);
        // The row is re-read on each check, since the list rebinds after the reload.
        waitUntil(() -> texts(row(book, 1)).contains("李四四"));
        assertTrue(texts(row(book, 1)).contains("北京市北京市朝阳区建国路9号"));
    }

    @Test
    public void deleteAsksFirstThenTheRowLeaves() throws Exception {
        int uid = loginWith("张三,13900000001,广东省,深圳市,南山区,科技园1号,1", "李四,13900000002,北京市,北京市,朝阳区,建国路2号,0");
        MyAdressActivity book = openBook(2);
        tapHandled(row(book, 1).findViewById(R.id.rl_delete));
        // 取消 closes the prompt without calling the backend, as the unchanged count shows.
        tapHandled(dialog("确定要删除此地址吗？").findViewById(R.id.view_dialog_cancel));
        assertEquals(2, server.addresses(uid).size());
        tapHandled(row(book, 1).findViewById(R.id.rl_delete));
        tapHandled(dialog("确定要删除此地址吗？").findViewById(R.id.view_dialog_commit));
        // 确定 deletes on the backend and the list reloads with one row.
        waitUntil(() -> list(book).getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", texts(row(book, 0)).get(0));
        assertEquals(1, server.addresses(uid).size());
        // The last one gone, the empty view shows.
        tapHandled(row(book, 0).findViewById(R.id.rl_delete));
        tapHandled(dialog("确定要删除此地址吗？").findViewById(R.id.view_dialog_commit));
        waitUntil(() -> book.findViewById(R.id.empty_address).getVisibility() == View.VISIBLE);
        // With no address left the list is hidden as well as the empty view shown.
        assertEquals(View.GONE, book.findViewById(R.id.rlv_as).getVisibility());
        assertTrue(server.addresses(uid).isEmpty());
    }

    @Test
    public void setAndClearTheDefault() throws Exception {
        // 李四 is the default, so 李四 is row 0 and 张三 row 1.
        int uid = loginWith("张三,13900000001,广东省,深圳市,南山区,科技园1号,0", "李四,13900000002,北京市,北京市,朝阳区,建国路2号,1");
        MyAdressActivity book = openBook(2);
        // On a non-default row the default control asks to make it the default.
        tapHandled(row(book, 1).findViewById(R.id.rl_default));
        tapHandled(dialog("确定设置为默认地址吗？").findViewById(R.id.view_dialog_commit));
        // The list is re-sorted, so the new default moves to row 0.
        waitUntil(() -> "张三".equals(texts(row(book, 0)).get(0)));
        assertEquals("已设为默认地址", ShadowToast.getTextOfLatestToast());
        assertEquals("张三 1", server.addresses(uid).get(0).get("name").getAsString() + " " + server.addresses(uid).get(0).get("isDefault").getAsString());
        assertEquals("0", server.addresses(uid).get(1).get("isDefault").getAsString());
        assertEquals(0xFFFA600DL, ((TextView) row(book, 0).findViewById(R.id.tv_defultadress)).getCurrentTextColor() & 0xFFFFFFFFL);

        // The same control on a default row asks to clear the default instead.
        tapHandled(row(book, 0).findViewById(R.id.rl_default));
        tapHandled(dialog("确定取消默认地址吗？").findViewById(R.id.view_dialog_commit));
        // Clearing does not reorder the rows, so the toast is what is waited for.
        waitUntil(() -> "已取消默认地址".equals(ShadowToast.getTextOfLatestToast()));
        for (JsonObject a : server.addresses(uid)) {
            assertEquals("0", a.get("isDefault").getAsString());
        }
        // The label's colour changes only after the list has reloaded, hence a wait rather than an
        // assertion.
        waitUntil(() -> (((TextView) row(book, 0).findViewById(R.id.tv_defultadress)).getCurrentTextColor() & 0xFFFFFFFFL) == 0xFF888888L);
    }

    @Test
    public void anExpiredLoginAsksToLogInAgain() throws Exception {
        loginWith("张三,13900000001,广东省,深圳市,南山区,科技园1号,1");
        MyAdressActivity book = openBook(1);
        // The session ends on the server only; the app keeps its saved token, so each later
        // request is refused.
        call("POST", "logout");
        // Row actions and saving toast the server's refusal.
        tapHandled(row(book, 0).findViewById(R.id.rl_delete));
        tapHandled(dialog("确定要删除此地址吗？").findViewById(R.id.view_dialog_commit));
        waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Reset so the next wait cannot be met by the toast already shown.
        ShadowToast.reset();
        tapHandled(row(book, 0).findViewById(R.id.rl_default));
        // The only row is the default, so the prompt asks to clear it.
        tapHandled(dialog("确定取消默认地址吗？").findViewById(R.id.view_dialog_commit));
        waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        tapHandled(row(book, 0).findViewById(R.id.rl_edit));
        AddAdressActivity edit = open(AddAdressActivity.class, shadowOf(book).getNextStartedActivityForResult().intent);
        tapHandled(edit.findViewById(R.id.tv_save_adress));
        waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // On a refused save the form stays open with its save label as before.
        assertEquals("保存地址", text(edit, R.id.tv_save_adress));
        assertFalse(edit.isFinishing());

        // Opening the book again: the log-in prompt; 重新登录 opens the log-in screen, 取消 closes the book.
        MyAdressActivity again = open(MyAdressActivity.class, book.getIntent());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ToLoginDialog);
        tapHandled(dialog("登录失效，请重新登录").findViewById(R.id.view_dialog_commit));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // A third instance, since the second one has already moved on to the log-in screen.
        MyAdressActivity third = open(MyAdressActivity.class, book.getIntent());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ToLoginDialog && ShadowDialog.getLatestDialog().isShowing());
        tapHandled(dialog("登录失效，请重新登录").findViewById(R.id.view_dialog_cancel));
        assertTrue(third.isFinishing());
    }

    @Test
    public void aGatewayErrorPageIsToldOnTheBookAndTheForm() throws Exception {
        loginWith("张三,13900000001,广东省,深圳市,南山区,科技园1号,1");
        MyAdressActivity book = openBook(1);
        tapHandled(row(book, 0).findViewById(R.id.rl_edit));
        Intent edit = shadowOf(book).getNextStartedActivityForResult().intent;
        // From here every request gets this HTML error page; the edit intent was taken before, so
        // the form can still be opened afterwards.
        gatewayAnswers(502, "<html><body>502 Bad Gateway</body></html>");
        MyAdressActivity again = open(MyAdressActivity.class, book.getIntent());
        waitUntil(() -> "后台没有返回errorBody".equals(ShadowToast.getTextOfLatestToast()));
        // A failed list load leaves the empty view showing.
        assertEquals(View.VISIBLE, again.findViewById(R.id.empty_address).getVisibility());
        ShadowToast.reset();
        AddAdressActivity form = open(AddAdressActivity.class, edit);
        tapHandled(form.findViewById(R.id.tv_save_adress));
        waitUntil(() -> "后台没有返回errorBody".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存地址", text(form, R.id.tv_save_adress));
        assertFalse(form.isFinishing());
    }

    @Test
    public void pickAddressesForAnOrder() throws Exception {
        // 张三 is the default, so the order form fills the sender section from it.
        loginWith("张三,13900000001,广东省,深圳市,南山区,科技园1号,1", "李四,13900000002,北京市,北京市,朝阳区,建国路2号,0");
        // Index 1 is the tab holding the order form.
        MainActivity main = tab(open(MainActivity.class, new Intent()), 1);
        // The sender section starts from the default address.
        waitUntil(() -> main.findViewById(R.id.rl_ji) != null && main.findViewById(R.id.rl_ji).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("张三", "13900000001", "广东省 深圳市 南山区", "科技园1号"), Arrays.asList(text(main, R.id.tv_jiname),
                text(main, R.id.tv_ji_tel), text(main, R.id.tv_citys), text(main, R.id.tv_jiadress)));

        // Receiver: the book opens as a picker; tapping a row hands it back.
        tapHandled(main.findViewById(R.id.rl_shou_empty));
        // Row 1 is picked for the receiver section with the receiver request code.
        assertEquals("李四", pick(main, 1, MyAdressActivity.ACCEPT_ADRESS));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_shou).getVisibility());
        assertEquals(Arrays.asList("李四", "13900000002", "北京市 北京市 朝阳区", "建国路2号"), Arrays.asList(text(main, R.id.tv_shouname),
                text(main, R.id.tv_shou_tel), text(main, R.id.tv_shoucitys), text(main, R.id.tv_shouadress)));

        // Sender: the picker opens once the default address answer is back; the receiver's address is refused.
        tapHandled(main.findViewById(R.id.rl_ji));
        // Picking 李四, already the receiver, for the sender is refused and the sender stays 张三.
        assertEquals("李四", pick(main, 1, MyAdressActivity.SEND_ADRESS));
        assertEquals("收件地址不能与寄件地址一样", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", text(main, R.id.tv_jiname));
        // And the sender's address is refused as the receiver.
        tapHandled(main.findViewById(R.id.rl_shou));
        // Likewise 张三, now the sender, is refused as receiver.
        assertEquals("张三", pick(main, 0, MyAdressActivity.ACCEPT_ADRESS));
        assertEquals("收件地址不能与寄件地址一样", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", text(main, R.id.tv_shouname));
    }

    /** Follows the order form's request into the address book, taps the row, hands the result back; returns the row's name. */
    String pick(MainActivity main, int position, int requestCode) throws Exception {
        // A one-slot array lets the lambda keep the intent it took from the queue.
        final ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // (The home tab's permission request may come in between.)
        waitUntil(() -> (asked[0] = shadowOf(main).getNextStartedActivityForResult()) != null
                && asked[0].intent.getComponent().getClassName().equals(MyAdressActivity.class.getName()));
        // Only the low 16 bits are compared; when a fragment of the support library starts an
        // activity, its index is packed into the upper bits. The intent is the failure message.
        assertEquals(asked[0].intent.toString(), requestCode, asked[0].requestCode & 0xffff);
        // With choseAddress a row tap hands the address back and closes the book.
        assertEquals("choseAddress", asked[0].intent.getStringExtra("from"));
        MyAdressActivity book = open(MyAdressActivity.class, asked[0].intent);
        waitUntil(() -> list(book).getAdapter() != null && list(book).getChildCount() == 2);
        // Reset so the caller's toast check sees only toasts raised by this pick.
        ShadowToast.reset();
        String name = texts(row(book, position)).get(0);
        tapHandled(row(book, position).findViewById(R.id.rl_item));
        assertTrue(book.isFinishing());
        // The book's result code and intent are passed on by hand, as Robolectric does not deliver
        // them.
        shadowOf(main).receiveResult(asked[0].intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        // Runs what the result queued on the main thread, so the order form has updated before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return name;
    }

    @Test
    public void bookOpenedWithoutAPurposeIgnoresARowTap() throws Exception {
        loginWith("张三,13900000001,广东省,深圳市,南山区,科技园1号,1");
        // Without a "from" extra a row tap neither picks nor closes the book.
        MyAdressActivity book = open(MyAdressActivity.class, new Intent());
        waitUntil(() -> list(book).getAdapter() != null && list(book).getChildCount() == 1);
        tapHandled(row(book, 0).findViewById(R.id.rl_item));
        assertFalse(book.isFinishing());
    }

    @Test
    public void aRefusedListWithoutDataShowsNoRows() throws Exception {
        loginWith();
        // A well-formed reply that refuses the query and carries no data.
        gatewayAnswers(200, "{\"resultStatus\":1,\"resultMsg\":\"查询失败\"}");
        MyAdressActivity book = open(MyAdressActivity.class, new Intent());
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // No adapter is set, so no rows are drawn.
        assertNull(list(book).getAdapter());
    }
}
