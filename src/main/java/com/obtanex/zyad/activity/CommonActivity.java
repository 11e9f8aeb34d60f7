/*
 * Shows a book store page for one audience channel, chosen by the "biaohao" intent extra: a
 * rotating banner plus four book sections, two of which split their books between a grid and an
 * overflow list. initData picks the channel and calls gotoOne, which sends a banner request and a
 * store request. Their callbacks build the adapters and keep each section's custom id and book
 * type for later page requests. Tapping tv_hot, tv_jingpin, tv_man or tv_woman fetches that
 * section's next page through onViewClicked; status "100" wraps back to page one, and status "000"
 * swaps the adapter lists in place. Any book tap, whether from the banner, a grid or a list, opens
 * BookdetailsActivity with the book id and, for channel 1 or 2, reports the tap through
 * Utils.upUserInfo.
 */
package com.obtanex.zyad.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weavey.loading.lib.LoadingLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.adapter.BookStoreGridViewAdapter;
import com.obtanex.zyad.adapter.BookStoreListviewAdapter;
import com.obtanex.zyad.base.BaseActivity;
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
 * 男频 女频
 */
public class CommonActivity extends BaseActivity  {



    /**
     * Carousel filled by setBanner. onPause pauses it, while onResume and every
     * BannerViewHolder.onBind start it again.
     */
    @BindView(R.id.new_banner)
    MZBannerView mMZBanner;
    /**
     * Passed into the store request in gotoOne. It also gets a reload listener in onResume that
     * repeats the channel's requests.
     */
    @BindView(R.id.loading_layout)
    LoadingLayout loading_layout;
    @BindView(R.id.tv_title_man)
    TextView tv_title_man;
    @BindView(R.id.tv_title_sax)
    TextView tv_title_sax;
    @BindView(R.id.gridview_man)
    MyGridView gridviewMan;
    @BindView(R.id.gridview_woman)
    MyGridView gridviewWoMan;
    @BindView(R.id.tv_hot)
    TextView tvhot;
    @BindView(R.id.tv_woman)
    TextView tvwoman;
    @BindView(R.id.tv_man)
    TextView tvman;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Books of store result group 1, shown in gridviewMan. The man grid's click listener indexes
     * this field by position, so every refresh points it at the same list it hands to the grid
     * adapter.
     */
    private List<BooktextBean> booktextman;
    /**
     * Books of store result group 3, shown in gridviewWoMan and indexed by that grid's click
     * listener. Like booktextman, it must stay the list the adapter shows.
     */
    private List<BooktextBean> booktextwoman;
    /**
     * The four customid fields hold each group's custom id from the store response (man group 1,
     * woman group 3, hot group 2, jingpin group 0). Each page request sends them back unchanged.
     * They stay 0 until a "000" store response with at least four groups arrives.
     */
    private int customidman;
    private int customidwoman;
    private int customidhot;
    private int customidjingpin;
    /**
     * Adapters for the man and woman grids are recreated on every store response, and page
     * refreshes call setlist on them. A refresh before the first store response would find them
     * null.
     */
    private BookStoreGridViewAdapter bookStoreGridViewAdapterman;
    private BookStoreGridViewAdapter bookStoreGridViewAdapterwoman;


