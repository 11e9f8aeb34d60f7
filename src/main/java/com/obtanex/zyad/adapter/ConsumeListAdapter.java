/*
 * Shows top-up records as rows with a fixed title, the record's time and its amount.
 */
package com.obtanex.zyad.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.bean.UpmonyInfo;

import java.util.List;

/**
 * 充值记录
 */

public class ConsumeListAdapter extends BaseListAdapter<UpmonyInfo.ResultBean> {

    public ConsumeListAdapter(Context mContext, List<UpmonyInfo.ResultBean> list) {
        super(mContext, list);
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
        // Every row of this list is a top-up, so the title is the constant "充值" rather than a
        // field of the record.
        holder.tvName.setText("充值");
        // The row layout is shared with other record lists; the detail line is hidden here because
        // a top-up record has nothing to show in it.
        holder.tvDetail.setVisibility(View.GONE);
        holder.tvTime.setText(record.getTime());
        // The amount is prefixed with a plus and suffixed with the yuan unit, so a money value of
        // 30 appears as "+30元".
        holder.tvMoney.setText("+" + record.getMoney() + "元");
        return convertView;
    }

    class ViewHolder {
        TextView tvName, tvDetail, tvTime, tvMoney;
    }

}
