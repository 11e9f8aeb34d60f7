/*
 * Binds search results to the same row layout as the book list, and makes each row open the book's
 * details page. On each bind, getView fills the row and attaches a click listener that captures
 * that row's result. The listener calls toactivity, which starts BookdetailsActivity with the book
 * id as a string extra.
 */
package com.obtanex.zyad.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.activity.BookdetailsActivity;
import com.obtanex.zyad.bean.SearchInfo;
import com.obtanex.zyad.utils.ImageUtils;

import java.util.List;

/**
 * 搜索结果；点一行打开书籍详情（BangdanlistActivity 的点击不处理搜索结果）
 */

public class BookstoreNewAdapter extends BaseListAdapter<SearchInfo.ResultBean> {

    public BookstoreNewAdapter(Context mContext, List<SearchInfo.ResultBean> bookLists) {
        super(mContext, bookLists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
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
        // Declared final so the click listener below can capture this position's result.
        final SearchInfo.ResultBean book = list.get(position);
        holder.tvName.setText(book.getBookName());
        holder.tvDescription.setText(book.getDescription());
        holder.tvAuthor.setText(book.getAuthorName());
        ImageUtils.loadImageCache(mContext, book.getCoverUrl(), holder.ivCover);
        // The listener is set again on every bind, replacing the one left from the row's previous
        // position; otherwise a recycled row would open the wrong book.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with an empty string turns the id into text, so an id of 1024 is
                // sent as "1024".
                toactivity("" + book.getBookId());
            }
        });
        return convertView;
    }

    private void toactivity(String bookid) {
        // BookdetailsActivity reads the id under the "bookid" key, so the key here must stay the
        // same.
        Intent intent = new Intent(mContext, BookdetailsActivity.class);
        intent.putExtra("bookid", bookid);
        mContext.startActivity(intent);
    }

    class ViewHolder {
        ImageView ivCover;
        TextView tvName, tvDescription, tvAuthor;
    }

}
