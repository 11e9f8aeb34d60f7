/*
 * One test opens the classify screen with an empty intent. For each tab, it checks the tab's
 * fragment, its category grid, and the list-screen intent that a tapped category starts.
 */
package com.obtanex.zyad;

import android.app.Fragment;
import android.content.Intent;
import android.widget.GridView;

import com.obtanex.zyad.activity.BangdanlistActivity;
import com.obtanex.zyad.activity.ClassifyActivity;
import com.obtanex.zyad.fragment.ManFragment;
import com.obtanex.zyad.fragment.WomanFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassifyActivityTest extends AppTestBase {

    @Test
    public void manAndWomanTabsListCategoriesThatOpenTheirBooks() throws Exception {
        // opened as the store pages do: a plain Intent; 男生 shows first
        ClassifyActivity a = Robolectric.buildActivity(ClassifyActivity.class, new Intent()).setup().get();
        // tab, its fragment, the categories (classid 14 / 15), the one tapped, its index and twoclassid
        Object[][] tabs = {{"男生", ManFragment.class, "玄幻\n都市\n修仙\n历史\n", 2, "1403"},
                {"女生", WomanFragment.class, "言情\n古言\n青春\n", 1, "1502"}};
        // Each row holds the tab label, the fragment class, the joined category names, the
        // position to tap and the expected twoclassid.
        for (Object[] tab : tabs) {
            findText(a.findViewById(android.R.id.content), (String) tab[0]).performClick();
            shadowOf(getMainLooper()).idle();
            Fragment f = a.getFragmentManager().findFragmentById(R.id.fl_content);  // the one added last
            // The isHidden check shows that the tapped tab's fragment, not the previous one, is
            // the one showing.
            assertTrue((String) tab[0], ((Class<?>) tab[1]).isInstance(f) && !f.isHidden());
            final GridView grid = (GridView) f.getView().findViewById(R.id.lv_catalogue);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return grid.getChildCount() > 0;
                }
            });
            // Comparing the whole string fixes the order and the number of categories as well as
            // their names.
            assertEquals(tab[2], texts(f.getView()));
            int pos = (Integer) tab[3];
            // For example, the male tab at position 2 must give twoclassid "1403", and the female
            // tab at position 1 must give "1502". Both open the list screen with "榜单" 3.
            grid.performItemClick(grid.getChildAt(pos), pos, pos);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(BangdanlistActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(3, next.getIntExtra("榜单", -1));
            assertEquals(tab[4], next.getStringExtra("twoclassid"));
        }
    }
}
