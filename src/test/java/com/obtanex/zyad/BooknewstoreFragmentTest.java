/*
 * Robolectric tests of the store list fragment, reached by launching MainActivity and tapping its
 * tab label. openStore fills the shared fields, so every test calls it first. Page state is read
 * through styles, a comma-joined list of section styles. waitForStyles polls that string, and each
 * paged load shows up as it grows. row maps a section index to its shown row by scrolling there.
 * drag scrolls to an end of the list and then sends one touch sequence to the pull-to-refresh
 * view.
 */
package com.obtanex.zyad;

import android.app.Fragment;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obtanex.zyad.activity.BangdanActivity;
import com.obtanex.zyad.activity.BangdanlistActivity;
import com.obtanex.zyad.activity.BookdetailsActivity;
import com.obtanex.zyad.activity.ClassifyActivity;
import com.obtanex.zyad.activity.CommonActivity;
import com.obtanex.zyad.activity.MainActivity;
import com.obtanex.zyad.activity.WebviewActivity;
import com.obtanex.zyad.adapter.BookstoreAdapter;
import com.obtanex.zyad.fragment.BooknewstoreFragment;
import com.obtanex.zyad.server.BookServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 书城 (BooknewstoreFragment), reached through the launcher's tab. */
public class BooknewstoreFragmentTest extends AppTestBase {
    /**
     * These fields are set by openStore and used by the helpers. A test that skips openStore fails
     * with a null reference.
     */
    private MainActivity activity;
    private View page;
    private PullToRefreshListView pull;
    private ListView list;

