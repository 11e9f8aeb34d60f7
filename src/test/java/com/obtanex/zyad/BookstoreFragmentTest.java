/*
 * Robolectric tests of the launcher's featured tab. openTab starts MainActivity, taps the tab and
 * waits for the scroll view and one section title, storing the activity and the root view that the
 * helpers share. change taps a section's refresh view and polls until the given section view shows
 * the expected book. tapBook clicks a row of a grid or list by position. started checks the class
 * of the next started intent and returns its "bookid", or else its "biaohao" number as text.
 */
package com.obtanex.zyad;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.obtanex.zyad.activity.BangdanActivity;
import com.obtanex.zyad.activity.BookdetailsActivity;
import com.obtanex.zyad.activity.ClassifyActivity;
import com.obtanex.zyad.activity.CommonActivity;
import com.obtanex.zyad.activity.MainActivity;
import com.obtanex.zyad.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 精选 (BookstoreFragment): four sections of Book_shou2_Servlet, 换一换, the entries, the banner, books → details. */
public class BookstoreFragmentTest extends AppTestBase {
    private MainActivity activity;
    private View root;

    /** Starts the launcher and taps the 精选 tab; waits for the four sections. */
    private void openTab() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        findText(activity.findViewById(android.R.id.content), "精选").performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The assignment inside the condition stores root as soon as the tab's layout
                // exists, since it may appear only after the click has been processed.
                return (root = activity.findViewById(R.id.scrollview)) != null;
            }
        });
        // That section title showing is taken as the sign that the sections are filled.
        waitForText(root, "男生必读");
    }

    /** Taps 换一换 (id) and waits until the section view (section) shows the book. */
    private void change(int id, final int section, final String book) throws Exception {
        root.findViewById(id).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(root.findViewById(section)).contains(book);
            }
        });
    }

    private String started(Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // When neither extra is present, this returns "0". Callers that check only the class
        // ignore the value.
        return intent.hasExtra("bookid") ? intent.getStringExtra("bookid") : "" + intent.getIntExtra("biaohao", 0);
    }

    private void tapBook(int id, int position) {
        AdapterView<?> list = root.findViewById(id);
        // The shown child at that index is passed as the clicked view, so the position must be on
        // screen.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void sectionsChangeWrapToFirstPageAndOpenBooks() throws Exception {
        openTab();
        String all = texts(root);
        for (String title : new String[]{"精品推荐", "热门连载", "女生最爱", "男生必读"}) {
            assertTrue(title, all.contains(title));
        }
        // 精品推荐: 4 books in the grid, the rest of its 6 in the list
        assertTrue(texts(root.findViewById(R.id.gridview_jingpin)).startsWith("九天剑帝\n林风\n总裁的契约新娘"));
        assertTrue(texts(root.findViewById(R.id.mylistview)).startsWith("都市至尊狂少"));
        assertTrue(texts(root.findViewById(R.id.gridview_hot)).startsWith("热血少年王"));
        assertTrue(texts(root.findViewById(R.id.mylistviewhot)).startsWith("大唐风流才子"));
        assertTrue(texts(root.findViewById(R.id.gridview_woman)).startsWith("总裁的契约新娘"));
        assertTrue(texts(root.findViewById(R.id.gridview_man)).startsWith("九天剑帝"));

        // page 2 of 精品推荐 has 4 books: all in the grid, the list empties; page 3 is empty (100) → page 1 again
        change(R.id.tv_jingpin, R.id.gridview_jingpin, "修仙从种田开始");
        assertEquals("", texts(root.findViewById(R.id.mylistview)));
        tapBook(R.id.gridview_jingpin, 1); // a grid of 4 or fewer opens the book it shows
        assertEquals("12", started(BookdetailsActivity.class));
        // Showing "九天剑帝" again, with the list refilled from "都市至尊狂少", proves the wrap back to page
        // 1.
        change(R.id.tv_jingpin, R.id.gridview_jingpin, "九天剑帝");
        assertTrue(texts(root.findViewById(R.id.gridview_jingpin)).startsWith("九天剑帝"));
        assertTrue(texts(root.findViewById(R.id.mylistview)).startsWith("都市至尊狂少"));
        change(R.id.tv_hot, R.id.gridview_hot, "青春不散场");
        assertEquals("", texts(root.findViewById(R.id.mylistviewhot)));
        tapBook(R.id.gridview_hot, 1);
        assertEquals("3", started(BookdetailsActivity.class));
        change(R.id.tv_woman, R.id.gridview_woman, "时光微凉爱未央");
        change(R.id.tv_man, R.id.gridview_man, "热血少年王");

        // After the changes, position 1 of the male grid opens book 5. The main list, back on page
        // 1, opens book 11 at position 1.
        tapBook(R.id.gridview_man, 1);
        assertEquals("5", started(BookdetailsActivity.class));
        tapBook(R.id.mylistview, 1);
        assertEquals("11", started(BookdetailsActivity.class));
    }

    @Test
    public void entriesAndBannerOpenTheirScreens() throws Exception {
        openTab();
        // The male and female entries carry "biaohao" 1 and 2. The other entries are checked only
        // by screen class.
        root.findViewById(R.id.ll_man).performClick();
        assertEquals("1", started(CommonActivity.class));
        root.findViewById(R.id.ll_woman).performClick();
        assertEquals("2", started(CommonActivity.class));
        root.findViewById(R.id.ll_classify).performClick();
        started(ClassifyActivity.class);
        root.findViewById(R.id.ll_list).performClick();
        started(BangdanActivity.class);
        root.findViewById(R.id.ll_search_store).performClick();
        started(SearchActivity.class);

        // banner classify 00: books 1, 9, 5, 10
        final ViewGroup pager = (ViewGroup) ((ViewGroup) root.findViewById(R.id.new_banner)).getChildAt(0);
        // The pager is the banner's first child. Its page views load later, so the test waits for
        // more than one before tapping child 1.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getChildCount() > 1;
            }
        });
        pager.getChildAt(1).performClick();
        assertEquals("9", started(BookdetailsActivity.class));
    }
}
