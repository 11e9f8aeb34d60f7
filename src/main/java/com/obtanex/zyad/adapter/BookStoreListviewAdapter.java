/*
 * Binds books to list rows showing a cover, name, description and author, recycling rows through a
 * tagged holder.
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
 * 书城栏目前四本之后的书籍列表
 */

public class BookStoreListviewAdapter extends BaseListAdapter<BooktextBean> {

    public BookStoreListviewAdapter(Context mContext, List<BooktextBean> bookLists) {
        super(mContext, bookLists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates item_book_list only when no recycled row is offered, then caches the four
        // looked-up views in a holder on the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_book_list, parent, false);
            holder.ivCover = convertView.findViewById(R.id.iv_cover);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvDescription = convertView.findViewById(R.id.tv_description);
            holder.tvAuthor = convertView.findViewById(R.id.tv_author);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three texts and the cover are rewritten on every bind, because a recycled row still
        // carries the previous book's content.
        BooktextBean book = list.get(position);
        holder.tvName.setText(book.getBookName());
        holder.tvDescription.setText(book.getDescription());
        holder.tvAuthor.setText(book.getAuthorName());
        // The cover load targets the holder's image view, which may have belonged to another
        // position before recycling.
        ImageUtils.loadImageCache(mContext, book.getCoverUrl(), holder.ivCover);
        return convertView;
    }

    class ViewHolder {
        ImageView ivCover;
        TextView tvName, tvDescription, tvAuthor;
    }

}
