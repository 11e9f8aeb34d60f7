/*
 * Grid for the bookstore's style-7 section, drawn exactly like BookStoreGridViewAdapter.
 */
package com.obtanex.zyad.adapter;

import android.content.Context;

import com.obtanex.zyad.bean.BooktextBean;

import java.util.List;

/**
 * 书城首页样式7栏目的书籍网格
 */

public class BookstoreGridViewSevenAdapter extends BookStoreGridViewAdapter {

    public BookstoreGridViewSevenAdapter(Context mContext, List<BooktextBean> bookLists) {
        super(mContext, bookLists);
    }
}
