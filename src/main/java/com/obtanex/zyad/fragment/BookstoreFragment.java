/*
 * Builds the bookstore home screen: a rotating banner on top, then four book sections whose
 * titles, books and request parameters all come from one store reply, plus tiles that open the
 * category, ranking, search and gender screens. initData sends the banner request and the store
 * request. The store callback saves each section's book list, id and type in fields and attaches
 * new adapters; the hot and jingpin sections split their books into a four-item grid and a list
 * for the rest. Each section's refresh text view later requests its next page, using that
 * section's own page counter and the saved id and type, and swaps the new books into the same
 * adapters. Item clicks find a book id in those fields or adapters, open the details screen and
 * pass the id to Utils.upUserInfo.
 */
package com.obtanex.zyad.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.activity.BangdanActivity;
import com.obtanex.zyad.activity.BookdetailsActivity;
import com.obtanex.zyad.activity.ClassifyActivity;
import com.obtanex.zyad.activity.CommonActivity;
import com.obtanex.zyad.activity.SearchActivity;
import com.obtanex.zyad.adapter.BookStoreGridViewAdapter;
import com.obtanex.zyad.adapter.BookStoreListviewAdapter;
import com.obtanex.zyad.base.BaseFragment;
import com.obtanex.zyad.bean.Binner;
import com.obtanex.zyad.bean.BookStore;
import com.obtanex.zyad.bean.BooktextBean;
import com.obtanex.zyad.bean.More;
import com.obtanex.zyad.callback.XzCallBack;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.utils.ImageUtils;
import com.obtanex.zyad.utils.Utils;
import com.obtanex.zyad.view.MyGridView;
import com.obtanex.zyad.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * All state moves through fields between initData's callbacks, the refresh callbacks and the click
 * listeners. The listeners are registered in initViews before any data arrives, so they can only
 * act on books once the store reply has filled the lists and attached the adapters.
 */
public class BookstoreFragment extends BaseFragment {

