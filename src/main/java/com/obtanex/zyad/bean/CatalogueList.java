/*
 * Holds one page of a book's table of contents: a status and a result with the shelf flag and that
 * page's chapters. Its end-of-data code differs from the other beans, so paging code must stop on
 * "500", not "100".
 */
package com.obtanex.zyad.bean;

import java.util.List;

/**
 * 目录（Book_catalogue_Servlet），"500" 表示没有更多
 */
public class CatalogueList {
    /** 状态："000" 成功，"500" 没有更多数据 */
    private String status;
    /**
     * A single object holding both the shelf flag and the chapter list.
     */
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * 目录的一页
     */
    public static class ResultBean {
        /** 0 已在书架，1 不在书架 */
        private int bookbookcase;
        /**
         * Chapters of this page only, in the order sent. Each carries its book id, chapter id and
         * name.
         */
        private List<ChapterdirBean> chapterdir;

        public int getBookbookcase() {
            return bookbookcase;
        }

        public List<ChapterdirBean> getChapterdir() {
            return chapterdir;
        }

        /**
         * 一个章节
         */
        public static class ChapterdirBean {
            /**
             * Repeated on each chapter, so a chapter can be opened without the parent bean.
             */
            private int bookid;
            private int chapterid;
            /** 章节名 */
            private String name;

            public int getBookid() {
                return bookid;
            }

            public int getChapterid() {
                return chapterid;
            }

            public String getName() {
                return name;
            }
        }
    }
}
