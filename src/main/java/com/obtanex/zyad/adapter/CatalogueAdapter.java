/*
 * Lists chapter names for the catalogue and colours the one at index charter orange, with all
 * other rows grey.
 */
package com.obtanex.zyad.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.bean.CatalogueList;

import java.util.List;

/**
 * 目录：章节名，当前章节用另一种颜色标出
 */

public class CatalogueAdapter extends BaseListAdapter<CatalogueList.ResultBean.ChapterdirBean> {

    /**
     * The default of -1 matches no position, so nothing is highlighted until setCharter is called.
     */
    private int charter = -1;//当前章节在列表中的位置

    public CatalogueAdapter(Context mContext, List<CatalogueList.ResultBean.ChapterdirBean> list) {
        super(mContext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_catalogue, parent, false);
            holder.tvChapter = convertView.findViewById(R.id.tv_chapter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvChapter.setText(list.get(position).getName());
        // The colour is set in both branches on every bind, so a recycled row that was highlighted
        // returns to grey.
        holder.tvChapter.setTextColor(position == charter ? Color.parseColor("#FF6A3C") : Color.parseColor("#333333"));
        return convertView;
    }

    class ViewHolder {
        TextView tvChapter;
    }

    /**
     * 标出当前章节（列表中的位置）
     */
    public void setCharter(int charter) {
        // Calling notifyDataSetChanged redraws the visible rows, so after setCharter(5) row 5
        // turns orange and the old row turns grey.
        this.charter = charter;
        notifyDataSetChanged();
    }

}
