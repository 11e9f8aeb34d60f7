package com.obtanex.zyad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.bean.BooktextBean;
import com.obtanex.zyad.utils.ImageUtils;

import java.util.List;

/**
 * 书城、详情页“看过这本书的人还在看”、搜索页“猜你喜欢”的书籍网格
 */

public class BookStoreGridViewAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    Context mContext;
    List<BooktextBean> bookLists;

    public BookStoreGridViewAdapter(Context mContext, List<BooktextBean> bookLists) {
        this.mContext = mContext;
        this.bookLists = bookLists;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return bookLists == null ? 0 : bookLists.size();
    }

    @Override
    public BooktextBean getItem(int i) {
        return bookLists.get(i);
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
            convertView = mInflater.inflate(R.layout.item_book_grid, parent, false);
            holder.ivCover = convertView.findViewById(R.id.iv_cover);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvAuthor = convertView.findViewById(R.id.tv_author);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BooktextBean book = bookLists.get(position);
        holder.tvName.setText(book.getBookName());
        holder.tvAuthor.setText(book.getAuthorName());
        ImageUtils.loadImageCache(mContext, book.getCoverUrl(), holder.ivCover);
        return convertView;
    }

    class ViewHolder {
        ImageView ivCover;
        TextView tvName, tvAuthor;
    }

    public void setlist(List<BooktextBean> list) {
        this.bookLists = list;
    }

}
