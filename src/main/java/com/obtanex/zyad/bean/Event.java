/*
 * Immutable message carrying a book's shelf flag and the current chapter's position in the
 * catalogue. Both values are set in the constructor and read through getters.
 */
package com.obtanex.zyad.bean;

/**
 * EventBus 事件：阅读页通知目录页书架状态和当前章节位置
 */
public class Event {
    /** 0 已在书架，1 不在书架 */
    private int bookbookcase;
    /** 当前章节在目录中的位置 */
    private int mPosition;

    public Event(int bookbookcase, int mPosition) {
        this.bookbookcase = bookbookcase;
        this.mPosition = mPosition;
    }

    public int getBookbookcase() {
        return bookbookcase;
    }

    public int getmPosition() {
        return mPosition;
    }
}
