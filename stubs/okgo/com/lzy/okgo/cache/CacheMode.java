/*
 * Stand-in for OkGo (com.lzy.okgo): a small replacement written from this app's calls, over OkHttp 3.
 * Not the library's code; it holds only what HttpManager and the callback package use.
 */
package com.lzy.okgo.cache;

/**
 * <p>描述：缓存模式
 */
public enum CacheMode {
    /** 不用缓存（默认） */
    NO_CACHE,
    /** 先把同一 url + 参数上次成功的响应交给 onCacheSuccess，再发请求 */
    FIRST_CACHE_THEN_REQUEST
}