    private BookStoreGridViewAdapter bookStoreGridViewAdapterhot;
    /**
     * Book type of each group, read from the same result positions as the customid fields and sent
     * with that section's page requests.
     */
    private int bookType_man;
    private int bookType_woman;
    private int bookType_hot;
    private int bookType_jingpin;
    /**
     * Channel number from the intent. Only 1 and 2 load anything; any other value, including the
     * default 0, leaves the page empty and skips every upUserInfo report.
     */
    private int biaohao;
    /**
     * Full hot group as returned by the server. When it holds more than four books it is split
     * into hotgrid (first four) and hotlist (the rest).
     */
    private List<BooktextBean> hottext;
    /**
     * Full jingpin group, split into jingpingrid and jingpinlist the same way as the hot group.
     */
    private List<BooktextBean> goodtextjingpin;
    /**
     * Books 0 to 3 of the hot group when it has more than four. The hot grid shows this list, and
     * refreshes clear and refill it in place.
     */
    private List<BooktextBean> hotgrid;
    /**
     * Hot books from index 4 onward. The hot list view shows them, and its click listener indexes
     * this field directly.
     */
    private List<BooktextBean> hotlist;
    private List<BooktextBean> jingpingrid;
    private List<BooktextBean> jingpinlist;
    /**
     * Current page of each section. They start at 1 because gotoOne loads the first page, and each
     * click increments before requesting, so the first tap asks for page 2. A reload does not
     * reset them.
     */
    private int pages = 1;
    private int pages_woman = 1;
    private int pages_hot = 1;
    private int pages_jingpin = 1;
    private BookStoreListviewAdapter bookStoreListviewAdapterhot;
    private BookStoreListviewAdapter bookStoreListviewAdapterjingpin;
    private BookStoreGridViewAdapter bookStoreGridViewAdapterjingpin;
    @BindView(R.id.tv_jingpin)
    TextView tvjingpin;
    @BindView(R.id.gridview_jingpin)
    MyGridView gridviewjingpin;
    @BindView(R.id.gridview_hot)
    MyGridView gridviewhot;
    @BindView(R.id.mylistviewhot)
    MyListView mylistviewhot;
    @BindView(R.id.mylistview)
    MyListView mylistview;
    @BindView(R.id.tv_title_hot)
    TextView tv_title_hot;
    @BindView(R.id.tv_title_jingpin)
    TextView tv_title_jingpin;
    @BindView(R.id.scroll)
    ScrollView scrollview;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Created up front so the lists exist before any response. gotoOne replaces them with
        // fresh lists when the store data arrives.
        hotgrid = new ArrayList<>();
        hotlist = new ArrayList<>();
        jingpingrid = new ArrayList<>();
        jingpinlist = new ArrayList<>();
        // A missing extra gives 0, which matches neither case below, so nothing is requested and
        // the title keeps its layout text.
        biaohao = intent.getIntExtra("biaohao", 0);
        // Section headings are fixed text. Only the page title above them depends on the channel.
        tv_title_jingpin.setText("主编力荐");
        tv_title_man.setText("爽文推荐");
        tv_title_sax.setText("完本好书");
        tv_title_hot.setText("新书上架");
        // Channel 1 sends sex "01" with store type "2", and channel 2 sends "02" with "3". The
        // reload listener in onResume repeats the same pairs, so change both places together.
        switch (biaohao) {
            case 1:
                gotoOne("01", "2");
                tvTitle.setText("男频");
                break;
            case 2:
                gotoOne("02", "3");
                tvTitle.setText("女频");
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * 跳转详情页面方法
     */
    private void toactivity(String bookId){
        // Same "bookid" string extra and slide animation that the banner click builds by hand in
        // setBanner.
        Intent intent = new Intent(mActivity, BookdetailsActivity.class);
        intent.putExtra("bookid", bookId);
        mActivity.startActivity(intent);
        // Called right after startActivity so the slide-in and slide-out animations replace the
        // default transition.
        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
    /**
     * Registers item clicks for all six book views. Each one resolves the tapped book's id, opens
     * details through toactivity, then reports the tap with upUserInfo, where the third argument
     * is 6 for biaohao 1 and 7 for biaohao 2; other values send nothing. The man and woman grids
     * and both lists index activity fields, while the hot and jingpin grids read the item back
     * from their adapter.
     */
    @Override
    protected void initListener() {
        //点击事件
        gridviewMan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid only has items after the store response set its adapter, and that same
                // response sets booktextman, so a click never precedes this field.
                int bookId = booktextman.get(position).getBookId();
               toactivity(bookId+"");
                //根据标号上传用户信息
                switch (biaohao) {
                    case 1:
                        Utils.upUserInfo(mActivity, 8, 6,bookId+"", "", "", "");
                        break;
                    case 2:
                        Utils.upUserInfo(mActivity, 8, 7,bookId+"", "", "", "");
                        break;
                }
            }
        });

