/*
 * Shows the category screen with the title 分类, a back button that finishes the activity, and two
 * tabs. The labels and fragments are passed to initTabs in matching order: the man label with
 * ManFragment and the woman label with WomanFragment.
 */
package com.obtanex.zyad.activity;

import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.base.BaseTabActivity;
import com.obtanex.zyad.fragment.ManFragment;
import com.obtanex.zyad.fragment.WomanFragment;

/**
 * 分类: 标签 男生 / 女生
 **/

public class ClassifyActivity extends BaseTabActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("分类");
        // Both arrays list man first and woman second, so keep them in step when adding or
        // reordering tabs.
        initTabs(new TextView[]{findViewById(R.id.tv_tab_man), findViewById(R.id.tv_tab_woman)},
                new Fragment[]{ManFragment.newInstance(), WomanFragment.newInstance()});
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
