/*
 * Shows the ranking index. On setup it turns off pulling on the list, requests one set of ranking
 * entries from the server through HttpManager.getBDlist, and shows them with
 * BangdanListviewAdapter. The response list is kept in result, which the item click handler reads,
 * so result must be filled before a row is tapped. Tapping an entry opens BangdanlistActivity with
 * the row index under the extra "榜单" and that entry's customid, then passes fixed codes to
 * Utils.upUserInfo.
 */
package com.obtanex.zyad.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.okgo.model.Response;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.adapter.BangdanListviewAdapter;
import com.obtanex.zyad.base.BaseActivity;
import com.obtanex.zyad.bean.BDlist;
import com.obtanex.zyad.callback.JsonCallback;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.utils.Utils;

import java.util.List;

/**
 * @desc 榜单查询
 */
public class BangdanActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.pulltorefreshlistview)
    PullToRefreshListView pulltorefreshlistview;


    private ListView listView;

    private List<BDlist.ResultBean> result;

    @Override
    protected void initData() {

        tvTitle.setText("榜单");
        // DISABLED turns off both pull-down and pull-up, so this screen loads only the single
        // request below.
        pulltorefreshlistview.setMode(PullToRefreshBase.Mode.DISABLED);
        //得到listview
        listView = pulltorefreshlistview.getRefreshableView();

        //联网获取数据
        HttpManager.getBDlist(this, "Book_Bangdan_Servlet?", MyApplication.uid,"6","1","20", new JsonCallback<BDlist>() {


            @Override
            public void onSuccess(Response<BDlist> response) {

                BDlist bDlist = response.body();
                result = bDlist.getResult();

                // A null or empty list leaves the ListView without an adapter, so no rows are
                // shown.
                if (result != null && result.size() > 0) {
                    //设置适配器
                    BangdanListviewAdapter bDlistAdapter = new BangdanListviewAdapter(

                                                                                      BangdanActivity.this,result);
                    listView.setAdapter(bDlistAdapter);

                }

            }
        });


        //listView点击事件，跳转到榜单列表、并传递布局所对应的position、以及其他的参数
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The click position is one more than the index into result, so a tap reported at
            // position 3 opens result.get(2).
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //根据位置，跳转到对应的Bangdanlistactivity中的listview所对应的适配器
                gotoact(position - 1);
                Utils.upUserInfo(mActivity, 12,10,"","","","");
            }
        });

    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_bangdan;
    }


    @OnClick(R.id.ib_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }


    @Override
    protected void initListener() {

    }


    /***
     * 根据传过来的index的值跳转到Bangdanlistactivity中，进行对应的请求网络
     * @param position
     */


    private void gotoact(int position) {

        Intent intent = new Intent(BangdanActivity.this, BangdanlistActivity.class);
        // The receiver uses this index as its mode switch, so row order decides the list that
        // opens: index 0 is the hot-search ranking, 1 the search ranking, 2 the new-book list, 3
        // and 4 category lists.
        intent.putExtra("榜单", position);
        intent.putExtra("customid", result.get(position).getCustomid());
        startActivity(intent);

        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
