package com.android.sqwl.orders;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.sqwl.AppTestBase;
import com.android.sqwl.R;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the orders and tracking tests do as a person would: tap, scroll, pull; orders placed through the backend. */
public abstract class OrdersTestBase extends AppTestBase {
    protected static final String ME = "13500000000";

    /** Places an order through the backend as the logged-in user; returns its code. */
    String placeOrder(String acceptTel) throws Exception {
        return postOrder("sentBy=王芳&sentTel=13600000001&sentProvince=广东省&sentCity=广州市"
                + "&sentDistrict=天河区&sentAddressDetail=天河路1号&acceptBy=李明&acceptTel=" + acceptTel
                + "&acceptProvince=广东省&acceptCity=深圳市&acceptDistrict=南山区&acceptAddressDetail=科技园2栋"
                + "&goodsType=文件&goodsWeight=2&reservePickDate=0&takeNote=轻放");
    }

    /** The row of a list that shows the text, scrolling down the list as a person would. */
    static View row(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** What a pull on the list does: the layout's refresh listener runs. */
    static void pull(Activity activity) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(activity.findViewById(R.id.refreshlayout))).onRefresh();
    }

    /** Taps the text as a person would: the click goes to its nearest clickable ancestor. */
    static void tapText(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tapHandled(v);
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = find(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
