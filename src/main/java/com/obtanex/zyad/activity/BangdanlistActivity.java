/*
 * Shows one paged list of books, with the source chosen by the integer extra "榜单". Modes 0–2 load
 * a ranking by customid through gotonet, modes 3–4 load a category by twoclassid through more and
 * moreclassify, and mode 5 searches by the "extra_book" name through search and searchmore. The
 * shared page counter mPagenum is reset to 1 by pull-down and increased by pull-up. Each loaded
 * page is added to booklist_BookStore or searchlist before the matching adapter is refreshed or
 * replaced. Tapping a row in modes 0–4 opens BookdetailsActivity for that book.
 */
package com.obtanex.zyad.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.okgo.model.Response;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.adapter.BangdanListAdapter;
import com.obtanex.zyad.adapter.BookstoreNewAdapter;
import com.obtanex.zyad.adapter.WomanOrManListAdapter;
import com.obtanex.zyad.base.BaseActivity;
import com.obtanex.zyad.bean.BooktextBean;
import com.obtanex.zyad.bean.ClassifyInfo;
import com.obtanex.zyad.bean.More;
import com.obtanex.zyad.bean.SearchInfo;
import com.obtanex.zyad.callback.JsonCallback;
import com.obtanex.zyad.callback.XzCallBack;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.utils.ToastUtils;
import com.obtanex.zyad.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 榜单、男女频分类及搜索结果列表
 */
public class BangdanlistActivity extends BaseActivity {

