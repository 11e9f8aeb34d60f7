/*
 * Holds one book's reading progress as flat fields: the status, the book, and the id and name of
 * the chapter last reached.
 */
package com.obtanex.zyad.bean;

/**
 * 用户在一本书中的阅读进度（checkbook）
 */
public class BookPlan {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    private int bookid;
    /** 读到的章节 id */
    private int chapterid;
    private String chapterName;

    public String getStatus() {
        return status;
    }

    public int getBookid() {
        return bookid;
    }

    public int getChapterid() {
        return chapterid;
    }

    public String getChapterName() {
        return chapterName;
    }
}
