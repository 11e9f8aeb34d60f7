/*
 * Robolectric tests drive the book details screen end to end. Each test builds BookdetailsActivity
 * for a book id through details, taps views by their visible text, and then checks toasts, dialogs
 * and the intents of the screens it starts. The helpers share no state. started, dialog and
 * waitForToast poll instead of reading once, because the results arrive after background work.
 * answerPermission must run right after the tap that asked for storage access, because it consumes
 * the next started intent. The catalogue tests reach MarkActivity through mark, which builds that
 * activity from the intent the details screen fired.
 */
package com.obtanex.zyad;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obtanex.zyad.activity.BookdetailsActivity;
import com.obtanex.zyad.activity.MarkActivity;
import com.obtanex.zyad.activity.PayActivity;
import com.obtanex.zyad.activity.ReadActivity;
import com.obtanex.zyad.bean.BooktextBean;
import com.obtanex.zyad.db.BookList;
import com.obtanex.zyad.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookdetailsActivityTest extends AppTestBase {

    /**
     * Builds the activity with the book id as the "bookid" extra and takes it through setup. It
     * returns only once tv_booktitle has text, which serves as the sign that the detail request
     * finished, so callers can read the rest of the layout at once.
     */
    private static ActivityController<BookdetailsActivity> details(String bookid) throws Exception {
        final ActivityController<BookdetailsActivity> c = Robolectric.buildActivity(BookdetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookdetailsActivity.class).putExtra("bookid", bookid)).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) c.get().findViewById(R.id.tv_booktitle)).getText().length() > 0;
            }
        });
        return c;
    }

    /**
     * Taps by label rather than by id: findText locates the view under the content root that shows
     * the text, and that view is clicked.
     */
    private static void click(android.app.Activity a, String text) {
        findText(a.findViewById(android.R.id.content), text).performClick();
    }

    /**
     * Only the latest toast is compared. A toast with the same text shown before the call also
     * satisfies the wait, and one hidden by a newer toast does not.
     */
    private static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits for a shown dialog that is not the progress box and returns it. */
    private static AlertDialog dialog() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                // ProgressDialog is a subclass of AlertDialog, so the instanceof check is needed
                // to skip a loading box that can be the latest dialog while the real prompt is
                // still pending.
                return d != null && d.isShowing() && !(d instanceof ProgressDialog);
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits for the next started activity of that class and returns its intent. */
    private static Intent started(final android.app.Activity a, final Class<?> cls) throws Exception {
        // A one-element array lets the anonymous Callable store the match, since captured locals
        // must be effectively final.
        final Intent[] got = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll consumes one started intent. Intents of other classes are dropped
                // here, so a later call looking for another class cannot see them.
                Intent i = shadowOf(a).getNextStartedActivity();
                if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    got[0] = i;
                }
                return got[0] != null;
            }
        });
        return got[0];
    }

    /**
     * The name of the first book in the grid serves as a fingerprint of the page shown, so a page
     * change can be detected after "换一换".
     */
    private static String likeFirst(GridView grid) {
        return ((BooktextBean) grid.getAdapter().getItem(0)).getBookName();
    }

    @Test
    public void detailsShowTheBookAdsAndAChangeableLikeGrid() throws Exception {
        // The cached ad image is deleted first, so the later cached.length() > 0 check proves this
        // run wrote it; File.length() returns 0 for a missing file.
        final File cached = new File(Cfg.CACHEDPATH, "readcontent.jpg");
        cached.delete();
        final BookdetailsActivity a = details("2").get();
        // For book 2, the content tree's text must contain each expected label, detail field, the
        // latest chapter and the two buttons.
        String shown = texts(a.findViewById(android.R.id.content));
        for (String s : new String[]{"书籍详情", "都市至尊狂少", "叶凡尘", "完本", "隐世高手重返都市，护红颜、惩奸恶，一步步走上巅峰。",
                "第4章", "开始阅读", "加入书架", "看过这本书的人还在看"}) {
            assertTrue(s, shown.contains(s));
        }
        // Book 1 must show the serial status on a line of its own (hence the "\n") and the
        // already-added label, so it is one the data places on the shelf.
        String shelved = texts(details("1").get().findViewById(android.R.id.content));
        assertTrue(shelved.contains("连载\n") && shelved.contains("已添加"));
        final GridView grid = (GridView) a.findViewById(R.id.gridview_man);
        // The grid adapter, the ad image and the cached file come from separate loads, so all
        // three are awaited together before paging starts.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null && ((android.widget.ImageView) a.findViewById(R.id.iv_ad)).getDrawable() != null
                        && cached.length() > 0;
            }
        });
        // 不在书架上的书，按热度，8 本一页；换一换：第 2 页（5 本），再换回第 1 页
        String[] firsts = {"万古神尊", "问道长生", "万古神尊"};
        int[] counts = {8, 5, 8};
        // On i = 0 the loaded page is checked as it is. On i = 1 and i = 2 the test taps "换一换" and
        // waits for a different first name, so the assertions never read the old page. That wait
        // would hang if two pages began with the same book.
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                final String before = likeFirst(grid);
                click(a, "换一换");
                waitFor(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return !likeFirst(grid).equals(before);
                    }
                });
            }
            assertEquals(firsts[i], likeFirst(grid));
            assertEquals(counts[i], grid.getAdapter().getCount());
        }
        // Taps position 1 of the first page with no view. The details screen must then start
        // itself again for that book, id "10".
        grid.performItemClick(null, 1, 1);
        assertEquals("10", started(a, BookdetailsActivity.class).getStringExtra("bookid"));
    }

    @Test
    public void addToShelfThenAlreadySaved() throws Exception {
        BookdetailsActivity a = details("2").get();
        // The first tap adds the book and relabels the button. Tapping the relabelled button only
        // reports that the book is already saved.
        click(a, "加入书架");
        waitForToast("添加成功");
        assertTrue(texts(a.findViewById(R.id.tv_add_book)).contains("已添加"));
        click(a, "已添加");
        waitForToast("已保存到书架");
    }

    @Test
    public void readAsksForStoragePermissionThenOpensTheFirstChapter() throws Exception {
        // The controller is kept, not just the activity, so the test can later pause and resume
        // the screen.
        ActivityController<BookdetailsActivity> c = details("2");
        BookdetailsActivity a = c.get();
        click(a, "开始阅读");
        // The first request is denied. The expected outcome is the no-permission toast, and no
        // reader starts.
        answerPermission(a, PackageManager.PERMISSION_DENIED);
        waitForToast("没有阅读权限,请您先授权");

        click(a, "开始阅读");
        // The grant is applied to the application and also sent as the callback result, so the
        // app's permission state and the answer agree.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerPermission(a, PackageManager.PERMISSION_GRANTED);
        // The reader gets the BookList as a Serializable under "extra_book". Its content must
        // begin with the book title in 《》 followed by chapter 1, and its id must be "2".
        BookList book = (BookList) started(a, ReadActivity.class).getSerializableExtra("extra_book");
        assertTrue(book.getContent().startsWith("《都市至尊狂少》 第1章"));
        assertEquals("2", book.getBookid());
        // 读过以后回到详情：继续阅读
        c.pause().resume();
        // waitForText polls, so the new label may be set by work that finishes after resume.
        waitForText(a.findViewById(R.id.tv_read_book), "继续阅读");
    }

    /** Answers the app's storage permission request as the system does. */
    private static void answerPermission(android.app.Activity a, int result) {
        // Robolectric records requestPermissions as a started intent with
        // ACTION_REQUEST_PERMISSIONS. Reading it consumes it, so it must be the next intent
        // started after the tap.
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] perm = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, perm[0]);
        // receiveResult delivers the answer the way the system dialog would: one result for the
        // one requested name, which reaches the activity's permission callback.
        shadowOf(a).receiveResult(request, android.app.Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, perm)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    /** 目录 on the details screen → the MarkActivity it asks for, once its catalogue is shown. */
    private static MarkActivity mark(BookdetailsActivity a) throws Exception {
        // Robolectric does not launch activities from intents. The intent the tap fires is
        // therefore caught and used to build MarkActivity by hand.
        a.findViewById(R.id.ll_mulu).performClick();
        MarkActivity m = Robolectric.buildActivity(MarkActivity.class, started(a, MarkActivity.class)).setup().get();
        // "第4章" appearing in the content frame is taken as the sign that the chapter list has
        // loaded.
        waitForText(m.findViewById(R.id.fl_content), "第4章");
        return m;
    }

    private static void pullUp(PullToRefreshListView ptr) {
        // Selects the last row so the list sits at its end, where a pull-up can start. Idling the
        // main looper applies that position before the touches are sent.
        ptr.getRefreshableView().setSelection(ptr.getRefreshableView().getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Sends DOWN at y 400, then MOVE and UP at y 100, all with one timestamp. That is a
        // 300-pixel upward drag on the pull-to-refresh view.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, action == MotionEvent.ACTION_DOWN ? 400 : 100, 0));
        }
    }

    private static AlertDialog tapChapter2(MarkActivity m) throws Exception {
        // In the refreshable list, position 0 is the pull header, position 1 is chapter 1 and
        // position 2 is chapter 2. The test that calls this checks the same layout through its row
        // colours and its count minus one.
        ListView lv = ((PullToRefreshListView) m.findViewById(R.id.lv_catalogue)).getRefreshableView();
        lv.performItemClick(lv.getChildAt(2), 2, 2);
        return dialog();
    }

    @Test
    public void catalogueListsChaptersMarksTheCurrentOneAndReadsAPaidChapter() throws Exception {
        // Opening the catalogue from book 10's details must pass the name, the id, the current
        // chapter "1" and bookbookcase 1.
        MarkActivity m = mark(details("10").get());
        Intent i = m.getIntent();
        assertEquals("凤倾天下", i.getStringExtra("bookname"));
        assertEquals("10", i.getStringExtra("bookid"));
        assertEquals("1", i.getStringExtra("chapterid"));
        assertEquals(1, i.getIntExtra("bookbookcase", -1));
        PullToRefreshListView ptr = (PullToRefreshListView) m.findViewById(R.id.lv_catalogue);
        ListView lv = ptr.getRefreshableView();
        assertTrue(texts(m.findViewById(android.R.id.content)).contains("凤倾天下"));
        // The adapter count includes the header row, so subtracting one gives the four chapters.
        assertEquals(4, lv.getAdapter().getCount() - 1);
        // Row 1 is chapter 1, the current chapter, and must use the highlight colour. Row 2 must
        // use the plain colour.
        assertEquals(Color.parseColor("#FF6A3C"), ((TextView) lv.getChildAt(1).findViewById(R.id.tv_chapter)).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), ((TextView) lv.getChildAt(2).findViewById(R.id.tv_chapter)).getCurrentTextColor());

        // 上拉：没有网络时结束，再拉：没有更多了
        offline(() -> {
            pullUp(ptr);
            // The loading text disappearing means the failed request closed the pull.
            waitFor(() -> !texts(ptr).contains("正在加载..."));
            return null;
        });
        // A second pull-up while online finds no further page and reports that by toast.
        pullUp(ptr);
        waitForToast("没有更多数据");

        // 收费章节（本书按本收费 40）：确认 → 购买 → 阅读
        AlertDialog d = tapChapter2(m);
        assertTrue(shadowOf(d).getMessage().toString().contains("40看点"));
        // Confirming buys the chapter. The reader must then open chapter 2 of the book.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BookList book = (BookList) started(m, ReadActivity.class).getSerializableExtra("extra_book");
        assertTrue(book.getContent().startsWith("《凤倾天下》 第2章"));

        // 书签页
        click(m, "书签");
        waitForText(m.findViewById(R.id.fl_content), "暂无书签");

        // 余下 10 看点，按本 30 的书：余额不足 → 充值
        MarkActivity m6 = mark(details("6").get());
        // This step depends on the purchase of book 10 earlier in the same test. With 10 left and
        // a price of 30, confirming leads to PayActivity rather than the reader, so reordering the
        // steps changes the outcome.
        d = tapChapter2(m6);
        assertTrue(shadowOf(d).getMessage().toString().contains("30看点"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The pay screen gets the id of the book and the id of the tapped chapter, "6" and "2".
        Intent pay = started(m6, PayActivity.class);
        assertEquals("6", pay.getStringExtra("bookid"));
        assertEquals("2", pay.getStringExtra("chapterid"));
    }

    @Test
    public void continueReadingAPaidChapterAsksBuysAndOpensIt() throws Exception {
        // The stored flag under "WRITE_EXTERNAL_STORAGE" is set first, because this test answers
        // no permission request before reading.
        SpUtils.putBoolean("WRITE_EXTERNAL_STORAGE", true);
        // Opening chapter 2's prompt and declining leaves chapter 2 as the one to continue.
        // Building a fresh details screen afterwards lets it read that state when it is created.
        tapChapter2(mark(details("2").get())).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // seen, not bought
        BookdetailsActivity a = details("2").get();
        waitForText(a.findViewById(R.id.tv_read_book), "继续阅读");
        click(a, "继续阅读");
        AlertDialog d = dialog();
        // Here the price asked is 10, against 40 for book 10, so the amount comes from the book.
        assertTrue(shadowOf(d).getMessage().toString().contains("10看点"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BookList book = (BookList) started(a, ReadActivity.class).getSerializableExtra("extra_book");
        assertTrue(book.getContent().startsWith("《都市至尊狂少》 第2章"));
    }

    @Test
    public void adTapDownloadsTheGameAndTheReceiverInstallsIt() throws Exception {
        BookdetailsActivity a = details("2").get();
        // The tap enqueues one download and shows its toast during the click, so the toast is read
        // directly without waiting.
        a.findViewById(R.id.iv_ad).performClick();
        assertEquals("神骑世界正在下载.....", ShadowToast.getTextOfLatestToast());
        DownloadManager dm = (DownloadManager) a.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // No request id is assumed. The loop counts up from 0 to the first id that has a request,
        // and such an id exists because the request count is 1.
        long id = 0;
        while (shadowOf(dm).getRequest(id) == null) {
            id++;
        }
        DownloadManager.Request r = shadowOf(dm).getRequest(id);
        assertEquals("https://downloads.example/game/app.apk", shadowOf(r).getUri().toString());
        // Marking the request successful lets the completion receiver treat the download as
        // finished.
        shadowOf(r).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // The broadcast is limited to the app's package and carries the id that was found. The
        // expected toast embeds that same id.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(a.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        waitForToast("神骑世界" + id + "的下载任务已经完成！");
        boolean install = false, allow = false;
        // Drains every intent the application started, so the order of the install view and the
        // settings intent does not matter.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            install |= Intent.ACTION_VIEW.equals(i.getAction()) && "application/vnd.android.package-archive".equals(i.getType());
            allow |= Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(i.getAction()) && "package:com.obtanex.zyad".equals(i.getDataString())
                    && (i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0; // the app's own switch, from the receiver
        }
        assertTrue(install);
        assertTrue(allow);
    }
}
