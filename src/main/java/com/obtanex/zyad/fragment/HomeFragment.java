/*
 * Shows the user's bookshelf as a grid under a banner carousel and a "continue reading" header,
 * and opens the reader, payment or detail screens from it. goNet loads page 1 and replaces
 * bookLists with the result plus a trailing "添加" placeholder bean, and it fills the header from
 * the first book. goNetdawn appends later pages, keeps that placeholder last, and rolls the page
 * counter back when a load does not succeed. A tap on a book or on the continue button goes
 * through gotoyuedu, whose status code decides between a payment dialog, a second readcontent
 * request, or downloading the chapter text directly. A long press deletes a book through
 * lookscheduleaddordelete. All these callbacks share the page field and bookLists, and onResume
 * resets page to 1 and reloads each time the fragment resumes.
 */
package com.obtanex.zyad.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.activity.BookdetailsActivity;
import com.obtanex.zyad.activity.PayActivity;
import com.obtanex.zyad.activity.ReadActivity;
import com.obtanex.zyad.activity.SearchActivity;
import com.obtanex.zyad.adapter.GridViewAdapter;
import com.obtanex.zyad.base.BaseFragment;
import com.obtanex.zyad.bean.Binner;
import com.obtanex.zyad.bean.BookHomeList;
import com.obtanex.zyad.bean.BookSchedule;
import com.obtanex.zyad.callback.XzCallBack;
import com.obtanex.zyad.db.BookList;
import com.obtanex.zyad.http.HttpCallBackListener;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.utils.HttpUtil;
import com.obtanex.zyad.utils.ImageUtils;
import com.obtanex.zyad.utils.ToastUtils;
import com.obtanex.zyad.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.new_banner)
    MZBannerView mMZBanner;
    @BindView(R.id.iv_nvshenkecheng)
    ImageView ivNvshenkecheng;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_nvshenkecheng_title)
    TextView tvTitle;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tvzhangshu)
    TextView tvzhangshu;
    @BindView(R.id.tvpecent)
    TextView tvpecent;
    @BindView(R.id.tvjixu)
    TextView tvjixu;
    @BindView(R.id.gridview)
    PullToRefreshGridView mHomeGridview;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    Unbinder unbinder;
    /**
     * The inner GridView of the pull-to-refresh wrapper; the adapter, scroll, click and long-click
     * listeners attach to it directly.
     */
    private GridView mGridView;


    private GridViewAdapter gridViewAdapter;
    /**
     * Backs the adapter; after any goNet success it ends with the placeholder bean, so index
     * size()-1 is the "add" cell and every index below it is a real book.
     */
    private List<BookHomeList.ResultBean> bookLists = new ArrayList<>();
    /**
     * 1-based page index shared by goNet and goNetdawn; pull-up increments it before the request,
     * and a failed request decrements it again.
     */
    private int page = 1;
    /**
     * Page size sent with every shelf request.
     */
    private int size = 20;
    /**
     * Set by a grid tap; the continue button uses its own local bookId instead.
     */
    private int bookId;
    /**
     * Placeholder appended after the books; goNet and goNetdawn each build a new one per request.
     */
    private BookHomeList.ResultBean bean;
    private int chapterid;
    private String mChapterid_first;
    private String bookid_first;
    private int mPosition;


    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before the grid lookup and initlistenner, because both read the
        // injected views.
        View view = inflater.inflate(R.layout.fragment_home_book, null);
        unbinder = ButterKnife.bind(this, view);
        // Only the footer loads more; a pull from the top goes to swipeRefreshLayout, which the
        // scroll listener enables only at the very top.
        mHomeGridview.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        mGridView = mHomeGridview.getRefreshableView();
        initlistenner();
        // The list is replaced here, so the adapter made in initData receives this instance, and
        // later changes are pushed to it with setlist.
        bookLists = new ArrayList<>();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops banner autoplay while hidden; onResume starts it again.
        mMZBanner.pause();
    }

    /**
     * Requests chapter content for the book and chapter with the current uid and isZD flag. Status
     * "101" shows a charge dialog, "200" repeats the request with "1" in the isZD slot, and "000"
     * downloads the returned content at once; any other status does nothing. The strings are
     * passed on unchanged, so callers pass ids already converted to text.
     */
    private void gotoyuedu(final String bookid, final String chapterid) {
        api = "readcontent";
        HttpManager.read(mActivity, api, MyApplication.uid, bookid + "", chapterid + "", MyApplication.isZD + "", new XzCallBack<BookList>() {
            @Override
            public void onSuccess(final BookList read) {
                if (read == null) {
                    // A null response throws instead of being ignored.
                    throw new NullPointerException("BookList can not be null");
                }
                if (read.getStatus().equals("101")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

                    String payprice = read.getPayprice();
                    // TextUtils.equals accepts a null paystatus, which falls through to the
                    // per-chapter message; only "1" selects the per-book wording.
                    if (TextUtils.equals(read.getPaystatus(), "1")) {
                        builder.setMessage("按本计费扣费" + payprice + "看点");
                    } else {
                        builder.setMessage("按章计费扣费" + payprice + "看点");
                    }
                    builder.setTitle("提示");
                    builder.setPositiveButton("余额不足请充值", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mActivity, PayActivity.class);
                            intent.putExtra("bookid", bookid + "");
                            intent.putExtra("chapterid", chapterid + "");
                            mActivity.startActivity(intent);
                            mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                            // Reports the tap through Utils.upUserInfo with code 7, the same code
                            // the grid uses when a book is opened.
                            Utils.upUserInfo(mActivity, 7, 1, bookid + "", chapterid + "", "", "");

                        }
                    });
                    builder.show();
                }
                if (read.getStatus().equals("200")) {
                    // Retries the same chapter with "1" in place of MyApplication.isZD; only this
                    // second response's content is downloaded and shown.
                    HttpManager.read(mActivity, "readcontent", MyApplication.uid, bookid + "", chapterid + "", "1", new XzCallBack<BookList>() {
                        @Override
                        public void onSuccess(final BookList newbookList) {
                            // getContent() is handed to HttpUtil as the request target, so the
                            // chapter text arrives as body in onFinish.
                            HttpUtil.sendHttpRequest(newbookList.getContent(), new HttpCallBackListener() {
                                @Override
                                public void onFinish(String body) {
                                    Intent intent = new Intent(mActivity, ReadActivity.class);
                                    // A new BookList carries the downloaded text as content, a
                                    // begin of 0 and metadata copied from the response; the "home"
                                    // extra of 1 goes along with it to ReadActivity.
                                    BookList book = new BookList();
                                    book.setContent(body);
                                    book.setBegin(0L);
                                    book.setBookid(newbookList.getBookid());
                                    book.setChapterName(newbookList.getChapterName() + "");
                                    book.setBookName(newbookList.getBookName());
                                    book.setChapterid(newbookList.getChapterid());
                                    book.setPrice(newbookList.getPrice());
                                    book.setDown(newbookList.getDown());
                                    book.setUp(newbookList.getUp());
                                    intent.putExtra("extra_book", book);
                                    intent.putExtra("home", 1);
                                    mActivity.startActivity(intent);
                                    mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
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
                if (read.getStatus().equals("000")) {

                    // Same hand-off as the "200" branch, but the first response already allows
                    // reading, so its own content and metadata are used without a second request.
                    HttpUtil.sendHttpRequest(read.getContent(), new HttpCallBackListener() {
                        @Override
                        public void onFinish(String body) {
                            Log.e("tag", "body=" + body);
                            Intent intent = new Intent(mActivity, ReadActivity.class);
                            BookList book = new BookList();
                            book.setContent(body);
                            book.setBegin(0L);
                            book.setBookid(read.getBookid());
                            book.setChapterName(read.getChapterName() + "");
                            book.setBookName(read.getBookName());
                            book.setChapterid(read.getChapterid());
                            book.setPrice(read.getPrice());
                            book.setDown(read.getDown());
                            book.setUp(read.getUp());
                            intent.putExtra("extra_book", book);
                            intent.putExtra("home", 1);
                            mActivity.startActivity(intent);
                            mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        }

                        @Override
                        public void onError(Exception e) {
                            ToastUtils.showShortText(mActivity, "加载失败");
                        }
                    });
                }
            }

            @Override
            public void onCacheSuccess(BookList bookList) {
                // Cached responses go through the same status handling, so a cached "000" can open
                // the reader as well.
                onSuccess(bookList);
            }

            @Override
            public void onError(BookList bookList) {

            }
        });


    }

    /**
     * Wires every listener; it must run after ButterKnife binding and after mGridView is assigned
     * in initViews.
     */
    private void initlistenner() {
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Swipe refresh is enabled only when position 0 is first visible and its top sits
                // at 0. For example, scrolled 10px into the first row gives a top of -10, so
                // refresh is disabled and a downward drag scrolls the grid. With no children the
                // flag stays false.
                boolean enable = false;
                if (mGridView != null && mGridView.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = mGridView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = mGridView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                swipeRefreshLayout.setEnabled(enable);
            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SearchActivity.class);
                // Reports the search tap with code 15 before opening SearchActivity.
                Utils.upUserInfo(mActivity, 15, 1, "", "", "", "");
                mActivity.startActivity(intent);
            }
        });

        tvjixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues with entry 0, the same book whose cover and name goNet puts in the
                // header.
                if (bookLists != null && bookLists.size() > 0) {
                    mChapterid_first = bookLists.get(0).getChapterid() + "";
                    // This local shadows the field, so the bookId field keeps the value from the
                    // last grid tap.
                    int bookId = bookLists.get(0).getBookId();
                    try {
                        gotoyuedu(bookId + "", mChapterid_first);
                    } catch (Exception e) {

                    }
                }
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // the last cell is the "add" placeholder that leads to the store
                if (position == bookLists.size() - 1) {
                    // With three books the list holds four entries, so position 3 sends the "to2"
                    // broadcast and reports code 3 instead of opening a book.
                    Intent intent = new Intent();
                    intent.setAction("to2");
                    mActivity.sendBroadcast(intent);
                    Utils.upUserInfo(mActivity, 3, 1, "", "", "", "");
                } else {
                    // Remembers the tapped index.
                    mPosition = position;
                    bookId = bookLists.get(position).getBookId();
                    try {
                        gotoyuedu(bookId + "", bookLists.get(position).getChapterid() + "");
                    } catch (Exception e) {

                    }
                    // The report is sent right after the read request starts, without waiting for
                    // its response, and includes the book's total.
                    Utils.upUserInfo(mActivity, 7, 1, bookId + "", bookLists.get(position).getChapterid() + "", bookLists.get(position).getTotal() + "", "");
                }

            }
        });
        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The placeholder cell gets no delete dialog; returning true consumes the long
                // press so onItemClick does not also fire.
                if (position != bookLists.size() - 1) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setMessage("是否删除");
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Type "1" is sent to the bookrack endpoint; position was captured
                            // when the dialog opened.
                            lookscheduleaddordelete(bookLists.get(position).getBookId() + "", "1", position);
                        }
                    });
                    builder.setNegativeButton("否", null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                return true;
            }
        });
        mHomeGridview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Advances to the next page before loading it; goNetdawn sets the counter back if
                // that page fails.
                page++;
                goNetdawn(page);
            }
        });
        //刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A swipe reload drops any appended pages and rebuilds the list from page 1.
                page = 1;
                goNet(page);
            }
        });
    }

    /**
     * Appends one more page to the shelf. Example for page 2 with status "000": [A, B, add] loses
     * its placeholder, becomes [A, B] + [C, D], and ends as [A, B, C, D, add] with a new
     * placeholder. Any status other than "000" leaves the list unchanged and sets the page back,
     * so after a failed page 3 the counter is 2 and the next pull asks for 3 again.
     */
    private void goNetdawn(final int page) {
        bean = new BookHomeList.ResultBean();
        bean.setBookName("添加");
        bean.setCoverUrl("");
        api = "Book_dreaderqur_Servlet?/";
        HttpManager.feedBack(mActivity, api, MyApplication.uid, "0", page + "", size + "", new XzCallBack<BookHomeList>() {
            @Override
            public void onSuccess(BookHomeList bookHomeList) {

                if (!bookHomeList.getStatus().equals("000")) {
                    HomeFragment.this.page = page - 1; // 这一页下次再要
                }
                // Status "100" skips the list update entirely; the counter has already been rolled
                // back above.
                if (!bookHomeList.getStatus().equals("100")) {
                    if (bookHomeList.getStatus().equals("000")) {
                        List<BookHomeList.ResultBean> result = bookHomeList.getResult();
                        // A non-empty list guarantees that the last element removed is the
                        // placeholder; with page 1 nothing is appended here, because goNet owns
                        // the first page.
                        if (result != null && bookLists != null && bookLists.size() > 0) {
                            if (page > 1) {
                                // keep the "add" placeholder at the end
                                bookLists.remove(bookLists.size() - 1);
                                bookLists.addAll(result);
                                bookLists.add(bean);
                            }
                            Log.e("tag", "bookLists" + bookLists.size());
                            if (gridViewAdapter != null) {
                                gridViewAdapter.setlist(bookLists);
                                gridViewAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                }
                // Both refresh indicators stop whatever the status, so the footer is ready for the
                // next pull.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mHomeGridview != null) {
                    mHomeGridview.onRefreshComplete();
                }

            }

            @Override
            public void onCacheSuccess(BookHomeList bookHomeList) {
                onSuccess(bookHomeList);
            }

            @Override
            public void onError(BookHomeList bookHomeList) {
                // A network error rolls the counter back the same way a bad status does.
                HomeFragment.this.page = page - 1;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mHomeGridview != null) {
                    mHomeGridview.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads only the first page, so the list returns to at most 20 books plus
        // the placeholder.
        page = 1;
        goNet(page);
        mMZBanner.start();
    }

    @Override
    protected void initData() {
        super.initData();
        gridViewAdapter = new GridViewAdapter(getActivity(), bookLists);
        mGridView.setAdapter(gridViewAdapter);
        goNet(page);
        HttpManager.bookbinner(mActivity, "Book_Tuijian_Servlet?", MyApplication.uid, "1", "03", "1", "4", new XzCallBack<Binner>() {
            @Override
            public void onSuccess(Binner binner) {
                List<Binner.ResultBean> bannerinfo = binner.getResult();
                if (bannerinfo != null && bannerinfo.size() > 0) {
                    if (mMZBanner != null)
                        setBanner(bannerinfo);
                }
            }

            @Override
            public void onCacheSuccess(Binner binner) {
                onSuccess(binner);
            }

            @Override
            public void onError(Binner binner) {

            }
        });
    }

    /**
     * Sends the bookrack request with the given type. On status "000" it removes matching books
     * from bookLists and refreshes the adapter; on any other non-null status it shows a failure
     * toast. Errors show nothing.
     */
    private void lookscheduleaddordelete(final String bookId, String type, final int position) {
        api = "Book_bookrack_Servlet?";
        HttpManager.lookscheduleaddordelete(mActivity, api, MyApplication.uid, bookId, type, new XzCallBack<BookSchedule>() {
            @Override
            public void onSuccess(BookSchedule bookSchedule) {
                if (bookSchedule != null) {
                    if (TextUtils.equals(bookSchedule.getStatus(), "000")) {
                        ToastUtils.showShortText(mActivity, "删除成功");
                        // The bound size()-1 leaves the trailing placeholder out of the search;
                        // ids are compared as strings because bookId arrives as text.
                        for (int i = 0; i < bookLists.size() - 1; i++) {
                            if (TextUtils.equals(bookLists.get(i).getBookId() + "", bookId)) bookLists.remove(i);
                        }
                        if (gridViewAdapter != null) {
                            gridViewAdapter.setlist(bookLists);
                            gridViewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showShortText(mActivity, "删除失败");
                    }


                }

            }

            @Override
            public void onCacheSuccess(BookSchedule bookSchedule) {
                onSuccess(bookSchedule);
            }

            @Override
            public void onError(BookSchedule bookSchedule) {

            }
        });


    }

    /**
     * Replaces the whole list with page 1. With three books the result is [b1, b2, b3, add], and
     * the header shows b1's cover and name. A status other than "000" leaves only [add], so the
     * grid shows just the add cell.
     */
    private void goNet(final int page) {
        api = "Book_dreaderqur_Servlet?/";
        // A new placeholder per request means the old one is never reused after a clear.
        bean = new BookHomeList.ResultBean();
        bean.setBookName("添加");
        bean.setCoverUrl("");
        HttpManager.feedBack(mActivity, api, MyApplication.uid, "0", page + "", size + "", new XzCallBack<BookHomeList>() {
            @Override
            public void onSuccess(BookHomeList bookHomeList) {
                if (bookHomeList != null) {
                    bookLists.clear();
                    if (TextUtils.equals(bookHomeList.getStatus(), "000")) {
                        List<BookHomeList.ResultBean> result = bookHomeList.getResult();
                        if (result != null) {
                            bookLists.addAll(result);
                            bookLists.add(bean);
                            if (result.size() > 0) {
                                BookHomeList.ResultBean resultBean = result.get(0);
                                if (ivNvshenkecheng != null) {
                                    // The header image is loaded only while the view is still
                                    // bound.
                                    ImageUtils.loadImageCache(mActivity, resultBean.getCoverUrl(), ivNvshenkecheng);
                                }
                                tvTitle.setText(resultBean.getBookName());

                            }
                            gridViewAdapter.setlist(bookLists);
                            gridViewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        bookLists.add(bean);
                        gridViewAdapter.setlist(bookLists);
                        gridViewAdapter.notifyDataSetChanged();
                    }


                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (mHomeGridview != null) {
                        mHomeGridview.onRefreshComplete();
                    }
                }
            }

            @Override
            public void onCacheSuccess(BookHomeList bookHomeList) {
                onSuccess(bookHomeList);
            }

            @Override
            public void onError(BookHomeList bookHomeList) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * The click listener indexes bannerinfo by page position: tapping page 2 opens
     * BookdetailsActivity for bannerinfo.get(2)'s book and reports code 8. The holder creator
     * builds a new BannerViewHolder for each page the banner asks for.
     */
    private void setBanner(final List<Binner.ResultBean> bannerinfo) {
        //设置广告轮播点击
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                Intent intent = new Intent(mActivity, BookdetailsActivity.class);
                intent.putExtra("bookid", bannerinfo.get(position).getBookId() + "");
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                Utils.upUserInfo(mActivity, 8, 1, bannerinfo.get(position).getBookId() + "", "", "", "");
            }
        });
        mMZBanner.setPages(bannerinfo, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {

                return new BannerViewHolder();

            }
        });
    }


    /**
     * Inner rather than static so it can reach the fragment's mActivity and mMZBanner. createView
     * inflates banner_new once per holder and keeps the image view that onBind fills.
     */
    public class BannerViewHolder implements MZViewHolder<Binner.ResultBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_new, null);
            mImageView = view.findViewById(R.id.iv_new);
            return view;
        }


        @Override
        public void onBind(Context context, int position, Binner.ResultBean data) {
            // 数据绑定

            ImageUtils.loadImageCachelunbo(mActivity, data.getTuijianUrl(), mImageView);
            // Each bind calls start again, so autoplay runs once pages have been set, even if
            // onResume called start before any pages existed.
            mMZBanner.start();
        }


    }


}
