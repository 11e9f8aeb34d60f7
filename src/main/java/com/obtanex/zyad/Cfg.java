package com.obtanex.zyad;

import android.os.Environment;

/**
 * <p>描述：渠道名与缓存目录
 */
public class Cfg {
    // 渠道号（接口的 paraid / type）
    public static final String CHANNELNAME = "zyad";
    // 外部存储上的缓存目录（详情页把类型 2 的广告图存成 readcontent.jpg）
    public static final String CACHEDPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zyad/cache";
}
