package com.obtanex.zyad.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.base.BaseActivity;
import com.obtanex.zyad.fragment.BooknewstoreFragment;
import com.obtanex.zyad.fragment.BookstoreFragment;
import com.obtanex.zyad.fragment.HomeFragment;
import com.obtanex.zyad.fragment.UserFragment;

/**
 * 主界面(启动页): 底部四个标签 书架 / 书城 / 精选 / 我的;
 * 书架的"添加"发出 "to2" 广播时切到书城.
 **/

public class MainActivity extends BaseActivity {

    private TextView[] tabs;
    private Fragment[] fragments;
    private boolean[] added;
    private int current = -1;
    private BroadcastReceiver receiver;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        tabs = new TextView[]{
                (TextView) findViewById(R.id.tv_tab_home),
                (TextView) findViewById(R.id.tv_tab_newstore),
                (TextView) findViewById(R.id.tv_tab_store),
                (TextView) findViewById(R.id.tv_tab_user)};
        fragments = new Fragment[]{new HomeFragment(), new BooknewstoreFragment(),
                new BookstoreFragment(), new UserFragment()};
        added = new boolean[fragments.length];
        showTab(0);

        // HomeFragment 用 sendBroadcast 发出 "to2"
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("to2".equals(intent.getAction())) {
                    showTab(1);
                }
            }
        };
        registerReceiver(receiver, new IntentFilter("to2"));
    }

    @Override
    protected void initListener() {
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

    /** 显示第 index 个标签的页面, 隐藏当前的 */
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

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
