/*
 * Shrinks an activity's content while the soft keyboard is up and restores it afterwards. init
 * attaches a global layout listener to the first child of android.R.id.content. On each layout
 * pass, the visible window height is compared with the root view height. When the gap exceeds a
 * quarter of the root height, the child gets the visible height; otherwise it returns to
 * MATCH_PARENT. init must run after setContentView, or it returns without listening.
 */
package com.obtanex.zyad.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * <p>描述：软键盘弹出时把页面内容的高度缩到键盘以上的可见区域，收起时恢复
 */
public class KeyBoardListenerManager {
    private final Activity activity;
    private View mChildOfContent;
    private int usableHeightPrevious;

    private KeyBoardListenerManager(Activity activity) {
        this.activity = activity;
    }

    public static KeyBoardListenerManager newInstance(Activity activity) {
        return new KeyBoardListenerManager(activity);
    }

    public void init() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // Skipping an unchanged height keeps the requestLayout below from re-running this listener
        // in an endless loop.
        if (usableHeightNow <= 0 || usableHeightNow == usableHeightPrevious) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        // Example: with a root of 1920 and a visible height of 1100, the difference is 820, which
        // exceeds 480, so the child becomes 1100 high. A difference of 60 (a status bar alone)
        // stays at or under 480 and gives MATCH_PARENT.
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // 键盘弹出
            params.height = usableHeightSansKeyboard - heightDifference;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }
}
