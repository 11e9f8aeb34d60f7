/*
 * Holds the latest-version reply: a status, the version name and the download address of the
 * install package.
 */
package com.obtanex.zyad.bean;

/**
 * 最新版本（getverson）
 */
public class Version {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    private String versionName;
    /** 安装包下载地址 */
    private String url;

    public String getStatus() {
        return status;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }
}
