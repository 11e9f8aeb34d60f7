/*
 * Returns Cfg.CHANNELNAME whatever Context is passed.
 */
package com.obtanex.zyad.utils;

import android.content.Context;

import com.obtanex.zyad.Cfg;

/**
 * <p>描述：渠道信息
 */
public class MobileInfoUtil {

    /** 本应用的渠道号 */
    public static String getChannel(Context context) {
        return Cfg.CHANNELNAME;
    }
}
