/*
 * Stand-in for OkGo (com.lzy.okgo): a small replacement written from this app's calls, over OkHttp 3.
 * Not the library's code; it holds only what HttpManager and the callback package use.
 */
package com.lzy.okgo.model;

import okhttp3.Call;

/**
 * <p>描述：回调拿到的结果：转换后的 body，或失败时的异常
 */
public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final Call rawCall;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, Call rawCall, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawCall = rawCall;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, Call rawCall, okhttp3.Response rawResponse) {
        return new Response<>(body, null, rawCall, rawResponse);
    }

    public static <T> Response<T> error(Throwable exception, Call rawCall, okhttp3.Response rawResponse) {
        return new Response<>(null, exception, rawCall, rawResponse);
    }

    public T body() {
        return body;
    }

    /** HTTP 状态码；没有网络响应（连接失败、缓存）时为 -1 */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public Call getRawCall() {
        return rawCall;
    }

    public Throwable getException() {
        return exception;
    }
}
