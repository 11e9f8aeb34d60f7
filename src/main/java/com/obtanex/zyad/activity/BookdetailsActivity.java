/*
 * Shows the details of one book, chosen by the "bookid" intent extra, and lets the user add it to
 * the shelf, open its chapter list, start reading, or page through a grid of related books.
 * initdetail and golike run on creation and again on each new intent. getbookdetails runs on every
 * resume and fills the header views and the shared fields result and bookbookcase, which the click
 * handlers and the reading callbacks read later. Reading goes through gotoyuedu: it asks the
 * server about a chapter, downloads the chapter text from the address it returns, and hands that
 * text to ReadActivity inside a BookList extra.
 */
package com.obtanex.zyad.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lzy.okgo.model.Response;
import com.obtanex.zyad.Cfg;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.adapter.BookStoreGridViewAdapter;
import com.obtanex.zyad.base.BaseActivity;
import com.obtanex.zyad.bean.AdBean;
import com.obtanex.zyad.bean.BookDetailsInfo;
import com.obtanex.zyad.bean.BookSchedule;
import com.obtanex.zyad.bean.BooktextBean;
import com.obtanex.zyad.bean.LikeMore;
import com.obtanex.zyad.callback.DialogCallback;
import com.obtanex.zyad.callback.JsonCallback;
import com.obtanex.zyad.callback.XzCallBack;
import com.obtanex.zyad.db.BookList;
import com.obtanex.zyad.http.HttpCallBackListener;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.utils.BitmapUtil;
import com.obtanex.zyad.utils.HttpUtil;
import com.obtanex.zyad.utils.ImageUtils;
import com.obtanex.zyad.utils.KeyBoardListenerManager;
import com.obtanex.zyad.utils.PhoneSystemManager;
import com.obtanex.zyad.utils.SpUtils;
import com.obtanex.zyad.utils.ToastUtils;
import com.obtanex.zyad.utils.Utils;
import com.obtanex.zyad.view.MyGridView;

import java.io.File;
import java.util.List;

public class BookdetailsActivity extends BaseActivity {

    /**
     * Request code given to checkPermission when write access to storage is asked for before
     * reading starts.
     */
    public static final int EXTERNAL_STORAGE_REQ_CODE = 10;
    public static final int EXTERNAL_READ_PHONE_STATE_REQ_CODE = 11;
    /**
     * Set to true once storage access is granted, and stored through SpUtils under the same key;
     * the gate on the read button reads that stored value, not this field.
     */
    private boolean WRITE_EXTERNAL_STORAGE;
    private boolean READ_PHONE_STATE;

    private boolean isOpen = false;

    /**
     * Page of the related-books list. It is reset to 1 for each new intent and advanced by the
     * tv_man click; golike sets it to 0 on status "100".
     */
    private int pagenum = 1;//请求的页数
    /**
     * Server shelf flag for this book. A value of 0 makes the add button show the added label and
     * only toast when tapped. Any other value shows the add label, and a tap sends the add
     * request. It is also passed to MarkActivity and ReadActivity.
     */
    private int bookbookcase;

    /**
     * Id taken from the current intent; the detail request and both reading requests send it.
     */
    private String bookid;
    private String des;

