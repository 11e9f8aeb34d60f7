package com.obtanex.zyad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtanex.zyad.R;

import java.util.List;

/**
 * 搜索历史
 */

public class HistoryAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    Context mContext;
    List<String> list;

    public HistoryAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int i) {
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
            convertView = mInflater.inflate(R.layout.item_history, parent, false);
            holder.tvHistory = convertView.findViewById(R.id.tv_history);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvHistory.setText(list.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView tvHistory;
    }

    public void setlist(List<String> list) {
        this.list = list;
    }

}
