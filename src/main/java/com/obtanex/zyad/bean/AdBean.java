/*
 * Gson fills the ad reply's fields by name, and they are read only through getters.
 */
package com.obtanex.zyad.bean;

/**
 * 广告信息（Book_Ad_Servlet）
 */
public class AdBean {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    /** 广告素材图片地址 */
    private String material;
    /** 点击后打开的链接 */
    private String active;

    public String getStatus() {
        return status;
    }

    public String getMaterial() {
        return material;
    }

    public String getActive() {
        return active;
    }
}
