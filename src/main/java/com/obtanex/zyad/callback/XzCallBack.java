/*
 * Three hooks, each given a value of T: a fresh result, a cached result, and the error case.
 */
package com.obtanex.zyad.callback;

/**
 * <p>描述：HttpManager 把解析好的结果交给页面的回调
 */
public interface XzCallBack<T> {
    void onSuccess(T t);

    void onCacheSuccess(T t);

    void onError(T t);
}
