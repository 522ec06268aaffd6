/*
 * Drives the tracking search screens the way a user would and checks what opens. Numbers go in by
 * the keyboard's search key or by a button, and detail checks that the next started screen is
 * ExpressDetailActivity carrying the search mode and the number. SearchPieceActivity keeps
 * separate order and waybill histories that outlive the screen: a later instance shows them, and
 * clearing one leaves the other. scan stands in for the user at ScanActivity by feeding
 * ScannerView generated code pictures, then hands its result back to the screen that asked. The
 * error cases check that a blank box, unknown numbers, a gateway error page or empty data start
 * nothing.
 */
package com.android.sqwl.orders;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.sqwl.R;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.activity.ScanActivity;
import com.android.sqwl.mvp.ui.activity.SearchPieceActivity;
import com.android.sqwl.mvp.ui.activity.order.ExpressDetailActivity;
import com.android.sqwl.mvp.ui.activity.query.LogisticsQueryActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mylhyl.zxing.scanner.ScannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: tracking search by order or waybill number with its history, and scanning a waybill code. */
public class TrackingTest extends OrdersTestBase {

    /** Types the number and presses the keyboard's search key. */
    static void search(Activity screen, String number) {
        EditText box = screen.findViewById(R.id.et_order_num);
        box.setText(number);
        // onEditorAction with IME_ACTION_SEARCH runs the box's editor-action listener as the
        // keyboard key would, so no button is involved.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    Intent detail(Activity from, String mType, String key, String number) throws Exception {
        // The screen starts the detail only after the backend answers, so the check waits for a
        // started activity instead of reading it at once.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = next(from, ExpressDetailActivity.class);
        // mType tells the detail which kind of number it carries; as the callers pass it, orders
        // travel under orderCode and waybills under jobno.
        assertEquals(mType, intent.getStringExtra("mType"));
        assertEquals(number, intent.getStringExtra(key));
        return intent;
    }

    @Test
    public void searchByOrderAndWaybillNumberKeepsAHistory() throws Exception {
        loginAs(ME, "secret1");
        // The order is addressed to the logged-in user's own number, so a search by its code finds
        // it.
        String code = placeOrder(ME);
        MainActivity main = open(MainActivity.class, new Intent());
        tapHandled(main.findViewById(R.id.rl_search));
        SearchPieceActivity search = follow(main, SearchPieceActivity.class);
        search(search, code);
        detail(search, "order", "orderCode", code);
        assertEquals("查询成功", ShadowToast.getTextOfLatestToast());
        // This button switches the same box to waybill mode, so the next search must open a
        // waybill detail.
        tapHandled(search.findViewById(R.id.ac_mWaybillSearchRtn));
        search(search, "880000000002");
        detail(search, "waybill", "jobno", "880000000002");
        RecyclerView waybills = search.findViewById(R.id.recycler_waillview);
        // The waybill history row shows the number with the names and cities the backend returned
        // for it, and it is filled in only after the answer, hence the wait.
        waitUntil(() -> texts(waybills).containsAll(Arrays.asList("880000000002", "李明", "上海市", "深圳市")));

        // 我要查件 opens the same screen, with the saved history under the box.
        waitUntil(() -> find(main.getWindow().getDecorView(), "我要查件") != null);
        // The tap lands on the nearest clickable ancestor of the label, found by walking up from
        // the TextView.
        tapText(main.getWindow().getDecorView(), "我要查件");
        SearchPieceActivity again = follow(main, SearchPieceActivity.class);
        RecyclerView orders = again.findViewById(R.id.recycler_orderview);
        // The order history is the default list and must already hold the code searched by the
        // first screen.
        waitUntil(() -> texts(orders).contains(code));
        tapHandled(again.findViewById(R.id.ac_mWaybillSearchRtn));
        RecyclerView saved = again.findViewById(R.id.recycler_waillview);
        waitUntil(() -> texts(saved).contains("880000000002"));
        // Tapping the saved row's ac_wayRayout reopens the detail for that number without typing
        // it.
        tapHandled(row(saved, "880000000002").findViewById(R.id.ac_wayRayout));
        detail(again, "waybill", "jobno", "880000000002");
        tapHandled(again.findViewById(R.id.iv_clear));
        // iv_clear empties the waybill history; count stays -1 while the list has no adapter, so
        // the wait needs an adapter that is set and empty.
        waitUntil(() -> count(saved) == 0);
        tapHandled(again.findViewById(R.id.ac_mOrderSearchRtn));
        // Back in order mode the order history still holds the code, so clearing acted on the
        // waybill list alone.
        assertTrue(texts(orders).contains(code));
    }

