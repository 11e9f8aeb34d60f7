/*
 * Stand-in for LoadingLayout (com.weavey.loading.lib): a small replacement written from this app's calls.
 */
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 包着 XML 里的内容：setStatus 显示加载中、内容或加载失败（点它调用 OnReloadListener.onReload）。
 * 一开始显示内容。
 */
public class LoadingLayout extends FrameLayout {

    public static final int Success = 0;
    public static final int Error = 2;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private final TextView mLoadingView;
    private final TextView mErrorView;
    private OnReloadListener mOnReloadListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadingView = newStatusView(context, "加载中...");
        mErrorView = newStatusView(context, "加载失败，点击重试");
        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReloadListener != null) {
                    mOnReloadListener.onReload(v);
                }
            }
        });
    }

    private static TextView newStatusView(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mOnReloadListener = listener;
    }

    /** Loading、Success 或 Error：只显示对应的一个 */
    public void setStatus(int status) {
        if (mLoadingView.getParent() == null) {
            addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Statuses other than Loading, Error and Success hide every child here, content included,
        // and leave the area blank. The library also has Empty and No_Network statuses with their
        // own views.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show;
            if (child == mLoadingView) {
                show = status == Loading;
            } else if (child == mErrorView) {
                show = status == Error;
            } else {
                show = status == Success;
            }
            child.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
