/*
 * Recharge screen: initData only sets the title 充值 and initListener only makes the back button
 * finish the activity, so no request or payment call is made here.
 */
package com.obtanex.zyad.activity;

import android.view.View;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.base.BaseActivity;

/**
 * 充值 (没有支付功能, 只有标题和返回)
 **/

public class PayActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("充值");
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
