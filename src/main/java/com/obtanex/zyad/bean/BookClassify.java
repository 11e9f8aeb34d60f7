/*
 * Holds the category list reply: a status and a list of categories, each with an id and a name,
 * filled by Gson.
 */
package com.obtanex.zyad.bean;

import java.util.List;

/**
 * 男女频分类列表（Book_classify_Servlet）
 */
public class BookClassify {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    /**
     * Null if the reply has no result field, so check status before reading it.
     */
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 一个分类
     */
    public static class ResultBean {
        /** 分类 id */
        private int twoclassifctionid;
        /** 分类名称 */
        private String name;

        public int getTwoclassifctionid() {
            return twoclassifctionid;
        }

        public String getName() {
            return name;
        }
    }
}
