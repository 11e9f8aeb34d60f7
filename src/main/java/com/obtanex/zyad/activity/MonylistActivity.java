package com.obtanex.zyad.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.base.BaseActivity;
import com.obtanex.zyad.fragment.MonyFragment;

/**
 * 消费记录 / 充值记录: 标签 MonyFragment 1 / 2
 **/

public class MonylistActivity extends BaseActivity {

    private TextView[] tabs;
    private Fragment[] fragments;
    private boolean[] added;
    private int current = -1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_monylist;
    }

    @Override
    protected void initData() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("我的账单");
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_consume), (TextView) findViewById(R.id.tv_tab_recharge)};
        fragments = new Fragment[]{MonyFragment.newInstance(1), MonyFragment.newInstance(2)};
        added = new boolean[fragments.length];
        showTab(0);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        if (added[index]) {
            ft.show(fragments[index]);
        } else {
            ft.add(R.id.fl_content, fragments[index]);
            added[index] = true;
        }
        ft.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? Color.parseColor("#F25D4A") : Color.parseColor("#666666"));
        }
        current = index;
    }
}
