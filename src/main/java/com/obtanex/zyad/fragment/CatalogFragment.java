/*
 * Shows a book's chapter list in a pull-up-to-load list and opens the reader for a tapped chapter.
 * Each resume reads the book id, current chapter and flags from the fragment arguments, builds a
 * fresh list and adapter, and fetches catalogue pages of 100 chapters, appending each page as the
 * user pulls up. Tapping a row asks the server for that chapter. Depending on the returned status,
 * it shows a recharge dialog, shows a confirmation dialog that re-requests with a different flag,
 * or downloads the chapter text and starts ReadActivity. An EventBus subscription lets other
 * screens overwrite the bookbookcase flag and the highlighted position.
 */
package com.obtanex.zyad.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.okgo.model.Response;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.activity.PayActivity;
import com.obtanex.zyad.activity.ReadActivity;
import com.obtanex.zyad.adapter.CatalogueAdapter;
import com.obtanex.zyad.base.BaseFragment;
import com.obtanex.zyad.bean.CatalogueList;
import com.obtanex.zyad.bean.Event;
import com.obtanex.zyad.callback.DialogCallback;
import com.obtanex.zyad.callback.XzCallBack;
import com.obtanex.zyad.db.BookList;
import com.obtanex.zyad.http.HttpCallBackListener;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.utils.HttpUtil;
import com.obtanex.zyad.utils.ToastUtils;
import com.obtanex.zyad.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CatalogFragment extends BaseFragment {

    /**
     * Result of the most recently loaded page; only its bookbookcase value is read afterwards.
     */
    private CatalogueList.ResultBean result;
    /**
     * All loaded pages appended in request order; the adapter is built over this same list object.
     */
    private List<CatalogueList.ResultBean.ChapterdirBean> chapterdir;
    ListView lv_catalogue;
    private CatalogueAdapter catalogueAdapter;
    private String bookid;
    private String chapterid;

    /**
     * Written from the arguments, from events and from each successful page; whichever write came
     * last is the value sent to ReadActivity.
     */
    private int bookbookcase;
    private int home;
    @BindView(R.id.lv_catalogue)
    PullToRefreshListView pullToRefreshListView;
    Unbinder unbinder;
    /**
     * One-based page index sent to the catalogue request; reset to 1 on every resume.
     */
    private int pagenum = 1;
    /**
     * Checked by the runnable posted after a page loads; when true, that runnable jumps to
     * mPosition instead of keeping the default scroll.
     */
    private boolean upla;
    /**
     * List row position, one ahead of the chapterdir index; the default 1 highlights index 0.
     */
    private int mPosition=1;

    @Override
    protected void initData() {
        // Registration here pairs with the unregister in onDestroy, so events are received for the
        // whole life of the fragment.
        EventBus.getDefault().register(this);
        super.initData();
    }

    /**
     * Delivered on the main thread, so these fields are written on the same thread that reads them
     * in the list callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        bookbookcase = event.getBookbookcase();
        mPosition=event.getmPosition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again from page 1 with a new empty list, so pages loaded before the
        // fragment was paused are discarded and fetched again.
        pagenum=1;
        Bundle arguments = getArguments();
        bookid = arguments.getString("bookid");
        chapterid = arguments.getString("chapterid");
        bookbookcase = arguments.getInt("bookbookcase");
        home = arguments.getInt("home", 0);
        Log.e("tag", "bookbookcase=" + bookbookcase);
        // The pull-to-refresh widget wraps a plain ListView; the adapter and the click listener go
        // on that inner view.
        lv_catalogue = pullToRefreshListView.getRefreshableView();
        // Only pulling up is enabled, which loads the next page; the pull-down callback below is
        // left empty.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        chapterdir = new ArrayList<>();
        chapterdir.clear();
        catalogueAdapter = new CatalogueAdapter(mActivity, chapterdir);
        lv_catalogue.setAdapter(catalogueAdapter);
        golist(pagenum);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page number is raised before the request, so the first pull-up fetches page
                // 2, the next page 3, and so on.
                pagenum++;
                upla=true;
                if (upla){
                    golist(pagenum);
                    upla=false;
                }
            }
        });
        lv_catalogue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // List position n is read as chapterdir index n - 1, matching the header row
                    // that the pull-to-refresh list places above the items. Any exception, such as
                    // an out-of-range index, is swallowed and the tap does nothing.
                    gotoyuedu("" + chapterdir.get(position - 1).getBookid(), "" + chapterdir.get(position - 1).getChapterid());
                    // Remembered so the next page load can scroll back to and highlight the tapped
                    // row.
                    mPosition=position;
                    upla=true;
                }catch (Exception e){

                }
            }
        });
    }

    private void golist(int page) {
        // Requests one page of up to 100 chapters for the current user and book; DialogCallback is
        // given the activity for its progress dialog.
        HttpManager.getcataloguelist(mActivity, "Book_catalogue_Servlet?", MyApplication.uid, bookid, page+"", "100", new DialogCallback<CatalogueList>(getActivity()) {
            @Override
            public void onSuccess(Response<CatalogueList> response) {
                if (response != null && response.body() != null) {
                    result = response.body().getResult();
                    // Status "000" means the page holds chapters to append. A null status would
                    // throw here, before the refresh spinner is stopped.
                    if (response.body().getStatus().equals("000")) {
                        List<CatalogueList.ResultBean.ChapterdirBean> chapterdir = response.body().getResult().getChapterdir();
                        // New chapters are appended to the field list, not the local variable of
                        // the same name, so earlier pages stay in front.
                        CatalogFragment.this.chapterdir.addAll(chapterdir);
                        if (CatalogFragment.this.chapterdir != null && CatalogFragment.this.chapterdir.size() > 0) {
                            // The server's bookbookcase value replaces whatever the arguments or
                            // an event set.
                            bookbookcase = result.getBookbookcase();
                            // chapterid is a one-based chapter number, so "5" highlights index 4.
                            // A non-numeric chapterid throws NumberFormatException, which is not
                            // caught here.
                            catalogueAdapter.setCharter(Integer.parseInt(chapterid) - 1);
                            catalogueAdapter.setlist(CatalogFragment.this.chapterdir);
                            catalogueAdapter.notifyDataSetChanged();
                            // Subtracts the page size plus ten rows. After page 2 loads, the list
                            // holds 200 items, so row 90 is selected, ten rows above the first new
                            // item.
                            lv_catalogue.setSelection(CatalogFragment.this.chapterdir.size() - 100 - 10);
                            try {
                                // Posting runs this after the list has laid out the new data, so
                                // this selection replaces the one set just above.
                                lv_catalogue.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (upla){
                                            lv_catalogue.setSelection(mPosition);
                                            // mPosition is a list row, so the highlighted chapter
                                            // index is one less, the same offset used in the click
                                            // handler.
                                            catalogueAdapter.setCharter(mPosition-1);
                                        }
                                    }
                                });
                            }catch (Exception e){

                            }
                        }
                    }
                    // Status "500" is the end of the catalogue; a short toast tells the user there
                    // is no more data, and the list is unchanged.
                    if (response.body().getStatus().equals("500")) {
                        ToastUtils.showShortText(mActivity, "没有更多数据");
                    }
                }
                // Ends the pull-up spinner on every success path and in onError, so the list can
                // be pulled again.
                if (pullToRefreshListView != null) {
                    pullToRefreshListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Response<CatalogueList> response) {
                if (pullToRefreshListView != null) {
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Fetches one chapter and acts on its status. Statuses "101", "200" and "000" each have a
     * branch; any other status does nothing.
     */
    private void gotoyuedu(final String bookid, final String chapterId) {
        // The last argument passes MyApplication.isZD as text; the "200" branch below repeats this
        // request with "1" in that place.
        HttpManager.read(mActivity, "readcontent", MyApplication.uid, bookid + "", chapterId + "", "" + MyApplication.isZD, new XzCallBack<BookList>() {
            @Override
            public void onSuccess(final BookList read) {
                // A null result throws instead of being ignored, and onCacheSuccess delegates
                // here, so the same holds for cached results.
                if (read == null) {
                    throw new NullPointerException("BookList can not be null");
                }
                if (read.getStatus().equals("101")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    String payprice = read.getPayprice();
                    // A paystatus of "1" shows the per-book charge message; any other value shows
                    // the per-chapter message. Both include payprice.
                    if (TextUtils.equals(read.getPaystatus(), "1")) {
                        builder.setMessage("按本计费扣费" + payprice + "看点");
                    } else {
                        builder.setMessage("按章计费扣费" + payprice + "看点");
                    }
                    builder.setTitle("提示");
                    // The only button opens PayActivity with the book and chapter ids, so the user
                    // can recharge and come back to this chapter.
                    builder.setPositiveButton("余额不足请充值", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent chargeIntent = new Intent(mActivity, PayActivity.class);
                            chargeIntent.putExtra("bookid", "" + bookid);
                            chargeIntent.putExtra("chapterid", "" + chapterId);
                            mActivity.startActivity(chargeIntent);
                            mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                            // Calls Utils.upUserInfo with the book and chapter ids after starting
                            // the payment screen.
                            Utils.upUserInfo(mActivity, 6, 16, "" + bookid, "" + chapterId, "", "");
                        }
                    });
                    builder.show();
                }
                // The server's hint text is shown as-is; "是" re-requests the chapter and "否" only
                // closes the dialog.
                if (read.getStatus().equals("200")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    String hint = read.getHint();
                    builder.setTitle("提示");
                    builder.setMessage(hint);
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Same request as before but with "1" as the last argument. Its cache
                            // and error callbacks are empty, so only a fresh success continues.
                            HttpManager.read(mActivity, "readcontent", MyApplication.uid, bookid + "", "" + chapterId, "1", new XzCallBack<BookList>() {
                                @Override
                                public void onSuccess(final BookList newbookList) {
                                    // The content field is handed to HttpUtil.sendHttpRequest, and
                                    // the text it returns becomes the chapter content given to the
                                    // reader.
                                    HttpUtil.sendHttpRequest(newbookList.getContent(), new HttpCallBackListener() {
                                        @Override
                                        public void onFinish(String response) {
                                            String bookName = newbookList.getBookName();
                                            Intent intent = new Intent(mActivity, ReadActivity.class);
                                            BookList bookList = new BookList();
                                            bookList.setContent(response);
                                            // Begin offset 0 opens the chapter at its start.
                                            bookList.setBegin(0L);
                                            // Uses the fragment's book id, not the id passed to
                                            // gotoyuedu; both come from the same book here.
                                            bookList.setBookid(CatalogFragment.this.bookid);
                                            bookList.setChapterName("" + newbookList.getChapterName());
                                            bookList.setBookName(bookName);
                                            bookList.setDown(newbookList.getDown());
                                            bookList.setUp(newbookList.getUp());
                                            bookList.setChapterid(chapterId);
                                            bookList.setPrice(newbookList.getPrice());
                                            intent.putExtra("bookbookcase", bookbookcase);
                                            Log.e("tag", "bookbookcase=" + bookbookcase);
                                            intent.putExtra("extra_book", bookList);
                                            // With CLEAR_TOP and SINGLE_TOP, an existing
                                            // ReadActivity in the task is brought to the front and
                                            // receives the intent, instead of a second copy being
                                            // stacked.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            mActivity.startActivity(intent);
                                            mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                                            Utils.upUserInfo(mActivity, 7, 16, "" + bookid, "" + chapterId, "", "");
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            ToastUtils.showShortText(mActivity, "加载失败");
                                        }
                                    });
                                }

                                @Override
                                public void onCacheSuccess(BookList bookList) {
                                }

                                @Override
                                public void onError(BookList bookList) {
                                }
                            });

                        }
                    });
                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                // Status "000" needs no dialog; the chapter text is fetched and the reader opened
                // directly, building the same BookList as the "200" path.
                if (read.getStatus().equals("000")) {
                    HttpUtil.sendHttpRequest(read.getContent(), new HttpCallBackListener() {
                        @Override
                        public void onFinish(String response) {
                            String bookName = read.getBookName();
                            Intent intent = new Intent(mActivity, ReadActivity.class);
                            BookList bookList = new BookList();
                            bookList.setContent(response);
                            bookList.setBegin(0L);
                            bookList.setBookid(CatalogFragment.this.bookid);
                            bookList.setChapterName("" + read.getChapterName());
                            bookList.setBookName(bookName);
                            bookList.setChapterid(chapterId);
                            bookList.setDown(read.getDown());
                            bookList.setUp(read.getUp());
                            bookList.setPrice(read.getPrice());
                            intent.putExtra("bookbookcase", bookbookcase);
                            intent.putExtra("extra_book", bookList);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mActivity.startActivity(intent);
                            mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                            Utils.upUserInfo(mActivity, 7, 16, "" + bookid, "" + chapterId, "", "");
                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed text download only shows a toast; the reader is not opened.
                            ToastUtils.showShortText(mActivity, "加载失败");
                        }
                    });
                }

            }

            @Override
            public void onCacheSuccess(BookList bookList) {
                // Cached responses go through the same status handling as network ones.
                onSuccess(bookList);
            }

            @Override
            public void onError(BookList bookList) {

            }
        });
    }

    /**
     * Arguments are read again on every onResume, so anything passed here is reapplied each time
     * the fragment returns.
     */
    public static CatalogFragment newInstance(String bookid, String chapterid, int home, int bookbookcase) {

        Bundle args = new Bundle();
        args.putString("bookid", bookid);
        args.putString("chapterid", chapterid);
        args.putInt("bookbookcase", bookbookcase);
        args.putInt("home", home);
        CatalogFragment fragment = new CatalogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then fills pullToRefreshListView, which onResume
        // needs.
        View view= inflater.inflate(R.layout.fragment_catalog, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
