/*
 * Drives the app's start-up paths under Robolectric: opening from the launcher, the automatic
 * login on a later start with saved credentials, the login prompts on logged-out tabs, and the
 * repeated permission request. The tests rely on AppTestBase helpers such as open, waitUntil,
 * loginAs, laterStart and gatewayAnswers, and they read the session from SharedPreferences under
 * Constants keys. Outcomes are read from Robolectric shadows: the next started service or
 * activity, the latest dialog and the latest toast. Each of these reads consumes or replaces the
 * last recorded event, so an assertion depends on the step just before it having produced that
 * event.
 */
package com.android.sqwl;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.android.sqwl.course.SqwlAplication;
import com.android.sqwl.mvp.api.Constants;
import com.android.sqwl.mvp.ui.activity.MainActivity;
import com.android.sqwl.mvp.ui.activity.home.LoginActivity;
import com.android.sqwl.service.SqIntentService;
import com.android.sqwl.utils.SharedPreferencesUtil;
import com.android.sqwl.view.ToLoginDialog;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.RequestManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's start: splash, then the home screen with its four tabs. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartOpensHomeWithFourTabs() throws Exception {
        // The launch intent resolves to whatever launcher activity the manifest declares, and its
        // class is loaded by name, so the test follows that declaration instead of naming a class.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertNotNull(launch);
        // The application start should already have queued SqIntentService before any activity
        // opens. getNextStartedService takes it off the shadow's queue, so it has to be read here,
        // before later starts are recorded.
        assertEquals(SqIntentService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        Activity guide = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        // The one-element array lets the lambda keep the intent it found, because a lambda can
        // capture only effectively final locals.
        final Intent[] next = new Intent[1];
        // The first screen forwards to home on its own schedule, so the test polls until an
        // activity start is recorded.
        waitUntil(() -> (next[0] = shadowOf(guide).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = open(MainActivity.class, next[0]);
        // All four tab titles (home, send, orders, mine) must appear somewhere in the text of the
        // home window.
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("首页", "寄件", "订单", "我的")));
    }

    @Test
    public void laterStartLogsInAgainWithTheSavedPassword() throws Exception {
        loginAs("13800000001", "secret1");
        // Setting the status to "0" and clearing the token leaves only the saved user and
        // password. MainActivity can then end up logged in only if the later start logs in again
        // with those two values.
        SharedPreferencesUtil.saveStringData(context(), Constants.LOGIN_STATUS, "0");
        SharedPreferencesUtil.saveStringData(context(), Constants.TOKEN, "");
        assertEquals(MainActivity.class.getName(), laterStart().getComponent().getClassName());
        assertEquals("1", SharedPreferencesUtil.getStringData(context(), Constants.LOGIN_STATUS, ""));
        // tokenUser maps the newly saved token back to a user id on the server, and it must be 1,
        // the account that loginAs set up.
        assertEquals(1, server.tokenUser(SharedPreferencesUtil.getStringData(context(), Constants.TOKEN, "")));
    }

    @Test
    public void laterStartWithARefusedPasswordOpensHomeLoggedOut() throws Exception {
        loginAs("13800000001", "secret1");
        // Only the saved password is overwritten, so the server refuses the automatic login while
        // the rest of the saved session stays as it was.
        SharedPreferencesUtil.saveStringData(context(), Constants.PASSWORD, "wrong1");
        // A refused login still opens home, and only the login status drops to "0".
        assertEquals(MainActivity.class.getName(), laterStart().getComponent().getClassName());
        assertEquals("0", SharedPreferencesUtil.getStringData(context(), Constants.LOGIN_STATUS, ""));
    }

    @Test
    public void laterStartAnsweredByAGatewayErrorPageOpensHomeLoggedOut() throws Exception {
        loginAs("13800000001", "secret1");
        // From here on, requests get an HTML 502 page, which has no JSON error body to parse.
        gatewayAnswers(502, "<html><body>502 Bad Gateway</body></html>");
        assertEquals(MainActivity.class.getName(), laterStart().getComponent().getClassName());
        // The auto-login presenter reports the missing error body with its own name in front of
        // the message, which is why the toast has this exact text.
        assertEquals("AutoLoginPresenterImpl后台没有返回errorBody", ShadowToast.getTextOfLatestToast());
        assertEquals("0", SharedPreferencesUtil.getStringData(context(), Constants.LOGIN_STATUS, ""));
    }

    @Test
    public void loggedOutTabsAskToLogIn() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        TabLayout tabs = main.findViewById(R.id.tablayout);
        ViewPager pages = main.findViewById(R.id.viewpage);
        // Selecting tab 2 (orders) while logged out must not raise the login prompt, and the pager
        // must move to that page.
        tabs.getTabAt(2).select();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ToLoginDialog);
        assertEquals(2, pages.getCurrentItem());

        // Selecting tab 3 (mine) while logged out shows a ToLoginDialog.
        tabs.getTabAt(3).select();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ToLoginDialog && prompt.isShowing());
        // Cancelling the prompt moves the pager back to page 0, which can happen after the click
        // returns, hence the wait.
        prompt.findViewById(R.id.view_dialog_cancel).performClick();
        waitUntil(() -> pages.getCurrentItem() == 0);

        tabs.getTabAt(1).select();
        // Tab 1 raises the same prompt, and confirming it starts LoginActivity from the home
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_commit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theApplicationGetterGivesTheRunningApplication() {
        // The static getter must hand back the very Application instance Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), SqwlAplication.getApplication());
    }

    @Test
    public void permissionsRefusedBeforeAreAskedForAgain() throws Exception {
        // AndPermission's one request thread may still wait on an earlier test's request: a fresh one.
        Field manager = RequestManager.class.getDeclaredField("sManager");
        // setAccessible is needed because sManager is private, and null is a valid target for set
        // because the field is static.
        manager.setAccessible(true);
        manager.set(null, null);
        // Marking CAMERA as needing a rationale makes it look refused before, which is the case in
        // which MainActivity should ask again.
        shadowOf(context().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        MainActivity main = open(MainActivity.class, new Intent());
        // AndPermission asks through its BridgeActivity, so a start of that activity shows the
        // request was made.
        waitUntil(() -> started(main, BridgeActivity.class) != null);
    }
}
