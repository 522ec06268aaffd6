package com.android.sqwl.placeorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.sqwl.AppTestBase;
import com.android.sqwl.R;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.activity.MyAdressActivity;
import com.android.sqwl.mvp.ui.fragment.dialog.PlaceOrderFragment;
import com.android.sqwl.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Placing an order from the 寄件 tab. */
public class PlaceOrderTest extends AppTestBase {
    static final String A = "张三,13900000001,广东省,深圳市,南山区,科技园1号,1";
    static final String B = "李四,13900000002,北京市,北京市,朝阳区,建国路2号,0";
    Activity host;
    View form;

    /** Logs in and saves the addresses through the backend; returns the user id. */
    int login(String... rows) throws Exception {
        loginAs("13800000006", "secret6");
        int uid = Integer.parseInt(SharedPreferencesUtil.getStringData(context(), Constants.USER_ID, "0"));
        for (String row : rows) {
            String[] f = row.split(",");
            call("POST", "SysUserAddress?uid=" + uid + "&name=" + enc(f[0]) + "&tel=" + f[1] + "&province=" + enc(f[2])
                    + "&city=" + enc(f[3]) + "&district=" + enc(f[4]) + "&detailedAddress=" + enc(f[5]) + "&isDefault=" + f[6]);
        }
        return uid;
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** The app's home, tab 寄件; waits for the sender to be prefilled from the default address. */
    void openTab() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        host = main;
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(1).select();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlaceOrderFragment) {
                form = f.getView();
            }
        }
        waitUntil(() -> text(R.id.tv_jiname).length() > 0);
    }

    String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    void click(int id) {
        form.findViewById(id).performClick();
    }

    /** Taps the sender or receiver block, picks row `position` in the address book, hands the choice back. */
    void pick(int block, int position) throws Exception {
        click(block);
        waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("choseAddress", asked.intent.getStringExtra("from"));
        MyAdressActivity book = open(MyAdressActivity.class, asked.intent);
        RecyclerView list = book.findViewById(R.id.rlv_as);
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item).performClick();
        assertTrue(book.isFinishing());
        shadowOf(host).receiveResult(asked.intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
    }

    @Test
    public void senderIsPrefilledAndReceiverPickedFromTheAddressBook() throws Exception {
        login(A, B);
        openTab();
        assertEquals("13900000001", text(R.id.tv_ji_tel));
        assertEquals("广东省 深圳市 南山区", text(R.id.tv_citys));
        pick(R.id.rl_shou_empty, 1);
        assertEquals("收件地址不能与寄件地址一样", ShadowToast.getTextOfLatestToast());
        pick(R.id.rl_shou_empty, 0);
        assertEquals("李四", text(R.id.tv_shouname));
        assertEquals("北京市 北京市 朝阳区", text(R.id.tv_shoucitys));
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_shou).getVisibility());
    }
}