        gridviewWoMan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes booktextwoman, which every woman refresh passes to setlist, so the
                // position matches the visible item.
                int bookId = booktextwoman.get(position).getBookId();
                toactivity(bookId+"");
                switch (biaohao) {
                    case 1:
                        Utils.upUserInfo(mActivity, 8, 6,bookId+"", "", "", "");
                        break;
                    case 2:
                        Utils.upUserInfo(mActivity, 8, 7, bookId+"", "", "", "");
                        break;
                }
            }
        });
        gridviewhot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading through the adapter gives the right book whether the grid shows hotgrid
                // (four books) or the whole hot group when it has four or fewer.
                int bookId = ((BooktextBean) parent.getItemAtPosition(position)).getBookId(); // 网格显示的那本书
                toactivity(bookId+"");
                switch (biaohao) {
                    case 1:
                        Utils.upUserInfo(mActivity, 8, 6, bookId+"", "", "", "");
                        break;
                    case 2:
                        Utils.upUserInfo(mActivity, 8, 7, bookId+"", "", "", "");
                        break;
                }
            }
        });
        mylistviewhot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // hotlist starts at index 4 of the hot group. With seven hot books, list position
                // 2 is therefore hot book index 6.
                int bookId = hotlist.get(position).getBookId();
                toactivity(bookId+"");
                switch (biaohao) {
                    case 1:
                        Utils.upUserInfo(mActivity, 8, 6, bookId+"", "", "", "");
                        break;
                    case 2:
                        Utils.upUserInfo(mActivity, 8, 7, bookId+"", "", "", "");
                        break;
                }
            }
        });
        gridviewjingpin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int bookId = ((BooktextBean) parent.getItemAtPosition(position)).getBookId(); // 网格显示的那本书
                toactivity(bookId+"");
                switch (biaohao) {
                    case 1:
                        Utils.upUserInfo(mActivity, 8, 6,bookId+"", "", "", "");
                        break;
                    case 2:
                        Utils.upUserInfo(mActivity, 8, 7, bookId+"", "", "", "");
                        break;
                }
            }
        });
        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // jingpinlist starts at index 4 of the jingpin group. For example, position 0 here
                // is the fifth book the server returned for that group.
                int bookId = jingpinlist.get(position).getBookId();
               toactivity(bookId+"");
                switch (biaohao) {
                    case 1:
                        Utils.upUserInfo(mActivity, 8, 6, bookId+"", "", "", "");
                        break;
                    case 2:
                        Utils.upUserInfo(mActivity, 8, 7, bookId+"", "", "", "");
                        break;
                }
            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();
        // The carousel stops while the activity is not in front. onResume starts it again.
        mMZBanner.pause();//暂停轮播
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel paused in onPause. This also runs on first display, before any
        // banner pages exist.
        mMZBanner.start();
        // Reload repeats the channel switch from initData, so both the banner and the store
        // requests are sent again. Page counters keep their current values.
        loading_layout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //重新加载
                switch (biaohao) {
                    case 1:
                        gotoOne("01", "2");
                        tvTitle.setText("男频");
                        break;
                    case 2:
                        gotoOne("02", "3");
                        tvTitle.setText("女频");
                        break;
                }
            }
        });
    }

    //Banner的ViewHolder
    public class BannerViewHolder implements MZViewHolder<Binner.ResultBean> {
        /**
         * Set in createView and used by onBind, so each holder binds into the view it inflated
         * itself.
         */
        private ImageView mImageView;

        /**
         * Inflates banner_new with no parent and keeps its iv_new image for binding.
         */
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_new, null);
            mImageView =  view.findViewById(R.id.iv_new);
            return view;
        }

        /**
         * Loads the item's getTuijianUrl image into the holder's view. Being an inner class, it
         * reaches mActivity and mMZBanner of the enclosing activity, and it calls start on every
         * bind.
         */
        @Override
        public void onBind(Context context, int position, Binner.ResultBean data) {
            // 数据绑定
            ImageUtils.loadImageCachelunbo(mActivity, data.getTuijianUrl(), mImageView);
            //开始轮播
            mMZBanner.start();

        }
    }

    /**
     * 加载轮播数据
     */
    private void setBanner(final List<Binner.ResultBean> bannerinfo) {
        //设置点击事件
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            // position indexes bannerinfo, the same list handed to setPages below, so tapping the
            // third page opens the third banner book and reports it with 6 or 7 like the grid
            // clicks.
            @Override
            public void onPageClick(View view, int position) {
                // Builds the detail intent by hand, using the same key and animations as
                // toactivity.
                Intent intent = new Intent(CommonActivity.this, BookdetailsActivity.class);
                intent.putExtra("bookid", bannerinfo.get(position).getBookId() + "");
                CommonActivity.this.startActivity(intent);
                CommonActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                //根据标号上传用户信息
                switch (biaohao) {
                    case 1:
                        Utils.upUserInfo(mActivity, 8, 6, bannerinfo.get(position).getBookId() + "", "", "", "");
                        break;
                    case 2:
                        Utils.upUserInfo(mActivity, 8, 7, bannerinfo.get(position).getBookId() + "", "", "", "");
                        break;
                }
            }
        });

        // Each page gets a new BannerViewHolder from this creator, built on the final bannerinfo
        // list that the click listener also reads.
        mMZBanner.setPages(bannerinfo, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

    }

    /**
     * 请求数据
     */
    private void gotoOne(String sex, final String storeType) {


        // Banner request for the channel's sex code. A null or empty result leaves the banner as
        // it was, and the error callback does nothing.
        HttpManager.bookbinner(this,"Book_Tuijian_Servlet?", MyApplication.uid, "1", sex, "1", "7", new XzCallBack<Binner>() {
            @Override
            public void onSuccess(Binner binner) {
                if (binner != null) {
                    List<Binner.ResultBean> bannerinfo = binner.getResult();
                    if (bannerinfo != null && bannerinfo.size() > 0) {
                        setBanner(bannerinfo);
                    }
                }
            }

            @Override
            public void onCacheSuccess(Binner binner) {
                // Cached and network results share one path, so the banner can be set twice: once
                // from cache and once from the network.
                onSuccess(binner);
            }

            @Override
            public void onError(Binner binner) {

            }
        });
        // Any exception thrown while issuing the store request is caught and dropped, and the
        // sections keep their previous content.
        try {
            // api is a shared field. onViewClicked overwrites it with the page endpoint, and that
            // handler's retries read whatever value it holds at that moment.
            api ="Book_shou2_Servlet?";
              // Store request for the channel's store type, with loading_layout handed to
              // HttpManager alongside it.
              HttpManager.bookmanorwomanstore(loading_layout,this,api,MyApplication.uid,storeType,"1","7",new XzCallBack<BookStore>() {
                  @Override
                  public void onSuccess(BookStore bookStore) {
                      if (bookStore!=null){
                          // Only status "000" is rendered. Any other status, or a null response,
                          // leaves every section unchanged.
                          if (bookStore.getStatus().equals("000")){
                              //实体类不能为空
                              if (bookStore!=null){
                                  //result数据至少有四组
                                  if (bookStore.getResult().size()>3){
                                    //女
                                    booktextwoman = bookStore.getResult().get(3).getBooktext();
                                    // Groups are picked by fixed position: 3 is woman, 1 is man, 0
                                    // is jingpin and 2 is hot. That is why at least four groups
                                    // are required; with three groups, nothing on the page is
                                    // filled.
                                    customidwoman = bookStore.getResult().get(3).getCustomid();
                                    bookType_woman = bookStore.getResult().get(3).getBookType();
                                    //设置数据源
                                    bookStoreGridViewAdapterwoman = new BookStoreGridViewAdapter(CommonActivity.this, booktextwoman);
                                    gridviewWoMan.setAdapter(bookStoreGridViewAdapterwoman);
                                   //男
                                    booktextman = bookStore.getResult().get(1).getBooktext();
                                    customidman = bookStore.getResult().get(1).getCustomid();
                                    bookType_man = bookStore.getResult().get(1).getBookType();
                                    bookStoreGridViewAdapterman = new BookStoreGridViewAdapter(CommonActivity.this, booktextman);
                                    gridviewMan.setAdapter(bookStoreGridViewAdapterman);
                                    //精品  力荐
                                    goodtextjingpin = bookStore.getResult().get(0).getBooktext();
                                    customidjingpin = bookStore.getResult().get(0).getCustomid();
                                    bookType_jingpin = bookStore.getResult().get(0).getBookType();
                                    // Fresh lists on each response, so the adapters from an
                                    // earlier response keep their own data. Page refreshes later
                                    // clear and refill these lists in place.
                                    jingpingrid = new ArrayList<>();
                                    jingpinlist = new ArrayList<>();
                                    // Split rule worked through: with 7 books, indexes 0 to 3 go
                                    // to the grid and 4 to 6 go to the list. With exactly 4 or
                                    // fewer, the else branch shows the whole group in the grid and
                                    // gives the list an empty jingpinlist.
                                    if (goodtextjingpin != null && goodtextjingpin.size() > 4) {
                                          //添加第0~3个
                                        jingpingrid.add(goodtextjingpin.get(0));
                                        jingpingrid.add(goodtextjingpin.get(1));
                                        jingpingrid.add(goodtextjingpin.get(2));
                                        jingpingrid.add(goodtextjingpin.get(3));
                                        //添加第4~更多..
                                        for (int i = 4; i < goodtextjingpin.size(); i++) {
                                            jingpinlist.add(goodtextjingpin.get(i));
                                        }
                                        bookStoreGridViewAdapterjingpin = new BookStoreGridViewAdapter(CommonActivity.this, jingpingrid);
                                        gridviewjingpin.setAdapter(bookStoreGridViewAdapterjingpin);

                                        // After the four-book split this is always true, so the
                                        // list adapter is always set on this path.
                                        if (jingpinlist != null && jingpinlist.size() > 0) {
                                            bookStoreListviewAdapterjingpin = new BookStoreListviewAdapter(CommonActivity.this, jingpinlist);
                                            mylistview.setAdapter(bookStoreListviewAdapterjingpin);
                                        }
                                    }else{
                                        // Both adapters exist after either branch, which the
                                        // refresh code in onViewClicked depends on when it calls
                                        // setlist on them.
                                        bookStoreGridViewAdapterjingpin = new BookStoreGridViewAdapter(CommonActivity.this, goodtextjingpin);
                                        gridviewjingpin.setAdapter(bookStoreGridViewAdapterjingpin);
                                        bookStoreListviewAdapterjingpin = new BookStoreListviewAdapter(CommonActivity.this, jingpinlist);
                                        mylistview.setAdapter(bookStoreListviewAdapterjingpin);
                                    }
                                    //回调
                                      scrollview.post(new Runnable() {
                                          // Posted to run after the new adapters have laid out, so
                                          // the page really ends at the top. The direct fullScroll
                                          // after the hot section runs before that layout.
                                          @Override
                                          public void run() {
                                              //fullScroll方法(ScrollView滑动到某个位置)
                                              scrollview.fullScroll(ScrollView.FOCUS_UP);
                                          }
                                      });
                                      // Hot group at result position 2, split with the same
                                      // four-and-rest rule as jingpin.
                                      hottext = bookStore.getResult().get(2).getBooktext();
                                      customidhot = bookStore.getResult().get(2).getCustomid();
                                      bookType_hot = bookStore.getResult().get(2).getBookType();
                                      hotgrid = new ArrayList<>();
                                      hotlist = new ArrayList<>();
                                      // With 5 books, hotgrid gets indexes 0 to 3 and hotlist gets
                                      // index 4 only. With 4 books, everything goes to the grid.
                                      if (hottext != null && hottext.size() > 4) {
                                          //添加前四个 第五个以后
                                          hotgrid.add(hottext.get(0));
                                          hotgrid.add(hottext.get(1));
                                          hotgrid.add(hottext.get(2));
                                          hotgrid.add(hottext.get(3));
                                          for (int i = 4; i < hottext.size(); i++) {
                                              hotlist.add(hottext.get(i));
                                          }
                                          bookStoreGridViewAdapterhot = new BookStoreGridViewAdapter(CommonActivity.this, hotgrid);
                                          gridviewhot.setAdapter(bookStoreGridViewAdapterhot);
                                          if (hotlist != null && hotlist.size() > 0) {
                                              bookStoreListviewAdapterhot = new BookStoreListviewAdapter(CommonActivity.this, hotlist);
                                              mylistviewhot.setAdapter(bookStoreListviewAdapterhot);
                                          }
                                      }else{
                                          // Short or null hot group: the grid shows it whole and
                                          // the list adapter wraps the freshly created empty
                                          // hotlist.
                                          bookStoreGridViewAdapterhot = new BookStoreGridViewAdapter(CommonActivity.this, hottext);
                                          gridviewhot.setAdapter(bookStoreGridViewAdapterhot);
                                          bookStoreListviewAdapterhot = new BookStoreListviewAdapter(CommonActivity.this, hotlist);
                                          mylistviewhot.setAdapter(bookStoreListviewAdapterhot);
                                      }
                                      // Immediate scroll, run before the grids are measured. The
                                      // posted runnable above repeats it once layout is done.
                                      scrollview.fullScroll(ScrollView.FOCUS_UP);
                                  }
                              }
                          }
                      }
                  }

                  @Override
                  public void onCacheSuccess(BookStore bookStore) {
                      // Cache and network responses both rebuild every section through onSuccess,
                      // so the page may redraw twice for one request.
                      onSuccess(bookStore);
                  }

                  @Override
                  public void onError(BookStore bookStore) {

                  }
              });

        } catch (Exception e) {

        }
    }

