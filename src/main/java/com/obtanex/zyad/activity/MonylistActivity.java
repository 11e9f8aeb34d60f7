/*
 * Bill screen with two tabs, each a MonyFragment that differs only in the number it is built with.
 * Number 1 goes with the consume label and number 2 with the recharge label. The back button
 * finishes the activity.
 */
package com.obtanex.zyad.activity;

import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.base.BaseTabActivity;
import com.obtanex.zyad.fragment.MonyFragment;

/**
 * 消费记录 / 充值记录: 标签 MonyFragment 1 / 2
 **/

public class MonylistActivity extends BaseTabActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_monylist;
    }

    @Override
    protected void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("我的账单");
        // Labels and fragments are listed in matching order, so the consume label sits at index 0
        // and the recharge label at index 1.
        initTabs(new TextView[]{findViewById(R.id.tv_tab_consume), findViewById(R.id.tv_tab_recharge)},
                new Fragment[]{MonyFragment.newInstance(1), MonyFragment.newInstance(2)});
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
