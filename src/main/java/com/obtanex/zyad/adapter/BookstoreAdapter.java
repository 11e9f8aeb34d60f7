/*
 * Binds the bookstore home list, where each entry of bookLists is one section drawn with one of
 * five row layouts chosen by the section's style. getItemViewType maps the style to a view type,
 * and getView inflates the matching layout, fills it from the section's book list and sends book
 * taps to the details screen through toactivity. Two layouts have a swap button that asks the
 * server for another page of the section, counted per section id in pages, and hand the new books
 * to the onRefreshBook listener. The ad row fetches its picture and link and keeps them in active
 * and material for later ad rows.
 */
package com.obtanex.zyad.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.activity.BookdetailsActivity;
import com.obtanex.zyad.activity.ClassifyActivity;
import com.obtanex.zyad.activity.WebviewActivity;
import com.obtanex.zyad.bean.AdBean;
import com.obtanex.zyad.bean.BookstoreInfo;
import com.obtanex.zyad.bean.BooktextBean;
import com.obtanex.zyad.bean.More;
import com.obtanex.zyad.callback.XzCallBack;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.utils.ImageUtils;
import com.obtanex.zyad.utils.Utils;
import com.obtanex.zyad.view.MyGridView;

import java.util.List;

/**
 * 书城
 */

public class BookstoreAdapter extends BaseAdapter {

    /**
     * Built once from the constructor's context and reused to inflate every row layout.
     */
    private final LayoutInflater mInflater;
    /**
     * Used to inflate rows, start activities and load images; the swap, category-link and ad-fetch
     * paths cast it to Activity, so it must be an Activity or those calls throw
     * ClassCastException.
     */
    Context mContext;
    /**
     * Sections in display order; getCount, getItem and every bind read it by position, and setlist
     * replaces it.
     */
    List<BookstoreInfo.ResultBean> bookLists;
    /**
     * View type ids returned by getItemViewType; each must be distinct and below the 9 that
     * getViewTypeCount returns, because ListView uses them as indices into its per-type recycle
     * pools.
     */
    private int TITLE_ITEM_JPHJ_ONE = 1;
    private int TITLE_ITEM_JPZC_TWO = 2;
    /**
     * Used for style 5 and also as the fallback for any style not listed in getItemViewType.
     */
    private int TITLE_ITEM_FAVOR_BOOK_FOUR = 4;
    private int TITLE_ITEM_PUBLIC_SIX = 6;
    private int TITLE_ITEM_AD = 8;
    private SparseIntArray pages = new SparseIntArray(); // 换一换 page of each section (customid): page 1 is what a section shows first, 换一换 asks for the next
    /**
     * Ad click target, filled from the first successful getAdInfo reply and then shared by every
     * ad row; it is sent to getAdAnalyze and passed to WebviewActivity as picUrl.
     */
    private String active;
    /**
     * Ad image URL loaded with Glide; while either this or active is empty, each ad row bind
     * fetches the ad again.
     */
    private String material;
    /**
     * Receives the new books after a successful swap; the adapter only clears the old list and
     * leaves putting the books in place and refreshing to this listener.
     */
    private final onRefreshBook mOnrefreshBook;

