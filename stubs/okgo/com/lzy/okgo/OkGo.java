/*
 * Stand-in for OkGo (com.lzy.okgo): a small replacement written from this app's calls, over OkHttp 3.
 * Not the library's code; it holds only what HttpManager and the callback package use.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * <p>描述：入口，OkGo.post(url) 建一个 POST 表单请求；所有请求共用一个 OkHttpClient
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    // 后台线程设为守护线程，不拖住进程退出
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .dispatcher(new Dispatcher(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread thread = new Thread(r, "OkGo");
                            thread.setDaemon(true);
                            return thread;
                        }
                    })))
            .build();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
