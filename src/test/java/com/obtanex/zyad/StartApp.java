package com.obtanex.zyad;

import com.obtanex.zyad.activity.MainActivity;
import com.obtanex.zyad.server.BookServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the book server, the app pointed at it through the proxy properties, the launcher
 * under Robolectric as its host, and the texts the first screen shows.
 * Run with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a phone's height
public class StartApp {
    @Test
    public void start() throws Exception {
        // BookServer.start must run before the activity is built: it sets http.proxyHost/Port, and
        // the app sends its first requests during setup.
        System.out.println("book server on 127.0.0.1:" + BookServer.start());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sleeps are real time, so the server threads can answer. Each idle then runs the
        // callbacks posted to the main looper. 30 rounds give about three seconds.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("user " + MyApplication.uid);
        System.out.println(AppTestBase.texts(activity.getWindow().getDecorView()));
    }
}
