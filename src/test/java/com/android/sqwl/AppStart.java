/*
 * Runs as a JUnit test started from main: the test starts the backend server, points the app's
 * server setting at it, builds the launcher activity with Robolectric, then keeps running the main
 * looper while polling for screens the current one starts. Each started screen from the app's own
 * package becomes the current screen and extends the wait. When no new screen appears in time, the
 * current screen's decor view is listed as text and drawn into a PNG.
 */
package com.android.sqwl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the backend stand-in on this machine, launches the manifest's
 * launcher activity in Robolectric, follows each screen it opens until the start settles, then
 * prints the open screen with its visible text and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        // Going through JUnitCore lets the RobolectricTestRunner provide the Android environment
        // the test needs.
        Result result = JUnitCore.runClasses(AppStart.class);
        if (!result.wasSuccessful()) {
            System.out.println(result.getFailures());
        }
        // Exit code 0 only when the test passed, so a calling script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The port comes from the sqwl.port system property; 0, the default, lets the system pick
        // a free port.
        BackendServer server = BackendServer.start(Integer.getInteger("sqwl.port", 0));
        // Set before any activity is built, so the app's first request already goes to this
        // server.
        System.setProperty("sqwl.server", server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        // The launcher entry comes from the manifest, so no activity class is named here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Up to 8 s for the first screen; each newly opened screen resets the deadline to 3 s from
        // then, so a splash that opens another screen after 1 s ends the loop at about 4 s.
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; ) {
            // Runs the main looper's pending tasks so network answers and posted screen starts are
            // handled.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Only screens of the app's own package are followed; starts of other packages'
            // activities are passed over.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().startsWith(context.getPackageName())) {
                System.out.println("opened " + next.getComponent().getShortClassName());
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                end = System.currentTimeMillis() + 3000;
            }
            // Gives background threads time between polls.
            Thread.sleep(50);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        System.out.println("text: " + AppTestBase.texts(root));
        // The bitmap takes the decor view's laid-out size; native graphics mode makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder is not created here.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }
}
