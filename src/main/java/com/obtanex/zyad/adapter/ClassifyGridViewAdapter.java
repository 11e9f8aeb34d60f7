/*
 * Binds category names for the male or female listing into grid cells, recycling them through a
 * tagged holder.
 */
package com.obtanex.zyad.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.bean.BookClassify;

import java.util.List;

/**
 * 男生 / 女生分类
 */

public class ClassifyGridViewAdapter extends BaseListAdapter<BookClassify.ResultBean> {

    public ClassifyGridViewAdapter(Context mContext, List<BookClassify.ResultBean> list) {
        super(mContext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated once; later binds recover its TextView from the tag instead of
        // searching the view tree.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_classify, parent, false);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The name is overwritten on each bind, so a recycled cell never keeps an earlier
        // category.
        holder.tvName.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
    }

}
