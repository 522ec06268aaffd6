package com.android.sqwl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.retrofit.RetrofitManager;
import com.android.sqwl.mvp.ui.activity.GuideActivity;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

import backend.BackendServer;
import com.sun.net.httpserver.HttpServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the app's tests: the backend stand-in on a free port, the server setting pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;
    private HttpServer gateway;
    private volatile Object[] gatewayAnswer;
    private final List<Activity> screens = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // ButterKnife drops clicks until the looper runs the re-enable it posts; a past test may not have.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = BackendServer.start(0);
        System.setProperty("sqwl.server", server.baseUrl());
    }

    /**
     * Screens are not destroyed between tests: their pending frames run here, their windows close (so
     * the home banner's timer lays nothing out in the next test's set-up), and a fresh EventBus drops
     * the fragments they left registered.
     */
    @After
    public void stopBackend() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Activity screen : screens) {
            View window = screen.getWindow().getDecorView();
            if (window.isAttachedToWindow()) {
                screen.getWindowManager().removeViewImmediate(window);
            }
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server.stop();
        if (gateway != null) {
            gateway.stop(0);
        }
    }

    /**
     * From now on the app's requests reach a gateway in front of the backend that answers each of them
     * with this status and body (for example 502 with its HTML error page, or 204 with none). A second
     * call changes the answer of the same gateway, so that screens already open get it too.
     */
    protected void gatewayAnswers(int code, String body) throws Exception {
        gatewayAnswer = new Object[] {code, body};
        if (gateway != null) {
            return;
        }
        gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            Object[] answer = gatewayAnswer;
            byte[] bytes = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", bytes.length > 0 && bytes[0] == '{' ? "application/json" : "text/html");
            exchange.sendResponseHeaders((Integer) answer[0], bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        gateway.start();
        System.setProperty("sqwl.server", "http://127.0.0.1:" + gateway.getAddress().getPort() + "/");
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the app has no request in flight and their answers have been handled. */
    protected void settle() throws Exception {
        OkHttpClient client = (OkHttpClient) RetrofitManager.retrofit().callFactory();
        waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        screens.add(screen);
        return screen;
    }

    /** A start from the launcher after the first: the screen the splash opens. */
    protected Intent laterStart() throws Exception {
        context().getSharedPreferences("FirstRun", 0).edit().putBoolean("First", false).commit();
        GuideActivity guide = open(GuideActivity.class, new Intent());
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(guide).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Registers the phone through the backend's SMS flow and logs in, keeping what LoginActivity keeps. */
    protected void loginAs(String phone, String password) throws Exception {
        registered(phone, password);
        JsonObject user = call("POST", "loginp/?tel=" + phone + "&pass=" + password).getAsJsonObject("data");
        SharedPreferencesUtil.saveStringData(context(), Constants.USER, phone);
        SharedPreferencesUtil.saveStringData(context(), Constants.PASSWORD, password);
        SharedPreferencesUtil.saveStringData(context(), Constants.TOKEN, user.get("token").getAsString());
        SharedPreferencesUtil.saveStringData(context(), Constants.USER_ID, user.get("userid").getAsString());
        SharedPreferencesUtil.saveStringData(context(), Constants.LOGIN_STATUS, "1");
    }

    /** A phone registered through the backend's SMS flow, not logged in. */
    protected void registered(String phone, String password) throws Exception {
        String msgid = call("GET", "getsmsregi?tel=" + phone).get("messageId").getAsString();
        call("POST", "registrat?tel=" + phone + "&pass=" + password + "&code=" + server.smsCode(phone) + "&msgid=" + msgid);
    }

    /** One request to the backend stand-in, as the app sends it (parameters in the URL). */
    protected JsonObject call(String method, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("token", SharedPreferencesUtil.getStringData(context(), Constants.TOKEN, ""));
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** A tap, then the main looper runs what it posted (ButterKnife drops a second click within one frame). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the screen's view of that id. */
    protected static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** A tap, checked to reach a click listener of the view, then the main looper runs. */
    protected static void tapHandled(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the screen's EditText of that id. */
    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The text of the screen's TextView of that id. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Selects tab `index` of the home screen (0 首页, 1 寄件, 2 订单, 3 我的). */
    protected static MainActivity tab(MainActivity main, int index) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(index).select();
        return main;
    }

    /** The next screen the activity started, checked to be of that class. */
    protected static Intent next(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen the activity started, checked to be of that class and opened as the system would. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        return open(type, next(from, type));
    }

    /** The first started screen of that class, others (AndPermission's BridgeActivity) skipped; null if none. */
    protected static Intent started(Activity from, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null
                && !intent.getComponent().getClassName().equals(type.getName())) {
        }
        return intent;
    }

    /** The list measured and laid out on a 1080-pixel-wide screen, so that its rows exist. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The text URL-encoded (UTF-8). */
    protected static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** "k=v&k=v" with each value URL-encoded. */
    protected static String query(String q) throws Exception {
        StringBuilder out = new StringBuilder();
        for (String kv : q.split("&")) {
            String[] p = kv.split("=");
            out.append(out.length() == 0 ? "" : "&").append(p[0]).append('=').append(enc(p[1]));
        }
        return out.toString();
    }

    /** Saves addresses ("name,tel,province,city,district,detail,isDefault") of the logged-in user; returns the user id. */
    protected int saveAddresses(String... rows) throws Exception {
        int uid = Integer.parseInt(SharedPreferencesUtil.getStringData(context(), Constants.USER_ID, "0"));
        for (String row : rows) {
            String[] f = row.split(",");
            call("POST", "SysUserAddress?uid=" + uid + "&name=" + enc(f[0]) + "&tel=" + f[1] + "&province=" + enc(f[2])
                    + "&city=" + enc(f[3]) + "&district=" + enc(f[4]) + "&detailedAddress=" + enc(f[5]) + "&isDefault=" + f[6]);
        }
        return uid;
    }

    /** Places an order with the fields ("k=v&k=v") through the backend as the logged-in user; returns its code. */
    protected String postOrder(String fields) throws Exception {
        return call("POST", "SpOrder?" + query(fields)).getAsJsonObject("data").get("orderCode").getAsString();
    }

    /** Every visible text under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
