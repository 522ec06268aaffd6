package com.android.sqwl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.android.sqwl.mvp.api.Constants;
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
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the app's tests: the backend stand-in on a free port, the server setting pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;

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
     * Screens are not destroyed between tests: their pending frames run here (not in the next test's
     * set-up), and a fresh EventBus drops the fragments they left registered.
     */
    @After
    public void stopBackend() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server.stop();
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

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Registers the phone through the backend's SMS flow and logs in, keeping what LoginActivity keeps. */
    protected void loginAs(String phone, String password) throws Exception {
        String msgid = call("GET", "getsmsregi?tel=" + phone).get("messageId").getAsString();
        call("POST", "registrat?tel=" + phone + "&pass=" + password + "&code=" + server.smsCode(phone) + "&msgid=" + msgid);
        JsonObject user = call("POST", "loginp/?tel=" + phone + "&pass=" + password).getAsJsonObject("data");
        SharedPreferencesUtil.saveStringData(context(), Constants.USER, phone);
        SharedPreferencesUtil.saveStringData(context(), Constants.PASSWORD, password);
        SharedPreferencesUtil.saveStringData(context(), Constants.TOKEN, user.get("token").getAsString());
        SharedPreferencesUtil.saveStringData(context(), Constants.USER_ID, user.get("userid").getAsString());
        SharedPreferencesUtil.saveStringData(context(), Constants.LOGIN_STATUS, "1");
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
