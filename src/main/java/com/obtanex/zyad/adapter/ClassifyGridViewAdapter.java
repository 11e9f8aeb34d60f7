package com.obtanex.zyad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.bean.BookClassify;

import java.util.List;

/**
 * 男生 / 女生分类
 */

public class ClassifyGridViewAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    Context mContext;
    List<BookClassify.ResultBean> list;

    public ClassifyGridViewAdapter(Context mContext, List<BookClassify.ResultBean> list) {
        this.mContext = mContext;
        this.list = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public BookClassify.ResultBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_classify, parent, false);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
    }

    public void setlist(List<BookClassify.ResultBean> list) {
        this.list = list;
    }

}