    @Test
    public void emptyBoxSendsNothingAndUnknownNumbersShowTheServersMessage() throws Exception {
        SearchPieceActivity search = open(SearchPieceActivity.class, new Intent());
        // The input is only spaces, so after idling the main looper no toast may exist, which
        // shows the screen sent no request.
        search(search, "   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        search(search, "DD00000000");
        // An unknown order number brings the server's own message as a toast; the waybill case
        // below does the same with its own message.
        waitUntil(() -> "未查询到该订单".equals(ShadowToast.getTextOfLatestToast()));
        tapHandled(search.findViewById(R.id.ac_mWaybillSearchRtn));
        search(search, "880000009999");
        waitUntil(() -> "未查询到该运单".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(search).getNextStartedActivity());
        // With both adapters set and empty the sum is 0, showing that neither failed search was
        // added to a history.
        assertEquals(0, count(search.findViewById(R.id.recycler_orderview)) + count(search.findViewById(R.id.recycler_waillview)));
    }

    @Test
    public void aGatewayErrorPageIsToldAndNothingOpens() throws Exception {
        // The gateway is made to answer with a 502 and an HTML page instead of JSON, so the screen
        // finds no error body it can read and says so in a toast.
        gatewayAnswers(502, "<html><body>502 Bad Gateway</body></html>");
        SearchPieceActivity search = open(SearchPieceActivity.class, new Intent());
        search(search, "DD00000000");
        waitUntil(() -> "后台没有返回errorBody".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    static Bitmap picture(BitMatrix code) {
        int w = code.getWidth();
        int h = code.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels are laid out row by row: pixel (x, y) goes to index y * w + x, so in a
                // 240-wide code the point x=3, y=2 lands at 483. Set modules are black and the
                // rest white.
                pixels[y * w + x] = code.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Shows the scanner of the ScanActivity the screen started a picture without a code (nothing is
     * reported, scanning goes on), then the given one; hands what it returns back to the screen.
     */
    Intent scan(Activity from, int requestCode, Bitmap picture) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), started.intent.getComponent().getClassName());
        // The low 16 bits hold the code the screen asked with; a request made from a fragment
        // carries the fragment's index in the high bits, so masking lets both kinds compare alike.
        assertEquals(requestCode, started.requestCode & 0xffff);
        ScanActivity scan = open(ScanActivity.class, started.intent);
        ScannerView scanner = scan.findViewById(R.id.scan_view);
        // A fresh BitMatrix has no set bits, so this all-white picture holds no code and the scan
        // screen must stay open.
        scanner.decodePicture(picture(new BitMatrix(240, 240)));
        assertFalse(scan.isFinishing());
        scanner.decodePicture(picture);
        assertTrue(scan.isFinishing());
        // A readable code finishes the scan with SCANNIN_RESULT_CODE; the same intent and code
        // then reach the starting screen through receiveResult, as the system would deliver them.
        assertEquals(ScanActivity.SCANNIN_RESULT_CODE, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        shadowOf(from).receiveResult(started.intent, shadowOf(scan).getResultCode(), result);
        return result;
    }

    @Test
    public void scanningAWaybillCodeOpensItsDetail() throws Exception {
        SearchPieceActivity search = open(SearchPieceActivity.class, new Intent());
        tapHandled(search.findViewById(R.id.ac_mWaybillSearchRtn));
        // After the switch to waybill mode the scan icon must be visible.
        assertTrue(search.findViewById(R.id.iv_scan).isShown());
        tapHandled(search.findViewById(R.id.iv_scan));
        Bitmap qr = picture(new QRCodeWriter().encode("880000000001", BarcodeFormat.QR_CODE, 240, 240));
        // The search screen asks with request code 10000; the decoded text comes back under
        // scanResult, fills the box and starts the waybill search.
        assertEquals("880000000001", scan(search, 10000, qr).getStringExtra("scanResult"));
        assertEquals("880000000001", ((EditText) search.findViewById(R.id.et_order_num)).getText().toString());
        detail(search, "waybill", "jobno", "880000000001");

        // The home screen's scan icon needs the camera permission; with it granted, the icon
        // starts the scanner straight away with request code 1.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class, new Intent());
        tapHandled(main.findViewById(R.id.activity_scanning));
        // A Code 128 barcode checks that one-dimensional waybill labels decode as well as the QR
        // code above.
        Bitmap barcode = picture(new Code128Writer().encode("880000000002", BarcodeFormat.CODE_128, 400, 120));
        scan(main, 1, barcode);
        // detail returns the started intent, so opening it shows the real detail screen, which
        // loads the waybill and prints its number.
        ExpressDetailActivity detail = open(ExpressDetailActivity.class, detail(main, "waybill", "jobno", "880000000002"));
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("运单号：880000000002"));

        // Without the camera permission the icon asks for it first; once granted, the scan's result still reaches home.
        shadowOf((Application) context()).denyPermissions(Manifest.permission.CAMERA);
        tapHandled(main.findViewById(R.id.activity_scanning));
        // With the permission denied, the tap records a started-for-result with request code 120
        // in place of the scanner.
        assertEquals(120, shadowOf(main).getNextStartedActivityForResult().requestCode);
        // Answering that request as granted with the same code 120 must start the scanner, whose
        // result then reaches home as before.
        main.onRequestPermissionsResult(120, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        scan(main, 1, barcode);
        detail(main, "waybill", "jobno", "880000000002");
    }

    /** Issue 21: the older twin of the search screen (not in the manifest), opened from its intent, searching by its 搜索 button. */
    @Test
    public void olderSearchScreenFindsMyOrderAndAWaybillAddressedToMe() throws Exception {
        loginAs("13600000002", "secret1");
        String code = placeOrder("13600000002");
        // Moving the order to status 2 on the fake server lets the test read the waybillCode the
        // server holds for it, which the waybill search then uses.
        server.setOrderStatus(code, "2");
        String jobno = server.order(code).get("waybillCode").getAsString();
        LogisticsQueryActivity old = open(LogisticsQueryActivity.class, new Intent());
        settle();
        // type fills the box and ac_searchView is the 搜索 button, so this screen's searches don't
        // go through the keyboard path.
        type(old, R.id.et_order_num, code);
        tapHandled(old.findViewById(R.id.ac_searchView));
        detail(old, "order", "orderCode", code);
        // The found order is listed in the order history as soon as detail returns.
        assertTrue(texts(old.findViewById(R.id.recycler_orderview)).contains(code));
        tapHandled(old.findViewById(R.id.ac_mWaybillSearchRtn));
        type(old, R.id.et_order_num, jobno);
        tapHandled(old.findViewById(R.id.ac_searchView));
        detail(old, "waybill", "jobno", jobno);
        RecyclerView saved = old.findViewById(R.id.recycler_waillview);
        // The waybill row shows the sender's and receiver's cities of the order placed above once
        // the answer arrives.
        waitUntil(() -> texts(saved).containsAll(Arrays.asList(jobno, "李明", "广州市", "深圳市")));
    }

    /** Issue 21: lists that come back as success without data leave nothing to find in either mode. */
    @Test
    public void olderSearchScreenFindsNothingInListsWithoutData() throws Exception {
        // Every search is answered as a success with data null, so neither mode has anything to
        // open.
        gatewayAnswers(200, "{\"resultStatus\":0,\"resultMsg\":\"ok\",\"data\":null}");
        LogisticsQueryActivity old = open(LogisticsQueryActivity.class, new Intent());
        settle();
        search(old, "DD00000001");
        tapHandled(old.findViewById(R.id.ac_mWaybillSearchRtn));
        search(old, "880000000001");
        assertNull(shadowOf(old).getNextStartedActivity());
    }
}
