/*
 * Holds the search reply: a status and a list of matching books. Each match has its own nested
 * type with the shared book item's fields minus the click count, so results are not BooktextBean
 * instances.
 */
package com.obtanex.zyad.bean;

import java.util.List;

/**
 * 搜索结果（Book_SOSO_Servlet）
 */
public class SearchInfo {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    /**
     * Null if the reply has no result field; check status first.
     */
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 搜到的一本书
     */
    public static class ResultBean {
        /**
         * Int id, as in the other list beans.
         */
        private int bookId;
        private String bookName;
        private String authorName;
        private String coverUrl;
        private String description;

        public int getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDescription() {
            return description;
        }
    }
}
