/*
 * Shows a paged book store list with a header that holds an auto-playing banner and four shortcut
 * entries, and loads both list pages and banner entries from the server through HttpManager
 * callbacks. The fields page, refresh and isEnd hold the paging state: getBooksInfo marks a
 * request as in flight, and its callbacks clear that mark, set the end flag or roll the page back,
 * while initBooksInfo merges each answer into result. Pull-down goes back to page 1 after a one
 * second delay, and both pull-up and reaching the last row move to the next page. Each successful
 * merge rebuilds the adapter's list from result, with placeholder rows mixed in.
 */
package com.obtanex.zyad.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.activity.BangdanActivity;
import com.obtanex.zyad.activity.BookdetailsActivity;
import com.obtanex.zyad.activity.ClassifyActivity;
import com.obtanex.zyad.activity.CommonActivity;
import com.obtanex.zyad.adapter.BookstoreAdapter;
import com.obtanex.zyad.base.BaseFragment;
import com.obtanex.zyad.bean.Binner;
import com.obtanex.zyad.bean.BookstoreInfo;
import com.obtanex.zyad.bean.BooktextBean;
import com.obtanex.zyad.callback.XzCallBack;
import com.obtanex.zyad.dialog.SearchPopWindow;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.utils.ImageUtils;
import com.obtanex.zyad.utils.ToastUtils;
import com.obtanex.zyad.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BooknewstoreFragment extends BaseFragment {
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_search_store)
    LinearLayout llSearchStore;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.listView)
    PullToRefreshListView listView;
    Unbinder unbinder;
    /**
     * The inner ListView of the pull-to-refresh wrapper; the header view and the adapter are
     * attached to it, not to the wrapper.
     */
    private ListView refreshableView;
    /**
     * Page number of the latest request: pull-down resets it to 1, load-more raises it before
     * requesting, and onError steps it back by one.
     */
    private int page = 1;
    private MZBannerView mMZBanner;
    /**
     * False while a page request is in flight; the load-more handlers return early on false, so
     * overlapping pull-up and last-row triggers start only one request.
     */
    private boolean refresh = true;
    /**
     * Raw items from every loaded page, without placeholder rows; the adapter gets a rebuilt copy,
     * so placeholders never pile up across pages.
     */
    List<BookstoreInfo.ResultBean> result = new ArrayList<>();
    BookstoreAdapter bookstoreAdapter;
    /**
     * Set by server status "100" and cleared by "000"; once it is true, load-more only shows a
     * toast.
     */
    private boolean isEnd;
    private boolean firstLoad = true;

    /**
     * Binds the annotated fields to the inflated view; initData relies on listView and
     * llSearchStore being bound here.
     */
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bookstore_new, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds the list header, wires the navigation, search and paging listeners, requests page 1
     * and the banner, and finally attaches the adapter.
     */
    @Override
    protected void initData() {
        super.initData();

        refreshableView = listView.getRefreshableView();
        // The header is a separate layout added as a list header, so the banner and shortcuts
        // scroll together with the book rows.
        final View headView = View.inflate(mActivity, R.layout.bookstore_headview, null);
        mMZBanner = headView.findViewById(R.id.new_banner);
        LinearLayout ll_selector = headView.findViewById(R.id.ll_selector);
        // Shortcuts are picked by child index 0 to 3, so reordering the children in the layout
        // changes which handler each one gets; each handler reports its own event code through
        // Utils.upUserInfo.
        ll_selector.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //精品推荐
                Utils.upUserInfo(mActivity, 19, 5, "", "", "", "");
                // The number passed here becomes the "biaohao" extra, which is the only difference
                // between the first two shortcuts.
                gocommon(1);
            }
        });
        ll_selector.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //热门推荐
                Utils.upUserInfo(mActivity, 20, 5, "", "", "", "");
                gocommon(2);
            }
        });
        ll_selector.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //书库分类
                Intent intent = new Intent(mActivity, ClassifyActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                Utils.upUserInfo(mActivity, 9, 5, "", "", "", "");

            }
        });
        ll_selector.getChildAt(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //排行榜推荐
                Intent intent = new Intent(mActivity, BangdanActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                Utils.upUserInfo(mActivity, 11, 5, "", "", "", "");

            }
        });

        initHeadView();

        // Requests page 1; the rows reach the list later through the callback and initBooksInfo.
        getBooksInfo(1);
        //刷新
        listView.setMode(PullToRefreshBase.Mode.BOTH);//都支持 上拉下拉
        // Added before setAdapter below; older Android versions of ListView refuse header views
        // added after an adapter is set.
        refreshableView.addHeaderView(headView);
        initbanner();
        llSearchStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is created on each tap and anchored under the search bar.
                SearchPopWindow searchPopWindow = new SearchPopWindow(getActivity());
                searchPopWindow.showPopupWindow(llSearchStore);

            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Waits 1000 ms, stops the refresh indicator, then reloads page 1, which makes
                // initBooksInfo replace result instead of appending to it; this path does not
                // check the in-flight flag.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                        page = 1;
                        firstLoad = true;
                        getBooksInfo(page);

                    }
                }, 1000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Posts to the main thread; for example, after page 2 loaded with isEnd false, a
                // pull raises page to 3 and requests it, but if the last answer was status "100",
                // it raises page and only shows the toast.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!refresh) {
                            return; // 上一页还在加载
                        }
                        page++;
                        if (isEnd) {
                            //没有更多数据了
                            ToastUtils.makeShortToast(getContext(), "没有更多的数据了");
                            listView.onRefreshComplete();
                        } else {
                            getBooksInfo(page);
                        }

                    }
                });
            }
        });
        // Runs the same load-more steps when the last row scrolls into view, so more pages load
        // without a pull gesture; it shares the refresh guard with pull-up.
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!refresh) {
                            return; // 上一页还在加载
                        }
                        page++;
                        if (isEnd) {
                            //没有更多数据了
                            ToastUtils.makeShortToast(getContext(), "没有更多的数据了");
                            listView.onRefreshComplete();
                        } else {
                            getBooksInfo(page);
                        }

                    }
                });
            }
        });
        // When the adapter asks for one item's text list to be replaced, a non-empty replacement
        // is stored on that item and the adapter's list is reset; an empty one only redraws.
        bookstoreAdapter = new BookstoreAdapter(mActivity, result, new BookstoreAdapter.onRefreshBook() {
            @Override
            public void refreshBookList(int position, List<BookstoreInfo.ResultBean> list, List<BooktextBean> booktextBeans) {
                if (booktextBeans.size() > 0) {
                    list.get(position).getBooktext().clear();
                    list.get(position).setBooktext(booktextBeans);
                    bookstoreAdapter.setlist(list);
                    bookstoreAdapter.notifyDataSetChanged();
                } else {
                    bookstoreAdapter.notifyDataSetChanged();
                }
            }
        });
        refreshableView.setAdapter(bookstoreAdapter);


    }


    /**
     * Sends the page number as a string with the other fixed request parameters; the answer is
     * dispatched on its status code: "000" merges data, "100" marks the end, "500" shows the
     * server hint.
     */
    private void getBooksInfo(final int pageNumber) {
        refresh = false;
        HttpManager.getBooksInfo(mActivity, "Book_HomePage_Servlet?", MyApplication.uid, "", pageNumber + "", "2", new XzCallBack<BookstoreInfo>() {
            @Override
            public void onSuccess(BookstoreInfo bookstoreInfo) {
                // Cleared before the status switch, so every answer, including an unknown status,
                // allows the next load.
                refresh = true;
                if (bookstoreInfo != null) {
                    switch (bookstoreInfo.getStatus()) {
                        case "000":
                            isEnd = false;
                            // Passes isCache as false even when reached from onCacheSuccess, so
                            // page 1 answers always clear result first.
                            initBooksInfo(bookstoreInfo, false);
                            break;
                        case "100":
                            isEnd = true;
                            ToastUtils.showShortText(getActivity(), "没有更多的数据了");
                            listView.onRefreshComplete();
                            break;
                        case "500":
                            ToastUtils.showShortText(getActivity(), "" + bookstoreInfo.getHint());
                            listView.onRefreshComplete();
                            break;
                    }
                }

            }

            @Override
            public void onCacheSuccess(BookstoreInfo bookstoreInfo) {
                // Cached answers take the same path as network answers; on page 1 a later network
                // answer clears and replaces the cached rows instead of adding to them.
                onSuccess(bookstoreInfo);
            }

            @Override
            public void onError(BookstoreInfo bookstoreInfo) {
                refresh = true;
                // Rolls back so the failed page is requested again: if page 3 fails, page becomes
                // 2 and the next load-more asks for 3 again.
                page = pageNumber - 1; // 这一页下次再要
                listView.onRefreshComplete();
            }
        });
    }

    /**
     * An answer with an empty result list changes nothing, neither the data nor the refresh
     * indicator.
     */
    private void initBooksInfo(BookstoreInfo bookstoreInfo, boolean isCache) {
        if (bookstoreInfo != null) {
            if (bookstoreInfo.getResult().size() > 0) {
                // Page 1 replaces the collected items, unless the data comes from cache; any later
                // page appends to them.
                if (page == 1) {
                    // result is set at its declaration and never reassigned in this class, so this
                    // check always passes.
                    if (result != null) {
                        if (!isCache) {
                            result.clear();  //清除前面的

                        }

                    }
                    result.addAll(bookstoreInfo.getResult());
                } else {
                    result.addAll(bookstoreInfo.getResult());
                }
                // Rebuilds the display list from all of result: a placeholder follows each item
                // whose index is a multiple of 3. For 7 items (0 to 6), placeholders follow items
                // 0, 3 and 6, giving 10 rows, so adapter positions do not match result indices.
                List<BookstoreInfo.ResultBean> beanList = new ArrayList<>();
                //每隔三项插入一个 style 为 8 的项

                for (int i = 0; i < result.size(); i++) {
                    if (i % 3 == 0) {
                        beanList.add(result.get(i));
                        //插入list的点
                        BookstoreInfo.ResultBean infoadd = new BookstoreInfo.ResultBean();
                        infoadd.setStyle(8);
                        beanList.add(infoadd);
                    } else {
                        beanList.add(result.get(i));
                    }
                }
                // The adapter gets a new list each time, while result keeps only the real items.
                bookstoreAdapter.setlist(beanList);
                bookstoreAdapter.notifyDataSetChanged();
                listView.onRefreshComplete();
            }
        }
    }

    private void initHeadView() {


    }

    /**
     * Requests banner entries with fixed parameters; only a non-empty list fills the banner, and
     * onError does nothing, so the banner stays empty when the request fails.
     */
    private void initbanner() {
        HttpManager.bookbinner(mActivity, "Book_Tuijian_Servlet?", MyApplication.uid, "1", "00", "1", "4", new XzCallBack<Binner>() {
            @Override
            public void onSuccess(Binner binner) {
                List<Binner.ResultBean> resultBeanList = binner.getResult();
                if (resultBeanList != null) {
                    if (resultBeanList.size() > 0) {
                        if (mMZBanner != null) {
                            setBanner(resultBeanList);

                        }

                    }
                }

            }

            @Override
            public void onCacheSuccess(Binner binner) {
                // Cached and network answers both call setBanner, and the later call replaces the
                // pages set by the earlier one.
                onSuccess(binner);
            }

            @Override
            public void onError(Binner binner) {

            }
        });
    }

    /**
     * mMZBanner is assigned only in initData, so the pause and start calls here need initData to
     * have run first.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMZBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();
    }

    /**
     * Inner, non-static class, so each holder can reach mActivity and mMZBanner; createView keeps
     * the page's ImageView so that onBind can load the banner image into it.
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
            mMZBanner.start();

        }
    }


    /**
     * The click listener captures the given list and uses the page position as its index; each
     * click reports event code 8 with the book id and then opens the details screen with that id
     * as the "bookid" string extra.
     */
    private void setBanner(final List<Binner.ResultBean> bannerinfo) {

        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

                Intent intent = new Intent(mActivity, BookdetailsActivity.class);
                Utils.upUserInfo(mActivity, 8, 5, "" + bannerinfo.get(position).getBookId(), "", "", "");
                intent.putExtra("bookid", "" + bannerinfo.get(position).getBookId());
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

            }
        });

        // The creator returns a new BannerViewHolder each time the banner asks for one.
        mMZBanner.setPages(bannerinfo, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    /**
     * Opens the common list screen with the given number as the "biaohao" extra: 1 from the first
     * shortcut, 2 from the second.
     */
    private void gocommon(int biaohao) {
        Intent intent = new Intent(mActivity, CommonActivity.class);
        intent.putExtra("biaohao", biaohao);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
