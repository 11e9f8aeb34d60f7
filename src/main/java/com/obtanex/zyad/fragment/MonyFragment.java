/*
 * Shows one of two paged record lists in a pull-to-refresh list: purchase records for type 1 and
 * top-up records for type 2. The type comes from the "fragment" argument set by newInstance.
 * initData loads page 1. A pull down resets the page to 1, clears the matching list and reloads it
 * with the first-page method, which builds a new adapter. A pull up raises the page number and
 * calls the matching "more" method, which appends to the same list and refreshes the existing
 * adapter. Every request asks for 20 rows, and each callback ends the refresh animation.
 */
package com.obtanex.zyad.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.okgo.model.Response;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.adapter.BuybookListAdapter;
import com.obtanex.zyad.adapter.ConsumeListAdapter;
import com.obtanex.zyad.base.BaseFragment;
import com.obtanex.zyad.bean.BuybookInfo;
import com.obtanex.zyad.bean.UpmonyInfo;
import com.obtanex.zyad.callback.JsonCallback;
import com.obtanex.zyad.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class MonyFragment extends BaseFragment {
    @BindView(R.id.lv_catalogue)
    PullToRefreshListView lv_catalogue;
    Unbinder unbinder;
    /**
     * Holds the servlet path of the latest request; each loader overwrites it before calling
     * HttpManager.
     */
    String api;
    private List<UpmonyInfo.ResultBean> monylist;
    private List<BuybookInfo.ResultBean> buylist;
    private BuybookListAdapter buyListAdapter;
    private ConsumeListAdapter consumeListAdapter;
    /**
     * Page numbers start at 1. A pull up increments this before requesting, and a pull down resets
     * it.
     */
    private int pagenum = 1;
    /**
     * The ListView inside the pull-to-refresh wrapper; adapters are set on this, not on the
     * wrapper.
     */
    private ListView listView;
    /**
     * 1 selects purchase records and 2 selects top-up records; any other value loads nothing and
     * pulls do nothing.
     */
    private int type;

    /**
     * Loads a first page of top-ups. The rows are appended to monylist, which a pull down has just
     * cleared, and a new adapter is built over that list.
     */
    private void getmonyinfo(String page) {
        api = "Book_chongzhi_Servlet?";
        HttpManager.getmonylist(mActivity, api, MyApplication.uid, page, "20", new JsonCallback<UpmonyInfo>() {
            @Override
            public void onSuccess(Response<UpmonyInfo> response) {
                if (response != null) {
                    // Only status "000" adds rows; any other status, "100" included, adds nothing
                    // but still ends the refresh below.
                    if (!response.body().getStatus().equals("100")) {
                        if (response.body().getStatus().equals("000")) {

                            List<UpmonyInfo.ResultBean> result = response.body().getResult();
                            monylist.addAll(result);
                            // A new adapter is built only when this page has rows; an empty first
                            // page leaves whatever adapter was set before.
                            if (result != null && result.size() > 0) {
                                consumeListAdapter = new ConsumeListAdapter(mActivity, monylist);
                                listView.setAdapter(consumeListAdapter);
                            }
                        }
                    }
                    // Placed outside the status checks so the pull indicator stops whether or not
                    // rows arrived.
                    if (lv_catalogue != null) {
                        lv_catalogue.onRefreshComplete();
                    }
                }
            }
        });
    }

    /**
     * Appends a later page of top-ups. It reuses the existing adapter if there is one and creates
     * one otherwise, then hands it the whole accumulated list and redraws.
     */
    private void getmonyinfomore(String page) {
        api = "Book_chongzhi_Servlet?";
        HttpManager.getmonylist(mActivity, api, MyApplication.uid, page, "20", new JsonCallback<UpmonyInfo>() {
            @Override
            public void onSuccess(Response<UpmonyInfo> response) {
                if (response != null) {
                    if (!response.body().getStatus().equals("100")) {
                        if (response.body().getStatus().equals("000")) {

                            List<UpmonyInfo.ResultBean> result = response.body().getResult();
                            monylist.addAll(result);
                            // Tests the whole accumulated list, not this page, so an empty later
                            // page still refreshes the rows already shown.
                            if (monylist != null && monylist.size() > 0) {
                                if (consumeListAdapter == null) {
                                    consumeListAdapter = new ConsumeListAdapter(mActivity, monylist);
                                    listView.setAdapter(consumeListAdapter);
                                }
                                consumeListAdapter.setlist(monylist);
                                consumeListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    if (lv_catalogue != null) {
                        lv_catalogue.onRefreshComplete();
                    }
                }
            }
        });
    }

    /**
     * Purchase counterpart of getmonyinfo, using the subscription servlet and buylist.
     */
    private void getbuybookinfo(String page) {
        api = "Book_dingyue_Servlet?";
        HttpManager.getbuybookinfo(mActivity, api, MyApplication.uid, page, "20", new JsonCallback<BuybookInfo>() {
            @Override
            public void onSuccess(Response<BuybookInfo> response) {

                if (response != null) {
                    if (!response.body().getStatus().equals("100")) {
                        if (response.body().getStatus().equals("000")) {

                            List<BuybookInfo.ResultBean> result = response.body().getResult();
                            buylist.addAll(result);

                            // Unlike the top-up first page, this tests the accumulated list. For
                            // example, a pull down clears buylist, and if page 1 then comes back
                            // empty, no new adapter is set.
                            if (buylist != null && buylist.size() > 0) {
                                buyListAdapter = new BuybookListAdapter(mActivity, buylist);
                                listView.setAdapter(buyListAdapter);
                            }
                        }
                    }
                    if (lv_catalogue != null) {
                        lv_catalogue.onRefreshComplete();
                    }
                }
            }
        });
    }

    /**
     * Purchase counterpart of getmonyinfomore: it appends to buylist and reuses or creates
     * buyListAdapter.
     */
    private void getbuybookinfomore(String page) {
        api = "Book_dingyue_Servlet?";
        HttpManager.getbuybookinfo(mActivity, api, MyApplication.uid, page, "20", new JsonCallback<BuybookInfo>() {
            @Override
            public void onSuccess(Response<BuybookInfo> response) {

                if (response != null) {
                    if (!response.body().getStatus().equals("100")) {
                        if (response.body().getStatus().equals("000")) {

                            List<BuybookInfo.ResultBean> result = response.body().getResult();
                            buylist.addAll(result);

                            if (buylist != null && buylist.size() > 0) {
                                if (buyListAdapter == null) {
                                    buyListAdapter = new BuybookListAdapter(mActivity, buylist);
                                    listView.setAdapter(buyListAdapter);
                                }
                                buyListAdapter.setlist(buylist);
                                buyListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    if (lv_catalogue != null) {
                        lv_catalogue.onRefreshComplete();
                    }

                }

            }

        });
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getArguments();
        // Expects arguments set by newInstance; a missing key falls back to 0, which loads
        // nothing.
        type = bundle.getInt("fragment", 0);
        listView = lv_catalogue.getRefreshableView();
        // BOTH enables pull down, which reloads page 1, and pull up, which loads the next page.
        lv_catalogue.setMode(PullToRefreshBase.Mode.BOTH);
        // Both lists are created before any request, because the callbacks append to them.
        monylist = new ArrayList<>();
        buylist = new ArrayList<>();
        Log.e("tag", "type=" + type);
        switch (type) {
            case 1:
                getbuybookinfo("1");
                break;
            case 2:
                getmonyinfo("1");
                break;
        }


        lv_catalogue.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pagenum = 1;
                switch (type) {
                    case 1:
                        // Clearing before the reload keeps rows from appearing twice, since the
                        // first-page loader appends.
                        buylist.clear();
                        getbuybookinfo(pagenum + "");
                        break;
                    case 2:
                        monylist.clear();
                        getmonyinfo(pagenum + "");
                        break;
                }


            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, after the first load pagenum is 1, so a pull up requests "2". The
                // counter rises even if that request brings no rows.
                pagenum++;
                switch (type) {
                    case 1:
                        getbuybookinfomore(pagenum + "");
                        break;
                    case 2:
                        getmonyinfomore(pagenum + "");
                        break;
                }

            }
        });
    }

    public static MonyFragment newInstance(int type) {

        Bundle args = new Bundle();
        MonyFragment fragment = new MonyFragment();
        // Read back in initData as the type: 1 for purchases, 2 for top-ups.
        args.putInt("fragment", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mony, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

}
