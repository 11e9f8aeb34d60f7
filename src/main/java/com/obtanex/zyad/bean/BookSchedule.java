package com.obtanex.zyad.bean;

/**
 * 加入/移出书架的结果（Book_bookrack_Servlet）
 */
public class BookSchedule {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    /** 操作后：0 已在书架，1 不在书架 */
    private int bookbookcase;

    public String getStatus() {
        return status;
    }

    public int getBookbookcase() {
        return bookbookcase;
    }
}
