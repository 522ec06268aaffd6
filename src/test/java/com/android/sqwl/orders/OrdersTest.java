package com.android.sqwl.orders;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.sqwl.AppTestBase;
import com.android.sqwl.R;
import com.android.sqwl.mvp.ui.activity.MainActivity;

import org.junit.Test;

import java.net.URLEncoder;

import static org.junit.Assert.assertTrue;

public class OrdersTest extends AppTestBase {

    private String placeOrder(String acceptTel) throws Exception {
        String q = "sentBy=王芳&sentTel=13600000001&sentProvince=广东省&sentCity=广州市&sentDistrict=天河区"
                + "&sentAddressDetail=天河路1号&acceptBy=李明&acceptTel=" + acceptTel + "&acceptProvince=广东省"
                + "&acceptCity=深圳市&acceptDistrict=南山区&acceptAddressDetail=科技园2栋&goodsType=文件&goodsWeight=2"
                + "&reservePickDate=0&takeNote=轻放";
        StringBuilder enc = new StringBuilder();
        for (String kv : q.split("&")) {
            String[] p = kv.split("=");
            enc.append(enc.length() == 0 ? "" : "&").append(p[0]).append('=').append(URLEncoder.encode(p[1], "UTF-8"));
        }
        return call("POST", "SpOrder?" + enc).getAsJsonObject("data").get("orderCode").getAsString();
    }

    @Test
    public void explore() throws Exception {
        loginAs("13500000000", "secret1");
        String code = placeOrder("13500000000");
        MainActivity main = open(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(2).select();
        RecyclerView sent = main.findViewById(R.id.fm_sendRclView);
        waitUntil(() -> sent.getAdapter() != null && sent.getChildCount() > 0);
        System.out.println("TEXTS " + texts(main.getWindow().getDecorView()));
        main.findViewById(R.id.fm_myAccept).performClick();
        RecyclerView acc = main.findViewById(R.id.fm_acceptRclView);
        waitUntil(() -> acc.getChildCount() > 0);
        System.out.println("TEXTS " + texts(main.getWindow().getDecorView()));
    }
}
