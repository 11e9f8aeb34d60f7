/*
 * Stand-in for MZBannerView (com.zhouwei.mzbanner): a small replacement written from this app's calls.
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 一页轮播图：createView 建页面，onBind 填数据。
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