    /**
     * Page counter for the man section's refresh (store index 3). It starts at 1 and is raised
     * before each refresh request is sent, so the first tap asks for page 2.
     */
    private int pages=1;
    /**
     * Page counter for the woman section's refresh (store index 2), kept the same way as pages:
     * raised before the request and reset to 1 when a reply has status "100".
     */
    private int pages_woman=1;
    /**
     * Page counter for the hot section's refresh (store index 1). Its first tap sends page 2.
     */
    private int pages_hot=1;
    /**
     * Page counter for the jingpin section's refresh (store index 0). It is never shared with the
     * other sections, so each section pages on its own.
     */
    private int pages_jingpin=1;
    /**
     * First four books of the jingpin section, shown in gridviewjingpin. The store callback
     * creates a new list on each accepted reply, and the jingpin refresh clears and refills that
     * same object.
     */
    private ArrayList<BooktextBean> jingpingrid;
    /**
     * Jingpin books from the fifth onward, shown in mylistview. Index i here is index i + 4 of the
     * section's reply, and the list's click handler reads this list by position.
     */
    private ArrayList<BooktextBean> jingpinlist;
    @BindView(R.id.iv_man)
    ImageView ivman;
    @BindView(R.id.iv_woman)
    ImageView ivwoman;
    @BindView(R.id.ll_classify)
    LinearLayout llclassify;
    @BindView(R.id.iv_classify)
    ImageView ivclassify;
    @BindView(R.id.ll_list)
    LinearLayout lllist;
    @BindView(R.id.iv_list)
    ImageView ivlist;
    @BindView(R.id.new_banner)
    MZBannerView mMZBanner;
    @BindView(R.id.tv_man)
    TextView tvman;
    @BindView(R.id.tv_woman)
    TextView tvwoman;
    @BindView(R.id.tv_title_hot)
    TextView tv_title_hot;
    @BindView(R.id.tv_hot)
    TextView tvhot;
    @BindView(R.id.gridview_hot)
    MyGridView gridviewhot;
    @BindView(R.id.tv_title_man)
    TextView tv_title_man;
    @BindView(R.id.gridview_man)
    MyGridView gridviewMan;
    @BindView(R.id.tv_title_jingpin)
    TextView tv_title_jingpin;
    @BindView(R.id.tv_jingpin)
    TextView tvjingpin;
    @BindView(R.id.gridview_jingpin)
    MyGridView gridviewjingpin;
    @BindView(R.id.tv_title_sax)
    TextView tv_title_sax;
    @BindView(R.id.gridview_woman)
    MyGridView gridviewWoMan;
    @BindView(R.id.mylistview)
    MyListView mylistview;
    @BindView(R.id.mylistviewhot)
    MyListView mylistviewhot;
    /**
     * Adapter for mylistviewhot, built in initData over hotlist. The hot refresh reuses it by
     * passing it a list through setlist and then notifying it.
     */
    private BookStoreListviewAdapter bookStoreListviewAdapterhot;
    Unbinder unbinder;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.ll_man)
    LinearLayout llman;
    @BindView(R.id.ll_woman)
    LinearLayout llwoman;
    @BindView(R.id.ll_search_store)
    LinearLayout llsearchstore;
    /**
     * Section adapters are created only in initData's store callback. The refresh handlers call
     * setlist and notifyDataSetChanged on them without creating new ones, so a refresh relies on
     * that callback having already run.
     */
    private BookStoreGridViewAdapter bookStoreGridViewAdapterjingpin;
    private BookStoreGridViewAdapter bookStoreGridViewAdapterman;
    private BookStoreGridViewAdapter bookStoreGridViewAdapterwoman;
    private BookStoreListviewAdapter bookStoreListviewAdapterjingpin;
    private BookStoreGridViewAdapter bookStoreGridViewAdapterhot;
    /**
     * Section ids from the store reply (hot = index 1, man = 3, jingpin = 0, woman = 2). Each
     * refresh sends its section's id back as the customid argument.
     */
    private int customidhot;
    private int customidman;
    private int customidjingpin;
    private int customidwoman;
    /**
     * Book lists per section. booktextman and booktextwoman are bound whole to their grids.
     * hotgrid and hotlist are the four-item and remainder split of hottext, and goodtextjingpin is
     * the full jingpin section. The refresh handlers replace these references with the list from
     * each new reply.
     */
    private List<BooktextBean> hotgrid;
    private List<BooktextBean> booktextman;
    private List<BooktextBean> booktextwoman;
    private List<BooktextBean> goodtextjingpin;
    private List<BooktextBean> hotlist;
    private List<BooktextBean> hottext;
    /**
     * Book types saved from the store reply for each section and sent as the last argument of that
     * section's refresh request.
     */
    private int bookType_jingpin;
    private int bookType_hot;
    private int bookType_man;
    private int bookType_woman;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and binds the annotated views. It then registers every listener
        // before any data exists; the data comes later from initData's callbacks.
        View rootView = inflater.inflate(R.layout.fragment_bookstore, null);
        unbinder = ButterKnife.bind(this, rootView);
        initAdapter();
         initlistener();
        gridviewMan.setFocusable(false);
        return rootView;
    }


    //打开共同活动
    private void gocommon(int type) {
        // Opens CommonActivity with the given type in the "biaohao" extra. The man tile passes 1
        // and the woman tile passes 2. Every screen opened from this fragment uses the same
        // slide-in-from-right transition.
        Intent intent = new Intent(mActivity, CommonActivity.class);
        intent.putExtra("biaohao",type);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    //详情界面
    private void toactivity(String bookid) {
        // Sends the book id as a string in the "bookid" extra. The banner builds an identical
        // intent of its own rather than calling this method.
        Intent intent = new Intent(mActivity, BookdetailsActivity.class);
        intent.putExtra("bookid",bookid);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Each handler indexes its list at click time, not at registration, so it always uses the list
     * that the latest reply stored. An item can only be clicked once an adapter is attached, and
     * adapters are attached in the same callback that fills these lists.
     */
    private void initlistener() {
        //上排男生
        gridviewMan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads booktextman by position. The man refresh replaces this field with the very
                // list it gives to the grid adapter, so the positions shown and the positions read
                // stay aligned.
                int bookId= booktextman.get(position).getBookId();
                Utils.upUserInfo(mActivity,8, 5,""+bookId,"","","");
                toactivity(""+bookId);
            }});
        //上排女生
         gridviewWoMan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same alignment as the man grid: the woman refresh passes booktextwoman itself to
                // bookStoreGridViewAdapterwoman.
                int bookId= booktextwoman.get(position).getBookId();
                toactivity(""+bookId);
                Utils.upUserInfo(mActivity,8, 5,""+bookId,"","","");
            }
        });
        //人气力作
        gridviewhot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the book from the adapter rather than from hotgrid. The grid holds either
                // the four-book split or, when there are four or fewer books, the whole hottext
                // list, and reading from the adapter gives the right book in both cases.
                int bookId= ((BooktextBean) parent.getItemAtPosition(position)).getBookId(); // 网格显示的那本书
                toactivity(""+bookId);
                Utils.upUserInfo(mActivity,8, 5,""+bookId,"","","");

            }
        });
        mylistviewhot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // hotlist holds the hot books from the fifth onward, so position 0 here is the
                // fifth book of the section's reply. When the reply has four or fewer books,
                // hotlist is empty and this list shows nothing to click.
                int bookId= hotlist.get(position).getBookId();
                toactivity(""+bookId);
                Utils.upUserInfo(mActivity,8, 5,""+bookId,"","","");
            }
        });
        //精品小说
        gridviewjingpin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the book through the adapter for the same reason as the hot grid: the
                // jingpin grid may hold either jingpingrid or the whole goodtextjingpin.
                int bookId= ((BooktextBean) parent.getItemAtPosition(position)).getBookId(); // 网格显示的那本书
                toactivity(""+bookId);
                Utils.upUserInfo(mActivity,8, 5,""+bookId,"","","");
            }
        });
        //精品小说four
         mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // Position i maps to book i + 4 of the jingpin reply, because jingpinlist holds
                 // only the books after the first four.
                 int bookId= jingpinlist.get(position).getBookId();
                 toactivity(""+bookId);
                 Utils.upUserInfo(mActivity,8, 5,""+bookId,"","","");
             }
         });
        //男生大类
         llman.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Utils.upUserInfo(mActivity,19, 5,"","","","");
                 // Opens the shared CommonActivity screen in man mode. The woman tile below opens
                 // the same screen with 2.
                 gocommon(1);
             }
         });
        //女生大类
         llwoman.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Utils.upUserInfo(mActivity,20, 5,"","","","");
                 gocommon(2);
             }
         });
        //分类
        llclassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ClassifyActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                Utils.upUserInfo(mActivity,9, 5,"","","","");

            }
        });
        //榜单
        lllist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, BangdanActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                Utils.upUserInfo(mActivity,11, 5,"","","","");
            }
        });
        //人气力作换一换
        tvhot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared api path, raises the hot page counter and requests that page of
                // section customidhot with bookType_hot. Example: after initData pages_hot is 1,
                // so the first tap sends "2".
                api="Book_Custom_ification?";
                pages_hot++;
                HttpManager.bookgenhuan(mActivity, api, MyApplication.uid, customidhot + "", pages_hot + "", bookType_hot +"", new XzCallBack<More>() {
                    @Override
                    public void onSuccess(More more) {
                        if (more != null) {
                            // Status "100" restarts paging. The counter goes to 0 and then 1, and
                            // page 1 is requested again in a nested call with the same id and
                            // type.
                            if (more.getStatus().equals("100")) {
                                pages_hot = 0;
                                pages_hot++;
                                HttpManager.bookgenhuan(mActivity, api, MyApplication.uid, customidhot + "", pages_hot + "", bookType_hot +"", new XzCallBack<More>() {
                                    @Override
                                    public void onSuccess(More more) {
                                        // If page 1 also answers "100", the counter is left at 0
                                        // and nothing on screen changes; the next tap raises it to
                                        // 1 and asks for page 1 again.
                                        if (more.getStatus().equals("100")) {
                                            pages_hot = 0;
                                        } else if (more.getStatus().equals("000")) {
                                            // Empties the previous list object, then points
                                            // hottext at the reply's list. The split lists below
                                            // are rebuilt from that new list.
                                            hottext.clear();
                                            hottext = more.getResult().getBooktext();
                                            hotgrid.clear();
                                            hotlist.clear();
                                            // Only replies with more than four books are split.
                                            // For example, seven books put items 0–3 in the grid
                                            // and items 4–6 in the list, while exactly four books
                                            // take the else branch and all sit in the grid with an
                                            // empty list.
                                            if(hottext.size()>4){
                                                hotgrid.add(hottext.get(0));
                                                hotgrid.add(hottext.get(1));
                                                hotgrid.add(hottext.get(2));
                                                hotgrid.add(hottext.get(3));
                                                for (int i = 4; i < hottext.size(); i++) {
                                                    hotlist.add(hottext.get(i));
                                                }
                                                // Both adapters get the same hotgrid and hotlist
                                                // objects that the click handlers read, which keeps
                                                // the positions in step.
                                                bookStoreGridViewAdapterhot.setlist(hotgrid);
                                                bookStoreGridViewAdapterhot.notifyDataSetChanged();
                                                bookStoreListviewAdapterhot.setlist(hotlist);
                                                bookStoreListviewAdapterhot.notifyDataSetChanged();
                                            }else{
                                                // With four or fewer books the grid is given hottext
                                                // itself. hotlist stays empty from the clear above,
                                                // so notifying the list adapter makes the list show
                                                // no rows.
                                                bookStoreGridViewAdapterhot.setlist(hottext);
                                                if (bookStoreListviewAdapterhot != null) bookStoreListviewAdapterhot.notifyDataSetChanged(); // 列表已清空
                                                bookStoreGridViewAdapterhot.notifyDataSetChanged();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCacheSuccess(More more) {
                                        // A cached reply to the nested request is handled the same
                                        // way as a live one.
                                        onSuccess(more);
                                    }

                                    @Override
                                    public void onError(More more) {
                                    }
                                });
                            } else if (more.getStatus().equals("000")) {
                                // Same handling as the nested request: replace hottext, rebuild
                                // the four-and-rest split and notify both hot adapters.
                                hottext.clear();
                                hottext = more.getResult().getBooktext();
                                hotgrid.clear();
                                hotlist.clear();
                                if(hottext.size()>4){
                                    hotgrid.add(hottext.get(0));
                                    hotgrid.add(hottext.get(1));
                                    hotgrid.add(hottext.get(2));
                                    hotgrid.add(hottext.get(3));
                                    for (int i = 4; i < hottext.size(); i++) {
                                        hotlist.add(hottext.get(i));
                                    }
                                    bookStoreGridViewAdapterhot.setlist(hotgrid);
                                    bookStoreGridViewAdapterhot.notifyDataSetChanged();
                                    bookStoreListviewAdapterhot.setlist(hotlist);
                                    bookStoreListviewAdapterhot.notifyDataSetChanged();
                                }else{
                                    bookStoreGridViewAdapterhot.setlist(hottext);
                                    if (bookStoreListviewAdapterhot != null) bookStoreListviewAdapterhot.notifyDataSetChanged(); // 列表已清空
                                    bookStoreGridViewAdapterhot.notifyDataSetChanged();
                                }
                            }
                        }

                    }

                    @Override
                    public void onCacheSuccess(More more) {
                        // Cached replies follow the same path, so a cached status "100" also
                        // triggers the counter reset and the nested request.
                        onSuccess(more);
                    }

                    @Override
                    public void onError(More more) {
                    }
                });
            }
        });

        //精品力作换一换
        tvjingpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jingpin refresh, with the same counter scheme as the hot one but using
                // pages_jingpin, customidjingpin and bookType_jingpin.
                api="Book_Custom_ification?";
                pages_jingpin++;
                HttpManager.bookgenhuan(mActivity, api, MyApplication.uid, customidjingpin + "", pages_jingpin + "", bookType_jingpin +"", new XzCallBack<More>() {
                    @Override
                    public void onSuccess(More more) {
                        if (more != null) {
                            // Status "100" resets pages_jingpin to 1 and asks for page 1 again.
                            if (more.getStatus().equals("100")) {
                                pages_jingpin = 0;
                                pages_jingpin++;
                                HttpManager.bookgenhuan(mActivity, api, MyApplication.uid, customidjingpin + "", pages_jingpin + "", bookType_jingpin +"", new XzCallBack<More>() {
                                    @Override
                                    public void onSuccess(More more) {
                                        if (more.getStatus().equals("100")) {
                                            // A second "100" leaves the counter at 0, so the next
                                            // tap sends page 1.
                                            pages_jingpin = 0;
                                        } else if (more.getStatus().equals("000")) {
                                            goodtextjingpin.clear();
                                            goodtextjingpin = more.getResult().getBooktext();
                                            jingpinlist.clear();
                                            jingpingrid.clear();
                                            // A null list, or one with four or fewer books, takes
                                            // the else branch and is handed whole to the grid.
                                            // jingpinlist then stays empty, having been cleared
                                            // just above.
                                            if (goodtextjingpin != null && goodtextjingpin.size() > 4) {
                                                jingpingrid.add(goodtextjingpin.get(0));
                                                jingpingrid.add(goodtextjingpin.get(1));
                                                jingpingrid.add(goodtextjingpin.get(2));
                                                jingpingrid.add(goodtextjingpin.get(3));
                                                for (int i = 4; i < goodtextjingpin.size(); i++) {
                                                    jingpinlist.add(goodtextjingpin.get(i));
                                                }

                                                // The grid and list adapters receive jingpingrid and
                                                // jingpinlist, the same objects read by the jingpin
                                                // click handlers.
                                                bookStoreGridViewAdapterjingpin.setlist(jingpingrid);
                                                bookStoreGridViewAdapterjingpin.notifyDataSetChanged();
                                                bookStoreListviewAdapterjingpin.setlist(jingpinlist);
                                                bookStoreListviewAdapterjingpin.notifyDataSetChanged();
                                            } else {
                                                // The grid shows the whole short list. Notifying the
                                                // list adapter refreshes it over the now empty
                                                // jingpinlist.
                                                bookStoreGridViewAdapterjingpin.setlist(goodtextjingpin);
                                                if (bookStoreListviewAdapterjingpin != null) bookStoreListviewAdapterjingpin.notifyDataSetChanged(); // 列表已清空
                                                bookStoreGridViewAdapterjingpin.notifyDataSetChanged();
                                            }

                                        }
                                    }

                                    @Override
                                    public void onCacheSuccess(More more) {
                                        onSuccess(more);
                                    }

                                    @Override
                                    public void onError(More more) {
                                    }
                                });
                            } else if (more.getStatus().equals("000")) {
                                // Same replace-and-split handling as in the nested request,
                                // applied to the first reply.
                                goodtextjingpin.clear();
                                goodtextjingpin = more.getResult().getBooktext();
                                jingpinlist.clear();
                                jingpingrid.clear();
                                if (goodtextjingpin != null && goodtextjingpin.size() > 4) {
                                    jingpingrid.add(goodtextjingpin.get(0));
                                    jingpingrid.add(goodtextjingpin.get(1));
                                    jingpingrid.add(goodtextjingpin.get(2));
                                    jingpingrid.add(goodtextjingpin.get(3));
                                    for (int i = 4; i < goodtextjingpin.size(); i++) {
                                        jingpinlist.add(goodtextjingpin.get(i));
                                    }
                                    bookStoreGridViewAdapterjingpin.setlist(jingpingrid);
                                    bookStoreGridViewAdapterjingpin.notifyDataSetChanged();
                                    bookStoreListviewAdapterjingpin.setlist(jingpinlist);
                                    bookStoreListviewAdapterjingpin.notifyDataSetChanged();
                                } else {
                                    bookStoreGridViewAdapterjingpin.setlist(goodtextjingpin);
                                    if (bookStoreListviewAdapterjingpin != null) bookStoreListviewAdapterjingpin.notifyDataSetChanged(); // 列表已清空
                                    bookStoreGridViewAdapterjingpin.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(More more) {
                        onSuccess(more);
                    }

                    @Override
                    public void onError(More more) {

                    }
                });
            }
        });

        //男生换一换
        tvman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Man section refresh, using the same page-counter scheme as the hot one but with
                // no split: the whole reply list goes to the grid.
                api="Book_Custom_ification?";
                pages++;
                HttpManager.bookgenhuan(mActivity, api, MyApplication.uid, customidman + "", pages + "", bookType_man +"", new XzCallBack<More>() {
                    @Override
                    public void onSuccess(More more) {
                        if (more != null) {
                            // Status "100" sends pages back to 1 and repeats the request for page
                            // 1.
                            if (more.getStatus().equals("100")) {
                                pages = 0;
                                pages++;

                                HttpManager.bookgenhuan(mActivity, api, MyApplication.uid, customidman + "", pages + "", bookType_man +"", new XzCallBack<More>() {
                                    @Override
                                    public void onSuccess(More more) {
                                        if (more.getStatus().equals("100")) {
                                            // If page 1 also gives "100", pages stays at 0 and the
                                            // grid keeps its current books.
                                            pages = 0;
                                        } else if (more.getStatus().equals("000")) {
                                            // Replaces booktextman with the reply's list and gives
                                            // that same object to the grid adapter, so the man
                                            // grid's click handler reads exactly what is shown.
                                            booktextman.clear();
                                            booktextman = more.getResult().getBooktext();
                                            bookStoreGridViewAdapterman.setlist(booktextman);
                                            bookStoreGridViewAdapterman.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onCacheSuccess(More more) {
                                        onSuccess(more);
                                    }

                                    @Override
                                    public void onError(More more) {
                                    }
                                });
                            } else if (more.getStatus().equals("000")) {
                                // Same replacement as in the nested request, made when the first
                                // reply already has status "000".
                                booktextman.clear();
                                booktextman = more.getResult().getBooktext();
                                bookStoreGridViewAdapterman.setlist(booktextman);
                                bookStoreGridViewAdapterman.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void onCacheSuccess(More more) {
                        onSuccess(more);
                    }

                    @Override
                    public void onError(More more) {
                    }
                });
            }
        });

        //女生换一换
        tvwoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Woman section refresh, following the man section's pattern with pages_woman,
                // customidwoman and bookType_woman.
                api="Book_Custom_ification?";
                pages_woman++;
                HttpManager.bookgenhuan(mActivity, api, MyApplication.uid, customidwoman + "", pages_woman + "", bookType_woman +"", new XzCallBack<More>() {
                    @Override
                    public void onSuccess(More more) {
                        if (more != null) {
                            // Status "100" restarts the woman paging at 1 and asks for page 1
                            // again.
                            if (more.getStatus().equals("100")) {
                                pages_woman = 0;
                                pages_woman++;
                                   HttpManager.bookgenhuan(mActivity, api, MyApplication.uid, customidwoman + "", pages_woman + "", bookType_woman +"", new XzCallBack<More>() {
                                    @Override
                                    public void onSuccess(More more) {
                                        if (more.getStatus().equals("100")) {
                                            pages_woman = 0;
                                        } else if (more.getStatus().equals("000")) {
                                            // Stores the reply's list in booktextwoman and binds
                                            // that same object to the grid, keeping the click
                                            // lookups aligned.
                                            booktextwoman.clear();
                                            booktextwoman = more.getResult().getBooktext();
                                            bookStoreGridViewAdapterwoman.setlist(booktextwoman);
                                            bookStoreGridViewAdapterwoman.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onCacheSuccess(More more) {
                                        onSuccess(more);
                                    }

                                    @Override
                                    public void onError(More more) {
                                    }
                                });
                            } else if (more.getStatus().equals("000")) {
                                // Same replacement when the first reply already carries status
                                // "000".
                                booktextwoman.clear();
                                booktextwoman = more.getResult().getBooktext();
                                bookStoreGridViewAdapterwoman.setlist(booktextwoman);
                                bookStoreGridViewAdapterwoman.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void onCacheSuccess(More more) {
                        onSuccess(more);
                    }

                    @Override
                    public void onError(More more) {
                    }
                });
            }
        });
        //搜索界面
        llsearchstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SearchActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                Utils.upUserInfo(mActivity,1, 5,"","","","");

            }
        });
    }

    /**
     * Installs the banner's click handler and pages. The handler indexes the same bannerinfo list
     * that is passed to setPages, so a page's position maps to the book it shows, and a tap opens
     * the details screen for that book.
     */
    private void setBanner(final List<Binner.ResultBean> bannerinfo) {
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {

            @Override
            public void onPageClick(View view, int position) {
                Intent intent = new Intent(mActivity, BookdetailsActivity.class);
                intent.putExtra("bookid", bannerinfo.get(position).getBookId() + "");
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                Utils.upUserInfo(mActivity,8,5,bannerinfo.get(position).getBookId() + "","","","");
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
     * Inner, non-static holder, so onBind can reach the fragment's mActivity and mMZBanner.
     * createView must run before onBind, because onBind writes into the ImageView that createView
     * stores.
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
            // Calls start on every bind, so the banner is restarted whenever a page is bound, in
            // addition to the start in onResume.
            mMZBanner.start();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses banner paging while the fragment is in the background; onResume starts it again.
        mMZBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();
    }

    @Override
    protected void initData() {
        // Sends two independent requests, the banner list and the store sections. In both
        // callbacks a cached reply goes through the same code as a live one.
        super.initData();
        // Endpoint and fixed arguments for the banner list. The result is shown only if it is
        // non-empty and the banner view is still bound.
        HttpManager.bookbinner(mActivity, "Book_Tuijian_Servlet?", MyApplication.uid, "1", "00", "1", "4", new XzCallBack<Binner>() {
            @Override
            public void onSuccess(Binner binner) {
                if (binner != null) {
                    final List<Binner.ResultBean> result = binner.getResult();
                    if (result != null && result.size() > 0) {
                        if (mMZBanner != null) {
                            setBanner(result);
                        }
                    }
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
        // An exception thrown while the store request is being issued is caught and ignored, and
        // the sections stay empty.
        try {
        api = "Book_shou2_Servlet?";
        HttpManager.bookstore(mActivity, api, MyApplication.uid, "1", "1", "4", new XzCallBack<BookStore>() {
            @Override
            public void onSuccess(BookStore bookStore) {
                // The reply must have status "000" and at least four sections, because indices 0
                // to 3 are read below. With fewer sections the screen keeps its empty layout.
                if (bookStore != null && bookStore.getStatus().equals("000") && bookStore.getResult().size() > 3) {
                    // Section mapping used throughout the fragment: index 0 is jingpin, 1 is hot,
                    // 2 is the woman grid (titled through tv_title_sax) and 3 is man.
                    tv_title_jingpin.setText(bookStore.getResult().get(0).getCustomName());
                    tv_title_man.setText(bookStore.getResult().get(3).getCustomName());
                    tv_title_sax.setText(bookStore.getResult().get(2).getCustomName());
                    tv_title_hot.setText(bookStore.getResult().get(1).getCustomName());
                    if (bookStore != null && bookStore.getResult().size() >= 3) {
                        // Saves the woman section's books, id and type. The id and type become the
                        // arguments of later woman refreshes, and the adapter wraps the same list
                        // object that the click handler reads.
                        booktextwoman = bookStore.getResult().get(2).getBooktext();
                        customidwoman = bookStore.getResult().get(2).getCustomid();
                        bookType_woman = bookStore.getResult().get(2).getBookType();
                        bookStoreGridViewAdapterwoman = new BookStoreGridViewAdapter(mActivity, booktextwoman);
                        gridviewWoMan.setAdapter(bookStoreGridViewAdapterwoman);

                        // Same setup for the man section at index 3. gridviewMan's adapter wraps
                        // booktextman directly.
                        booktextman = bookStore.getResult().get(3).getBooktext();
                        customidman = bookStore.getResult().get(3).getCustomid();
                        bookType_man = bookStore.getResult().get(3).getBookType();
                        bookStoreGridViewAdapterman = new BookStoreGridViewAdapter(mActivity, booktextman);
                        gridviewMan.setAdapter(bookStoreGridViewAdapterman);

                        goodtextjingpin = bookStore.getResult().get(0).getBooktext();
                        customidjingpin = bookStore.getResult().get(0).getCustomid();
                        bookType_jingpin= bookStore.getResult().get(0).getBookType();
                        // New split lists are created on each accepted reply, so the refresh
                        // handlers can later clear and refill them in place.
                        jingpingrid = new ArrayList<>();
                        jingpinlist = new ArrayList<>();
                        // Same split rule as the refresh: with more than four books, items 0–3 go
                        // to the grid and the rest go to the list.
                        if (goodtextjingpin != null && goodtextjingpin.size() > 4) {
                            jingpingrid.add(goodtextjingpin.get(0));
                            jingpingrid.add(goodtextjingpin.get(1));
                            jingpingrid.add(goodtextjingpin.get(2));
                            jingpingrid.add(goodtextjingpin.get(3));
                            for (int i = 4; i < goodtextjingpin.size(); i++) {
                                jingpinlist.add(goodtextjingpin.get(i));
                            }
                            bookStoreGridViewAdapterjingpin = new BookStoreGridViewAdapter(mActivity, jingpingrid);
                            gridviewjingpin.setAdapter(bookStoreGridViewAdapterjingpin);
                            // jingpingrid holds exactly four books in this branch, so the list
                            // adapter is always created here.
                            if(jingpingrid!=null&&jingpingrid.size()>0){
                                bookStoreListviewAdapterjingpin = new BookStoreListviewAdapter(mActivity, jingpinlist);
                                mylistview.setAdapter(bookStoreListviewAdapterjingpin);
                            }
                        } else {
                            // Short or null section: the grid gets the whole list and the list
                            // adapter wraps the empty jingpinlist. The refresh handlers therefore
                            // find a list adapter in either branch.
                            bookStoreGridViewAdapterjingpin = new BookStoreGridViewAdapter(mActivity, goodtextjingpin);
                            gridviewjingpin.setAdapter(bookStoreGridViewAdapterjingpin);
                            bookStoreListviewAdapterjingpin = new BookStoreListviewAdapter(mActivity, jingpinlist);
                            mylistview.setAdapter(bookStoreListviewAdapterjingpin);
                        }

                        // Hot section at index 1, set up exactly like jingpin: id and type are
                        // saved for refreshes, and hottext is split when it has more than four
                        // books.
                        hottext = bookStore.getResult().get(1).getBooktext();
                        customidhot = bookStore.getResult().get(1).getCustomid();
                        bookType_hot = bookStore.getResult().get(1).getBookType();
                        hotgrid = new ArrayList<>();
                        hotlist = new ArrayList<>();
                        if (hottext != null && hottext.size() > 4) {
                            hotgrid.add(hottext.get(0));
                            hotgrid.add(hottext.get(1));
                            hotgrid.add(hottext.get(2));
                            hotgrid.add(hottext.get(3));
                            for (int i = 4; i < hottext.size(); i++) {
                                hotlist.add(hottext.get(i));
                            }
                            bookStoreGridViewAdapterhot = new BookStoreGridViewAdapter(mActivity, hotgrid);
                            gridviewhot.setAdapter(bookStoreGridViewAdapterhot);
                            if(hotlist!=null&&hotlist.size()>0){
                                bookStoreListviewAdapterhot = new BookStoreListviewAdapter(mActivity, hotlist);
                                bookStoreListviewAdapterhot.setlist(hotlist);
                                mylistviewhot.setAdapter(bookStoreListviewAdapterhot);
                            }
                        } else {
                            // With four or fewer hot books the grid shows hottext itself, and the
                            // list adapter wraps the empty hotlist.
                            bookStoreGridViewAdapterhot = new BookStoreGridViewAdapter(mActivity, hottext);
                            gridviewhot.setAdapter(bookStoreGridViewAdapterhot);
                            bookStoreListviewAdapterhot = new BookStoreListviewAdapter(mActivity, hotlist);
                            mylistviewhot.setAdapter(bookStoreListviewAdapterhot);
                        }
                          // Posted so that the scroll to the top runs after the current UI work,
                          // once the new adapters have been attached.
                          scrollview.post(new Runnable() {

                             @Override
                             public void run() {
                                 scrollview.fullScroll(ScrollView.FOCUS_UP);
                             }
                         });

                    }
                }

            }

            @Override
            public void onCacheSuccess(BookStore bookStore) {
                onSuccess(bookStore);
            }

            @Override
            public void onError(BookStore bookStore) {

            }

        });
    }catch(Exception e){}
    }
    private void initAdapter(){

    }


}
