/*
 * Holds the recommendation reply: a status and a flat list of shared book items, with no wrapper
 * object.
 */
package com.obtanex.zyad.bean;

import java.util.List;

/**
 * 猜你喜欢（Book_like_Servlet）
 */
public class LikeMore {
    /** 状态："000" 成功，"100" 没有(更多)数据 */
    private String status;
    private List<BooktextBean> result;

    public String getStatus() {
        return status;
    }

    public List<BooktextBean> getResult() {
        return result;
    }
}