    /** Launcher, tap 书城, wait for the first page: 主编力荐 (style 1), the ad row, 精品专栏 (style 2). */
    private void openStore() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        findText(activity.findViewById(android.R.id.content), "书城").performClick();
        shadowOf(getMainLooper()).idle();
        // More than one fragment can be attached to the launcher, so the visible
        // BooknewstoreFragment is chosen. If none is found, page stays null and the next line
        // throws.
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof BooknewstoreFragment && !f.isHidden()) {
                page = f.getView();
            }
        }
        pull = (PullToRefreshListView) page.findViewById(R.id.listView);
        list = pull.getRefreshableView();
        waitForStyles("1,8,2");
    }

    private String styles() {
        // The ListView wraps the store adapter in a HeaderViewListAdapter because of its header
        // rows, so the wrapped adapter is unwrapped to read item styles. Three sections with
        // styles 1, 8 and 2 give "1,8,2".
        BookstoreAdapter adapter = (BookstoreAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            s.append(i == 0 ? "" : ",").append(adapter.getItem(i).getStyle());
        }
        return s.toString();
    }

    private void waitForStyles(final String styles) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return styles.equals(styles());
            }
        });
    }

    /** The shown row of section i (ListView rows: the pull indicator, the store header, then the sections). */
    private View row(int i) {
        // The offset of 2 skips the pull indicator and the store header. getChildAt counts only
        // rows on screen, starting at the first visible one. For example, with i = 3 the row is at
        // position 5, and if 5 is the first visible position the child index is 0.
        list.setSelection(i + 2);
        shadowOf(getMainLooper()).idle();
        return list.getChildAt(i + 2 - list.getFirstVisiblePosition());
    }

    private void waitForRowText(final int i, final String text, final String gone) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String t = texts(row(i));
                // Requiring the old text to be gone, not just the new one to appear, shows that
                // the section was replaced rather than extended.
                return t.contains(text) && !t.contains(gone);
            }
        });
    }

    /** Scrolls to the end the drag pulls at, then drags the finger on the list from y = from to y = to. */
    private void drag(float from, float to) {
        // With from > to the finger moves up, so dir is 1 and the pull happens at the bottom;
        // otherwise dir is -1 and the pull happens at the top. The canScrollList loop pushes the
        // list fully to that edge, which setSelection alone may not reach.
        int dir = from > to ? 1 : -1;
        list.setSelection(dir > 0 ? list.getCount() - 1 : 0);
        shadowOf(getMainLooper()).idle();
        while (list.canScrollList(dir)) {
            list.scrollListBy(100 * dir);
            shadowOf(getMainLooper()).idle();
        }
        long t = SystemClock.uptimeMillis();
        // The three events run 50 ms apart. drag(400, 100), for example, moves the finger 300
        // pixels up.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, to, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, to, 0));
    }

    private Intent started(Class<?> screen) {
        // Consumes the next started intent and checks its class. If no screen was started, the
        // intent is null and the call throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeListPagesOnToTheEndAndPullDownReloads() throws Exception {
        openStore();
        assertTrue(texts(row(0)).contains("主编力荐\n"));
        assertTrue(texts(row(0)).contains("九天剑帝"));
        assertTrue(texts(row(2)).contains("精品专栏\n"));
        assertTrue(texts(row(2)).contains("万古神尊"));

        // Each upward drag at the end loads one more page: three sections, then six, then seven.
        drag(400, 100);
        waitForStyles("1,8,2,5,7,8");
        assertTrue(texts(row(3)).contains("猜你喜欢\n"));
        assertTrue(texts(row(3)).contains("重生之嫡女归来"));
        assertTrue(texts(row(4)).contains("新书上架\n"));
        assertTrue(texts(row(4)).contains("青春不散场"));
        drag(400, 100);
        waitForStyles("1,8,2,5,7,8,1");
        assertTrue(texts(row(6)).contains("完本精选\n"));

        // The toast count is taken first, so that only a toast shown after this drag ends the
        // wait.
        final int toasts = ShadowToast.shownToastCount();
        drag(400, 100);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > toasts;
            }
        });
        assertEquals("没有更多的数据了", ShadowToast.getTextOfLatestToast());
        // Reaching the end must leave the sections exactly as they were.
        assertEquals("1,8,2,5,7,8,1", styles());

        // Dragging down at the top reloads the list. Idling one second of looper time runs the
        // delayed refresh work, and the list falls back to page 1's three sections.
        drag(100, 400);
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        waitForStyles("1,8,2");
    }

    @Test
    public void eachPageLoadsOnceAfterAFailedPullOrWhenTheEndIsSeenTwice() throws Exception {
        openStore();
        // The first pull fails while offline. Two idle scroll states then stand for the end being
        // seen twice, and exactly one page-2 load must follow: six styles, not nine.
        offline(() -> {
            drag(400, 100);
            waitFor(() -> findText(pull, "正在加载...") == null);
            return null;
        });
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE); // the end is shown
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE); // again while page 2 loads
        waitForStyles("1,8,2,5,7,8");
        // The sleep and idle give any second load time to land before the final check, so a
        // duplicate page would show up there.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals("1,8,2,5,7,8", styles());
    }

    @Test
    public void changeReplacesTheBooksOfStyleOneAndStyleTwoSections() throws Exception {
        openStore();
        // Rows 0 and 2 are the style 1 and style 2 sections. Each one's change button must swap
        // its books.
        row(0).findViewById(R.id.ll_huan).performClick();
        waitForRowText(0, "修仙从种田开始", "九天剑帝");
        row(2).findViewById(R.id.ll_huan).performClick();
        waitForRowText(2, "九天剑帝", "万古神尊");
    }

    @Test
    public void headerEntriesAndBooksOpenTheirScreens() throws Exception {
        openStore();
        // Selecting position 0 brings the header with its four entries on screen.
        list.setSelection(0);
        shadowOf(getMainLooper()).idle();
        String[] entries = {"男频", "女频", "分类", "排行"};
        Class<?>[] screens = {CommonActivity.class, CommonActivity.class, ClassifyActivity.class, BangdanActivity.class};
        for (int i = 0; i < entries.length; i++) {
            findText(list, entries[i]).performClick();
            Intent intent = started(screens[i]);
            // Only the two gender entries are checked for "biaohao", with values 1 and 2.
            if (i < 2) {
                assertEquals(i + 1, intent.getIntExtra("biaohao", 0));
            }
        }

        GridView grid = (GridView) row(0).findViewById(R.id.gridview_one);
        // Position 1 of the style 1 grid opens book 9, and the second item of the style 2 section
        // opens book 6.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("9", started(BookdetailsActivity.class).getStringExtra("bookid"));
        row(2).findViewById(R.id.ll_item_three_two).performClick();
        assertEquals("6", started(BookdetailsActivity.class).getStringExtra("bookid"));

        drag(400, 100);
        waitForStyles("1,8,2,5,7,8");
        // After page 2 loads, row 3 has a "查看更多" link to the classify screen and a first item that
        // opens book 11.
        findText(row(3), "查看更多").performClick();
        started(ClassifyActivity.class);
        row(3).findViewById(R.id.ll_item_three_one).performClick();
        assertEquals("11", started(BookdetailsActivity.class).getStringExtra("bookid"));
    }

    @Test
    public void searchPopupOpensResultsForTheWordAndRefusesAnEmptyOne() throws Exception {
        openStore();
        page.findViewById(R.id.ll_search_store).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View search = popup.getContentView();

        // An empty search must only toast and start no screen.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.et_search)).setText("青云子");
        search.findViewById(R.id.tv_search).performClick();
        Intent intent = started(BangdanlistActivity.class);
        // Results open under "榜单" 5, with the word passed as "extra_book". The popup closes after
        // the search.
        assertEquals(5, intent.getIntExtra("榜单", 0));
        assertEquals("青云子", intent.getStringExtra("extra_book"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void adRowShowsTheStoreAdAndATapReportsItAndOpensItsLink() throws Exception {
        openStore();
        // adClicks records the reported ad links. Its size is taken first, so only a new report
        // can satisfy the wait.
        final int clicks = BookServer.adClicks().size();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) row(1).findViewById(R.id.iv_ad)).getDrawable() != null;
            }
        });
        row(1).findViewById(R.id.iv_ad).performClick();
        assertEquals("http://ad.bookapp.example/store", started(WebviewActivity.class).getStringExtra("picUrl"));
        // The report is awaited after the WebviewActivity intent is checked. It must raise the
        // count, and its last entry must equal the same link passed as "picUrl".
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> urls = BookServer.adClicks();
                return urls.size() > clicks && "http://ad.bookapp.example/store".equals(urls.get(urls.size() - 1));
            }
        });
    }
}