    /**
     * The list is kept by reference, so later changes made to that same list object show on the
     * next getView pass without calling setlist.
     */
    public BookstoreAdapter(Context mContext, List<BookstoreInfo.ResultBean> bookLists, onRefreshBook mOnrefreshBook) {
        this.mOnrefreshBook = mOnrefreshBook;
        this.bookLists = bookLists;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getViewTypeCount() {
        // Reserves type slots 0 to 8 although only 1, 2, 4, 6 and 8 are produced; raising any
        // TITLE_ITEM value to 9 or more would break this bound.
        return 9;//返回几，item有佷多种
    }

    @Override
    public int getItemViewType(int position) {
        // Maps style to view type: 1 to 1, 2 to 2, 5 to 4, 7 to 6, 8 to 8; any other value, for
        // example 3, falls through to the default and is drawn with the four layout.
        int type = bookLists.get(position).getStyle();
        if (type == 1) {
            return TITLE_ITEM_JPHJ_ONE;
        } else if (type == 2) {
            return TITLE_ITEM_JPZC_TWO;
        } else if (type == 5) {
            return TITLE_ITEM_FAVOR_BOOK_FOUR;
        } else if (type == 7) {
            return TITLE_ITEM_PUBLIC_SIX;
        } else if (type == 8) {
            return TITLE_ITEM_AD;
        }
        return TITLE_ITEM_FAVOR_BOOK_FOUR;
    }

    @Override
    public int getCount() {
        // One row per section, not per book; the books are laid out inside each row.
        return bookLists.size();
    }

    @Override
    public BookstoreInfo.ResultBean getItem(int i) {
        return bookLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever sections are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each branch inflates a fresh layout and assigns it to convertView, so rows are rebuilt
        // on every call rather than taken from the recycled view; the holder is still stored as
        // the tag.
        int type = getItemViewType(position);
        if (type == TITLE_ITEM_JPHJ_ONE) {
            final ViewOneHolder viewHolder = new ViewOneHolder();
            // Inflated with a null parent, so the layout params on the XML root are not applied
            // against the list.
            convertView = mInflater.inflate(R.layout.item_bookstore_one, null);
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.tvTitleChange = convertView.findViewById(R.id.tv_title_change);
            viewHolder.ll_huan = convertView.findViewById(R.id.ll_huan);
            // This image is the spinner that rotates while a swap request is running.
            viewHolder.imageView = convertView.findViewById(R.id.image);
            viewHolder.myGridView = convertView.findViewById(R.id.gridview_one);
            convertView.setTag(viewHolder);
            // This is the section's own list object: the swap handler below clears it in place,
            // and the grid click reads books from it at tap time.
            final List<BooktextBean> booktext = bookLists.get(position).getBooktext();
            viewHolder.tvTitle.setText(bookLists.get(position).getCustomName());
            // A null or empty list leaves the grid without an adapter, so the section shows only
            // its title.
            if (booktext != null && booktext.size() > 0) {
                BookStoreGridViewOneAdapter adapter = new BookStoreGridViewOneAdapter(mContext, booktext);
                viewHolder.myGridView.setAdapter(adapter);
            }
            viewHolder.myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Grid position i indexes the same list the grid adapter was built from.
                    int bookid = booktext.get(i).getBookId();
                    toactivity("" + bookid);
                }
            });
            //点击换一换按钮
            final int customid = bookLists.get(position).getCustomid();
            // Captured as finals so the swap request sends the section id and book type this row
            // was bound with.
            final int bookType = bookLists.get(position).getBookType();
            // Each tap on the swap button requests the next page for this section and spins
            // imageView until a reply comes back.
            viewHolder.ll_huan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabled while the request runs; onError, onCacheSuccess and the status
                    // branches of onSuccess enable it again.
                    viewHolder.tvTitleChange.setEnabled(false);
                    // Advances this section's page: a section never swapped reads the default 1
                    // and asks for page 2; after a reset to 0 the stored 0 is read, so the next
                    // tap asks for page 1 again.
                    pages.put(customid, pages.get(customid, 1) + 1);
                    // Sends the uid, section id, new page and book type as strings; the reply
                    // arrives through the XzCallBack below.
                    HttpManager.bookgenhuan_new((Activity) mContext, "Book_Custom_ification?", MyApplication.uid, "" + customid,
                            "" + pages.get(customid), "" + bookType, new XzCallBack<More>() {
                                @Override
                                public void onSuccess(More more) {
                                    if (more != null) {
                                        // Status 000 means the request was handled; an empty book
                                        // list with it is treated as running past the last page,
                                        // so the counter is reset to 0 and the next tap starts
                                        // again at page 1.
                                        if (more.getStatus().equals("000")) {
                                            viewHolder.imageView.clearAnimation();
                                            viewHolder.tvTitleChange.setEnabled(true);
                                            if (more.getResult() != null && more.getResult().getBooktext() != null && more.getResult().getBooktext().size() > 0) {
                                                // Empties the list this row and its grid hold before
                                                // the listener receives the new books; the listener
                                                // must then place them in bookLists at this position
                                                // and refresh the list.
                                                booktext.clear();
                                                mOnrefreshBook.refreshBookList(position, bookLists, more.getResult().getBooktext());
                                            } else {
                                                pages.put(customid, 0);
                                            }
                                        } else if ("100".equals(more.getStatus())) {
                                            // Status 100 and the fallback branch below do the same
                                            // thing: reset the page to 0, stop the spinner and
                                            // enable the label.
                                            pages.put(customid, 0);
                                            viewHolder.imageView.clearAnimation();
                                            viewHolder.tvTitleChange.setEnabled(true);
                                        } else {
                                            pages.put(customid, 0);
                                            viewHolder.imageView.clearAnimation();
                                            viewHolder.tvTitleChange.setEnabled(true);
                                        }
                                    }
                                }

                                // A cached reply goes through the same handling as a live one,
                                // with the spinner stopped first and the label enabled afterwards.
                                @Override
                                public void onCacheSuccess(More more) {
                                    viewHolder.imageView.clearAnimation();
                                    onSuccess(more);
                                    viewHolder.tvTitleChange.setEnabled(true);
                                }

                                // On failure the counter keeps its advanced value: if the first
                                // tap asked for page 2 and failed, the next tap asks for page 3.
                                @Override
                                public void onError(More more) {
                                    viewHolder.imageView.clearAnimation();
                                    viewHolder.tvTitleChange.setEnabled(true);
                                }
                            });
                    // The spinner starts only after the request has been issued; the callbacks
                    // stop it with clearAnimation.
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.load_animation);
                    LinearInterpolator interpolator = new LinearInterpolator();  //  设置动画匀速运动
                    animation.setInterpolator(interpolator);
                    viewHolder.imageView.startAnimation(animation);
                }
            });
        } else if (type == TITLE_ITEM_JPZC_TWO) {
            final ViewTwoHolder viewHolder = new ViewTwoHolder();
            convertView = mInflater.inflate(R.layout.item_bookstore_two, null);
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.imageView = convertView.findViewById(R.id.image);
            viewHolder.tvTitleChange = convertView.findViewById(R.id.tv_title_change);
            viewHolder.ll_1 = convertView.findViewById(R.id.ll_item_three_one);
            viewHolder.ll_2 = convertView.findViewById(R.id.ll_item_three_two);
            viewHolder.ll_3 = convertView.findViewById(R.id.ll_item_three_three);
            viewHolder.ll_4 = convertView.findViewById(R.id.ll_item_three_four);
            viewHolder.ll_5 = convertView.findViewById(R.id.ll_item_three_five);
            viewHolder.ll_6 = convertView.findViewById(R.id.ll_item_three_six);
            viewHolder.ll_7 = convertView.findViewById(R.id.ll_item_three_seven);
            viewHolder.ll_8 = convertView.findViewById(R.id.ll_item_three_eight);
            viewHolder.tvTitle1 = convertView.findViewById(R.id.tv_title1);
            viewHolder.image1 = convertView.findViewById(R.id.iv_image1);
            viewHolder.tvName1 = convertView.findViewById(R.id.tv_name1);
            viewHolder.tvTitle2 = convertView.findViewById(R.id.tv_title2);
            viewHolder.image2 = convertView.findViewById(R.id.iv_image2);
            viewHolder.tvName2 = convertView.findViewById(R.id.tv_name2);
            viewHolder.tvTitle3 = convertView.findViewById(R.id.tv_title3);
            viewHolder.image3 = convertView.findViewById(R.id.iv_image3);
            viewHolder.tvName3 = convertView.findViewById(R.id.tv_name3);
            viewHolder.tvTitle4 = convertView.findViewById(R.id.tv_title4);
            viewHolder.image4 = convertView.findViewById(R.id.iv_image4);
            viewHolder.tvName4 = convertView.findViewById(R.id.tv_name4);
            viewHolder.tvTitle5 = convertView.findViewById(R.id.tv_title5);
            viewHolder.image5 = convertView.findViewById(R.id.iv_image5);
            viewHolder.tvName5 = convertView.findViewById(R.id.tv_name5);
            viewHolder.tvTitle6 = convertView.findViewById(R.id.tv_title6);
            viewHolder.image6 = convertView.findViewById(R.id.iv_image6);
            viewHolder.tvName6 = convertView.findViewById(R.id.tv_name6);
            viewHolder.tvTitle7 = convertView.findViewById(R.id.tv_title7);
            viewHolder.image7 = convertView.findViewById(R.id.iv_image7);
            viewHolder.tvName7 = convertView.findViewById(R.id.tv_name7);
            viewHolder.tvTitle8 = convertView.findViewById(R.id.tv_title8);
            viewHolder.image8 = convertView.findViewById(R.id.iv_image8);
            viewHolder.tvName8 = convertView.findViewById(R.id.tv_name8);
            viewHolder.ll_huan = convertView.findViewById(R.id.ll_huan);
            convertView.setTag(viewHolder);
            final List<BooktextBean> booktext = bookLists.get(position).getBooktext();
            // Nothing is bound unless the section has at least 8 books, because settwoholder reads
            // indices 0 to 7; with fewer, even the title keeps the layout's default text.
            if (booktext != null && booktext.size() >= 8) {
                viewHolder.tvTitle.setText(bookLists.get(position).getCustomName());
                settwoholder(viewHolder, booktext);
            }
            //点击换一换按钮
            final int customid = bookLists.get(position).getCustomid();
            final int bookType = bookLists.get(position).getBookType();
            viewHolder.ll_huan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolder.tvTitleChange.setEnabled(false);
                    // Same page counting as the grid layout: default 1, so the first tap on a
                    // section requests page 2.
                    pages.put(customid, pages.get(customid, 1) + 1);
                    HttpManager.bookgenhuan_new((Activity) mContext, "Book_Custom_ification?", MyApplication.uid, "" + customid, "" + pages.get(customid),
                            "" + bookType, new XzCallBack<More>() {
                                @Override
                                public void onSuccess(More more) {
                                    // Here the spinner stops and the label is enabled as soon as
                                    // any reply arrives, before the status is checked.
                                    viewHolder.imageView.clearAnimation();
                                    viewHolder.tvTitleChange.setEnabled(true);
                                    if (more != null) {
                                        if (more.getStatus().equals("000")) {
                                            if (more.getResult() != null && more.getResult().getBooktext() != null && more.getResult().getBooktext().size() > 0) {
                                                booktext.clear();
                                                mOnrefreshBook.refreshBookList(position, bookLists, more.getResult().getBooktext());
                                            } else {
                                                pages.put(customid, 0);
                                            }
                                        } else if ("100".equals(more.getStatus())) {
                                            pages.put(customid, 0);
                                            viewHolder.imageView.clearAnimation();
                                            viewHolder.tvTitleChange.setEnabled(true);
                                        } else {
                                            pages.put(customid, 0);
                                            viewHolder.imageView.clearAnimation();
                                            viewHolder.tvTitleChange.setEnabled(true);
                                        }
                                    }
                                }

                                // Hands the cached reply straight to onSuccess, which already
                                // stops the spinner and enables the label.
                                @Override
                                public void onCacheSuccess(More more) {
                                    viewHolder.imageView.clearAnimation();
                                    onSuccess(more);
                                }

                                @Override
                                public void onError(More more) {
                                    viewHolder.imageView.clearAnimation();
                                    viewHolder.tvTitleChange.setEnabled(true);
                                }
                            });
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.load_animation);
                    LinearInterpolator interpolator = new LinearInterpolator();  //  设置动画匀速运动
                    animation.setInterpolator(interpolator);
                    viewHolder.imageView.startAnimation(animation);
                }
            });

            // Tiles 1 to 8 map to indices 0 to 7 of the section's list, read when tapped rather
            // than when bound.
            viewHolder.ll_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int bookid = booktext.get(0).getBookId();
                    toactivity("" + bookid);
                }
            });
            viewHolder.ll_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int bookid = booktext.get(1).getBookId();
                    toactivity("" + bookid);
                }
            });
            viewHolder.ll_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int bookid = booktext.get(2).getBookId();
                    toactivity("" + bookid);
                }
            });
            viewHolder.ll_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int bookid = booktext.get(3).getBookId();
                    toactivity("" + bookid);
                }
            });
            viewHolder.ll_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int bookid = booktext.get(4).getBookId();
                    toactivity("" + bookid);
                }
            });
            viewHolder.ll_6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int bookid = booktext.get(5).getBookId();
                    toactivity("" + bookid);
                }
            });
            viewHolder.ll_7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int bookid = booktext.get(6).getBookId();
                    toactivity("" + bookid);
                }
            });
            viewHolder.ll_8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int bookid = booktext.get(7).getBookId();
                    toactivity("" + bookid);
                }
            });


        } else if (type == TITLE_ITEM_FAVOR_BOOK_FOUR) {
            final ViewFourHolder holder = new ViewFourHolder();
            convertView = mInflater.inflate(R.layout.item_bookstore_four, null);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.imageView = convertView.findViewById(R.id.image);
            holder.tvLook = convertView.findViewById(R.id.tv_title_look);
            holder.ll_1 = convertView.findViewById(R.id.ll_item_three_one);
            holder.ll_2 = convertView.findViewById(R.id.ll_item_three_two);
            holder.ll_3 = convertView.findViewById(R.id.ll_item_three_three);
            holder.ll_4 = convertView.findViewById(R.id.ll_item_three_four);
            holder.ll_5 = convertView.findViewById(R.id.ll_item_three_five);
            holder.ll_6 = convertView.findViewById(R.id.ll_item_three_six);
            holder.ll_7 = convertView.findViewById(R.id.ll_item_three_seven);
            holder.tvTitle1 = convertView.findViewById(R.id.tv_title1);
            holder.image1 = convertView.findViewById(R.id.image1);
            holder.tvName1 = convertView.findViewById(R.id.tv_name1);
            holder.tv_content1 = convertView.findViewById(R.id.tv_content1);
            holder.tv_hot1 = convertView.findViewById(R.id.tv_hot1);
            holder.tvTitle2 = convertView.findViewById(R.id.tv_title2);
            holder.image2 = convertView.findViewById(R.id.image2);
            holder.tvName2 = convertView.findViewById(R.id.tv_name2);
            holder.tv_content2 = convertView.findViewById(R.id.tv_content2);
            holder.tv_hot2 = convertView.findViewById(R.id.tv_hot2);
            holder.tvTitle3 = convertView.findViewById(R.id.tv_title3);
            holder.image3 = convertView.findViewById(R.id.image3);
            holder.tvName3 = convertView.findViewById(R.id.tv_name3);
            holder.tv_content3 = convertView.findViewById(R.id.tv_content3);
            holder.tv_hot3 = convertView.findViewById(R.id.tv_hot3);
            holder.tvTitle4 = convertView.findViewById(R.id.tv_title4);
            holder.image4 = convertView.findViewById(R.id.iv_image4);
            holder.tvName4 = convertView.findViewById(R.id.tv_name4);
            holder.tvTitle5 = convertView.findViewById(R.id.tv_title5);
            holder.image5 = convertView.findViewById(R.id.iv_image5);
            holder.tvName5 = convertView.findViewById(R.id.tv_name5);
            holder.tvTitle6 = convertView.findViewById(R.id.tv_title6);
            holder.image6 = convertView.findViewById(R.id.iv_image6);
            holder.tvName6 = convertView.findViewById(R.id.tv_name6);
            holder.tvTitle7 = convertView.findViewById(R.id.tv_title7);
            holder.image7 = convertView.findViewById(R.id.iv_image7);
            holder.tvName7 = convertView.findViewById(R.id.tv_name7);
            convertView.setTag(holder);
            //获取数据
            holder.tvTitle.setText(bookLists.get(position).getCustomName());
            // Unlike the eight-tile layout, this list may be null or short; the switch below binds
            // only as many tiles as there are books.
            final List<BooktextBean> booktext = bookLists.get(position).getBooktext();
            // Opens the category screen and reports the tap through Utils.upUserInfo; the cast
            // there needs the context to be an Activity.
            holder.tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ClassifyActivity.class);
                    mContext.startActivity(intent);
                    Utils.upUserInfo((Activity) mContext, 9, 5, "", "", "", "");
                }
            });

            // Cases fall through so that every book from the last one down to the first is bound
            switch (booktext == null ? 0 : Math.min(booktext.size(), 7)) {
                case 7:
                    holder.tvTitle7.setText(booktext.get(6).getBookName());
                    holder.tvName7.setText(booktext.get(6).getAuthorName());
                    ImageUtils.loadImageCache(mContext, booktext.get(6).getCoverUrl(), holder.image7);
                    holder.ll_7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int bookid = booktext.get(6).getBookId();
                            toactivity("" + bookid);
                        }
                    });
                case 6:
                    holder.tvTitle6.setText(booktext.get(5).getBookName());
                    holder.tvName6.setText(booktext.get(5).getAuthorName());
                    ImageUtils.loadImageCache(mContext, booktext.get(5).getCoverUrl(), holder.image6);
                    holder.ll_6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int bookid = booktext.get(5).getBookId();
                            toactivity("" + bookid);
                        }
                    });
                case 5:
                    holder.tvTitle5.setText(booktext.get(4).getBookName());
                    holder.tvName5.setText(booktext.get(4).getAuthorName());
                    ImageUtils.loadImageCache(mContext, booktext.get(4).getCoverUrl(), holder.image5);
                    holder.ll_5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int bookid = booktext.get(4).getBookId();
                            toactivity("" + bookid);
                        }
                    });
                case 4:
                    holder.tvTitle4.setText(booktext.get(3).getBookName());
                    holder.tvName4.setText(booktext.get(3).getAuthorName());
                    ImageUtils.loadImageCache(mContext, booktext.get(3).getCoverUrl(), holder.image4);
                    holder.ll_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int bookid = booktext.get(3).getBookId();
                            toactivity("" + bookid);
                        }
                    });
                // Tiles 1 to 3 also show the description and the total click count followed by the
                // 热度 label; tiles 4 to 7 show only name, author and cover.
                case 3:
                    holder.tvTitle3.setText(booktext.get(2).getBookName());
                    ImageUtils.loadImageCache(mContext, booktext.get(2).getCoverUrl(), holder.image3);
                    holder.tvName3.setText(booktext.get(2).getAuthorName());
                    holder.tv_content3.setText(booktext.get(2).getDescription());
                    holder.tv_hot3.setText(booktext.get(2).getTotalClick() + "热度");
                    holder.ll_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int bookid = booktext.get(2).getBookId();
                            toactivity("" + bookid);
                        }
                    });
                case 2:
                    holder.tvTitle2.setText(booktext.get(1).getBookName());
                    ImageUtils.loadImageCache(mContext, booktext.get(1).getCoverUrl(), holder.image2);
                    holder.tvName2.setText(booktext.get(1).getAuthorName());
                    holder.tv_content2.setText(booktext.get(1).getDescription());
                    holder.tv_hot2.setText(booktext.get(1).getTotalClick() + "热度");
                    holder.ll_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int bookid = booktext.get(1).getBookId();
                            toactivity("" + bookid);
                        }
                    });
                case 1:
                    holder.ll_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int bookid = booktext.get(0).getBookId();
                            toactivity("" + bookid);
                        }
                    });
                    holder.tvTitle1.setText(booktext.get(0).getBookName());
                    ImageUtils.loadImageCache(mContext, booktext.get(0).getCoverUrl(), holder.image1);
                    holder.tvName1.setText(booktext.get(0).getAuthorName());
                    holder.tv_content1.setText(booktext.get(0).getDescription());
                    holder.tv_hot1.setText(booktext.get(0).getTotalClick() + "热度");
            }
        } else if (type == TITLE_ITEM_PUBLIC_SIX) {
            final ViewSixHolder holder = new ViewSixHolder();
            convertView = mInflater.inflate(R.layout.item_bookstore_six, null);
            holder.myGridView = convertView.findViewById(R.id.gridview);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
            holder.tvTitle.setText(bookLists.get(position).getCustomName());
            Log.e("BookstoreInfo", bookLists.get(position).getCustomName() + "");
            final List<BooktextBean> booktext = bookLists.get(position).getBooktext();
            // Size is read without a null check, so this layout expects the section to carry a
            // list.
            Log.e("BookstoreInfo", booktext.size() + "");
            // The grid adapter gets the same list, so click index i matches the tapped cell.
            BookstoreGridViewSevenAdapter adapter = new BookstoreGridViewSevenAdapter(mContext, booktext);
            holder.myGridView.setAdapter(adapter);
            holder.myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    int bookid = booktext.get(i).getBookId();
                    toactivity("" + bookid);
                }
            });
        } else if (type == TITLE_ITEM_AD) {
            final ViewADHolder viewHolder = new ViewADHolder();
            convertView = mInflater.inflate(R.layout.item_bookstore_ad, null);
            viewHolder.imageView = convertView.findViewById(R.id.iv_ad);
            convertView.setTag(viewHolder);
            // The tap reports the ad through getAdAnalyze and opens the web view on active, read
            // at tap time, so it uses whatever the latest fetch stored.
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HttpManager.getAdAnalyze(mContext, MyApplication.uid, 4, active);
                    Intent intent = new Intent(mContext, WebviewActivity.class);
                    intent.putExtra("picUrl", active);
                    mContext.startActivity(intent);
                }
            });
            // With both fields set, an earlier ad row has already fetched the ad and the image
            // loads at once; otherwise getAdInfo is called with the same 4 the click sends, and
            // the reply fills the shared fields before loading.
            if (!TextUtils.isEmpty(material) && !TextUtils.isEmpty(active)) {
                Glide.with(mContext).load(material).into(viewHolder.imageView);
            } else {
                HttpManager.getAdInfo((Activity) mContext, "Book_Ad_Servlet", MyApplication.uid, 4, new XzCallBack<AdBean>() {
                    @Override
                    public void onSuccess(AdBean adBean) {
                        // A null reply leaves the fields empty, so the next ad row bind fetches
                        // again; cached and error replies are ignored.
                        if (adBean != null) {
                            active = adBean.getActive();
                            material = adBean.getMaterial();
                            Glide.with(mContext).load(material).into(viewHolder.imageView);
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

        }

        return convertView;
    }

    /**
     * Opens the book details screen with the id passed as a string extra named bookid; every book
     * tile and grid cell in this adapter routes here.
     */
    private void toactivity(String bookid) {
        Intent intent = new Intent(mContext, BookdetailsActivity.class);
        intent.putExtra("bookid", bookid);
        mContext.startActivity(intent);
    }

    /**
     * Fills the three detailed tiles of a ViewThreeHolder from indices 0 to 2, so the list needs
     * at least 3 books; it binds text and covers but sets no click listeners.
     */
    private void setthreeholder(ViewThreeHolder holder, List<BooktextBean> list) {
        holder.tvTitle1.setText(list.get(0).getBookName());
        ImageUtils.loadImageCache(mContext, list.get(0).getCoverUrl(), holder.image1);
        holder.tvName1.setText(list.get(0).getAuthorName());
        holder.tv_content1.setText(list.get(0).getDescription());
        holder.tv_hot1.setText(list.get(0).getTotalClick() + "热度");

        holder.tvTitle2.setText(list.get(1).getBookName());
        ImageUtils.loadImageCache(mContext, list.get(1).getCoverUrl(), holder.image2);
        holder.tvName2.setText(list.get(1).getAuthorName());
        holder.tv_content2.setText(list.get(1).getDescription());
        holder.tv_hot2.setText(list.get(1).getTotalClick() + "热度");

        holder.tvTitle3.setText(list.get(2).getBookName());
        ImageUtils.loadImageCache(mContext, list.get(2).getCoverUrl(), holder.image3);
        holder.tvName3.setText(list.get(2).getAuthorName());
        holder.tv_content3.setText(list.get(2).getDescription());
        holder.tv_hot3.setText(list.get(2).getTotalClick() + "热度");
    }

    /**
     * Binds the eight tiles of the eight-tile layout from indices 0 to 7 in order; the caller
     * checks for at least 8 books first, and the click listeners are set separately in getView.
     */
    private void settwoholder(ViewTwoHolder holder, List<BooktextBean> list) {
        holder.tvTitle1.setText(list.get(0).getBookName());
        holder.tvName1.setText(list.get(0).getAuthorName());
        ImageUtils.loadImageCache(mContext, list.get(0).getCoverUrl(), holder.image1);
        holder.tvTitle2.setText(list.get(1).getBookName());
        holder.tvName2.setText(list.get(1).getAuthorName());
        ImageUtils.loadImageCache(mContext, list.get(1).getCoverUrl(), holder.image2);
        holder.tvTitle3.setText(list.get(2).getBookName());
        holder.tvName3.setText(list.get(2).getAuthorName());
        ImageUtils.loadImageCache(mContext, list.get(2).getCoverUrl(), holder.image3);
        holder.tvTitle4.setText(list.get(3).getBookName());
        holder.tvName4.setText(list.get(3).getAuthorName());
        ImageUtils.loadImageCache(mContext, list.get(3).getCoverUrl(), holder.image4);
        holder.tvTitle5.setText(list.get(4).getBookName());
        holder.tvName5.setText(list.get(4).getAuthorName());
        ImageUtils.loadImageCache(mContext, list.get(4).getCoverUrl(), holder.image5);
        holder.tvTitle6.setText(list.get(5).getBookName());
        holder.tvName6.setText(list.get(5).getAuthorName());
        ImageUtils.loadImageCache(mContext, list.get(5).getCoverUrl(), holder.image6);
        holder.tvTitle7.setText(list.get(6).getBookName());
        holder.tvName7.setText(list.get(6).getAuthorName());
        ImageUtils.loadImageCache(mContext, list.get(6).getCoverUrl(), holder.image7);
        holder.tvTitle8.setText(list.get(7).getBookName());
        holder.tvName8.setText(list.get(7).getAuthorName());
        ImageUtils.loadImageCache(mContext, list.get(7).getCoverUrl(), holder.image8);
    }

    /**
     * Holds the single banner image of the ad row.
     */
    class ViewADHolder {
        ImageView imageView;
    }

    /**
     * Holder for the grid section layout, filled by the style 7 branch of getView.
     */
    class ViewSixHolder {
        TextView tvTitle;
        MyGridView myGridView;
        ImageView imageView;
    }

    class ViewFiveHolder {
        TextView tvTitle;
        ImageView imageView;
        RecyclerView recycle;
    }

    /**
     * Views of the style 5 layout: tiles 1 to 3 carry content and hot lines, tiles 4 to 7 only
     * title, author and cover, and ll_1 to ll_7 are the tap targets.
     */
    class ViewFourHolder {
        TextView tvTitle, tvLook;
        ImageView imageView;
        LinearLayout ll_1, ll_2, ll_3, ll_4, ll_5, ll_6, ll_7;
        TextView tvTitle1, tvName1, tv_content1, tv_hot1;
        ImageView image1;
        TextView tvTitle2, tvName2, tv_content2, tv_hot2;
        ImageView image2;
        TextView tvTitle3, tvName3, tv_content3, tv_hot3;
        ImageView image3;
        ImageView image4;
        TextView tvTitle4, tvName4;
        TextView tvTitle5, tvName5;
        ImageView image5;
        TextView tvTitle6, tvName6;
        ImageView image6;
        TextView tvTitle7, tvName7;
        ImageView image7;
    }

    /**
     * Three detailed tiles with the same fields as the first three tiles of ViewFourHolder, filled
     * by setthreeholder.
     */
    class ViewThreeHolder {
        TextView tvTitle, tvLook;
        ImageView imageView;
        LinearLayout ll_1, ll_2, ll_3;
        TextView tvTitle1, tvName1, tv_content1, tv_hot1;
        ImageView image1;
        TextView tvTitle2, tvName2, tv_content2, tv_hot2;
        ImageView image2;
        TextView tvTitle3, tvName3, tv_content3, tv_hot3;
        ImageView image3;
    }

    /**
     * Views of the eight-tile layout: title, author and cover for each tile, plus the swap button
     * ll_huan with its spinner imageView and label tvTitleChange.
     */
    class ViewTwoHolder {
        TextView tvTitle, tvTitleChange;
        ImageView imageView;
        LinearLayout ll_1, ll_2, ll_3, ll_4, ll_5, ll_6, ll_7, ll_8, ll_huan;
        TextView tvTitle1, tvName1;
        ImageView image1;
        TextView tvTitle2, tvName2;
        ImageView image2;
        TextView tvTitle3, tvName3;
        ImageView image3;
        ImageView image4;
        TextView tvTitle4, tvName4;
        TextView tvTitle5, tvName5;
        ImageView image5;
        TextView tvTitle6, tvName6;
        ImageView image6;
        TextView tvTitle7, tvName7;
        ImageView image7;
        TextView tvTitle8, tvName8;
        ImageView image8;

    }

    /**
     * Views of the grid layout with a swap button: title, grid, and the button ll_huan with its
     * spinner and label.
     */
    class ViewOneHolder {
        MyGridView myGridView;
        TextView tvTitle, tvTitleChange, tvHuanyihuan;
        ImageView imageView;
        LinearLayout ll_huan;
    }

    /**
     * Replaces only the list reference; it does not call notifyDataSetChanged, so the caller must
     * do that for the rows to redraw.
     */
    public void setlist(List<BookstoreInfo.ResultBean> list) {
        this.bookLists = list;
    }

    /**
     * Implemented by the host to take swapped books: position is the section's index in bookLists
     * and booktext the non-empty list from the reply; the section's old list has already been
     * cleared when this runs.
     */
    public interface onRefreshBook {
        void refreshBookList(int position, List<BookstoreInfo.ResultBean> bookLists, List<BooktextBean> booktext);
    }

}
