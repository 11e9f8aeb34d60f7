/*
 * Calls HttpManager directly against the book server, using a PayActivity only as context, and
 * checks the beans that come back: version, user creation and binding, search, store sections and
 * the last chapter read. Each call gets a fresh Got, which collects the bean from whichever
 * callback interface HttpManager uses, and await polls until it arrives. The last test sends a
 * behaviour report through Utils.upUserInfo and an error report through MyTask, then reads what
 * BookServer last received. Several tests change the same user's server state, such as reading
 * chapter 2 or binding an openid, and each checks state it has just set.
 */
package com.obtanex.zyad;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.obtanex.zyad.activity.PayActivity;
import com.obtanex.zyad.bean.BookPlan;
import com.obtanex.zyad.bean.BookStore;
import com.obtanex.zyad.bean.SearchList;
import com.obtanex.zyad.bean.UserInfo;
import com.obtanex.zyad.bean.Version;
import com.obtanex.zyad.callback.JsonCallback;
import com.obtanex.zyad.callback.XzCallBack;
import com.obtanex.zyad.db.BookList;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.server.BookServer;
import com.obtanex.zyad.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import task.MyTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The HttpManager calls no screen makes yet, the behaviour report and MyTask's error report, against the book server. */
public class HttpManagerTest extends AppTestBase {
    /**
     * A fresh PayActivity for each test, built in setUp.
     */
    private Activity act;
    /**
     * The id the app is running as, copied in setUp. Tests embed it in ids and messages so that
     * their results can't match another test's.
     */
    private String uid;

    /** Takes the bean of either callback kind (JsonCallback or XzCallBack); use as new Got&lt;Bean&gt;() {}. */
    private abstract static class Got<T> extends JsonCallback<T> implements XzCallBack<T> {
        /**
         * The field is volatile because the callback may set it on another thread while await
         * polls it.
         */
        private volatile T value;

        @Override
        public void onSuccess(Response<T> response) {
            value = response.body();
        }

        @Override
        public void onSuccess(T t) {
            value = t;
        }

        /**
         * Cached answers and errors are ignored, so after an error value stays null and await
         * keeps waiting until waitFor gives up.
         */
        @Override
        public void onCacheSuccess(T t) {
        }

        @Override
        public void onError(T t) {
        }

