/*
 * Binds books to grid cells with a cover, name and author, recycling cells through a tagged
 * holder.
 */
package com.obtanex.zyad.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.bean.BooktextBean;
import com.obtanex.zyad.utils.ImageUtils;

import java.util.List;

/**
 * 书城、详情页“看过这本书的人还在看”、搜索页“猜你喜欢”的书籍网格
 */

public class BookStoreGridViewAdapter extends BaseListAdapter<BooktextBean> {

    public BookStoreGridViewAdapter(Context mContext, List<BooktextBean> bookLists) {
        super(mContext, bookLists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated and its views looked up once; after that the holder comes from the
        // tag on each recycle.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_book_grid, parent, false);
            holder.ivCover = convertView.findViewById(R.id.iv_cover);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvAuthor = convertView.findViewById(R.id.tv_author);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every text and the cover are set on each bind, so a recycled cell never shows a previous
        // book's data.
        BooktextBean book = list.get(position);
        holder.tvName.setText(book.getBookName());
        holder.tvAuthor.setText(book.getAuthorName());
        // The cover is loaded through ImageUtils on each bind, and the target is the recycled
        // image view.
        ImageUtils.loadImageCache(mContext, book.getCoverUrl(), holder.ivCover);
        return convertView;
    }

    class ViewHolder {
        ImageView ivCover;
        TextView tvName, tvAuthor;
    }

}
