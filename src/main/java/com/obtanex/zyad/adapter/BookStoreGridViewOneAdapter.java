/*
 * Grid for the bookstore's style-1 section, drawn exactly like BookStoreGridViewAdapter.
 */
package com.obtanex.zyad.adapter;

import android.content.Context;

import com.obtanex.zyad.bean.BooktextBean;

import java.util.List;

/**
 * 书城首页样式1（换一换）栏目的书籍网格
 */

public class BookStoreGridViewOneAdapter extends BookStoreGridViewAdapter {

    public BookStoreGridViewOneAdapter(Context mContext, List<BooktextBean> bookLists) {
        super(mContext, bookLists);
    }
}
