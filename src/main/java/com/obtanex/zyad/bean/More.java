/*
 * Holds one page of books for a section or ranking. The books sit one level down, in
 * result.booktext, so callers must unwrap result first and check it for null.
 */
package com.obtanex.zyad.bean;

import java.util.List;

/**
 * 栏目/榜单的一页书籍（Book_Custom_ification）
 */
public class More {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * 一页书籍
     */
    public static class ResultBean {
        private List<BooktextBean> booktext;

        public List<BooktextBean> getBooktext() {
            return booktext;
        }
    }
}
