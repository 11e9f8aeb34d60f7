/*
 * Stand-in for MZBannerView (com.zhouwei.mzbanner): a small replacement written from this app's calls.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：FrameLayout 里一个 ViewPager，页面由 holder 建立；start 之后每隔 DELAY 毫秒翻到下一页
 * （最后一页之后回到第一页），pause 停止；点页面调用 BannerPageClickListener.onPageClick(页面, 位置)。
 */
public class MZBannerView<T> extends FrameLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    /** 翻页间隔（毫秒） */
    private static final int DELAY = 3000;

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mDatas = new ArrayList<>();
    private MZHolderCreator mHolderCreator;
    private BannerPageClickListener mPageClickListener;
    private boolean mRunning;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            if (!mRunning || count < 2) {
                return;
            }
            // After the last page this stub scrolls back to page 0, animating across every page in
            // between; the library's banner loops on to the first page by default.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            // 翻页时 holder 的 onBind 可能已经调用 start() 重新计时，只留一个
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // Only the pager is added here. Unlike the library, this stub draws no page indicator dots
        // and has no way to show them.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mPageClickListener = listener;
    }

    /** 设置数据和页面的建立方式，回到第一页 */
    public void setPages(List<T> datas, MZHolderCreator holderCreator) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mHolderCreator = holderCreator;
        mViewPager.setAdapter(new BannerAdapter());
        if (mRunning) {
            start();
        }
    }

    /** 开始轮播（重复调用只是重新计时） */
    public void start() {
        mRunning = true;
        mHandler.removeCallbacks(mTurn);
        if (mDatas.size() > 1) {
            mHandler.postDelayed(mTurn, DELAY);
        }
    }

    /** 暂停轮播 */
    public void pause() {
        mRunning = false;
        mHandler.removeCallbacks(mTurn);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            MZViewHolder<T> holder = mHolderCreator.createViewHolder();
            View page = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, mDatas.get(position));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPageClickListener != null) {
                        mPageClickListener.onPageClick(v, position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
