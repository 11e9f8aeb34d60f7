/*
 * Start screen that makes sure a user id exists before it builds its four bottom tabs. When
 * MyApplication.uid is empty, it asks the server for a new user through HttpManager. A reply with
 * status "000" is stored both in MyApplication.uid and under "userid" with SpUtils. The tabs are
 * built right away when an id exists, or else after the request succeeds or fails, so a failed
 * registration still gives a working screen. A receiver listens for the "to2" action and switches
 * to the second tab, and onDestroy unregisters it.
 */
package com.obtanex.zyad.activity;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.obtanex.zyad.Cfg;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.base.BaseTabActivity;
import com.obtanex.zyad.bean.UserInfo;
import com.obtanex.zyad.callback.JsonCallback;
import com.obtanex.zyad.fragment.BooknewstoreFragment;
import com.obtanex.zyad.fragment.BookstoreFragment;
import com.obtanex.zyad.fragment.HomeFragment;
import com.obtanex.zyad.fragment.UserFragment;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.utils.SpUtils;

/**
 * 主界面(启动页): 底部四个标签 书架 / 书城 / 精选 / 我的;
 * 书架的"添加"发出 "to2" 广播时切到书城.
 * 首次启动(没有保存的用户 id)先注册用户, 再打开标签页.
 **/

public class MainActivity extends BaseTabActivity {

    private BroadcastReceiver receiver;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // On this path the tabs are created only inside the callback, so the screen has no tabs
        // until the server answers.
        if (TextUtils.isEmpty(MyApplication.uid)) {
            HttpManager.getNormaluserinfo(this, "Book_userNormal_Servlet", Cfg.CHANNELNAME, "", "", new JsonCallback<UserInfo>() {
                @Override
                public void onSuccess(Response<UserInfo> response) {
                    UserInfo body = response.body();
                    // Only status "000" counts as success; an empty body or any other status
                    // leaves the uid as it was and still opens the tabs.
                    if (body != null && "000".equals(body.getStatus())) {
                        MyApplication.uid = body.getUserid();
                        SpUtils.putString("userid", MyApplication.uid);
                    }
                    openTabs();
                }

                @Override
                public void onError(Response<UserInfo> response) {
                    openTabs();
                }
            });
        } else {
            openTabs();
        }

        // HomeFragment 用 sendBroadcast 发出 "to2"
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("to2".equals(intent.getAction())) {
                    // Index 1 is the second entry in openTabs, BooknewstoreFragment.
                    showTab(1);
                }
            }
        };
        // This registration runs whichever branch was taken above; onDestroy checks the field for
        // null before unregistering.
        registerReceiver(receiver, new IntentFilter("to2"));
    }

    /**
     * Creates new fragment instances on every call. Labels and fragments are listed in the same
     * order, so position 0 is HomeFragment and position 3 is UserFragment.
     */
    private void openTabs() {
        initTabs(new TextView[]{
                findViewById(R.id.tv_tab_home),
                findViewById(R.id.tv_tab_newstore),
                findViewById(R.id.tv_tab_store),
                findViewById(R.id.tv_tab_user)},
                new Fragment[]{new HomeFragment(), new BooknewstoreFragment(),
                new BookstoreFragment(), new UserFragment()});
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
