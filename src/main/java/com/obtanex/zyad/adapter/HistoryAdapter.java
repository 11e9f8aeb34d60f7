/*
 * Shows the saved search terms, one per row, recycling rows through a tagged holder.
 */
package com.obtanex.zyad.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtanex.zyad.R;

import java.util.List;

/**
 * 搜索历史
 */

public class HistoryAdapter extends BaseListAdapter<String> {

    public HistoryAdapter(Context mContext, List<String> list) {
        super(mContext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when none is recycled, then keeps its TextView in a holder on the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_history, parent, false);
            holder.tvHistory = convertView.findViewById(R.id.tv_history);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Items are plain strings, so the term is shown unchanged and replaces any earlier text on
        // a recycled row.
        holder.tvHistory.setText(list.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView tvHistory;
    }

}
