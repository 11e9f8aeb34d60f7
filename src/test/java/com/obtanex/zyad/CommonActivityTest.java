/*
 * Drives CommonActivity through Robolectric the way the store tab opens it, with the int extra
 * "biaohao", and checks its banner and four book sections against the book server's data. Each 换一换
 * tap loads the next page of one section. When the server answers a page with no books, the
 * section goes back to page 1. Every tap on a book or banner page must start BookdetailsActivity
 * with that book's id. The second test points the HTTP proxy at a silent local socket, so requests
 * first hang and then fail, before it restores the proxy and reloads. Every helper reads the
 * activity field, so start must run before any of them.
 */
package com.obtanex.zyad;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lzy.okgo.OkGo;
import com.obtanex.zyad.activity.BookdetailsActivity;
import com.obtanex.zyad.activity.CommonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 男频 / 女频 (CommonActivity) as BooknewstoreFragment starts it: banner, four sections in a LoadingLayout, 换一换. */
public class CommonActivityTest extends AppTestBase {
    private CommonActivity activity;

    private void start(int biaohao) {
        // The extra picks the channel: 1 gives the 男频 title and sections, and 2 gives the 女频 ones,
        // as the two tests show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("biaohao", biaohao);
        // setup() runs create, start and resume, so the section and banner requests begin here;
        // the tests then wait for their answers rather than asserting at once.
        activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
    }

    private String text(int id) {
        // The text of the view with this id, as the shared texts helper joins it, one item per
        // line ending in "\n", as the title check "男频\n" shows.
        return texts(activity.findViewById(id));
    }

    /** Taps 换一换 (id) and waits until the section view (section) starts with the book. */
    private void change(int id, final int section, final String book) throws Exception {
        // The new page arrives asynchronously, so the method polls instead of asserting once.
        // startsWith is enough because a section lists several books after the first.
        activity.findViewById(id).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(section).startsWith(book);
            }
        });
    }

    /**
     * Grids and lists fire their item listener through performItemClick on the child at that
     * position. Other views, such as banner pages, only have a plain click listener. getChildAt
     * counts from the first visible child, so position must be on screen.
     */
    private String opened(View clicked, int position) {
        if (clicked instanceof AdapterView) {
            ((AdapterView<?>) clicked).performItemClick(((AdapterView<?>) clicked).getChildAt(position), position, position);
        } else {
            clicked.performClick();
        }
        // This pops the intent the click queued. If nothing was started it is null, and the next
        // line fails the test.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookdetailsActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("bookid");
    }

    private ViewGroup bannerPages() throws Exception {
        // The banner's first child is its pager. Pages are added only after the banner request
        // answers, so the method waits until there is more than one, because callers use child 1.
        final ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.new_banner)).getChildAt(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getChildCount() > 1;
            }
        });
        return pager;
    }

    @Test
    public void maleSectionsChangeWrapAndOpenBooks() throws Exception {
        start(1);
        waitForText(activity.findViewById(R.id.gridview_woman), "总裁的契约新娘");
        assertEquals("男频\n", text(R.id.tvTitle));
        // customfirstid 2: 男频精品 (grid 4 + list 2), 男生热读, 男频热门 (grid 4 + list 3), 男生也爱看
        assertTrue(text(R.id.gridview_jingpin).startsWith("九天剑帝\n林风\n万古神尊"));
        assertTrue(text(R.id.mylistview).startsWith("修仙从种田开始"));
        assertTrue(text(R.id.gridview_man).startsWith("都市至尊狂少"));
        assertTrue(text(R.id.gridview_hot).startsWith("热血少年王"));
        assertTrue(text(R.id.mylistviewhot).startsWith("万古神尊"));
        assertTrue(text(R.id.gridview_woman).startsWith("总裁的契约新娘"));

        // 男频精品 page 2 has 2 books (list empties); page 3 is empty (100) → page 1 again
        change(R.id.tv_jingpin, R.id.gridview_jingpin, "热血少年王");
        assertEquals("", text(R.id.mylistview));
        // Position 1 of that two-book grid is book 6.
        assertEquals("6", opened(activity.findViewById(R.id.gridview_jingpin), 1)); // a grid of 4 or fewer opens the book it shows
        // Page 3 comes back empty with status 100, so the section shows page 1 again and the list
        // refills.
        change(R.id.tv_jingpin, R.id.gridview_jingpin, "九天剑帝");
        assertTrue(text(R.id.mylistview).startsWith("修仙从种田开始"));
        change(R.id.tv_man, R.id.gridview_man, "问道长生");
        change(R.id.tv_hot, R.id.gridview_hot, "大唐风流才子");
        assertEquals("", text(R.id.mylistviewhot));
        // Position 0 of 男频热门's page 2 is the same book 6.
        assertEquals("6", opened(activity.findViewById(R.id.gridview_hot), 0));
        change(R.id.tv_woman, R.id.gridview_woman, "重生之嫡女归来");

        assertEquals("1", opened(activity.findViewById(R.id.gridview_man), 1));
        assertEquals("8", opened(activity.findViewById(R.id.mylistview), 1));
        assertEquals("5", opened(bannerPages().getChildAt(1), 0)); // banner classify 01: books 1, 5, 7
    }

    /** 女频 with the server unreachable: 加载中 while waiting, then the error view; its reload shows the sections. */
    @Test
    public void femaleShowsLoadingThenErrorAndReloads() throws Exception {
        // Saved so the finally block can put the proxy back for the reload and for later tests.
        String port = System.getProperty("http.proxyPort");
        // The socket is bound to loopback with a backlog of 50 and never calls accept. Connections
        // queue but get no reply, so the request hangs and the loading view stays up.
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress()); // accepts nothing, answers nothing
        System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
        // Dropping pooled connections makes the next request go through the new proxy port instead
        // of reusing a connection that is already open.
        OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
        try {
            start(2);
            // The sleep gives the background request time to start, and idle then runs the
            // main-thread work posted so far, so the loading view is in place.
            Thread.sleep(300);
            shadowOf(getMainLooper()).idle();
            assertNotNull(findText(activity.findViewById(R.id.loading_layout), "加载中..."));
            assertNull(findText(activity.findViewById(R.id.loading_layout), "完本好书"));
            // Closing the socket drops the queued connection, so the request fails and the error
            // view replaces the loading view.
            silent.close();
            waitForText(activity.findViewById(R.id.loading_layout), "加载失败，点击重试");
        } finally {
            // This runs even if an assertion failed. Closing a ServerSocket that is already closed
            // does nothing.
            silent.close();
            System.setProperty("http.proxyPort", port);
        }
        assertEquals("女频\n", text(R.id.tvTitle));
        // The proxy is restored by now, so the reload this tap starts reaches the server.
        findText(activity.findViewById(R.id.loading_layout), "加载失败，点击重试").performClick();
        waitForText(activity.findViewById(R.id.gridview_woman), "总裁的契约新娘");
        // customfirstid 3: 女频精品, 女生也爱看, 女频热门, 言情专区
        assertTrue(text(R.id.gridview_jingpin).startsWith("总裁的契约新娘\n苏小暖\n凤倾天下"));
        assertTrue(text(R.id.gridview_man).startsWith("九天剑帝"));
        assertTrue(text(R.id.gridview_hot).startsWith("甜宠小娇妻"));
        // After the reload, the error text is gone from the loading layout.
        assertNull(findText(activity.findViewById(R.id.loading_layout), "加载失败，点击重试"));
        assertEquals("10", opened(bannerPages().getChildAt(1), 0)); // banner classify 02: books 9, 10, 11
    }
}
