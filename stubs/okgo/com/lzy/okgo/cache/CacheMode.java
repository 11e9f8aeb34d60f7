/*
 * Stand-in for OkGo (com.lzy.okgo): a small replacement written from this app's calls, over OkHttp 3.
 * Not the library's code; it holds only what HttpManager and the callback package use.
 */
package com.lzy.okgo.cache;

/**
 * <p>描述：缓存模式
 */
public enum CacheMode {
    /** 先把缓存交给 onCacheSuccess，再发请求；这个 app 没有回调读缓存，所以这里不存缓存 */
    FIRST_CACHE_THEN_REQUEST
}
