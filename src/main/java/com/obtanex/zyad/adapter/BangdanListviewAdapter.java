/*
 * Shows ranking names one per row, reusing recycled rows through a tagged holder.
 */
package com.obtanex.zyad.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.bean.BDlist;

import java.util.List;

/**
 * 排行榜：榜单名
 */

public class BangdanListviewAdapter extends BaseListAdapter<BDlist.ResultBean> {

    public BangdanListviewAdapter(Context mContext, List<BDlist.ResultBean> list) {
        super(mContext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when the list offers none to recycle; the holder is stored
        // as the tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_bangdan, parent, false);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Always overwrites the text, since a recycled row still shows the previous item's name.
        holder.tvName.setText(list.get(position).getCustomName());
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
    }

}
