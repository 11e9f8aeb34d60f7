/*
 * Holds the context, inflater and item list for every list adapter here, so subclasses only
 * implement getView.
 */
package com.obtanex.zyad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器的公共部分：持有 Context、LayoutInflater 和数据列表，子类只写 getView
 */

public abstract class BaseListAdapter<T> extends BaseAdapter {

    final LayoutInflater mInflater;
    Context mContext;
    List<T> list;

    public BaseListAdapter(Context mContext, List<T> list) {
        this.mContext = mContext;
        this.list = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged to redraw.
     */
    public void setlist(List<T> list) {
        this.list = list;
    }

}
