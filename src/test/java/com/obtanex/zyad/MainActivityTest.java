/*
 * Launches MainActivity under Robolectric and checks its tab host: the 书架 shelf loaded from the
 * server, switching between the four tabs, and the 添加 cell that leads to the store. It also checks
 * how the first start gets a user id. With no saved id, the start registers a user on the server
 * and stores the new id in both SpUtils and MyApplication.uid. A later start reuses that id
 * without a request. With the server unreachable, the tabs still open and nothing is saved.
 * visible() reports which fragment the content container currently shows.
 */
package com.obtanex.zyad;

import android.app.Fragment;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.obtanex.zyad.activity.MainActivity;
import com.obtanex.zyad.bean.BookHomeList;
import com.obtanex.zyad.fragment.BooknewstoreFragment;
import com.obtanex.zyad.fragment.BookstoreFragment;
import com.obtanex.zyad.fragment.HomeFragment;
import com.obtanex.zyad.fragment.UserFragment;
import com.obtanex.zyad.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /**
     * Tabs are shown and hidden inside fl_content rather than replaced, so the shown tab is the
     * first fragment there that is not hidden. The method returns null if none is.
     */
    private Fragment visible(MainActivity activity) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void startShowsShelfFromServerAndEachTabOpensItsFragment() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final GridView grid = ((PullToRefreshGridView) activity.findViewById(R.id.gridview)).getRefreshableView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Four cells: the server's three shelf books followed by the 添加 cell, which is
                // always last.
                return grid.getAdapter().getCount() == 4;
            }
        });
        assertTrue(visible(activity) instanceof HomeFragment);
        assertEquals("九天剑帝", ((BookHomeList.ResultBean) grid.getAdapter().getItem(0)).getBookName());
        assertEquals("添加", ((BookHomeList.ResultBean) grid.getAdapter().getItem(3)).getBookName());
        assertTrue(texts(activity.findViewById(R.id.fl_content)).contains("九天剑帝"));

        // The loop ends on 书架, so the last check proves that returning to the first tab shows
        // HomeFragment again.
        Class<?>[] tabs = {BooknewstoreFragment.class, BookstoreFragment.class, UserFragment.class, HomeFragment.class};
        String[] names = {"书城", "精选", "我的", "书架"};
        for (int i = 0; i < tabs.length; i++) {
            findText(activity.findViewById(android.R.id.content), names[i]).performClick();
            // Runs the fragment transaction that the click posted before the check.
            shadowOf(getMainLooper()).idle();
            assertTrue(names[i], tabs[i].isInstance(visible(activity)));
        }
    }

    @Test
    public void addCellSwitchesToTheStoreTab() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final GridView grid = ((PullToRefreshGridView) activity.findViewById(R.id.gridview)).getRefreshableView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getCount() == 4;
            }
        });
        // Position 3 is the 添加 cell.
        grid.performItemClick(null, 3, 3);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visible(activity) instanceof BooknewstoreFragment;
            }
        });
    }

    private void waitForTabs(final MainActivity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visible(activity) instanceof HomeFragment;
            }
        });
    }

    /** No saved id: the start registers a user of its own; a later start keeps it; no answer still opens the tabs. */
    @Test
    public void firstStartRegistersAUserThatLaterStartsKeep() throws Exception {
        // An empty uid stands for a first start with no saved id.
        MyApplication.uid = "";
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForTabs(first);
        String id = SpUtils.getString("userid");
        assertFalse(id.isEmpty());
        assertEquals(id, MyApplication.uid);
        findText(first.findViewById(android.R.id.content), "我的").performClick();
        // The 我的 page shows the server's name for this user, 书友 followed by the id, and the line
        // below checks the new user's balance of 50.
        waitForText(first.findViewById(R.id.fl_content), "书友" + id); // the server's user of that id
        assertTrue(texts(first.findViewById(R.id.fl_content)).contains("ID: \n" + id + "\n余额: \n50\n"));

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With an id already saved, no registration request is made, so running the looper once is
        // enough to show the tabs.
        shadowOf(getMainLooper()).idle();
        assertTrue(visible(later) instanceof HomeFragment); // at once: nothing to wait for
        assertEquals(id, MyApplication.uid);
        assertEquals(id, SpUtils.getString("userid"));

        // With the server unreachable, registration gets no answer, yet the tabs still open and no
        // id is saved.
        offline(() -> {
            MyApplication.uid = "";
            SpUtils.putString("userid", "");
            waitForTabs(Robolectric.buildActivity(MainActivity.class).setup().get());
            assertEquals("", SpUtils.getString("userid"));
            return null;
        });
    }
}
