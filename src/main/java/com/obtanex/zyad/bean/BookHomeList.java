/*
 * Holds the bookshelf reply: a status and the user's books. Each book has its cover, its name, the
 * last chapter read and the chapter count. Unlike most beans here, name and cover have setters, so
 * an entry can be built or edited on the client after parsing.
 */
package com.obtanex.zyad.bean;

import java.util.List;

/**
 * 书架（Book_dreaderqur_Servlet）
 */
public class BookHomeList {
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
     * 书架上的一本书（最后一格“添加”由客户端自己加入）
     */
    public static class ResultBean {
        /**
         * Book id used to reopen the book from the shelf.
         */
        private int bookId;
        private String bookName;
        private String coverUrl;
        /** 上次读到的章节 id */
        private int chapterid;
        /** 上次读到的章节名 */
        private String chapterName;
        /** 章节总数 */
        private int total;

        public int getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        /**
         * Writable so client code can fill or change an entry's name without a server object.
         */
        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        /**
         * Writable for the same reason as the name.
         */
        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        /**
         * Pairs with total: for example, chapter id 12 out of total 300.
         */
        public int getChapterid() {
            return chapterid;
        }

        public String getChapterName() {
            return chapterName;
        }

        public int getTotal() {
            return total;
        }
    }
}
