/*
 * Stand-in for PullToRefresh (com.handmark.pulltorefresh.library): a small replacement written from
 * this app's calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 包着一个可刷新的 View（纵向 LinearLayout）。在顶端向下拖过阈值后松手调用 onPullDownToRefresh，
 * 在底端向上拖过阈值后松手调用 onPullUpToRefresh（按 Mode 允许的方向）；onRefreshComplete 结束刷新。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** 允许的拉动方向 */
    public enum Mode {
        /** 不能拉 */
        DISABLED,
        /** 只能在底端上拉 */
        PULL_UP_TO_REFRESH,
        /** 顶端下拉、底端上拉都可以 */
        BOTH;

        boolean canPullDown() {
            return this == BOTH;
        }

        boolean canPullUp() {
            return this == BOTH || this == PULL_UP_TO_REFRESH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /** 拉过这个距离（dp）松手才刷新 */
    private static final int PULL_THRESHOLD_DP = 60;

    private final T mRefreshableView;
    private final TextView mHeaderIndicator;
    private final TextView mFooterIndicator;
    private final int mTouchSlop;
    private final int mThreshold;

    /**
     * Pulling starts disabled in this stub. The library's default mode allows pulling down from
     * the top.
     */
    private Mode mMode = Mode.DISABLED;
    private OnRefreshListener2<T> mOnRefreshListener;
    private boolean mRefreshing;
    private float mDownY;
    private boolean mPulling;
    private boolean mPullDown;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This stub compares the raw finger distance with a fixed 60 dp. The library scales the
        // pull by a friction factor and measures it against the size of its loading header.
        mThreshold = (int) (PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        mHeaderIndicator = newIndicator(context);
        mFooterIndicator = newIndicator(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setId(View.NO_ID);
        addHeaderIndicator(mHeaderIndicator);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 建立被包着的 View；attrs 是本 View 在 XML 里的属性（android:numColumns 之类由它用） */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 放置顶部的提示（默认放在最上面；列表把它作为 header 行） */
    protected void addHeaderIndicator(View indicator) {
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView newIndicator(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setVisibility(View.GONE);
        return tv;
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    /** 刷新结束，回到空闲状态 */
    public void onRefreshComplete() {
        // Indicators are hidden at once here; the library scrolls its header back out with an
        // animation.
        mRefreshing = false;
        mPulling = false;
        mHeaderIndicator.setVisibility(View.GONE);
        mFooterIndicator.setVisibility(View.GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling) {
                    checkStartPull(ev.getY());
                }
                break;
            default:
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 子 View 没接下这次触摸（例如空列表）时才到这里
                mDownY = ev.getY();
                mPulling = false;
                return mMode != Mode.DISABLED;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling) {
                    checkStartPull(ev.getY());
                }
                if (mPulling) {
                    showPull(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mPulling) {
                    mPulling = false;
                    release(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    release(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void checkStartPull(float y) {
        if (mRefreshing) {
            return;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && mMode.canPullDown() && isReadyForPullStart()) {
            mPulling = true;
            mPullDown = true;
        } else if (dy < -mTouchSlop && mMode.canPullUp() && isReadyForPullEnd()) {
            mPulling = true;
            mPullDown = false;
        }
    }

    /**
     * Only the indicator's text and visibility change. The content does not follow the finger,
     * whereas the library scrolls its header into view while pulling.
     */
    private void showPull(float dy) {
        boolean past = Math.abs(dy) >= mThreshold;
        if (mPullDown) {
            mHeaderIndicator.setText(past ? "松开刷新" : "下拉刷新");
            mHeaderIndicator.setVisibility(View.VISIBLE);
        } else {
            mFooterIndicator.setText(past ? "松开加载" : "上拉加载");
            mFooterIndicator.setVisibility(View.VISIBLE);
        }
    }

    /** 松手：拉够了就刷新并通知监听，否则收起 */
    private void release(float dy) {
        boolean enough = mPullDown ? dy >= mThreshold : -dy >= mThreshold;
        if (!enough) {
            onRefreshComplete();
            return;
        }
        mRefreshing = true;
        if (mPullDown) {
            mHeaderIndicator.setText("正在刷新...");
            mHeaderIndicator.setVisibility(View.VISIBLE);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onPullDownToRefresh(this);
            }
        } else {
            mFooterIndicator.setText("正在加载...");
            mFooterIndicator.setVisibility(View.VISIBLE);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    /** 内容在顶端（没有排出来的列表也算） */
    private boolean isReadyForPullStart() {
        if (!(mRefreshableView instanceof AbsListView)) {
            return !mRefreshableView.canScrollVertically(-1);
        }
        AbsListView list = (AbsListView) mRefreshableView;
        if (list.getCount() == 0 || list.getChildCount() == 0) {
            return true;
        }
        // 列表的 header 行平时高度为 0，滚回顶端后第一个可见的可能是它下面的第一行
        int headers = list instanceof android.widget.ListView ? ((android.widget.ListView) list).getHeaderViewsCount() : 0;
        return list.getFirstVisiblePosition() <= headers && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    /** 内容在底端（没有排出来的列表也算） */
    private boolean isReadyForPullEnd() {
        if (!(mRefreshableView instanceof AbsListView)) {
            return !mRefreshableView.canScrollVertically(1);
        }
        AbsListView list = (AbsListView) mRefreshableView;
        int count = list.getCount();
        int childCount = list.getChildCount();
        if (count == 0 || childCount == 0) {
            return true;
        }
        return list.getLastVisiblePosition() == count - 1
                && list.getChildAt(childCount - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
