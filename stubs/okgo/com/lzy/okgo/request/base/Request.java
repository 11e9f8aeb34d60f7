/*
 * Stand-in for OkGo (com.lzy.okgo): a small replacement written from this app's calls, over OkHttp 3.
 * Not the library's code; it holds only what HttpManager and the callback package use.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * <p>描述：请求的公共部分：参数、tag、缓存模式和 execute。
 * 后台的一步（发请求、convertResponse）在 OkHttp 的线程池里依次做，
 * 回调经 Handler 交回主线程，所以顺序总是 onStart、onSuccess/onError、onFinish。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    /** 同名参数后放的替换先放的 */
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** 值为 null 的参数不发送 */
    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    /** 没有回调读缓存（onCacheSuccess），所以缓存模式不改变什么 */
    public R cacheMode(CacheMode cacheMode) {
        // Real OkGo stores the mode and, for FIRST_CACHE_THEN_REQUEST, reads and writes its cache
        // database. This stub drops the argument.
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    public void execute(final AbsCallback<T> callback) {
        final okhttp3.Request request = generateRequest();
        final OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        final Call call = client.newCall(request);

        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });

        client.dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                deliver(callback, call);
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, Call call) {
        okhttp3.Response raw = null;
        Response<T> response;
        try {
            raw = call.execute();
            if (!raw.isSuccessful()) {
                raw.close();
                throw new IOException("HTTP " + raw.code() + " " + raw.message());
            }
            T result = callback.convertResponse(raw);
            response = Response.success(result, call, raw);
        } catch (Throwable e) {
            response = Response.error(e, call, raw);
        }
        final Response<T> result = response;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (result.getException() == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
