package com.obtanex.zyad;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.obtanex.zyad.activity.BookdetailsActivity;
import com.obtanex.zyad.activity.MainActivity;
import com.obtanex.zyad.activity.PayActivity;
import com.obtanex.zyad.activity.ReadActivity;
import com.obtanex.zyad.activity.SearchActivity;
import com.obtanex.zyad.bean.BookHomeList;
import com.obtanex.zyad.callback.XzCallBack;
import com.obtanex.zyad.db.BookList;
import com.obtanex.zyad.fragment.HomeFragment;
import com.obtanex.zyad.http.HttpManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 书架 (HomeFragment, the launcher's first tab): shelf, header, banner, paging, reading, delete, search. */
public class HomeFragmentTest extends AppTestBase {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private GridView grid;

    /** The launcher on the 书架 tab, once the shelf shows the given books and the 添加 cell. */
    private void start(String... names) throws Exception {
        // The controller is kept so a test can pause and resume the launcher later.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The pull-to-refresh wrapper holds the real GridView, whose adapter has the shelf items.
        grid = ((PullToRefreshGridView) main.findViewById(R.id.gridview)).getRefreshableView();
        waitForShelf(names);
    }

    private void waitForShelf(String... names) throws Exception {
        // 添加 is always the last cell, after the books.
        List<String> want = new ArrayList<>(Arrays.asList(names));
        want.add("添加");
        List<String> shelf = new ArrayList<>();
        // The adapter can change between polls, so the list is rebuilt each time.
        waitFor(() -> {
            shelf.clear();
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                shelf.add(((BookHomeList.ResultBean) grid.getAdapter().getItem(i)).getBookName());
            }
            // and the pull-up's answer is in: an unchanged shelf comes back too
            return shelf.equals(want) && findText(main.findViewById(R.id.gridview), "正在加载...") == null;
        });
    }

    /** A finger drag on the view from y to y (DOWN, MOVE, MOVE, UP), then a second of the looper. */
    private static void drag(View view, float fromY, float toY) {
        // All four events share down time t and are 10 ms apart, so they read as one gesture.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
        // Scrolling and the spinner's animation need looper time to settle.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Scrolls the shelf to the top (the swipe is enabled there only) and swipes down. Robolectric doesn't draw, and
     * drawing is what reports the end of the spinner's animation, after which SwipeRefreshLayout calls its listener.
     */
    private void swipeDown() throws Exception {
        grid.setSelection(0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the grid laid out
        ViewGroup swipe = (ViewGroup) main.findViewById(R.id.swipe);
        drag(swipe, 100, 600);
        // The 500 px drag has to start the refresh; otherwise the animation end below would do
        // nothing.
        assertTrue(((SwipeRefreshLayout) swipe).isRefreshing());
        // onAnimationEnd is protected in View, so it is reached by reflection.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            // The spinner's class is matched by its simple name because it isn't reachable by
            // type.
            if (swipe.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                end.invoke(swipe.getChildAt(i));
            }
        }
    }

    /** The shelf pages by 20 and the server holds 16 books: this shelf pages by 2 instead. */
    private void pageByTwo() throws Exception {
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                // The private field is set after the first load, so only later loads ask for 2 per
                // page.
                Field size = HomeFragment.class.getDeclaredField("size");
                size.setAccessible(true);
                size.setInt(f, 2);
            }
        }
    }

    /** Scrolls the shelf to its end and pulls up there. */
    private void pullUp() {
        // The last cell is 添加, so the grid is scrolled to its bottom edge.
        grid.setSelection(grid.getCount() - 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // The 300 px upward drag is made on the wrapper, which owns the pull-up.
        drag(main.findViewById(R.id.gridview), 400, 100);
    }

    /** Waits for the activity the launcher starts next, checks its class and returns its intent. */
    private Intent next(Class<? extends Activity> type) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> {
            // Polling takes the intent off the queue, so a second call would not see it again.
            next.set(shadowOf(main).getNextStartedActivity());
            return next.get() != null;
        });
        assertEquals(type.getName(), next.get().getComponent().getClassName());
        return next.get();
    }

    /** What ReadActivity, opened with the intent, shows. */
    private static String read(Intent intent) {
        // A fresh ReadActivity is built from the intent, and the content root gathers all the text
        // it shows.
        return texts(Robolectric.buildActivity(ReadActivity.class, intent).setup().get().findViewById(android.R.id.content));
    }

    /** readcontent for this user, as the details page or the catalogue asks it (type 1 buys); returns the status. */
    private String ask(String bookId, String chapterId, String type) throws Exception {
        AtomicReference<String> status = new AtomicReference<>();
        HttpManager.read(main, "readcontent", MyApplication.uid, bookId, chapterId, type, new XzCallBack<BookList>() {
            public void onSuccess(BookList b) { status.set(b.getStatus()); }
            public void onCacheSuccess(BookList b) { }
            // The "error" status ends the wait instead of letting it time out.
            public void onError(BookList b) { status.set("error"); }
        });
        waitFor(() -> status.get() != null);
        return status.get();
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the grid shows a whole row of covers
    public void shelfHeaderBannerThenPullUpPagesAndSwipeDownReloads() throws Exception {
        start("九天剑帝", "总裁的契约新娘", "修仙从种田开始");
        assertEquals("九天剑帝", ((TextView) main.findViewById(R.id.tv_nvshenkecheng_title)).getText().toString());
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.new_banner)).getChildAt(0);
        // The count of 4 pages is classify 03's books 2, 12, 3 and 14.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 4); // classify 03: 2, 12, 3, 14

        // This must run before the swipe so that the reload asks for pages of 2.
        pageByTwo();
        swipeDown();
        // A swipe reloads page 1 only, so the shelf shrinks to 2 books.
        waitForShelf("九天剑帝", "总裁的契约新娘");
        pullUp();                                              // page 2 comes after, 添加 stays last
        waitForShelf("九天剑帝", "总裁的契约新娘", "修仙从种田开始");
        pullUp();                                              // page 3: none left, the shelf stays
        waitForShelf("九天剑帝", "总裁的契约新娘", "修仙从种田开始");
        swipeDown();
        waitForShelf("九天剑帝", "总裁的契约新娘");
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void swipeAndPullUpWithoutTheServerEndAndThePullAsksThatPageAgain() throws Exception {
        start("九天剑帝", "总裁的契约新娘", "修仙从种田开始");
        pageByTwo();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe);
        // With the server unreachable, the failed refresh must still stop the spinner, or the next
        // swipe could not start.
        offline(() -> {
            swipeDown();
            waitFor(() -> !swipe.isRefreshing());
            return null;
        });
        // The swipe works again after a failed one.
        swipeDown();
        waitForShelf("九天剑帝", "总裁的契约新娘");
        offline(() -> {
            pullUp();
            // The 正在加载... footer clearing is the sign that the failed pull-up has ended.
            waitFor(() -> findText(main.findViewById(R.id.gridview), "正在加载...") == null);
            return null;
        });
        pullUp();                                              // page 2 again, not page 3
        waitForShelf("九天剑帝", "总裁的契约新娘", "修仙从种田开始");
    }

    @Test
    public void readFromShelfFreeBoughtAndBalanceTooLow() throws Exception {
        start("九天剑帝", "总裁的契约新娘", "修仙从种田开始");
        // Position 2 is 修仙从种田开始.
        grid.performItemClick(null, 2, 2);                     // chapter 1 is free
        String shown = read(next(ReadActivity.class));
        assertTrue(shown, shown.contains("修仙从种田开始") && shown.contains("《修仙从种田开始》 第1章"));

        // Elsewhere the user opened paid chapters without buying them: book 1 chapter 2 (10 看点), and, once the
        // whole of book 10 is bought (40 of the 50 看点), book 9 chapter 4 (12 看点, more than is left).
        assertEquals("200", ask("1", "2", "0"));
        assertEquals("000", ask("10", "2", "1"));
        assertEquals("101", ask("9", "4", "0"));
        // Resuming reloads the shelf, which picks up the chapters opened by the requests above.
        controller.pause().resume();                           // back on the shelf
        waitFor(() -> ((BookHomeList.ResultBean) grid.getAdapter().getItem(0)).getChapterid() == 2);

        main.findViewById(R.id.tvjixu).performClick();         // 继续阅读: 200, bought with type 1, then read
        shown = read(next(ReadActivity.class));
        assertTrue(shown, shown.contains("《九天剑帝》 第2章"));

        // Position 1 is book 9, which was last opened at chapter 4.
        grid.performItemClick(null, 1, 1);                     // 101: too little left
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A balance of 50 − 40 = 10 看点 is short of the chapter's price of 12.
        assertEquals("按章计费扣费12看点", shadowOf(dialog).getMessage().toString());
        assertEquals("余额不足请充值", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent pay = next(PayActivity.class);
        assertEquals("9", pay.getStringExtra("bookid"));
        assertEquals("4", pay.getStringExtra("chapterid"));
    }

    @Test
    public void longPressDeletesFromShelf() throws Exception {
        start("九天剑帝", "总裁的契约新娘", "修仙从种田开始");
        // Position 3 is 添加; no dialog means the long press was ignored.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 3, 3); // 添加 can't be deleted
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForShelf("九天剑帝", "修仙从种田开始");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A fresh launcher reloads from the server, so the deletion must have reached it.
        start("九天剑帝", "修仙从种田开始");                      // the server's shelf too
    }

    @Test
    public void searchBarAndBannerPageOpenTheirScreens() throws Exception {
        start("九天剑帝", "总裁的契约新娘", "修仙从种田开始");
        main.findViewById(R.id.ll_search).performClick();
        next(SearchActivity.class);

        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.new_banner)).getChildAt(0);
        // Banner pages arrive with the server's answer.
        waitFor(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();                   // the first page: book 2
        assertEquals("2", next(BookdetailsActivity.class).getStringExtra("bookid"));
    }
}
