package com.obtanex.zyad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.bean.UpmonyInfo;

import java.util.List;

/**
 * 充值记录
 */

public class ConsumeListAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    Context mContext;
    List<UpmonyInfo.ResultBean> list;

    public ConsumeListAdapter(Context mContext, List<UpmonyInfo.ResultBean> list) {
        this.mContext = mContext;
        this.list = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public UpmonyInfo.ResultBean getItem(int i) {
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
            convertView = mInflater.inflate(R.layout.item_record, parent, false);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvDetail = convertView.findViewById(R.id.tv_detail);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvMoney = convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UpmonyInfo.ResultBean record = list.get(position);
        holder.tvName.setText("充值");
        holder.tvDetail.setVisibility(View.GONE);
        holder.tvTime.setText(record.getTime());
        holder.tvMoney.setText("+" + record.getMoney() + "元");
        return convertView;
    }

    class ViewHolder {
        TextView tvName, tvDetail, tvTime, tvMoney;
    }

    public void setlist(List<UpmonyInfo.ResultBean> list) {
        this.list = list;
    }

}
