/*
 * Shows the about screen. It fills in the app version read from the package manager, sets the
 * title, and mirrors the static MyApplication.isZD flag in a slide switch. Toggling the switch
 * writes the new value both to MyApplication.isZD and to SpUtils under the key "iszd", so the
 * in-memory flag and the stored preference change together. onViewClicked closes the screen on
 * back and shows a toast for tv_mony_list.
 */
package com.obtanex.zyad.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.base.BaseActivity;
import com.obtanex.zyad.utils.SpUtils;
import com.obtanex.zyad.utils.ToastUtils;
import com.obtanex.zyad.view.SlideSwitch;

/**
 * 关于
 **/

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.switch_key)
    SlideSwitch switch_key;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {


        PackageManager pm = this.getPackageManager();// context为当前Activity上下文
        PackageInfo pi;
        try {
            // Flag 0 asks only for basic package data. If the package name is not found, the
            // exception is printed and the version text keeps its layout default.
            pi = pm.getPackageInfo(this.getPackageName(), 0);
            tv_version.setText("版本信息:  "+pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvTitle.setText("关于");

        switch_key.setWithTextInterval(20);
        // Only the value 1 checks the switch; any other value of isZD leaves it off.
        if (MyApplication.isZD==1){
            switch_key.setChecked(true);
        }else {
            switch_key.setChecked(false);
        }

        switch_key.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    MyApplication.isZD=1;
                    SpUtils.putInt("iszd",1);
                } else {
                    MyApplication.isZD=0;
                    SpUtils.putInt("iszd",0);
                }
            }
        });

    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_about;
    }

    @OnClick({R.id.ib_back, R.id.tv_mony_list, R.id.tv_commont})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_mony_list:
                ToastUtils.showShortText(mActivity, "暂未开放");
                break;
            // Clicks on tv_commont are accepted but run no action.
            case R.id.tv_commont:
                break;
        }
    }
}
