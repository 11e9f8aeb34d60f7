/*
 * Holds the book detail reply. Its result is one object, not a list, and it combines the book's
 * data with this user's shelf and reading state. Flags keep the server's types, so compare
 * serialStatus and read_status with strings but bookbookcase with an int.
 */
package com.obtanex.zyad.bean;

/**
 * 书籍详情（Book_booksparti_Servlet）
 */
public class BookDetailsInfo {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    /**
     * A single object, which Gson leaves null when the field is absent.
     */
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * 书籍详情及本用户的阅读情况
     */
    public static class ResultBean {
        /**
         * Book id as an int, while ids in BookList are strings.
         */
        private int bookid;
        private String bookName;
        private String authorName;
        private String coverUrl;
        private String description;
        /** "0" 连载，其他 完本 */
        private String serialStatus;
        /** 最新章节名 */
        private String updateChapterName;
        /** 0 已在书架，1 不在书架 */
        private int bookbookcase;
        /** "0" 从未读过 */
        private String read_status;
        /** 下一次阅读的章节 id（新读者为 1） */
        private int firstChapterId;

        public int getBookid() {
            return bookid;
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

        /**
         * Returns the raw string; compare it with "0" using equals, not ==.
         */
        public String getSerialStatus() {
            return serialStatus;
        }

        public String getUpdateChapterName() {
            return updateChapterName;
        }

        /**
         * 0 means on the shelf and 1 means off, the reverse of a true-or-false reading.
         */
        public int getBookbookcase() {
            return bookbookcase;
        }

        public String getRead_status() {
            return read_status;
        }

        /**
         * The chapter to open when the user starts or resumes reading.
         */
        public int getFirstChapterId() {
            return firstChapterId;
        }
    }
}
