/*
 * Holds the ranking list reply: a status and a list of entries. Each entry pairs a ranking id with
 * its display name. Gson fills the fields by name.
 */
package com.obtanex.zyad.bean;

import java.util.List;

/**
 * 榜单列表（Book_Bangdan_Servlet）
 */
public class BDlist {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    /**
     * Gson leaves this null if the reply has no result field, so check status first.
     */
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 一个榜单
     */
    public static class ResultBean {
        /** 榜单 id，传给 Book_Custom_ification */
        private int customid;
        /** 榜单名称 */
        private String customName;

        public int getCustomid() {
            return customid;
        }

        public String getCustomName() {
            return customName;
        }
    }
}
