package com.obtanex.zyad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.obtanex.zyad.server.BookServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Common ground of the tests: the book server for the whole JVM, a new user for each test, and waiting for
 * the answers that OkHttp threads post to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The counter plus nanoTime gives every test a user id no other test or earlier run has used.
     */
    private static final AtomicInteger USERS = new AtomicInteger();

    @Before
    public void startServer() {
        BookServer.start();
        // A fresh uid per test keeps data made under one test's user out of the next test.
        MyApplication.uid = "t" + USERS.incrementAndGet() + "-" + System.nanoTime();
    }

    /** ButterKnife turns its clicks back on in a posted task: run it before the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the action with the book server unreachable (a closed port as the proxy), then points the app back at it. */
    protected static void offline(Callable<?> action) throws Exception {
        // The app reaches the book server through this proxy port, so it is saved to point the app
        // back afterwards.
        String port = System.getProperty("http.proxyPort");
        // Binding port 0 and closing at once gives a port that was just free. Connections to it
        // are refused.
        ServerSocket closed = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        // Pooled connections would still reach the server through the old proxy. Evicting them
        // forces new ones through the closed port.
        OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
        try {
            action.call();
        } finally {
            // The port is restored even when the action throws, so later tests are online again.
            System.setProperty("http.proxyPort", port);
        }
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 200 rounds of 50 ms make the 10 s limit.
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        // One last check, so a failure reports the message instead of just returning.
        assertTrue("condition not met in time", condition.call());
    }

    /** Waits until the view shows the text. */
    protected static void waitForText(final View root, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(root).contains(text);
            }
        });
    }

    /** The visible texts under the view, one a line. */
    protected static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    /** The first shown view under root whose text is the given one. */
    protected static TextView findText(View root, String text) {
        // Hidden views and everything under them are skipped, as in collect.
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out. Every text ends with '\n', so "热搜榜" reads as "热搜榜\n".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
