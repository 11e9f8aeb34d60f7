/*
 * Drives SearchActivity, opened with a plain Intent as the shelf and store tabs open it. Every way
 * of searching starts BangdanlistActivity with 榜单 5 and the word: typing a word, tapping a hot
 * word or tapping a history entry. Typed words go into a history list, newest first, with no
 * repeats and at most 10 entries. A fresh activity sees the same list, so the list is persisted.
 * Each test reads started intents in order from the shadow's queue, so any intents it doesn't
 * check must be drained first. The last test checks the four 猜你喜欢 books, which open their details
 * page.
 */
package com.obtanex.zyad;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.obtanex.zyad.activity.BangdanlistActivity;
import com.obtanex.zyad.activity.BookdetailsActivity;
import com.obtanex.zyad.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTestBase {

    /** Opened as HomeFragment and BookstoreFragment do: a plain Intent. */
    private SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
    }

    private static void search(SearchActivity a, String word) {
        EditText et = (EditText) a.findViewById(R.id.et_search);
        et.setText(word);
        // Acts like the keyboard's search key on the search field.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void assertResultsFor(SearchActivity a, String word) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BangdanlistActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing 榜单 extra fail the check.
        assertEquals(5, next.getIntExtra("榜单", -1));
        assertEquals(word, next.getStringExtra("extra_book"));
    }

    private static List<String> history(SearchActivity a) {
        ListView list = (ListView) a.findViewById(R.id.listview);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add((String) list.getAdapter().getItem(i));
        }
        return items;
    }

    @Test
    public void typedWordSearchesAndIsSavedEmptyIsRefused() {
        SearchActivity a = open();
        // With the field empty, the tap only shows a toast and starts nothing.
        a.findViewById(R.id.tv_cancel_search).performClick();          // 搜索 with nothing typed
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        search(a, "青云子");
        assertResultsFor(a, "青云子");
        ((EditText) a.findViewById(R.id.et_search)).setText(" 凤 ");
        a.findViewById(R.id.tv_cancel_search).performClick();
        // The word is trimmed before it is searched.
        assertResultsFor(a, "凤");
        search(a, "青云子");
        assertResultsFor(a, "青云子");
        // Searching 青云子 again moves it back to the front instead of adding a second entry.
        assertEquals(Arrays.asList("青云子", "凤"), history(a));       // newest first, no repeats
        for (int i = 1; i <= 10; i++) {
            search(a, "w" + i);
        }
        List<String> h = history(a);
        // After ten more words there are 12 distinct words, and the list keeps the newest 10: w10
        // first and w1 at index 9. 青云子 and 凤 are dropped.
        assertEquals(Arrays.asList("w10", "w1"), Arrays.asList(h.get(0), h.get(9)));
        assertEquals(10, h.size());                                     // at most 10
        // A newly opened activity shows the same list.
        assertEquals(h, history(open()));                               // kept for the next visit
    }

    @Test
    public void hotWordsOpenResultsForTheirWord() {
        SearchActivity a = open();
        String[] words = {"热血", "都市", "风流", "言情", "修仙"};
        int k = 0;
        // The two hot rows hold five words between them, in this order.
        for (int id : new int[]{R.id.ll_hot1, R.id.ll_hot2}) {
            ViewGroup row = (ViewGroup) a.findViewById(id);
            for (int i = 0; i < row.getChildCount(); i++) {
                assertEquals(words[k] + "\n", texts(row.getChildAt(i)));
                row.getChildAt(i).performClick();
                assertResultsFor(a, words[k++]);
            }
        }
        assertEquals(5, k);
    }

    @Test
    public void historyEntryOpensResultsClearIconEmptiesItDeleteIconEmptiesField() {
        SearchActivity a = open();
        View delete = a.findViewById(R.id.iv_delete);
        // The clear-field icon is hidden while the field is empty and appears once text is in it.
        assertEquals(View.GONE, delete.getVisibility());
        search(a, "都市");
        search(a, "修仙");
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals("", ((EditText) a.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.GONE, delete.getVisibility());

        // The queue still holds the intents from the two searches, so they are popped first; the
        // next check then sees only the history entry's intent.
        shadowOf(a).getNextStartedActivity();                          // the two searches' results
        shadowOf(a).getNextStartedActivity();
        ((ListView) a.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        // 修仙 is newest, so position 1 is 都市.
        assertResultsFor(a, "都市");
        a.findViewById(R.id.iv_clear_history).performClick();
        assertEquals(0, history(a).size());
        // Clearing also empties the saved list, so a new activity shows no history.
        assertEquals(0, history(open()).size());
    }

    @Test
    public void guessYouLikeShowsFourBooksThatOpenDetails() throws Exception {
        SearchActivity a = open();
        GridView grid = (GridView) a.findViewById(R.id.gridview);
        // the most read books not on the new user's shelf (1, 9, 3), with their authors
        waitForText(grid, "万古神尊");
        assertEquals("万古神尊\n萧炎火\n凤倾天下\n慕容雪\n都市至尊狂少\n叶凡尘\n甜宠小娇妻\n糖小果\n", texts(grid));
        // Child 1 is 凤倾天下, which opens book 10.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BookdetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("bookid"));
    }
}
