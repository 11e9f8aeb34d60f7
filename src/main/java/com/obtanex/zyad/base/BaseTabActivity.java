/*
 * Turns a row of text views into tabs over the fl_content container. initTabs links each view's
 * click to showTab and opens tab 0. showTab hides the fragment on screen and adds the chosen
 * fragment the first time it is picked, or shows it again after that, then recolours the labels.
 * Fragments stay attached once added, so their state survives tab switches.
 */
package com.obtanex.zyad.base;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obtanex.zyad.R;

/**
 * 标签页: 点击标签在 fl_content 中显示对应的页面, 隐藏当前的
 **/

public abstract class BaseTabActivity extends BaseActivity {

    /**
     * Labels and fragments are matched by index, so fragments must be at least as long as tabs.
     */
    private TextView[] tabs;
    private Fragment[] fragments;
    /**
     * added[i] records whether fragments[i] is already in fl_content, so each fragment is added at
     * most once.
     */
    private boolean[] added;
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    /** 绑定标签与页面, 显示第一个 */
    protected void initTabs(TextView[] tabs, Fragment[] fragments) {
        this.tabs = tabs;
        this.fragments = fragments;
        added = new boolean[fragments.length];
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        showTab(0);
    }

    /** 显示第 index 个标签的页面 */
    protected void showTab(int index) {
        // Picking the tab already shown returns early, so no empty transaction is committed.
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
        // Unlike commit, commitAllowingStateLoss does not throw when the activity's state has
        // already been saved.
        ft.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? Color.parseColor("#F25D4A") : Color.parseColor("#666666"));
        }
        current = index;
    }
}