    @BindView(R.id.view_stub)
    ViewStub stub;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_booktitle)
    TextView tvbookTitle;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_chapter)
    TextView tvchapter;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.text)
    TextView tvtext;
    @BindView(R.id.gridview_man)
    MyGridView gridviewMan;
    @BindView(R.id.tv_read_book)
    TextView tvReadBook;
    @BindView(R.id.tv_add_book)
    TextView tvAddBook;
    @BindView(R.id.tv_title_man)
    TextView tvTitleMan;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    private BookStoreGridViewAdapter gridViewAdapter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Holds the active value from the latest slot-3 ad result; it keeps its old value when that ad
     * fails.
     */
    private String active;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bookdetails;
    }

    @Override
    protected void initData() {
        // Only the id, titles and ads are set up here; the book details themselves load in
        // onResume, which follows creation.
        initdetail(getIntent());
        golike();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 必须调用这个方法,否则getIntent()方法还是返回的老的intent。
        setIntent(intent);
        // Restart the related list at its first page for the new book. The details reload in the
        // onResume that follows the new intent, not here.
        pagenum = 1;
        initdetail(intent);
        golike();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen scrolls back to the top and fetches the details again, so
        // the shelf label and the read button show the server's latest state.
        sv.scrollTo(0, 0);
        getbookdetails();
    }

    private List<BooktextBean> likeBooks;
    private LinearLayout.LayoutParams layoutParams;

    /**
     * Asks for page pagenum of the related list, eight books per page. On "000" with a non-empty
     * list, the grid gets a fresh adapter; an empty or null list leaves the old grid in place.
     */
    private void golike() {
        api = "Book_like_Servlet?";
        HttpManager.getlikelist(mActivity, api, MyApplication.uid, "1", pagenum + "", "8", new JsonCallback<LikeMore>() {
            @Override
            public void onSuccess(Response<LikeMore> response) {

                // Both branches check for a missing body before they read the status, and any
                // other status is ignored.
                if (response.body() != null && response.body().getStatus().equals("000")) {

                    likeBooks = response.body().getResult();
                    if (likeBooks != null && likeBooks.size() > 0) {
                        gridViewAdapter = new BookStoreGridViewAdapter(mActivity, likeBooks);
                        gridviewMan.setAdapter(gridViewAdapter);
                    }
                } else if (response.body() != null && response.body().getStatus().equals("100")) {
                    ToastUtils.showShortText(mActivity, "没有更多数据");
                    // Example: a "100" on page 2 sets pagenum to 0, so the next tv_man click
                    // increments it to 1 and asks for the first page again.
                    pagenum = 0;
                    return;
                }
            }
        });
    }

    /**
     * Latest detail result; it stays null until the first detail response arrives. The menu, read
     * and reading callbacks read it, and the first two check it for null.
     */
    private BookDetailsInfo.ResultBean result;
    private boolean ishuan = true;

    @Override
    protected void initListener() {
        // position indexes likeBooks, which is always assigned together with the adapter it is
        // shown through, so the clicked cell and the list entry match.
        gridviewMan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
                if (likeBooks != null && likeBooks.size() > 0) {
                    Intent intent = new Intent(mActivity, BookdetailsActivity.class);
                    intent.putExtra("bookid", "" + likeBooks.get(position).getBookId());
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    // Reports the click with the chosen book id; the two numeric arguments are
                    // passed through as they stand.
                    Utils.upUserInfo(mActivity, 22, 15, "" + likeBooks.get(position).getBookId(), "", "", "");

                }
                // Scrolls to the top even when the list is empty and nothing is opened.
                sv.scrollTo(0, 0);
            }
        });


    }

    /**
     * Stores the id for the later detail and reading requests, sets both fixed headings, and
     * starts the ad chain.
     */
    private void initdetail(Intent intent) {
        bookid = intent.getStringExtra("bookid");
        tvTitle.setText("书籍详情");
        tvTitleMan.setText("看过这本书的人还在看");
        getAd3();
    }
    /**
     * Loads ad slot 3 into iv_ad and keeps its active value. After a success or an error it goes
     * on to getAd2, so slot 2 is asked for only after slot 3 has finished; a cache-only answer
     * does nothing and does not start the chain.
     */
    public void getAd3(){
        HttpManager.getAdInfo(this, "Book_Ad_Servlet",MyApplication.uid,3, new XzCallBack<AdBean>() {
            @Override
            public void onSuccess(AdBean adBean) {
                if (adBean!=null){
                    ImageUtils.loadImageCache(MyApplication.context,adBean.getMaterial(),iv_ad);
                    active = adBean.getActive();
                }

                getAd2();
            }

            @Override
            public void onCacheSuccess(AdBean adBean) {

            }

            @Override
            public void onError(AdBean adBean) {
                getAd2();
            }
        });
    }

    /**
     * Fetches the slot-2 ad image as a bitmap and writes it under Cfg.CACHEDPATH as
     * readcontent.jpg instead of showing it; errors and cached answers are ignored.
     */
    public void getAd2(){
        HttpManager.getAdInfo(this, "Book_Ad_Servlet",MyApplication.uid,2, new XzCallBack<AdBean>() {
            @Override
            public void onSuccess(AdBean adBean) {
                if (adBean!=null){
                    Glide.with(MyApplication.context).load(adBean.getMaterial()).asBitmap()
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            BitmapUtil.saveFile(new File(Cfg.CACHEDPATH), resource, "readcontent.jpg");
                        }
                    });
                }
            }

            @Override
            public void onCacheSuccess(AdBean adBean) {

            }

            @Override
            public void onError(AdBean adBean) {

            }
        });
    }

    /**
     * DialogCallback ties the request to this activity while it loads. result is overwritten
     * before the status check, so a response with another status still replaces it with whatever
     * it carries, null included.
     */
    private void getbookdetails() {
        api = "Book_booksparti_Servlet?";
        HttpManager.getbookdetails(mActivity, api, MyApplication.uid, bookid, new DialogCallback<BookDetailsInfo>(this) {
            @Override
            public void onSuccess(Response<BookDetailsInfo> response) {
                if (response != null && response.body() != null) {
                    result = response.body().getResult();
                    if (response.body().getStatus().equals("000") && result != null) {
                        // Start label only for an unread book whose first chapter id is 1.
                        // Example: read status "0" with first chapter 5 shows the continue label.
                        if (TextUtils.equals(result.getRead_status(), "0") && result.getFirstChapterId() == 1) {
                            tvReadBook.setText("开始阅读");
                        } else {
                            tvReadBook.setText("继续阅读");
                        }
                        if (result != null) {
                            tvContent.setText(result.getAuthorName());
                            bookbookcase = result.getBookbookcase();
                            // Same rule as the add click: 0 counts as already on the shelf.
                            if (bookbookcase==0){
                                tvAddBook.setText("已添加");
                            }else {
                                tvAddBook.setText("加入书架");
                            }
                            // Loads the cover through ImageUtils' cached loader; the hot label is
                            // always hidden.
                            ImageUtils.loadImageCache(BookdetailsActivity.this,result.getCoverUrl(),image);
                            tvHot.setVisibility(View.GONE);
                            // Serial status "0" shows the ongoing label; any other value shows the
                            // finished label.
                            if (result.getSerialStatus().equals("0")) {
                                tvName.setText("连载");
                            } else {
                                tvName.setText("完本");
                            }
                            tvbookTitle.setText(result.getBookName());
                            bookbookcase = result.getBookbookcase();
                            tvtext.setText(response.body().getResult().getDescription());
                            tvchapter.setText(result.getUpdateChapterName());
                            Log.e("tag","bookbookcase="+bookbookcase);
                        }
                    }
                }
            }
        });
    }
    /**
     * Starts the keyboard listener. On devices with a navigation bar it inflates the stub and sets
     * the spacer view's height to the bar height. A ViewStub leaves the view tree once it is
     * inflated, so a second call finds null and skips this. The cast needs the spacer's parent to
     * be a LinearLayout.
     */
    private void doSpecialiSomethingAsVirtualBar() {
        KeyBoardListenerManager.newInstance(this).init();
        if(PhoneSystemManager.AndroidWorkaround.checkDeviceHasNavigationBar(BookdetailsActivity.this)){
            PhoneSystemManager.AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
            ViewStub stub = findViewById(R.id.view_stub);
            if (stub != null) {
                stub.inflate();// 显示出来导航栏的布局
                View naviView = findViewById(R.id.enuiNatView);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) naviView
                        .getLayoutParams();
                params.height = PhoneSystemManager.AndroidWorkaround.getVirtualBarHeigh(this);
                naviView.setLayoutParams(params);
            }
        }
    }

    /**
     * operation is passed straight to the server; the only caller here sends "0", the add request.
     * On "000" it toasts success, sets the added label, and takes the new shelf flag from the
     * response.
     */
    private void lookscheduleaddordelete(String bookId, String operation) {
        api = "Book_bookrack_Servlet?";
        HttpManager.lookscheduleaddordelete(mActivity,api,MyApplication.uid,bookId,operation,new XzCallBack<BookSchedule>() {
            @Override
            public void onSuccess(BookSchedule book) {
                if (book != null && TextUtils.equals(book.getStatus(),"000")) {
                    ToastUtils.showShortText(mActivity, "添加成功");
                        tvAddBook.setText("已添加");
                        bookbookcase = book.getBookbookcase();
                }
            }

            @Override
            public void onCacheSuccess(BookSchedule book) {
                // A cached answer goes through the same path as a network one, so it can also show
                // the success toast and the label.
                onSuccess(book);
            }

            @Override
            public void onError(BookSchedule book) {
            }
        });
    }

    /**
     * The status checks are separate ifs, but one value can match at most one of them. "101"
     * toasts and opens PayActivity. "200" shows the server's hint in a yes/no dialog. "000"
     * downloads the chapter and opens the reader. A null response throws inside the callback.
     */
    private void gotoyuedu(final String bookId, final String chapterid) {
        api = "readcontent";
        // The last argument sends MyApplication.isZD as text; the retry from the dialog sends "1"
        // in its place.
        HttpManager.read(mActivity, api, MyApplication.uid, bookId + "", chapterid + "", MyApplication.isZD + "", new XzCallBack<BookList>() {
            @Override
            public void onSuccess(final BookList read) {
                if (read == null)
                    throw new NullPointerException("BookList can not be null");
                if (read.getStatus().equals("101")) {
                    ToastUtils.showShortText(mActivity,"余额不足请充值");
                    Intent intent = new Intent(mActivity,PayActivity.class);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
                if (read.getStatus().equals("200")) {
                    // The dialog's message is the server's hint text; "否" only dismisses it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    String hint = read.getHint();
                    builder.setTitle("提示");
                    builder.setMessage(hint);

                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Repeats the same chapter request with the last argument forced to
                            // "1", then follows the same download-and-open steps as the "000"
                            // branch.
                            HttpManager.read(mActivity, "readcontent", MyApplication.uid, bookId + "", chapterid + "", 1 + "", new XzCallBack<BookList>() {
                                @Override
                                public void onSuccess(final BookList newbookList) {
                                    // The content field of the response is used as the address to
                                    // download; onFinish receives the chapter text itself.
                                    HttpUtil.sendHttpRequest(newbookList.getContent(), new HttpCallBackListener() {
                                        @Override
                                        public void onFinish(String content) {
                                            // result is read when the download finishes. It is the
                                            // value at that moment, which a resume in between may
                                            // have replaced.
                                            String bookName = result.getBookName();
                                            Intent intent = new Intent(mActivity, ReadActivity.class);
                                            BookList bookList = new BookList();
                                            bookList.setContent(content);
                                            // Begin 0 opens the reader at the start of the chapter
                                            // text.
                                            bookList.setBegin(0L);
                                            bookList.setBookid(bookid);
                                            bookList.setChapterName(newbookList.getChapterName() + "");
                                            bookList.setBookName(bookName);
                                            // This path keeps the chapter id that was asked for,
                                            // while the "000" path takes the id from the response.
                                            bookList.setChapterid(chapterid);
                                            bookList.setDown(newbookList.getDown());
                                            bookList.setUp(newbookList.getUp());
                                            bookList.setPrice(newbookList.getPrice());
                                            // Passes the current shelf flag so the reader knows
                                            // whether the book is already on the shelf.
                                            intent.putExtra("bookbookcase", bookbookcase);
                                            Log.e("tag", "bookbookcase=" + bookbookcase);
                                            intent.putExtra("extra_book", bookList);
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
                    });
                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
                if (read.getStatus().equals("000")) {
                    // Same hand-off as the dialog path, using the first response directly.
                    HttpUtil.sendHttpRequest(read.getContent(), new HttpCallBackListener() {
                        @Override
                        public void onFinish(String content) {
                            String bookName = result.getBookName();
                            Intent intent = new Intent(mActivity, ReadActivity.class);
                            BookList bookList = new BookList();
                            bookList.setContent(content);
                            bookList.setBegin(0L);
                            bookList.setBookid(bookid);
                            bookList.setChapterName(read.getChapterName() + "");
                            bookList.setBookName(bookName);
                            // Uses the chapter id from the server's answer, which can differ from
                            // the one asked for.
                            bookList.setChapterid(read.getChapterid());
                            bookList.setPrice(read.getPrice());
                            bookList.setDown(read.getDown());
                            bookList.setUp(read.getUp());
                            intent.putExtra("bookbookcase", bookbookcase);
                            Log.e("tag", "bookbookcase=" + bookbookcase);
                            intent.putExtra("extra_book", bookList);
                            mActivity.startActivity(intent);
                            mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        }

                        @Override
                        public void onError(Exception e) {
                            // Download failures only toast; the user stays on this screen.
                            ToastUtils.showShortText(mActivity, "加载失败");
                        }

                    });
                }
            }

            @Override
            public void onCacheSuccess(BookList bookList) {
                // A cached chapter answer goes through the full flow, including the pay screen,
                // the dialog and opening the reader.
                onSuccess(bookList);
            }

            @Override
            public void onError(BookList bookList) {
            }
        });
    }

    /**
     * One handler for back, add, chapter list, read, next related page and the ad image.
     */
    @OnClick({R.id.ib_back, R.id.tv_add_book, R.id.ll_mulu, R.id.tv_read_book, R.id.tv_man,R.id.iv_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_ad:
                // Queues the download first; the toast that follows appears at once, not when the
                // download ends.
                downLoadApk();
                ToastUtils.showShortText(this,"神骑世界正在下载.....");
                break;
            case R.id.tv_add_book:
                // No request is sent when the flag already reads 0.
                if (bookbookcase==0){
                    ToastUtils.showShortText(mActivity,"已保存到书架");
                }else {
                    lookscheduleaddordelete(bookid,"0");
                }
                break;
            case R.id.ll_mulu:
                // Opens the chapter list at the book's first chapter id. The intent is built in
                // every case but started only once the details have loaded.
                Intent intent = new Intent(mActivity, MarkActivity.class);
                if (result != null) {
                    intent.putExtra("bookname", result.getBookName());
                    intent.putExtra("bookid", "" + result.getBookid());
                    intent.putExtra("bookbookcase",bookbookcase);
                    intent.putExtra("chapterid", "" + result.getFirstChapterId());
                    startActivity(intent);
                    Utils.upUserInfo(mActivity, 5, 15, "" + result.getBookid(), "", "", "");
                }
                break;
            case R.id.tv_read_book:

                // The gate is the stored flag, not the live permission state. Once Suc stores
                // true, later taps go straight to reading.
                if (SpUtils.getBoolean("WRITE_EXTERNAL_STORAGE")) {
                    if (result != null) {
                        int chapterid = result.getFirstChapterId();
                        // The try covers only sending the request and reporting it; exceptions
                        // thrown later inside the network callbacks happen outside it.
                        try {
                            gotoyuedu(bookid, chapterid + "");
                            Utils.upUserInfo(mActivity, 7, 15, "" + result.getBookid(), "", "", "");
                        } catch (Exception e) {

                        }
                    }
                } else {
                    // Suc stores the grant and then reads the book the same way as the branch
                    // above; refuse only toasts; noPermission does nothing.
                    checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, EXTERNAL_STORAGE_REQ_CODE, "阅读图书需要此权限，请允许", new CheckPermission() {
                        @Override
                        public void Suc() {
                            WRITE_EXTERNAL_STORAGE = true;
                            SpUtils.putBoolean("WRITE_EXTERNAL_STORAGE", WRITE_EXTERNAL_STORAGE);
                            if (result != null) {
                                int chapterid = result.getFirstChapterId();
                                try {
                                    gotoyuedu(bookid, chapterid + "");
                                    Utils.upUserInfo(mActivity, 7, 15, "" + result.getBookid(), "", "", "");
                                } catch (Exception e) {

                                }
                            }
                        }

                        @Override
                        public void refuse() {
                            ToastUtils.showShortText(BookdetailsActivity.this, "没有阅读权限,请您先授权");
                        }

                        @Override
                        public void noPermission() {

                        }
                    });
                }
                break;
            case R.id.tv_man:
                api = "Book_like_Servlet?";
                // Moves to the next page of the related list before the request is sent.
                pagenum++;
                HttpManager.getlikelist(mActivity, api, MyApplication.uid, "1", pagenum + "", "8", new JsonCallback<LikeMore>() {
                    @Override
                    public void onSuccess(Response<LikeMore> response) {
                        if (response.body() != null && response.body().getStatus().equals("000")) {
                            likeBooks = response.body().getResult();
                            if (likeBooks != null && likeBooks.size() > 0) {
                                gridViewAdapter = new BookStoreGridViewAdapter(mActivity, likeBooks);
                                gridviewMan.setAdapter(gridViewAdapter);
                            }
                        } else if (response.body() != null && response.body().getStatus().equals("100")) {
                            // Past the last page the list wraps around. Example: with three pages,
                            // a tap on page 3 asks for page 4, gets "100", sets pagenum to 1, and
                            // page 1 is shown again.
                            pagenum = 1;
                            api = "Book_like_Servlet?";
                            HttpManager.getlikelist(mActivity, api, MyApplication.uid, "1", pagenum + "", "8", new JsonCallback<LikeMore>() {
                                @Override
                                public void onSuccess(Response<LikeMore> response) {
                                    if (response.body() != null && response.body().getStatus().equals("000")) {
                                        likeBooks = response.body().getResult();
                                        if (likeBooks != null && likeBooks.size() > 0) {
                                            gridViewAdapter = new BookStoreGridViewAdapter(mActivity, likeBooks);
                                            gridviewMan.setAdapter(gridViewAdapter);
                                        }
                                    } else if (response.body() != null && response.body().getStatus().equals("100")) {
                                        // When even the first page answers "100", the grid is left
                                        // as it is.
                                        return;
                                    }
                                }
                            });
                        }
                    }
                });
                break;

        }
    }


    /**
     * Queues the package with the system DownloadManager: Wi-Fi only and no roaming. It is saved
     * as update.apk in this app's external Downloads directory, and the system shows the title and
     * description while it runs.
     */
    public void downLoadApk() {
        Uri uri = Uri.parse("https://downloads.example/game/app.apk");
        //获取下载管理类
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        //创建下载任务
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //设置允许使用的网络类型，这里只允许wifi
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setTitle("神骑世界");
        request.setDescription("神骑世界正在下载.....");
        request.setAllowedOverRoaming(false);
        //设置文件存放目录
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        //将下载请求放入队列
        downloadManager.enqueue(request);
    }
}
