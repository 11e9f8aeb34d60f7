/*
 * These tests drive the launcher under Robolectric, tap the 我的 tab and then follow the links on
 * the user page into the bills, pay, about, reading and file-chooser screens. Each test first
 * calls openUserTab, which sets the controller and main fields that open, userPage and the
 * lifecycle test rely on. Requests go through OkGo on real background threads to BookServer, so
 * the helpers alternate between waiting for those threads and idling the paused main looper, where
 * the answers are delivered. BookServer.topUp and a direct HttpManager.read call set up the server
 * state that the bills tests then read back.
 */
package com.obtanex.zyad;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.okgo.OkGo;
import com.obtanex.zyad.activity.AboutActivity;
import com.obtanex.zyad.activity.BookdetailsActivity;
import com.obtanex.zyad.activity.MainActivity;
import com.obtanex.zyad.activity.MarkActivity;
import com.obtanex.zyad.activity.MonylistActivity;
import com.obtanex.zyad.activity.PayActivity;
import com.obtanex.zyad.activity.ReadActivity;
import com.obtanex.zyad.callback.XzCallBack;
import com.obtanex.zyad.db.BookList;
import com.obtanex.zyad.filechooser.FileChooserActivity;
import com.obtanex.zyad.fragment.UserFragment;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.server.BookServer;
import com.obtanex.zyad.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 (UserFragment) and the screens it opens: user info, bills, pay / about, WeChat, import. */
public class UserFragmentTest extends AppTestBase {
    /**
     * Kept so that a test can drive the launcher's lifecycle, as the receiver test does with
     * pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** The launcher with the 我的 tab tapped; returns the user page once it exists. */
    private View openUserTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        findText(main.findViewById(android.R.id.content), "我的").performClick();
        View page;
        // Gives up after 100 tasks and then returns null.
        for (int i = 0; (page = userPage()) == null && i < 100; i++) {
            // Stopping as soon as the page exists lets
            // userInfoShowsSavedValuesFirstThenTheServersAnswer see the values saved in SpUtils
            // before the server's answer replaces them.
            shadowOf(getMainLooper()).runOneTask(); // one task at a time: the server's answer isn't in yet
        }
        return page;
    }

    private View userPage() {
        // Returns the view of the first UserFragment that already has one. A fragment that is
        // added but not yet laid out is skipped.
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof UserFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** Clicks and idles: ButterKnife's click debouncer (a static flag) is re-enabled by a posted task. */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the view and returns the activity "from" then started, built and shown. */
    private <A extends Activity> A open(Activity from, View clicked, Class<A> type) {
        click(clicked);
        // getNextStartedActivity takes the intent off the recorded queue, so each call to open
        // consumes exactly one started activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The new activity is built from the recorded intent, so extras such as a bookid reach it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static View root(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /** Waits until every request sent so far is answered and its answer handled. */
    private static void waitForAnswers() throws Exception {
        // Without this pause, runningCallsCount could still be 0 before the call is registered,
        // and the wait would end at once.
        Thread.sleep(100); // the requests' threads have started
        // OkHttp's runningCallsCount counts both async calls and calls run with execute(), so it
        // also covers requests that the OkGo threads execute synchronously.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The answers were posted to the main looper, and idling runs those callbacks.
        shadowOf(getMainLooper()).idle();
    }

    /** Pulls the list down or (from its last row) up and waits until the refresh is over. */
    private static void pull(final PullToRefreshListView ptr, boolean down) throws Exception {
        if (!down) {
            ListView list = ptr.getRefreshableView();
            // A pull-up only starts from the end of the list, so the last row is selected and laid
            // out first.
            list.setSelection(list.getCount() - 1);
            shadowOf(getMainLooper()).idle();
        }
        // A pull-down moves the finger from y 100 to y 400, and a pull-up moves it from 400 to
        // 100, a 300 px drag either way.
        int from = down ? 100 : 400, to = down ? 400 : 100;
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, to, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, to, 0));
        // the pull-down's indicator is a row of the list, which an empty list doesn't show
        assertTrue(down && ptr.getRefreshableView().getAdapter() == null || texts(ptr).contains(down ? "正在刷新..." : "正在加载..."));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One check covers both indicators, because both texts start with 正在.
                return !texts(ptr).contains("正在");
            }
        });
    }

    @Test
    public void userInfoShowsSavedValuesFirstThenTheServersAnswer() throws Exception {
        SpUtils.putString("nickname", "上次的昵称");
        SpUtils.putString("topUpDian", "7");
        final View page = openUserTab();
        String shown = texts(page);
        // texts joins the shown strings with newlines, so the label and its value appear on
        // consecutive lines.
        assertTrue(shown, shown.contains("上次的昵称\nID: \n" + MyApplication.uid + "\n余额: \n7\n"));

        // The server's user starts with the nickname 书友 plus the id and a balance of 50. The page
        // shows these values and writes both back to SpUtils.
        waitForText(page, "书友" + MyApplication.uid);
        assertTrue(texts(page).contains("余额: \n50\n"));
        assertEquals("50", SpUtils.getString("topUpDian"));
        assertEquals("书友" + MyApplication.uid, SpUtils.getString("nickname"));
        // The avatar image arrives after the user info, so the test waits separately for the
        // drawable.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) page.findViewById(R.id.iv_user_avatar)).getDrawable() != null;
            }
        });
    }

    @Test
    public void closingTheScreenUnregistersTheUserPagesReceiver() throws Exception {
        openUserTab();
        waitForAnswers();
        // After destroy, no receiver may remain for the "tome" action.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("tome")).isEmpty());
    }

    @Test
    public void billsListThePurchaseAndTheTopUps() throws Exception {
        BookServer.topUp(MyApplication.uid, 6); // the test's own top-ups: billing isn't rebuilt
        BookServer.topUp(MyApplication.uid, 30);
        final View page = openUserTab();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(page).contains("余额: \n3650\n"); // 50 + 36 元 × 100 看点
            }
        });
        MonylistActivity bills = open(main, page.findViewById(R.id.tv_mony_list), MonylistActivity.class);
        PullToRefreshListView buys = (PullToRefreshListView) bills.findViewById(R.id.lv_catalogue);
        // This lets the first, empty load finish so that it cannot overlap the pull-down that
        // follows the purchase.
        waitForAnswers(); // nothing bought yet
        // buy chapter 2 of 九天剑帝 the way the reading screens do (readcontent, type 1)
        final BookList[] bought = new BookList[1];
        HttpManager.read(main, "readcontent", MyApplication.uid, "1", "2", "1", new XzCallBack<BookList>() {
            public void onSuccess(BookList b) { bought[0] = b; }
            public void onCacheSuccess(BookList b) { }
            public void onError(BookList b) { }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bought[0] != null;
            }
        });
        // The status "000" means the chapter was paid for and can be read.
        assertEquals("000", bought[0].getStatus());

        pull(buys, true); // reload: the purchase
        waitForText(root(bills), "第2章 初入宗门");
        assertTrue(texts(root(bills)).contains("九天剑帝\n第2章 初入宗门\n"));
        assertTrue(texts(root(bills)).contains("-10看点"));
        pull(buys, false); // the end: nothing more
        // The count stays at 2 after the page-2 request, so that load appended no rows.
        assertEquals(2, buys.getRefreshableView().getCount());

        // 充值记录: the top-ups, newest first
        click(findText(root(bills), "充值记录"));
        waitForText(root(bills), "+6元");
        String time = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";
        String shown = texts(root(bills));
        // (?s) lets .* span newlines. The +30元 row comes before +6元 because BookServer.topUp
        // inserts each top-up at index 0.
        assertTrue(shown, shown.matches("(?s).*充值\n" + time + "\n\\+30元\n充值\n" + time + "\n\\+6元\n.*"));
        // Switching tabs replaces the purchase rows, so the chapter name must no longer be shown.
        assertFalse(shown.contains("第2章 初入宗门"));
    }

    @Test
    public void topUpsPageOnAfterAnEmptyFirstPage() throws Exception {
        View page = openUserTab();
        MonylistActivity bills = open(main, page.findViewById(R.id.tv_mony_list), MonylistActivity.class);
        click(findText(root(bills), "充值记录"));
        PullToRefreshListView topUps = null;
        for (Fragment f : bills.getFragmentManager().getFragments()) {
            // The top-ups tab is found by its "fragment" argument being 2. If several fragments
            // match, the loop keeps the last one.
            if (f.getArguments().getInt("fragment") == 2) {
                topUps = (PullToRefreshListView) f.getView().findViewById(R.id.lv_catalogue);
            }
        }
        // The first page has to be loaded empty before any top-up exists.
        waitForAnswers(); // none yet
        // There are 21 top-ups, newest first, and pages hold 20 rows. Page 1 therefore holds +21
        // to +2, and page 2 holds only +1.
        for (int i = 1; i <= 21; i++) {
            BookServer.topUp(MyApplication.uid, i);
        }
        pull(topUps, false); // page 2: the oldest, behind the 20 newer ones
        assertTrue(texts(topUps).contains("\n+1元\n"));
    }

    @Test
    public void payAboutAndAutoBuyBuysAPaidChapterWithoutAsking() throws Exception {
        View page = openUserTab();
        PayActivity pay = open(main, page.findViewById(R.id.tv_buy), PayActivity.class);
        assertTrue(texts(root(pay)).contains("充值"));

        AboutActivity about = open(main, page.findViewById(R.id.tv_about), AboutActivity.class);
        assertTrue(texts(root(about)).contains("版本信息:  1.0"));
        Switch autoBuy = (Switch) about.findViewById(R.id.switch_key);
        // Auto-buy starts unchecked on a fresh install.
        assertFalse(autoBuy.isChecked());
        click(autoBuy);
        // One click stores 1 both in SpUtils under "iszd" and in MyApplication.isZD.
        assertEquals(1, SpUtils.getInt("iszd"));
        assertEquals(1, MyApplication.isZD);
        click(findText(root(about), "检查更新"));
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());

        // details of 九天剑帝 → 目录 → the paid 第2章: read at once, no confirm dialog
        final BookdetailsActivity details = Robolectric.buildActivity(BookdetailsActivity.class,
                new Intent(main, BookdetailsActivity.class).putExtra("bookid", "1")).setup().get();
        waitForText(root(details), "九天剑帝");
        final MarkActivity mark = open(details, details.findViewById(R.id.ll_mulu), MarkActivity.class);
        final ListView chapters = ((PullToRefreshListView) mark.findViewById(R.id.lv_catalogue)).getRefreshableView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chapters.getCount() == 6;
            }
        });
        chapters.performItemClick(null, 2, 2);
        final Intent[] read = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The assignment inside the condition keeps the started intent. The wait ends on
                // either outcome, so a confirm dialog fails the assertion below at once instead of
                // timing out here.
                return (read[0] = shadowOf(mark).getNextStartedActivity()) != null || asksToBuy();
            }
        });
        assertFalse("asked to buy", asksToBuy());
        assertEquals(ReadActivity.class.getName(), read[0].getComponent().getClassName());
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, read[0]).setup().get();
        // This text matches the chapter-text format that BookServer serves only for free or bought
        // chapters, so it shows that the purchase went through.
        assertTrue(texts(root(reader)).contains("《九天剑帝》 第2章 初入宗门"));
    }

    @Test
    public void weChatLoginAndMiniProgramNeedTheWeChatApp() {
        View page = openUserTab();
        click(page.findViewById(R.id.tv_wx_login));
        assertEquals("您还未安装微信客户端,无法登陆使用", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next assertion check the toast from the second click, not
        // the one left from the first.
        ShadowToast.reset();
        click(page.findViewById(R.id.tv_clear));
        assertEquals("您还未安装微信客户端,无法登陆使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importBrowsesFoldersAndOpensATxtFile() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "小说");
        // mkdirs returns false if the folder already exists, so the test needs a fresh external
        // storage.
        assertTrue(dir.mkdirs());
        FileOutputStream out = new FileOutputStream(new File(dir, "夜雨.txt"));
        out.write("第一章 夜雨\n雨下了一整夜。".getBytes("UTF-8"));
        out.close();
        // A file that is not .txt, used to check that it is refused.
        new File(dir, "封面.jpg").createNewFile();

        View page = openUserTab();
        FileChooserActivity chooser = open(main, page.findViewById(R.id.tv_up), FileChooserActivity.class);
        ListView files = (ListView) chooser.findViewById(R.id.lv_files);
        // Folder rows are listed with a trailing slash.
        clickRow(files, "小说/");
        assertTrue(texts(root(chooser)).contains(dir.getAbsolutePath()));
        clickRow(files, "封面.jpg");
        assertEquals("只能打开txt文件", ShadowToast.getTextOfLatestToast());
        clickRow(files, "夜雨.txt");
        Intent read = shadowOf(chooser).getNextStartedActivity();
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, read).setup().get();
        assertTrue(texts(root(reader)).contains("夜雨\n夜雨.txt\n第一章 夜雨\n雨下了一整夜。"));
    }

    /** The confirm dialog (是 / 否) of a paid chapter is showing. */
    private static boolean asksToBuy() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // This is null when no dialog exists or the latest one is no longer showing.
        android.widget.Button yes = dialog == null || !dialog.isShowing() ? null : dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        return yes != null && "是".equals(yes.getText().toString());
    }

    private static void clickRow(ListView list, String name) {
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by comparing the adapter's item with the name, so the items are
            // expected to equal the shown names.
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // The error names the row that was not found.
        throw new AssertionError(name + " not listed");
    }
}
