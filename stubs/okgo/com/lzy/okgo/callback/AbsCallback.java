/*
 * Stand-in for OkGo (com.lzy.okgo): a small replacement written from this app's calls, over OkHttp 3.
 * Not the library's code; it holds only what HttpManager and the callback package use.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * <p>描述：请求回调。convertResponse 在 OkHttp 的线程里把响应转成 T；其余方法都在主线程：
 * onStart，onSuccess 或 onError，最后 onFinish
 */
public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** 网络失败、非 2xx 或 convertResponse 抛出异常 */
    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed, code " + response.code(), response.getException());
    }

    public void onFinish() {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
