/*
 * Opens each screen straight from an intent and checks what it shows and where its taps lead: the
 * cargo bar home and line list, the delivery-scope picker, the order map with its route and
 * timeline, and the logistics detail. screen idles the main looper before collecting texts, so the
 * texts read include work posted for later. The last test rebinds one ExpressDetailAdapter row to
 * check that the first-row and last-row marks don't carry over to a middle row.
 */
package com.android.sqwl.orphans;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.android.sqwl.AppTestBase;
import com.android.sqwl.R;
import com.android.sqwl.mvp.entity.BottomMapItemEntity;
import com.android.sqwl.mvp.ui.activity.CargoBarActivity;
import com.android.sqwl.mvp.ui.activity.CargoBarHomeActivity;
import com.android.sqwl.mvp.ui.activity.CargoBarLineDetailsActivity;
import com.android.sqwl.mvp.ui.activity.CargoBarLineListActivity;
import com.android.sqwl.mvp.ui.activity.OnlineMailActivity;
import com.android.sqwl.mvp.ui.activity.OrderDetailsActivity;
import com.android.sqwl.mvp.ui.activity.OrderMapActivity;
import com.android.sqwl.mvp.ui.activity.order.LogisticsDetailActivity;
import com.android.sqwl.mvp.ui.activity.query.ScopeDeliveryActivity;
import com.android.sqwl.mvp.ui.adapter.ExpressDetailAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens nothing in the app opens, each from its own intent. */
public class OrphanScreensTest extends AppTestBase {

    private static List<String> screen(Activity a) {
        // Idling first runs work posted to the main thread, such as list binding, so the texts
        // read are the ones drawn.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void cargoBarHomeOpensBothWaysToSendAndCloses() {
        CargoBarHomeActivity home = open(CargoBarHomeActivity.class, new Intent());
        tap(home, R.id.activity_deliverImg);
        Intent puyun = next(home, OnlineMailActivity.class);
        // Both images open OnlineMailActivity, each marked by its own extra: puyun set to pu, or
        // huoba set to huoba.
        assertEquals("pu", puyun.getStringExtra("puyun"));
        tap(home, R.id.activity_selfMailingImg);
        Intent huoba = next(home, OnlineMailActivity.class);
        assertEquals("huoba", huoba.getStringExtra("huoba"));
        // Opening the huoba intent checks that OnlineMailActivity starts from it.
        open(OnlineMailActivity.class, huoba);
        tap(home, R.id.im_delete);
        assertTrue(home.isFinishing());
    }

