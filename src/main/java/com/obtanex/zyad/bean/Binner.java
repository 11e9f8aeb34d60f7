/*
 * Holds the carousel reply: a status and a list of slides, each giving a book id and the image to
 * show.
 */
package com.obtanex.zyad.bean;

import java.util.List;

/**
 * 轮播推荐（Book_Tuijian_Servlet）
 */
public class Binner {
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
     * 一张轮播图
     */
    public static class ResultBean {
        /**
         * Book opened when this slide is picked.
         */
        private int bookId;
        /** 轮播图片地址 */
        private String tuijianUrl;

        public int getBookId() {
            return bookId;
        }

        public String getTuijianUrl() {
            return tuijianUrl;
        }
    }
}