    //热搜榜 =0;搜索榜 =1;新书 =2;男女频 =3;推荐榜 =4;搜索出来的书籍=5
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.headerContainer)
    RelativeLayout headerContainer;
    @BindView(R.id.listview)
    PullToRefreshListView listview;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;

    /**
     * Holds the last page parsed from a ranking or category response; the accumulated rows live in
     * booklist_BookStore.
     */
    private List<BooktextBean> booktext;


    private BookstoreNewAdapter searchAdapter;//搜索的adapter
    private List<SearchInfo.ResultBean> searchlist;
    /**
     * Shared by modes 0–4. Ranking and category pages are appended here, and item clicks index
     * into it.
     */
    private List<BooktextBean> booklist_BookStore;//榜单及分类的书籍

    private BangdanListAdapter bangdanListAdapter;
    private BookstoreNewAdapter bookstoreNewAdapter;
    private WomanOrManListAdapter womanOrManListAdapter;
    private ListView refreshableView;
    /**
     * Mode read from the "榜单" extra, -1 when absent. With -1 no case in any switch matches, so no
     * load happens.
     */
    private int intExtra;
    /**
     * Ranking key from the extra "customid", 0 when absent; gotonet sends it as a string.
     */
    private int customid;
    private String bookname;
    private String twoclassid;
    /**
     * Next page to request. It starts at 1, is reset to 1 on pull-down and goes up by one on
     * pull-up, so the second pull-up requests page 3.
     */
    private int mPagenum = 1;


    @Override
    protected void initData() {
        Intent intent = getIntent();
        booklist_BookStore = new ArrayList<>();
        searchlist = new ArrayList<>();
        customid = intent.getIntExtra("customid", 0);
        bookname = intent.getStringExtra("extra_book");

        //0,1,2,3,4接收传过来的extra
        intExtra = intent.getIntExtra("榜单", -1);
        twoclassid = intent.getStringExtra("twoclassid");
        refreshableView = listview.getRefreshableView();
        // BOTH enables pull-down (reload from page 1) and pull-up (next page), both handled in
        // initListener.
        listview.setMode(PullToRefreshBase.Mode.BOTH);

        bookstoreNewAdapter = new BookstoreNewAdapter(mActivity, searchlist);
        refreshableView.setAdapter(searchAdapter);
        bangdanListAdapter = new BangdanListAdapter(this, booklist_BookStore);
        // Setup ends with bangdanListAdapter over booklist_BookStore on the list. Ranking modes
        // fill it in place, while category and search responses later swap in their own adapters.
        refreshableView.setAdapter(bangdanListAdapter);


        // Each mode starts on page 1. Modes 3 and 4 take their title from the response instead of
        // a fixed string, and mode 5 sets its title only when a search succeeds.
        switch (intExtra) {
            case 0:
                tvTitle.setText("热搜榜");
                gotonet("" + mPagenum);
                break;
            case 1:
                tvTitle.setText("搜索榜");
                gotonet("" + mPagenum);
                break;
            case 2:
                tvTitle.setText("新书榜");
                gotonet("" + mPagenum);
                break;
            case 3:
                more("" + mPagenum);
                break;
            case 4:
                more("" + mPagenum);
                break;
            case 5:
                search(bookname);
                break;
        }

    }

    /**
     * 搜索书籍，加载第一页
     */

    public void search(String bookname) {

        // The endpoint path is stored in the shared api field just before each request that uses
        // it.
        api = "Book_SOSO_Servlet?";

        // Always asks for page "1" with 20 results, whatever mPagenum holds, so it serves both the
        // first load and pull-down reloads.
        HttpManager.newsearchList(mActivity, api, MyApplication.uid, bookname, "1", "20", new JsonCallback<SearchInfo>() {


            @Override
            public void onSuccess(Response<SearchInfo> response) {

                if (response != null) {

                    boolean noMore = response.body().getStatus().equals("100");
                    boolean status = response.body().getStatus().equals("000");
                    // Results are applied only for status "000". On "100" or any other status the
                    // list stays as it was, but the refresh indicator below still ends.
                    if (!noMore && status) {

                        SearchInfo searchInfo = response.body();

                        tvTitle.setText("搜索结果");
                        List<SearchInfo.ResultBean> result = searchInfo.getResult();
                        if (result != null && result.size() > 0) {
                            // The old results are replaced rather than appended, and a fresh
                            // BookstoreNewAdapter is attached, which also replaces the ranking
                            // adapter set during setup.
                            searchlist.clear();
                            searchlist.addAll(result);
                            bookstoreNewAdapter = new BookstoreNewAdapter(mActivity, searchlist);


                            refreshableView.setAdapter(bookstoreNewAdapter);


                        }
                    }


                    // The null check keeps a late response from touching a cleared listview field.
                    if (listview != null) {
                        listview.onRefreshComplete();
                    }

                }


            }
        });
    }


    /*搜索结果加载更多
    * */

    public void searchmore(String bookname, String pageNumber) {

        api = "Book_SOSO_Servlet?";
        HttpManager.newsearchList(mActivity, api, MyApplication.uid, bookname, pageNumber + "", "20", new JsonCallback<SearchInfo>() {


            @Override
            public void onSuccess(Response<SearchInfo> response) {

                if (response != null) {
                    boolean noMore = response.body().getStatus().equals("100");
                    boolean status = response.body().getStatus().equals("000");
                    if (!noMore && status) {
                        List<SearchInfo.ResultBean> result = response.body().getResult();

                        tvTitle.setText("搜索结果");
                        // size is the row count before this page is appended. With 20 rows shown
                        // and 20 new ones, the list is later scrolled to index 20, the first new
                        // row.
                        final int size = searchlist.size();
                        if (result != null) searchlist.addAll(result);

                        if (searchlist != null && searchlist.size() > 0) {

                            bookstoreNewAdapter.setlist(searchlist);

                            bookstoreNewAdapter.notifyDataSetChanged();
                            refreshableView.clearFocus();
                            // The selection is posted so it runs after this callback returns, once
                            // the list has taken the data change.
                            refreshableView.post(new Runnable() {
                                @Override
                                public void run() {
                                    refreshableView.setSelection(size);
                                }
                            });

                        }

                    }


                    if (listview != null) {
                        listview.onRefreshComplete();
                    }
                }


            }
        });
    }



    /*男女频加载更多
     * */

    private void moreclassify(String pageNumber) {
        // Unlike more, this keeps the existing category adapter and only refreshes it, creating
        // one only when none exists yet.
        api = "Book_ification_Servlet?";
        HttpManager.getclassdifymanorwoman(mActivity, api, MyApplication.uid, twoclassid, pageNumber, "20", new JsonCallback<ClassifyInfo>() {
            @Override
            public void onSuccess(Response<ClassifyInfo> response) {

                if (response != null) {
                    ClassifyInfo classifyInfo = response.body();
                    ClassifyInfo.ResultBean result = classifyInfo.getResult();
                    boolean noMore = response.body().getStatus().equals("100");
                    boolean status = response.body().getStatus().equals("000");
                    // "100" shows a "no more data" toast and adds nothing. Only "000" appends the
                    // page and sets the title from titleName.
                    if (noMore) {
                        ToastUtils.showShortText(BangdanlistActivity.this, "没有更多数据");
                    } else if (status) {
                        String titleName = result.getTitleName();

                        tvTitle.setText(titleName);
                        booktext = result.getBooktext();
                        // Appends to the rows already loaded, so with 20 rows shown and a page of
                        // 20 the adapter then lists 40.
                        booklist_BookStore.addAll(booktext);

                        if (booklist_BookStore != null && booklist_BookStore.size() > 0) {
                            if (womanOrManListAdapter == null) {
                                womanOrManListAdapter = new WomanOrManListAdapter(BangdanlistActivity.this, booklist_BookStore);
                                refreshableView.setAdapter(womanOrManListAdapter);
                            }
                            womanOrManListAdapter.setlist(booklist_BookStore);
                            womanOrManListAdapter.notifyDataSetChanged();
                        }

                    }
                    if (listview != null) {
                        listview.onRefreshComplete();
                    }
                }


            }
        });
    }

    /*男女频加载，并设置新的适配器
     * */

    private void more(String pageNumber) {
        // Serves the first load and reloads. booklist_BookStore starts empty in initData and is
        // cleared before a pull-down, and each success attaches a new WomanOrManListAdapter over
        // it.
        api = "Book_ification_Servlet?";
        HttpManager.getclassdifymanorwoman(mActivity, api, MyApplication.uid, twoclassid, pageNumber, "20", new JsonCallback<ClassifyInfo>() {
            @Override
            public void onSuccess(Response<ClassifyInfo> response) {

                if (response != null) {
                    ClassifyInfo classifyInfo = response.body();
                    ClassifyInfo.ResultBean result = classifyInfo.getResult();
                    boolean noMore = response.body().getStatus().equals("100");
                    boolean status = response.body().getStatus().equals("000");
                    if (noMore) {
                        ToastUtils.showShortText(BangdanlistActivity.this, "没有更多数据");
                    } else if (status) {
                        String titleName = result.getTitleName();

                        tvTitle.setText(titleName);
                        booktext = result.getBooktext();
                        booklist_BookStore.addAll(booktext);

                        if (booklist_BookStore != null && booklist_BookStore.size() > 0) {


                            womanOrManListAdapter = new WomanOrManListAdapter(BangdanlistActivity.this, booklist_BookStore);
                            refreshableView.setAdapter(womanOrManListAdapter);

                        }

                    }
                    if (listview != null) {
                        listview.onRefreshComplete();
                    }
                }


            }
        });
    }

    /*排行榜
     * */

    private void gotonet(String pageNumber) {

        // Ranking pages are requested 8 at a time and keyed by customid, whereas category and
        // search pages use 20.
        api = "Book_Custom_ification?";


        HttpManager.bookupla(this, api, MyApplication.uid, customid + "", pageNumber, "8", new XzCallBack<More>() {



            @Override
            public void onSuccess(More more) {

                if (more != null) {

                    // Status "100" only shows the "no more data" toast. Any other status, not just
                    // "000", goes on to read the result.
                    boolean noMore = more.getStatus().equals("100");
                    if (noMore) {
                        ToastUtils.showShortText(BangdanlistActivity.this, "没有更多数据");

                    } else {


                        More.ResultBean result = more.getResult();
                        // A null result or an empty book list adds nothing. Otherwise the page is
                        // appended to booklist_BookStore and bangdanListAdapter is refreshed in
                        // place.
                        booktext = result == null ? null : result.getBooktext();
                        if (booktext != null && booktext.size() > 0) {
                            booklist_BookStore.addAll(booktext);
                            bangdanListAdapter.setlist(booklist_BookStore);

                            bangdanListAdapter.notifyDataSetChanged();

                        }
                    }

                    if (listview != null) {
                        listview.onRefreshComplete();
                    }
                }


            }


            @Override
            public void onCacheSuccess(More more) {
                // A cached response goes through the same handling as a network one.
                onSuccess(more);

            }

            @Override
            public void onError(More more) {
                if (listview != null) {
                    listview.onRefreshComplete();
                }
            }

        });


    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bangdanlist;
    }


    /**
     * 跳转到详情页面
     */
    private void gobookdetails(String bookid) {
        //页面跳转到 id 对应的简介界面
        Intent intent = new Intent(mActivity, BookdetailsActivity.class);
        intent.putExtra("bookid", bookid);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    @Override
    protected void initListener() {


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Here position is taken as one more than the index in booklist_BookStore, so a
                // tap at position 1 opens get(0). Only modes 0–4 have a branch; in mode 5 a tap
                // does nothing.
                switch (intExtra) {
                    case 0:
                        //热搜榜
                        gobookdetails("" + booklist_BookStore.get(position - 1).getBookId());
                        // Ranking modes 0–2 pass the codes 8 and 11 with the mode as the last
                        // argument; category modes 3–4 below pass 8 and 9.
                        Utils.upUserInfo(mActivity, 8,11,"","","",""+intExtra);
                        break;
                    case 1:
                        //搜索榜
                        gobookdetails("" + booklist_BookStore.get(position - 1).getBookId());
                        Utils.upUserInfo(mActivity, 8,11,"","","",""+intExtra);
                        break;
                    case 2:
                        //新书榜
                        gobookdetails("" + booklist_BookStore.get(position - 1).getBookId());
                        Utils.upUserInfo(mActivity, 8,11,"","","",""+intExtra);
                        break;

                    case 3:
                        //男女频
                        gobookdetails("" + booklist_BookStore.get(position - 1).getBookId());
                        Utils.upUserInfo(mActivity, 8,9,"","","",""+intExtra);
                        break;
                    case 4:
                        //推荐榜
                        gobookdetails("" + booklist_BookStore.get(position - 1).getBookId());
                        Utils.upUserInfo(mActivity, 8,9,"","","",""+intExtra);
                        break;

                }
            }

        });

        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down empties the relevant list before requesting page 1, so the reload
                // replaces rows instead of adding to them.
                mPagenum = 1;
                switch (intExtra) {
                    case 0:
                        //热搜榜
                        booklist_BookStore.clear();
                        gotonet(mPagenum + "");
                        break;
                    case 1:
                        //搜索榜
                        booklist_BookStore.clear();
                        gotonet(mPagenum + "");
                        break;
                    case 2:
                        //新书榜
                        booklist_BookStore.clear();
                        gotonet(mPagenum + "");
                        break;

                    case 3:
                        //男女频
                        booklist_BookStore.clear();
                        more(mPagenum + "");
                        break;
                    case 4:
                        //推荐榜
                        booklist_BookStore.clear();
                        more(mPagenum + "");
                        break;
                    case 5 :
                        searchlist.clear();
                        search(bookname);
                        break;

                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter advances before the request, whatever the response, so each pull-up
                // asks for the next page number.
                mPagenum++;

                switch (intExtra) {
                    case 0:
                        //热搜榜
                        gotonet(mPagenum + "");
                        break;
                    case 1:
                        //搜索榜
                        gotonet(mPagenum + "");
                        break;
                    case 2:
                        //新书榜
                        gotonet(mPagenum + "");
                        break;

                    // Pull-up in category modes goes through moreclassify, which keeps the current
                    // adapter, while pull-down goes through more, which replaces it.
                    case 3:
                        //男女频
                        moreclassify(mPagenum + "");
                        break;
                    case 4:
                        //推荐榜
                        moreclassify(mPagenum + "");
                        break;
                    case 5:
                        //搜索结果
                        searchmore(bookname, mPagenum + "");
                        break;
                }
            }
        });


    }

    @OnClick(R.id.ib_back)
    public void onViewClicked() {
        finish();
    }
}
