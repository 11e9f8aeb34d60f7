/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): a plain replacement written from
 * this app's calls. Nothing is sent anywhere; the reported error is written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * <p>描述：错误上报，只写日志
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void reportError(Context context, Throwable e) {
        Log.e(TAG, "reportError", e);
    }
}
