/*
 * Binds the user's bookshelf to grid cells. The last item in the list is drawn as the "add" cell,
 * while each other item shows its cover, name and reading progress. Cells are recycled through a
 * tagged holder, so each branch resets the views the other branch changes.
 */
package com.obtanex.zyad.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtanex.zyad.R;
import com.obtanex.zyad.bean.BookHomeList;
import com.obtanex.zyad.utils.ImageUtils;

import java.util.List;

/**
 * 书架：用户书架上的书，最后一格是 HomeFragment 加在列表末尾的“添加”
 */

public class GridViewAdapter extends BaseListAdapter<BookHomeList.ResultBean> {

    public GridViewAdapter(Context mContext, List<BookHomeList.ResultBean> bookLists) {
        super(mContext, bookLists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_shelf, parent, false);
            holder.ivCover = convertView.findViewById(R.id.iv_cover);
            holder.tvAdd = convertView.findViewById(R.id.tv_add);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvProgress = convertView.findViewById(R.id.tv_progress);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The last item's name is still set, so whatever name that list entry carries appears
        // under the add cell.
        BookHomeList.ResultBean book = list.get(position);
        holder.tvName.setText(book.getBookName());
        // With 3 books plus the add entry, size is 4 and position 3 takes this branch; an empty
        // list never reaches getView, since getCount returns 0.
        if (position == list.size() - 1) {
            // 最后一格：“添加”，点击后去书城（HomeFragment 按位置区分）
            Glide.clear(holder.ivCover);
            holder.ivCover.setImageDrawable(null);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvProgress.setText("");
        } else {
            // Hiding the add marker is needed because this cell may have been the add cell before
            // recycling.
            holder.tvAdd.setVisibility(View.GONE);
            ImageUtils.loadImageCache(mContext, book.getCoverUrl(), holder.ivCover);
            // A chapter id of 0 or below shows "未读"; otherwise the id and total are shown, so 12
            // and 300 give "读到12/300章".
            if (book.getChapterid() > 0) {
                holder.tvProgress.setText("读到" + book.getChapterid() + "/" + book.getTotal() + "章");
            } else {
                holder.tvProgress.setText("未读");
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivCover;
        TextView tvAdd, tvName, tvProgress;
    }

}