    @Test
    public void cargoBarQueryListsTodaysLinesAndOpensALine() {
        CargoBarActivity bar = open(CargoBarActivity.class, new Intent());
        tap(bar, R.id.activity_querybtn);
        CargoBarLineListActivity lines = follow(bar, CargoBarLineListActivity.class);
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so month index 2 shows as 3月, and the header gives today
        // in month-day form.
        assertEquals((today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日",
                ((TextView) lines.findViewById(R.id.activity_cargoDay)).getText().toString());
        RecyclerView list = lines.findViewById(R.id.activity_recyclerView);
        // The line list has five rows; position 0 carries the badge and position 2 does not.
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(screen(lines).containsAll(Arrays.asList("广州", "南昌", "￥1000")));

        // The 5折 badge shows on 5折 lines only.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.activity_fold).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.activity_fold).getVisibility());
        // Tapping row 1 toasts that line's departure city and opens its details, which show the
        // origin, destination, travel time and times.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("武汉", ShadowToast.getTextOfLatestToast());
        CargoBarLineDetailsActivity details = follow(lines, CargoBarLineDetailsActivity.class);
        assertTrue(screen(details).containsAll(Arrays.asList("武汉", "南京", "18小时", "发车时间 11:00", "次日到达 22:00")));

        // Each back button finishes its own screen.
        tap(lines, R.id.activity_cargoBarLinebank);
        tap(bar, R.id.activity_cargoBarBank);
        assertTrue(lines.isFinishing() && bar.isFinishing());
    }

    @Test
    public void scopeDeliveryShowsBothScopesAndPicksTheCity() {
        ScopeDeliveryActivity scope = open(ScopeDeliveryActivity.class, new Intent());
        assertTrue(screen(scope).containsAll(Arrays.asList("派送范围", "收件范围", "派件范围")));
        tap(scope, R.id.rl_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without turning the wheels takes the first province, city and district, which
        // fill tv_city, and the picker closes.
        picker.findViewById(R.id.view_picker_sure).performClick();
        assertEquals("北京市 北京市 东城区", ((TextView) scope.findViewById(R.id.tv_city)).getText().toString());
        assertFalse(picker.isShowing());
        tap(scope, R.id.btn_query);
        // The query button answers with a toast of its label.
        assertEquals("查询", ShadowToast.getTextOfLatestToast());
        tap(scope, R.id.ll_header_back);
        assertTrue(scope.isFinishing());
    }

    @Test
    public void orderMapDrawsTheDriveRouteAndOpensTimelineAndDetails() throws Exception {
        OrderMapActivity map = open(OrderMapActivity.class, new Intent());
        AMap aMap = ((MapView) map.findViewById(R.id.mapview)).getMap();
        // Two markers are placed at fixed coordinates; the first marker's latitude and the second
        // marker's longitude are checked to within 1e-9.
        assertEquals(2, aMap.getMapScreenMarkers().size());
        assertEquals(39.942295, aMap.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(116.481288, aMap.getMapScreenMarkers().get(1).getPosition().longitude, 1e-9);
        // The drive route is drawn once the route search returns, so the test waits for a
        // polyline; by then the loading dialog is hidden.
        waitUntil(() -> !aMap.getPolylines().isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView steps = map.findViewById(R.id.recycle);
        assertEquals(3, steps.getAdapter().getItemCount());
        assertTrue(screen(map).contains("您的快件正在派送，请保持电话流畅"));
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, so the list
        // scrolls to the last position and idles before the row is read.
        steps.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The footer carrying the link to more logistics info is the first child of the last row,
        // and its click opens LogisticsDetailActivity.
        View footer = ((ViewGroup) steps.findViewHolderForAdapterPosition(2).itemView).getChildAt(0);
        assertTrue(texts(footer).contains("查看更多物流信息"));
        footer.performClick();
        follow(map, LogisticsDetailActivity.class);
        // The order-detail row opens OrderDetailsActivity, whose title shows once the screen is
        // laid out.
        tap(map, R.id.rl_orderdetial);
        OrderDetailsActivity details = follow(map, OrderDetailsActivity.class);
        assertTrue(screen(details).contains("订单详情"));
    }

    @Test
    public void logisticsDetailShowsItsStepsAndGoesBack() {
        LogisticsDetailActivity detail = open(LogisticsDetailActivity.class, new Intent());
        RecyclerView steps = detail.findViewById(R.id.recycler_view);
        // The screen lists eight steps, and their times and dates are among its texts.
        assertEquals(8, steps.getAdapter().getItemCount());
        assertTrue(screen(detail).containsAll(Arrays.asList("快运详情", "10:45", "2018-9-28")));
        tap(detail, R.id.ll_header_back);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void expressDetailRowsLoseTheFirstAndLastMarksWhenReused() {
        Activity screen = open(LogisticsDetailActivity.class, new Intent());
        BottomMapItemEntity step = new BottomMapItemEntity("10:45", "2018-9-28", "您的快件正在派送，请保持电话流畅");
        ExpressDetailAdapter adapter = new ExpressDetailAdapter(screen, R.layout.item_recycler_waybill, Arrays.asList(step, step, step));
        // In a three-item list, positions 0 and 2 are the first and last rows, which get their own
        // marks. Binding one of them and then rebinding the same holder at middle position 1 must
        // bring back the plain date colour and both timeline lines.
        for (int first : new int[] {0, 2}) {
            BaseViewHolder row = adapter.createViewHolder(screen.findViewById(R.id.recycler_view), 0);
            adapter.bindViewHolder(row, first);
            adapter.bindViewHolder(row, 1);
            // 0xFF999999 is opaque grey, the colour a middle row's date is expected to have.
            assertEquals(0xFF999999, ((TextView) row.getView(R.id.tv_date)).getCurrentTextColor());
            assertEquals(View.VISIBLE, row.getView(R.id.line_top).getVisibility());
            assertEquals(View.VISIBLE, row.getView(R.id.line_bottom).getVisibility());
        }
    }
}
