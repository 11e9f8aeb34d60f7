/*
 * Holds the store home page reply: a status, a hint text and a list of sections, each tagged with
 * a layout style. style and booktext have setters, so the client can retag a section or replace
 * its books after Gson has filled them.
 */
package com.obtanex.zyad.bean;

import java.util.List;

/**
 * 书城首页栏目（Book_HomePage_Servlet）
 */
public class BookstoreInfo {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    /** 提示信息 */
    private String hint;
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public String getHint() {
        return hint;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 一个栏目：style 1 宫格+换一换，2 八本+换一换，5 最多七本，7 宫格，8 广告（客户端插入）
     */
    public static class ResultBean {
        /**
         * Layout selector as an int; the values it can take are listed in the class comment.
         */
        private int style;
        /** 栏目 id */
        private int customid;
        /** 栏目名称 */
        private String customName;
        /** 一页显示的书籍数 */
        private int bookType;
        private List<BooktextBean> booktext;

        public int getStyle() {
            return style;
        }

        /**
         * Writable so a section's layout can be set on the client, as for sections the client
         * inserts itself.
         */
        public void setStyle(int style) {
            this.style = style;
        }

        public int getCustomid() {
            return customid;
        }

        public String getCustomName() {
            return customName;
        }

        public int getBookType() {
            return bookType;
        }

        public List<BooktextBean> getBooktext() {
            return booktext;
        }

        /**
         * Writable so the books shown can be swapped for another page without reloading the whole
         * section list.
         */
        public void setBooktext(List<BooktextBean> booktext) {
            this.booktext = booktext;
        }
    }
}