/**
 * The back view finishes the activity. Each of the other four fetches the next page of its section
 * and updates that section's adapters in place.
 */
@OnClick({R.id.ib_back,R.id.tv_hot, R.id.tv_jingpin, R.id.tv_woman, R.id.tv_man})
public void onViewClicked(View view) {
        // Set before the switch, even for the back button, so the shared api field holds the page
        // endpoint until gotoOne runs again.
        api ="Book_Custom_ification?";
    switch (view.getId()) {
        case R.id.ib_back:
            finish();
            break;
        case R.id.tv_hot:
            // Increment before requesting: from 1 this asks for page 2. On "100" the counter goes
            // to 1 and page 1 is asked again. If that also returns "100", the counter is set to 0,
            // so the next tap asks for page 1 once more.
            pages_hot++;
            // Sends the custom id, page and book type as strings. Before the store response these
            // are 0 and the counter's value.
            HttpManager.bookgenhuan(this,api,MyApplication.uid,""+customidhot,""+pages_hot,""+bookType_hot,new XzCallBack<More>() {
                @Override
                public void onSuccess(More more) {
                    if (more!=null){

                        // Status "100" is handled by wrapping back to the first page and
                        // requesting it at once, using the same api and ids.
                        if (more.getStatus().equals("100")){
                            pages_hot = 0;
                            pages_hot++;
                            HttpManager.bookgenhuan(CommonActivity.this,api,MyApplication.uid,""+customidhot,""+pages_hot,""+bookType_hot,new XzCallBack<More>() {
                                @Override
                                public void onSuccess(More more) {
                                    if (more.getStatus().equals("100")){
                                        pages_hot=0;
                                    }else{
                                        if (more.getStatus().equals("000")){
                                            // Clears the old list object before the field points
                                            // at the new one. In the four-or-fewer case, that old
                                            // object is the one the grid adapter was given.
                                            hottext.clear();
                                            hottext = more.getResult().getBooktext();
                                            // hotgrid and hotlist are emptied and refilled in
                                            // place rather than replaced, so the list click
                                            // listener and setlist keep working on the same
                                            // objects.
                                            hotgrid.clear();
                                            hotlist.clear();
                                            // Same four-and-rest split as gotoOne. Eight books
                                            // give four in the grid and four in the list.
                                            if (hottext.size()>4){
                                                //添加第0~3个
                                                hotgrid.add(hottext.get(0));
                                                hotgrid.add(hottext.get(1));
                                                hotgrid.add(hottext.get(2));
                                                hotgrid.add(hottext.get(3));
                                                //添加第4~更多..
                                                for (int i = 4; i < hottext.size(); i++) {
                                                    hotlist.add(hottext.get(i));
                                                }
                                                bookStoreGridViewAdapterhot.setlist(hotgrid);
                                                bookStoreGridViewAdapterhot.notifyDataSetChanged();
                                                bookStoreListviewAdapterhot.setlist(hotlist);
                                                bookStoreListviewAdapterhot.notifyDataSetChanged();

                                            }else{
                                                // With four or fewer books, the grid shows hottext
                                                // itself and the list stays empty, because hotlist
                                                // was cleared above and nothing is added to it.
                                                bookStoreGridViewAdapterhot.setlist(hottext);
                                                if (bookStoreListviewAdapterhot != null) bookStoreListviewAdapterhot.notifyDataSetChanged(); // 列表已清空
                                                bookStoreGridViewAdapterhot.notifyDataSetChanged();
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
                        }else{
                            // A first response of "000" takes the same update path as a successful
                            // retry.
                            if (more.getStatus().equals("000")){
                                hottext.clear();
                                hottext = more.getResult().getBooktext();
                                hotgrid.clear();
                                hotlist.clear();
                                if (hottext.size()>4){
                                    //添加第0~3个
                                    hotgrid.add(hottext.get(0));
                                    hotgrid.add(hottext.get(1));
                                    hotgrid.add(hottext.get(2));
                                    hotgrid.add(hottext.get(3));
                                    //添加第4~更多..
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
                }

                @Override
                public void onCacheSuccess(More more) {
                    onSuccess(more);
                }

                @Override
                public void onError(More more) {

                }
            });
            break;
        case R.id.tv_jingpin:
            // Same page cycle as the hot section: increment, wrap to 1 on "100", and set 0 when
            // the retry also reports "100".
            pages_jingpin++;
            HttpManager.bookgenhuan(this,api,MyApplication.uid,""+customidjingpin,""+pages_jingpin,""+bookType_jingpin,new XzCallBack<More>() {
                @Override
                public void onSuccess(More more) {
                    if (more!=null){

                        if (more.getStatus().equals("100")){
                            pages_jingpin = 0;
                            pages_jingpin++;
                            HttpManager.bookgenhuan(CommonActivity.this,api,MyApplication.uid,""+customidjingpin,""+pages_jingpin,""+bookType_jingpin,new XzCallBack<More>() {
                                @Override
                                public void onSuccess(More more) {
                                    if (more.getStatus().equals("100")){
                                        pages_jingpin=0;
                                    }else{
                                        if (more.getStatus().equals("000")){
                                            // Empties the previous jingpin list object before
                                            // replacing the field with the new result.
                                            goodtextjingpin.clear();
                                            goodtextjingpin = more.getResult().getBooktext();
                                            jingpingrid.clear();
                                            jingpinlist.clear();
                                            // A null or short result skips the split and the grid
                                            // gets that list directly. jingpinlist stays empty
                                            // after the clear above.
                                            if (goodtextjingpin!=null&&goodtextjingpin.size()>4){
                                                //添加第0~3个
                                                jingpingrid.add(goodtextjingpin.get(0));
                                                jingpingrid.add(goodtextjingpin.get(1));
                                                jingpingrid.add(goodtextjingpin.get(2));
                                                jingpingrid.add(goodtextjingpin.get(3));
                                                //添加第4~更多..
                                                for (int i = 4; i < goodtextjingpin.size(); i++) {
                                                    jingpinlist.add(goodtextjingpin.get(i));
                                                }
                                                // setlist with the in-place lists, then notify, so
                                                // both views redraw from the refilled data.
                                                bookStoreGridViewAdapterjingpin.setlist(jingpingrid);
                                                bookStoreGridViewAdapterjingpin.notifyDataSetChanged();
                                                bookStoreListviewAdapterjingpin.setlist(jingpinlist);
                                                bookStoreListviewAdapterjingpin.notifyDataSetChanged();
                                            }else{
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
                        }else{
                            if (more.getStatus().equals("000")){
                                // Same update path as the retry branch, applied when the first
                                // page request already returns "000".
                                goodtextjingpin.clear();
                                goodtextjingpin = more.getResult().getBooktext();
                                jingpingrid.clear();
                                jingpinlist.clear();
                                if (goodtextjingpin!=null&&goodtextjingpin.size()>4){
                                    //添加第0~3个
                                    jingpingrid.add(goodtextjingpin.get(0));
                                    jingpingrid.add(goodtextjingpin.get(1));
                                    jingpingrid.add(goodtextjingpin.get(2));
                                    jingpingrid.add(goodtextjingpin.get(3));
                                    //添加第4~更多..
                                    for (int i = 4; i < goodtextjingpin.size(); i++) {
                                        jingpinlist.add(goodtextjingpin.get(i));
                                    }
                                    bookStoreGridViewAdapterjingpin.setlist(jingpingrid);
                                    bookStoreGridViewAdapterjingpin.notifyDataSetChanged();
                                    bookStoreListviewAdapterjingpin.setlist(jingpinlist);
                                    bookStoreListviewAdapterjingpin.notifyDataSetChanged();
                                }else{
                                    bookStoreGridViewAdapterjingpin.setlist(goodtextjingpin);
                                    if (bookStoreListviewAdapterjingpin != null) bookStoreListviewAdapterjingpin.notifyDataSetChanged(); // 列表已清空
                                    bookStoreGridViewAdapterjingpin.notifyDataSetChanged();
                                }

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
            break;
        case R.id.tv_man:
            // The man section has no list view. A refresh replaces the whole grid list with the
            // new result, without splitting it.
            pages++;
            HttpManager.bookgenhuan(this,api,MyApplication.uid,""+customidman,""+pages,""+bookType_man,new XzCallBack<More>() {
                @Override
                public void onSuccess(More more) {
                    if (more!=null){

                        if (more.getStatus().equals("100")){
                            pages = 0;
                            pages++;
                            HttpManager.bookgenhuan(CommonActivity.this,api,MyApplication.uid,""+customidman,""+pages,""+bookType_man,new XzCallBack<More>() {
                                @Override
                                public void onSuccess(More more) {
                                    if (more.getStatus().equals("100")){
                                        pages=0;
                                    }else{
                                        if (more.getStatus().equals("000")){
                                            // Clears the old list, points the field at the new
                                            // one, then passes that same list to setlist, so the
                                            // man grid's click listener and adapter stay aligned.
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
                        }else{
                            if (more.getStatus().equals("000")){
                                // Same replacement as in the retry branch: the field and the
                                // adapter receive one and the same list.
                                booktextman.clear();
                                booktextman = more.getResult().getBooktext();
                                bookStoreGridViewAdapterman.setlist(booktextman);
                                bookStoreGridViewAdapterman.notifyDataSetChanged();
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
            break;
        case R.id.tv_woman:
            // The woman section follows the man section's cycle, with its own page counter, custom
            // id and book type.
            pages_woman++;
            HttpManager.bookgenhuan(this,api,MyApplication.uid,""+customidwoman,""+pages_woman,""+bookType_woman,new XzCallBack<More>() {
                @Override
                public void onSuccess(More more) {
                    if (more!=null){

                        if (more.getStatus().equals("100")){
                            pages_woman = 0;
                            pages_woman++;
                            HttpManager.bookgenhuan(CommonActivity.this,api,MyApplication.uid,""+customidwoman,""+pages_woman,""+bookType_woman,new XzCallBack<More>() {
                                @Override
                                public void onSuccess(More more) {
                                    if (more.getStatus().equals("100")){
                                        pages_woman=0;
                                    }else{

                                        if (more.getStatus().equals("000")){
                                            booktextwoman.clear();
                                            // Field and adapter get the same new list, which keeps
                                            // the woman grid's click positions aligned with what
                                            // is shown.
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
                        }else{
                            if (more.getStatus().equals("000")){
                                booktextwoman.clear();
                                // On a first-response "000", the woman grid is replaced in the
                                // same way as after a retry.
                                booktextwoman = more.getResult().getBooktext();
                                bookStoreGridViewAdapterwoman.setlist(booktextwoman);
                                bookStoreGridViewAdapterwoman.notifyDataSetChanged();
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
            break;

      }
    }

    @Override
    public int getLayoutRes() {
        // Layout holding every view bound by the @BindView fields above. Each of those ids has to
        // exist in it.
        return R.layout.activity_common;
    }



}
