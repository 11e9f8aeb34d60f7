/*
 * Helpers for screens with an on-screen navigation bar. assistActivity attaches a global-layout
 * listener to a content view. On each layout pass the listener sets that view's height to the
 * bottom of the window's visible frame, which keeps the view above the bar. The other two helpers
 * read the framework's own resources to tell whether the bar is shown and how tall it is.
 */
package com.obtanex.zyad.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * <p>描述：与手机系统相关的适配
 */
public class PhoneSystemManager {

    /**
     * 有虚拟导航栏的手机：内容高度限制在导航栏以上
     */
    public static class AndroidWorkaround {
        private final View mChildOfContent;
        private int usableHeightPrevious;

        private AndroidWorkaround(View content) {
            mChildOfContent = content;
            // The anonymous listener holds this instance, which keeps it reachable through the
            // view's tree observer.
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    possiblyResizeChildOfContent();
                }
            });
        }

        /** 让 content 的高度随可见区域（导航栏以上）变化 */
        public static void assistActivity(View content) {
            // The instance is not kept here; the listener registered in the constructor is what
            // holds it.
            new AndroidWorkaround(content);
        }

        private void possiblyResizeChildOfContent() {
            Rect r = new Rect();
            mChildOfContent.getWindowVisibleDisplayFrame(r);
            // r.bottom is the visible frame's bottom edge in window pixels and becomes the new
            // height. For example, a 2040 px screen with a 120 px bar gives 1920.
            int usableHeightNow = r.bottom;
            // requestLayout starts another layout pass, which calls this method again. Resizing
            // only on a positive, changed value stops that pass from setting the height over and
            // over.
            if (usableHeightNow > 0 && usableHeightNow != usableHeightPrevious) {
                ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
                params.height = usableHeightNow;
                mChildOfContent.requestLayout();
                usableHeightPrevious = usableHeightNow;
            }
        }

        /** 系统是否显示虚拟导航栏 */
        public static boolean checkDeviceHasNavigationBar(Context context) {
            Resources res = context.getResources();
            // getIdentifier returns 0 when the framework has no such resource. In that case id > 0
            // fails and the device counts as having no bar.
            int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
            return id > 0 && res.getBoolean(id);
        }

        /** 虚拟导航栏的高度（px） */
        public static int getVirtualBarHeigh(Context context) {
            Resources res = context.getResources();
            int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
            // Gives 0 when the dimen is missing, even if a bar is shown.
            return id > 0 ? res.getDimensionPixelSize(id) : 0;
        }
    }
}
