package com.android.sqwl.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.sqwl.AppTestBase;
import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.ui.activity.AddAdressActivity;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.activity.MyAdressActivity;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import com.android.sqwl.view.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book: from 我的 → 我的地址, list, add, edit, delete and the default mark. */
public class AddressBookTest extends AppTestBase {

    static final String PHONE = "13800000005";

    /** Registers, logs in and saves addresses through the backend; returns the user id. */
    int loginWith(String... rows) throws Exception {
        loginAs(PHONE, "secret5");
        for (String row : rows) {
            String[] f = row.split(",");
            call("POST", "SysUserAddress?uid=" + uid() + "&name=" + URLEncoder.encode(f[0], "UTF-8") + "&tel=" + f[1]
                    + "&province=" + URLEncoder.encode(f[2], "UTF-8") + "&city=" + URLEncoder.encode(f[3], "UTF-8")
                    + "&district=" + URLEncoder.encode(f[4], "UTF-8") + "&detailedAddress=" + URLEncoder.encode(f[5], "UTF-8")
                    + "&isDefault=" + f[6]);
        }
        return uid();
    }

    int uid() {
        return Integer.parseInt(SharedPreferencesUtil.getStringData(context(), Constants.USER_ID, "0"));
    }

    /** From the app's home: tab 我的, row 我的地址; waits for the list (or the empty view). */
    MyAdressActivity openBook(int rows) throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(3).select();
        waitUntil(() -> main.findViewById(R.id.rl_my_address) != null);
        main.findViewById(R.id.rl_my_address).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("myAddress", next.getStringExtra("from"));
        MyAdressActivity book = open(MyAdressActivity.class, next);
        waitUntil(() -> rows == 0 ? book.findViewById(R.id.empty_address).getVisibility() == View.VISIBLE
                : list(book).getAdapter() != null && list(book).getChildCount() == rows);
        return book;
    }

    static RecyclerView list(Activity book) {
        RecyclerView rv = book.findViewById(R.id.rlv_as);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static View row(Activity book, int position) {
        return list(book).findViewHolderForAdapterPosition(position).itemView;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The dialog on top, after checking its message. */
    static Dialog dialog(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(message, ((TextView) d.findViewById(R.id.view_dialog_message)).getText().toString());
        return d;
    }

    @Test
    public void listShowsEachAddressWithTheDefaultFirst() throws Exception {
        loginWith("张三,13900000001,广东省,深圳市,南山区,科技园1号,0", "李四,13900000002,北京市,北京市,朝阳区,建国路2号,1");
        MyAdressActivity book = openBook(2);
        assertEquals("地址管理", ((TextView) book.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("李四", "13900000002", "北京市北京市朝阳区建国路2号", "默认地址", "编辑", "删除"), texts(row(book, 0)));
        assertEquals(0xFFFA600DL, ((TextView) row(book, 0).findViewById(R.id.tv_defultadress)).getCurrentTextColor() & 0xFFFFFFFFL);
        assertEquals(Arrays.asList("张三", "13900000001", "广东省深圳市南山区科技园1号", "默认地址", "编辑", "删除"), texts(row(book, 1)));
        assertEquals(0xFF888888L, ((TextView) row(book, 1).findViewById(R.id.tv_defultadress)).getCurrentTextColor() & 0xFFFFFFFFL);
        // Opened from 我的, tapping a row picks nothing.
        row(book, 1).findViewById(R.id.rl_item).performClick();
        assertFalse(book.isFinishing());
    }

    @Test
    public void addAnAddressWithTheAreaPicker() throws Exception {
        int uid = loginWith("张三,13900000001,广东省,深圳市,南山区,科技园1号,1");
        MyAdressActivity book = openBook(1);
        book.findViewById(R.id.ll_addadress).performClick();
        Intent next = shadowOf(book).getNextStartedActivityForResult().intent;
        AddAdressActivity add = open(AddAdressActivity.class, next);
        assertEquals("添加地址", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        type(add, R.id.et_name_ad, "王五");
        type(add, R.id.et_linkphone, "13900000003");
        add.findViewById(R.id.rl_area).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = picker.findViewById(R.id.view_picker_wheels);
        ((WheelView) wheels.getChildAt(2)).setCurrentItem(2);
        picker.findViewById(R.id.view_picker_sure).performClick();
        assertEquals("北京市 北京市 朝阳区", ((TextView) add.findViewById(R.id.tv_area_location)).getText().toString());
        type(add, R.id.et_full_adress, "  建国路8号 ");
        add.findViewById(R.id.im_adress_defult).performClick();
        add.findViewById(R.id.tv_save_adress).performClick();
        waitUntil(add::isFinishing);
        assertEquals(MyAdressActivity.ADDRESS_RESULT_CODE, shadowOf(add).getResultCode());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.addresses(uid).get(0);
        assertEquals("王五|13900000003|北京市|北京市|朝阳区|建国路8号|1", saved.get("name").getAsString() + "|" + saved.get("tel").getAsString()
                + "|" + saved.get("province").getAsString() + "|" + saved.get("city").getAsString() + "|" + saved.get("district").getAsString()
                + "|" + saved.get("detailedAddress").getAsString() + "|" + saved.get("isDefault").getAsString());
        assertEquals("0", server.addresses(uid).get(1).get("isDefault").getAsString());
        shadowOf(book).receiveResult(next, MyAdressActivity.ADDRESS_RESULT_CODE, null);
        waitUntil(() -> list(book).getChildCount() == 2);
        assertEquals("王五", texts(row(book, 0)).get(0));
    }

    @Test
    public void addRefusesEachBadFieldWithItsMessage() throws Exception {
        int uid = loginWith();
        AddAdressActivity add = open(AddAdressActivity.class, new Intent());
        String[][] cases = {
                {"", "13900000003", "北京市 北京市 东城区", "建国路8号", "姓名不能为空"},
                {"Tom1", "13900000003", "北京市 北京市 东城区", "建国路8号", "姓名只能输入中英文"},
                {"Tom", "12900000003", "北京市 北京市 东城区", "建国路8号", "请输入正确格式的手机号码"},
                {"Tom", "1390000000", "北京市 北京市 东城区", "建国路8号", "请输入正确格式的手机号码"},
                {"Tom", "13900000003", "", "建国路8号", "所在地区不能为空"},
                {"Tom", "13900000003", "北京市 北京市 东城区", "   ", "详情地址不能为空,请输入正确的地址"},
                {"Tom", "13900000003", "北京市 北京市 东城区", repeat("路", 51), "详细地址信息有误"},
        };
        for (String[] c : cases) {
            type(add, R.id.et_name_ad, c[0]);
            type(add, R.id.et_linkphone, c[1]);
            ((TextView) add.findViewById(R.id.tv_area_location)).setText(c[2]);
            type(add, R.id.et_full_adress, c[3]);
            add.findViewById(R.id.tv_save_adress).performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            assertFalse(add.isFinishing());
        }
        assertTrue(server.addresses(uid).isEmpty());
        // 50 characters are accepted.
        type(add, R.id.et_full_adress, repeat("路", 50));
        add.findViewById(R.id.tv_save_adress).performClick();
        assertEquals("正在保存...", ((TextView) add.findViewById(R.id.tv_save_adress)).getText().toString());
        waitUntil(add::isFinishing);
        assertEquals(1, server.addresses(uid).size());
    }

    static String repeat(String s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(s);
        }
        return b.toString();
    }
}
