/*
 * Holds the recharge history reply: a status and a list of records. Each record has an amount and
 * a time kept as the strings the server sent, with no number or date parsing.
 */
package com.obtanex.zyad.bean;

import java.util.List;

/**
 * 充值记录（Book_chongzhi_Servlet）
 */
public class UpmonyInfo {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    /**
     * Null if absent, so check status first.
     */
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 一条充值记录
     */
    public static class ResultBean {
        /** 充值金额 */
        private String money;
        /** 充值时间 */
        private String time;

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }
    }
}
