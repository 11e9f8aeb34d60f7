/*
 * Holds the user profile reply shared by the login-related requests: identity, nickname, avatar
 * address, balance, fee and user type. All fields are read-only once Gson has filled them.
 */
package com.obtanex.zyad.bean;

/**
 * 用户信息（Book_userKogin_Servlet 及登录、绑定微信）
 */
public class UserInfo {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    private String userid;
    private String nickname;
    /** 头像地址 */
    private String headimgurl;
    /** 余额（看点） */
    private int topUpDian;
    private int fee;
    /**
     * Kept as a string, so comparisons must use string values.
     */
    private String usertype;

    public String getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getTopUpDian() {
        return topUpDian;
    }

    public int getFee() {
        return fee;
    }

    public String getUsertype() {
        return usertype;
    }
}
