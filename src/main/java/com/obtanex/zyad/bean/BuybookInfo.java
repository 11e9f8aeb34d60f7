/*
 * Holds the subscription history reply: a status and a list of purchase records. Each record names
 * the book and chapter bought, the price paid and the time. Price and time come as strings and are
 * kept as sent, with no number or date parsing here.
 */
package com.obtanex.zyad.bean;

import java.util.List;

/**
 * 订阅（购买章节）记录（Book_dingyue_Servlet）
 */
public class BuybookInfo {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    /**
     * Null when absent; check status first.
     */
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 一条订阅记录
     */
    public static class ResultBean {
        private String bookName;
        private String chapterName;
        /** 花费看点 */
        private String price;
        /** 购买时间 */
        private String time;

        public String getBookName() {
            return bookName;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }
    }
}
