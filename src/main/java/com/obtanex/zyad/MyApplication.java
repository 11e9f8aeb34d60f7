/*
 * Runs once per process before any page opens. It keeps the application as a static context,
 * copies the saved user id and auto-purchase flag from SpUtils into static fields, then
 * initialises HttpManager.
 */
package com.obtanex.zyad;

import android.app.Application;
import android.content.Context;

import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.utils.SpUtils;

/**
 * <p>描述：应用入口，保存全局的 context、用户 id 和自动购买开关
 */
public class MyApplication extends Application {
    public static Context context;
    // 用户 id，未登录时为空串
    public static String uid;
    // 1 = 付费章节直接购买，不再询问
    public static int isZD;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        uid = SpUtils.getString("userid");
        isZD = SpUtils.getInt("iszd");
        HttpManager.init(this);
    }
}
