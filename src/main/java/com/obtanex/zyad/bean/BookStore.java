/*
 * Holds the store section reply. Each section carries its id, its name, its page size and its
 * first page of books, stored as the shared BooktextBean item.
 */
package com.obtanex.zyad.bean;

import java.util.List;

/**
 * 书城栏目（Book_shou2_Servlet）：每个栏目带第一页书籍
 */
public class BookStore {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 一个栏目
     */
    public static class ResultBean {
        /** 栏目 id */
        private int customid;
        /** 栏目名称 */
        private String customName;
        /** 一页显示的书籍数 */
        private int bookType;
        /**
         * The section's first page of books, in the same item type used by the ranking, category
         * and recommendation lists.
         */
        private List<BooktextBean> booktext;

        public int getCustomid() {
            return customid;
        }

        public String getCustomName() {
            return customName;
        }

        public int getBookType() {
            return bookType;
        }

        public List<BooktextBean> getBooktext() {
            return booktext;
        }
    }
}
