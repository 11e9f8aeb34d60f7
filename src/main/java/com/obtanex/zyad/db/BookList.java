/*
 * Mutable, serializable record for one chapter. Gson fills it from the chapter reply, and the same
 * object, with fields changed, travels to the reading page as an Intent extra. Every field has a
 * getter and a setter. Ids, prices and chapter links are strings, so any arithmetic needs parsing
 * first.
 */
package com.obtanex.zyad.db;

import java.io.Serializable;

/**
 * 一章书的阅读信息：readcontent 的应答，也作为 "extra_book" 传给阅读页
 * status："000" 可读，"101" 余额不足（payprice, paystatus "0" 按章 / "1" 按本），"200" 收费章节（hint 询问是否购买）
 */
public class BookList implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable across compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    /** 状态，见类说明 */
    private String status;
    /** 提示信息 */
    private String hint;
    /** 需要支付的看点 */
    private String payprice;
    /** "0" 按章计费，"1" 按本计费 */
    private String paystatus;
    /**
     * A string here, while the list beans use int ids, so convert when moving between them.
     */
    private String bookid;
    private String bookName;
    private String coverUrl;
    private String chapterid;
    private String chapterName;
    /** 上一章 id */
    private String up;
    /** 下一章 id */
    private String down;
    /** 本章价格 */
    private String price;
    /** 阅读起始位置 */
    private long begin;
    /** 应答中为章节正文的地址，传给阅读页时为正文 */
    private String content;

    public String getStatus() {
        return status;
    }

    /**
     * Setters let a page build or adjust the record before passing it on, not only read what Gson
     * filled.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * A string of points, so parse it before comparing it with the user's int balance.
     */
    public String getPayprice() {
        return payprice;
    }

    public void setPayprice(String payprice) {
        this.payprice = payprice;
    }

    public String getPaystatus() {
        return paystatus;
    }

    /**
     * Compare with "0" or "1" using equals.
     */
    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getChapterid() {
        return chapterid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getUp() {
        return up;
    }

    /**
     * Chapter links are ids as strings; code that moves to the next or previous chapter reads them
     * from here.
     */
    public void setUp(String up) {
        this.up = up;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The only long field, so offsets past int range fit.
     */
    public long getBegin() {
        return begin;
    }

    /**
     * Set before handing the record to the reading page, so reading starts at that offset.
     */
    public void setBegin(long begin) {
        this.begin = begin;
    }

    public String getContent() {
        return content;
    }

    /**
     * Replaces the text address with the fetched text, so the record the reading page gets already
     * holds the chapter body.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
