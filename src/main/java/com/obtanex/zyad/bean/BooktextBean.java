/*
 * Flat holder for one book, parsed by Gson from several list replies. It has only getters, so
 * entries are read-only after parsing.
 */
package com.obtanex.zyad.bean;

/**
 * 书籍条目：书城各栏目、榜单、分类、推荐列表中的一本书
 */
public class BooktextBean {
    private int bookId;
    private String bookName;
    private String authorName;
    /** 封面图片地址 */
    private String coverUrl;
    /** 简介 */
    private String description;
    /** 热度 */
    private int totalClick;

    /**
     * Int id; the chapter reply in BookList carries ids as strings.
     */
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

    /**
     * Stored as an int, so values above Integer.MAX_VALUE cannot be held.
     */
    public int getTotalClick() {
        return totalClick;
    }
}
