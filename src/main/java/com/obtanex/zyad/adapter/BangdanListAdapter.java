/*
 * Shows a ranking's book list with the layout and binding of BookStoreListviewAdapter, adding
 * nothing of its own.
 */
package com.obtanex.zyad.adapter;

import android.content.Context;

import com.obtanex.zyad.bean.BooktextBean;

import java.util.List;

/**
 * 排行榜的书籍列表
 */

public class BangdanListAdapter extends BookStoreListviewAdapter {

    public BangdanListAdapter(Context mContext, List<BooktextBean> bookLists) {
        super(mContext, bookLists);
    }
}
