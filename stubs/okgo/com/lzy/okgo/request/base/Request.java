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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

/**
 * <p>描述：请求的公共部分：参数、tag、缓存模式和 execute。
 * 后台的一步（读缓存、发请求、convertResponse）在 OkHttp 的线程池里依次做，
 * 回调经 Handler 交回主线程，所以顺序总是 onStart、onCacheSuccess、onSuccess/onError、onFinish。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    /** 每个 url + 参数上次成功的响应体（只在进程内保存） */
    private static final Map<String, CachedBody> CACHE = Collections.synchronizedMap(new HashMap<String, CachedBody>());

    protected final String url;
    /** 同名参数后放的替换先放的 */
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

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

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    public void execute(final AbsCallback<T> callback) {
        final okhttp3.Request request = generateRequest();
        final OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        final Call call = client.newCall(request);
        final String cacheKey = url + "?" + params;

        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });

        client.dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                    deliverCache(callback, request, call, CACHE.get(cacheKey));
                }
                deliver(callback, call, cacheKey);
            }
        });
    }

    private void deliverCache(final AbsCallback<T> callback, okhttp3.Request request, Call call, CachedBody cached) {
        if (cached == null) {
            return;
        }
        try {
            okhttp3.Response raw = new okhttp3.Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK")
                    .body(ResponseBody.create(cached.contentType, cached.bytes))
                    .build();
            final Response<T> response = Response.success(callback.convertResponse(raw), call, null);
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(response);
                }
            });
        } catch (Throwable ignored) {
            // 缓存转不出来就当没有缓存
        }
    }

    private void deliver(final AbsCallback<T> callback, Call call, String cacheKey) {
        okhttp3.Response raw = null;
        Response<T> response;
        try {
            raw = call.execute();
            if (!raw.isSuccessful()) {
                raw.close();
                throw new IOException("HTTP " + raw.code() + " " + raw.message());
            }
            ResponseBody body = raw.body();
            MediaType contentType = body.contentType();
            byte[] bytes = body.bytes();
            raw = raw.newBuilder().body(ResponseBody.create(contentType, bytes)).build();
            T result = callback.convertResponse(raw);
            if (cacheMode != CacheMode.NO_CACHE) {
                CACHE.put(cacheKey, new CachedBody(contentType, bytes));
            }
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

    private static final class CachedBody {
        final MediaType contentType;
        final byte[] bytes;

        CachedBody(MediaType contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