        T await() throws Exception {
            // Once set, value keeps its first bean. Calling await again returns that same bean
            // without a new request, as the tests do.
            waitFor(() -> value != null);
            return value;
        }
    }

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(PayActivity.class).setup().get();
        uid = MyApplication.uid;
    }

    @Test
    public void profileCallsMakeBindAndUpdateUsers() throws Exception {
        Got<Version> version = new Got<Version>() {};
        HttpManager.getverson(act, "Book_version_Servlet", uid, version);
        // The server reports version 1.2.0.
        assertEquals("1.2.0", version.await().getVersionName());

        Got<UserInfo> normal = new Got<UserInfo>() {};
        HttpManager.getNormaluserinfo(act, "Book_userNormal_Servlet", "ceshi", "app1", "1", normal);
        UserInfo fresh = normal.await();
        // The normal-user call registers a new user: an all-digit id that differs from the current
        // one, with a starting balance of 50.
        assertTrue(fresh.getUserid().matches("\\d+"));
        assertNotEquals(uid, fresh.getUserid());
        assertEquals(50, fresh.getTopUpDian());

        // The openid is built from uid, so each user binds a distinct one.
        String openid = "o-" + uid;
        Got<UserInfo> bind = new Got<UserInfo>() {};
        HttpManager.bindWX(act, "Book_bindWX_Servlet", uid, "ceshi", openid, "小明", "广东", "深圳", "1",
                "http://img.bookapp.example/wx/a.png", "u1", "app1", bind);
        UserInfo bound = bind.await();
        // Binding keeps the current user's id and stores the nickname, avatar and user type it was
        // given.
        assertEquals(uid, bound.getUserid());
        assertEquals("小明", bound.getNickname());
        assertEquals("http://img.bookapp.example/wx/a.png", bound.getHeadimgurl());
        assertEquals("1", bound.getUsertype());

        Got<UserInfo> rebind = new Got<UserInfo>() {};
        HttpManager.upbindUserInfo(act, "Book_upbindUser_Servlet", uid, "ceshi", openid, "小明二", "广东", "深圳", "1",
                "http://img.bookapp.example/wx/b.png", "u1", "app1", rebind);
        // A second bind with the same openid replaces the nickname.
        assertEquals("小明二", rebind.await().getNickname());

        // upUserInfo carries no user id: the server finds the user by the bound openid
        Got<UserInfo> up = new Got<UserInfo>() {};
        HttpManager.upUserInfo(act, "Book_upUser_Servlet", "ceshi", openid, "小红", "广东", "广州", "2",
                "http://img.bookapp.example/wx/c.png", "u1", "app1", up);
        assertEquals(uid, up.await().getUserid());
        assertEquals("小红", up.await().getNickname());
    }

    @Test
    public void searchListFindsByWordAndNewbookstorePagesSections() throws Exception {
        Got<SearchList> found = new Got<SearchList>() {};
        HttpManager.searchList(act, "Book_searchList_Servlet", uid, "剑帝", "1", "20", found);
        assertEquals(1, found.await().getResult().size());
        assertEquals("九天剑帝", found.await().getResult().get(0).getBookName());
        Got<SearchList> none = new Got<SearchList>() {};
        HttpManager.searchList(act, "Book_searchList_Servlet", uid, "无此书名", "1", "20", none);
        // A word with no match gives status "100" and an empty result, not an error.
        assertEquals("100", none.await().getStatus());
        assertTrue(none.await().getResult().isEmpty());

        Got<BookStore> store = new Got<BookStore>() {};
        HttpManager.newbookstore(act, "Book_newbookstore_Servlet", uid, "2", "2", "2", store);
        // The store answer holds two sections. The first is 男频热门 with six books, starting with
        // 热血少年王.
        BookStore.ResultBean section = store.await().getResult().get(0);
        assertEquals("男频热门", section.getCustomName());
        assertEquals(6, section.getBooktext().size());
        assertEquals("热血少年王", section.getBooktext().get(0).getBookName());
        assertEquals(2, store.await().getResult().size());
        Got<BookStore> end = new Got<BookStore>() {};
        HttpManager.newbookstore(act, "Book_newbookstore_Servlet", uid, "2", "3", "2", end);
        // Asking with "3" as the fourth argument gives status 100, the answer for no more
        // sections.
        assertEquals("100", end.await().getStatus());
    }

    @Test
    public void checkbookGivesTheChapterLastRead() throws Exception {
        Got<BookPlan> before = new Got<BookPlan>() {};
        HttpManager.checkbook(act, "Book_checkbook_Servlet", uid, "1", before);
        // Before any reading, book 1 reports chapter 1 as the last read.
        assertEquals(1, before.await().getChapterid());

        Got<BookList> read = new Got<BookList>() {};
        HttpManager.read(act, "readcontent", uid, "1", "2", "1", read);   // buys chapter 2 (10 看点) and reads it
        assertEquals("000", read.await().getStatus());

        Got<BookPlan> after = new Got<BookPlan>() {};
        HttpManager.checkbook(act, "Book_checkbook_Servlet", uid, "1", after);
        // After reading chapter 2, checkbook reports it along with its name.
        assertEquals(2, after.await().getChapterid());
        assertEquals("第2章 初入宗门", after.await().getChapterName());
    }

    @Test
    public void behaviourAndErrorReportsReachTheServer() throws Exception {
        // The condition also checks for uid, so a report from an earlier test can't satisfy the
        // wait.
        Utils.upUserInfo(act, 3, 2, "1", "2", "10", "read");
        waitFor(() -> BookServer.lastBehaviour() != null && BookServer.lastBehaviour().contains(uid));
        String json = BookServer.lastBehaviour();
        // The behaviour code arrives as the number 3, and the chapter id as the string "2".
        assertTrue(json, json.contains("\"behavior\":3") && json.contains("\"chapterid\":\"2\""));

        // Putting uid in the message makes it unique, so the equality check matches only this
        // report.
        String err = "读取失败 " + uid;
        new MyTask().execute(err);
        waitFor(() -> err.equals(BookServer.lastError()));
    }
}
