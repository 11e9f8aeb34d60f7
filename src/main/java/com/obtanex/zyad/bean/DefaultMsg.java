/*
 * Generic reply bean. Plain reports read only status, while the mini program jump reply also fills
 * the three target fields. Each field is null when absent.
 */
package com.obtanex.zyad.bean;

/**
 * 通用应答（行为上报、小程序跳转信息 Book_switch_app_servlet）
 */
public class DefaultMsg {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    /** 小程序所属 appid */
    private String repappid;
    /** 小程序原始 id */
    private String sourceid;
    /** 小程序页面路径 */
    private String xcx_add;

    public String getStatus() {
        return status;
    }

    public String getRepappid() {
        return repappid;
    }

    public String getSourceid() {
        return sourceid;
    }

    public String getXcx_add() {
        return xcx_add;
    }
}
