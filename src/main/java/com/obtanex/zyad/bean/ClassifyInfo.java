/*
 * Holds one page of a category's books along with the category title. The result is a single
 * object, and its booktext list reuses the shared book item type.
 */
package com.obtanex.zyad.bean;

import java.util.List;

/**
 * 分类下的书籍（Book_ification_Servlet）
 */
public class ClassifyInfo {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * 分类名称及一页书籍
     */
    public static class ResultBean {
        /** 分类名称 */
        private String titleName;
        /**
         * Null if the reply has no books field.
         */
        private List<BooktextBean> booktext;

        public String getTitleName() {
            return titleName;
        }

        public List<BooktextBean> getBooktext() {
            return booktext;
        }
    }
}
