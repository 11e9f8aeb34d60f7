package com.obtanex.zyad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.bean.BDlist;

import java.util.List;

/**
 * 排行榜：榜单名
 */

public class BangdanListviewAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    Context mContext;
    List<BDlist.ResultBean> list;

    public BangdanListviewAdapter(Context mContext, List<BDlist.ResultBean> list) {
        this.mContext = mContext;
        this.list = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public BDlist.ResultBean getItem(int i) {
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
            convertView = mInflater.inflate(R.layout.item_bangdan, parent, false);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getCustomName());
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
    }

}
