/*
 * Shows a male or female category's book list with the layout and binding of
 * BookStoreListviewAdapter.
 */
package com.obtanex.zyad.adapter;

import android.content.Context;

import com.obtanex.zyad.bean.BooktextBean;

import java.util.List;

/**
 * 男女频分类的书籍列表
 */

public class WomanOrManListAdapter extends BookStoreListviewAdapter {

    public WomanOrManListAdapter(Context mContext, List<BooktextBean> bookLists) {
        super(mContext, bookLists);
    }
}
