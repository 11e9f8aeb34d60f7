/*
 * Fetches the text at an address on a new background thread and hands either the text or the
 * exception to a listener on the main thread. Each call starts its own thread, with no pool and no
 * way to cancel.
 */
package com.obtanex.zyad.utils;

import android.os.Handler;
import android.os.Looper;

import com.obtanex.zyad.http.HttpCallBackListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <p>描述：在子线程 GET 一个地址（章节正文），结果交回主线程
 */
public class HttpUtil {

    public static void sendHttpRequest(final String address, final HttpCallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A Handler on the main looper carries results back to the UI thread, so listener
                // methods may touch views.
                Handler main = new Handler(Looper.getMainLooper());
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(address).openConnection();
                    conn.setRequestMethod("GET");
                    // Connect and read limits are 8 seconds each; a slow server ends in onError
                    // with a timeout exception.
                    conn.setConnectTimeout(8000);
                    conn.setReadTimeout(8000);
                    int code = conn.getResponseCode();
                    // Any status other than 200 becomes an IOException, which is reported through
                    // onError like other failures.
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + code + " " + address);
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    in.close();
                    // Decoded as UTF-8 only after the whole body is read, so multi-byte characters
                    // are not split.
                    final String body = out.toString("UTF-8");
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinish(body);
                        }
                    });
                } catch (final Exception e) {
                    // Any Exception, including a malformed URL, is posted to onError, so each call
                    // reaches onFinish or onError once.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                } finally {
                    if (conn != null) {
                        // Disconnect runs on both the success and failure paths.
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
