/*
 * Ranking list tests against the local book server, covering the ranking index screen, a clicks
 * ranking paged by eight, a category list and search results. Each test opens the activity with
 * the extras its real caller puts and waits for the rows. It then pulls up for more and down to
 * reload, and checks the book id sent to the detail page from a tapped row. ptr and list hold the
 * current screen's pull-to-refresh view and its inner ListView; open sets them, or the test sets
 * them itself.
 */
package com.obtanex.zyad;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obtanex.zyad.activity.BangdanActivity;
import com.obtanex.zyad.activity.BangdanlistActivity;
import com.obtanex.zyad.activity.BookdetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BangdanTest extends AppTestBase {
    private PullToRefreshListView ptr;
    private ListView list;

    private void waitRows(final int rows) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter counts one more item than there are book rows, so 8 rows means a
                // count of 9; clicks below use positions shifted by that item.
                return list.getAdapter() != null && list.getAdapter().getCount() == rows + 1;
            }
        });
    }

    /** Pulls down (reload: the list empties at once) or up (more: waits until the loading footer goes). */
    private void pull(boolean down) throws Exception {
        // Scrolls to the top before a pull down, or to the last item before a pull up, since a
        // pull starts only at the matching edge.
        list.setSelection(down ? 0 : list.getCount() - 1);
        shadowOf(getMainLooper()).idle();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            long t = SystemClock.uptimeMillis();
            // Touch y runs 100 then 400 for a pull down and 400 then 100 for a pull up. With down
            // true, only i == 0 gives 100; with down false, only i == 0 gives 400.
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 50, (i == 0) == down ? 100 : 400, 0));
        }
        if (down) {
            // A reload empties the list at once, leaving only the extra item until new rows
            // arrive.
            assertEquals(1, list.getAdapter().getCount());
            return;
        }
        // A pull up shows the loading footer right away; waiting for its text to vanish means the
        // page request has ended.
        assertTrue(texts(ptr).endsWith("正在加载...\n"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !texts(ptr).contains("正在加载...");
            }
        });
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Fails if the last started activity is of another class; if nothing was started, next is
        // null and getComponent throws.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private BangdanlistActivity open(Intent intent, int rows, String title) throws Exception {
        BangdanlistActivity a = Robolectric.buildActivity(BangdanlistActivity.class, intent).setup().get();
        ptr = (PullToRefreshListView) a.findViewById(R.id.listview);
        list = ptr.getRefreshableView();
        waitRows(rows);
        // The title view must show exactly the given title and no other text.
        assertEquals(title + "\n", texts(a.findViewById(R.id.tvTitle)));
        return a;
    }

    @Test
    public void rankingsFromServerOpenTheirList() throws Exception {
        BangdanActivity a = Robolectric.buildActivity(BangdanActivity.class, new Intent()).setup().get();
        list = ((PullToRefreshListView) a.findViewById(R.id.pulltorefreshlistview)).getRefreshableView();
        waitRows(3);
        assertEquals("榜单\n热搜榜\n>\n搜索榜\n>\n新书榜\n>\n", texts(a.findViewById(android.R.id.content)));
        // Position 2 is the second ranking, 搜索榜, because position 0 is the extra item; it opens
        // with ranking index 1 and customid 19.
        list.performItemClick(list.getChildAt(2), 2, 1);
        Intent next = next(a, BangdanlistActivity.class);
        assertEquals(1, next.getIntExtra("榜单", -1));
        assertEquals(19, next.getIntExtra("customid", 0));
    }

    @Test
    public void rankingPagesByEightEndsReloadsAndOpensDetails() throws Exception {
        // as BangdanActivity puts it: 热搜榜 is index 0, customid 18 (books by clicks)
        BangdanlistActivity a = open(new Intent().putExtra("榜单", 0).putExtra("customid", 18), 8, "热搜榜");
        // The first page leads with 九天剑帝 as the top row.
        assertTrue(texts(list).startsWith("九天剑帝"));
        pull(false);
        // The first pull up adds a second full page: 16 rows, count 17.
        waitRows(16);
        pull(false);
        // A second pull up finds nothing more, shows the toast, and keeps the 16 rows.
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(17, list.getAdapter().getCount());
        pull(true);
        waitRows(8);
        // Position 3 is the third row, which in this ranking is book 5.
        list.performItemClick(list.getChildAt(3), 3, 2);
        assertEquals("5", next(a, BookdetailsActivity.class).getStringExtra("bookid"));
    }

    @Test
    public void categoryShowsTitleNameEndsReloadsAndOpensDetails() throws Exception {
        // as ManFragment puts it: 榜单 3 with the twoclassid (玄幻: books 1, 5, 7)
        BangdanlistActivity a = open(new Intent().putExtra("榜单", 3).putExtra("twoclassid", "1401"), 3, "玄幻");
        assertTrue(texts(list).contains("星河战神"));
        pull(false);
        // Three rows are fewer than a page, and the first pull up ends with the no-more toast.
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        pull(true);
        waitRows(3);
        list.performItemClick(list.getChildAt(2), 2, 1);
        assertEquals("5", next(a, BookdetailsActivity.class).getStringExtra("bookid"));
    }

    @Test
    public void searchResultsReloadAndOpenDetails() throws Exception {
        // as SearchActivity puts it: 榜单 5 with the word; 青云子 wrote books 3 and 8
        BangdanlistActivity a = open(new Intent().putExtra("榜单", 5).putExtra("extra_book", "青云子"), 2, "搜索结果");
        assertTrue(texts(list).contains("修仙从种田开始") && texts(list).contains("问道长生"));
        pull(false);                                                    // one page only
        // Still two rows plus the extra item after the pull up.
        assertEquals(3, list.getAdapter().getCount());
        pull(true);
        waitRows(2);
        // Clicks the row view itself rather than calling performItemClick; child 2 is the second
        // result, book 8.
        list.getChildAt(2).performClick();
        assertEquals("8", next(a, BookdetailsActivity.class).getStringExtra("bookid"));
    }
}
