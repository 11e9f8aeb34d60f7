/*
 * Stand-in for the app's book server (api.bookapp.example/Book_mfapp, behavior.bookapp.example,
 * the chapter-text and image hosts it hands out, and config.Config.NO_ALI_CALLBACK): a small working
 * server over com.sun.net.httpserver and Gson, every answer computed from books.json and the request.
 */
package com.obtanex.zyad.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * <p>描述：书城服务端替身。作为 HTTP 代理运行（http.proxyHost / http.proxyPort），按请求路径的最后一段分派：
 * Book_mfapp 下的各 servlet、app_user_behavior（行为上报）、no_ali_callback（错误上报）、
 * chapter（章节正文）以及 cover/、banner/、ad/、avatar/ 下的 .png/.jpg（每类一张纯色小图）。用户状态（书架、购买、余额、阅读进度）保存在内存中。
 */
public class BookServer implements HttpHandler {
    /** 行为上报 key 的后缀，与 HttpManager 中的 BEHAVIOR_KEY 相同 */
    private static final String BEHAVIOR_KEY = "YOUR_BEHAVIOR_KEY";
    private static final String TEXT_URL = "http://text.bookapp.example/chapter";
    private static final String IMG_URL = "http://img.bookapp.example/";

    private static int port;
    private static BookServer instance;
    private static String lastBehaviour;
    private static String lastError;
    private static final List<String> adClicks = new ArrayList<>();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Data data;
    private final Map<Integer, Book> books = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private int nextUserId = 100001;

    // ---------------- data file ----------------
    static class Data {
        int startBalance, topUpRate;
        List<Integer> startShelf;
        Map<String, String> version, miniProgram;
        List<Category> categories;
        List<Book> books;
        List<Custom> customs;
        Map<String, List<Integer>> banners;
        List<Ad> ads;
    }
    static class Category { int id, classid; String name; }
    static class Book {
        int bookId, twoclassid, totalClick, bookPrice;
        String bookName, authorName, description, serialStatus;
        List<Chapter> chapters;
    }
    static class Chapter { String name; int price; }
    static class Custom { int customid, customfirstid, style, bookType; String customName, order; List<Integer> books; }
    static class Ad { int type; String material, active; }

    /** 一个用户：首次出现时以数据文件中的起始余额创建 */
    static class User {
        String id, nickname, headimgurl, sex, openid, unionid, province, city, usertype = "0";
        int balance, fee;
        final List<Integer> shelf = new ArrayList<>();
        final Map<Integer, Integer> progress = new HashMap<>();
        final Set<String> bought = new HashSet<>();
        final List<Map<String, Object>> purchases = new ArrayList<>(), topups = new ArrayList<>();
    }

    BookServer() {
        try (InputStream in = BookServer.class.getResourceAsStream("books.json")) {
            data = gson.fromJson(new InputStreamReader(in, "UTF-8"), Data.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Book b : data.books) books.put(b.bookId, b);
    }

    // ---------------- API for tests and the start command ----------------

    /** Starts the server once per JVM on a free port of 127.0.0.1, makes it the HTTP proxy, returns the port. */
    public static synchronized int start() {
        if (port == 0) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", instance = new BookServer());
                server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "BookServer");
                        t.setDaemon(true);
                        return t;
                    }
                }));
                server.start();
                port = server.getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** The json of the last accepted behaviour report (app_user_behavior), or null. */
    public static synchronized String lastBehaviour() {
        return lastBehaviour;
    }

    /** The err text of the last NO_ALI_CALLBACK call, or null. */
    public static synchronized String lastError() {
        return lastError;
    }

    /** The url of every reported ad click (Book_AdClick_Servlet), oldest first. */
    public static synchronized List<String> adClicks() {
        return new ArrayList<>(adClicks);
    }

    /** A test's own top-up (billing isn't rebuilt): money 元 now, first in the user's 充值 list; adds what it buys. */
    public static synchronized void topUp(String userid, int money) {
        User u = instance.user(userid);
        u.topups.add(0, obj("money", "" + money, "time", now()));
        u.balance += money * instance.data.topUpRate;
    }

    public static void main(String[] args) {
        System.out.println(start());
    }

    // ---------------- HTTP ----------------

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "" : uri.getPath();
            String lower = path.toLowerCase();
            if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
                // 路径的第一段是图的种类（cover、banner、ad、avatar），各有一张纯色图在 books.json 旁边
                try (InputStream img = BookServer.class.getResourceAsStream(path.split("/")[1] + ".png")) {
                    if (img == null) {
                        send(ex, 404, "text/plain", new byte[0]);
                    } else {
                        send(ex, 200, "image/png", bytes(img));
                    }
                }
                return;
            }
            Map<String, String> p = new HashMap<>();
            parse(uri.getRawQuery() == null ? null : uri.getRawQuery().replace("+", "%2B"), p); // 查询串中 + 即 +
            parse(new String(bytes(ex.getRequestBody()), "UTF-8"), p);
            String name = path.substring(path.lastIndexOf('/') + 1);
            synchronized (BookServer.class) {
                if (name.equals("chapter")) {
                    chapterText(ex, p);
                } else if (name.equals("no_ali_callback")) {
                    lastError = p.get("err");
                    send(ex, 200, "text/plain; charset=utf-8", "ok".getBytes("UTF-8"));
                } else if (name.equals("app_user_behavior") && !behaviourKey().equals(p.get("key"))) {
                    sendJson(ex, 403, obj("status", "500"));
                } else {
                    Object answer = answer(name, p);
                    sendJson(ex, answer == null ? 404 : 200, answer == null ? obj("status", "404") : answer);
                }
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, obj("status", "500", "hint", String.valueOf(e)));
        }
    }

    private static void parse(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private void sendJson(HttpExchange ex, int code, Object o) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(o).getBytes("UTF-8"));
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    // ---------------- servlets ----------------

    @SuppressWarnings("fallthrough")
    private Object answer(String name, Map<String, String> p) {
        User u = user(p.get("userid"));
        Book b = books.get(num(p.get("bookid"), -1));
        switch (name) {
            case "Book_Tuijian_Servlet": {                       // 轮播 Binner
                List<Object> list = new ArrayList<>();
                List<Integer> ids = data.banners.get(p.get("classify"));
                for (Integer id : page(ids == null ? Collections.<Integer>emptyList() : ids, p, 4)) {
                    list.add(obj("bookId", id, "tuijianUrl", IMG_URL + "banner/" + p.get("classify") + "_" + id + ".jpg"));
                }
                return listAnswer(list);
            }
            case "Book_shou2_Servlet":                             // BookStore
            case "Book_newbookstore_Servlet":
            case "Book_HomePage_Servlet": {                        // BookstoreInfo
                boolean home = name.equals("Book_HomePage_Servlet");
                int first = home ? 4 : num(p.get("customfirstid"), 1);
                List<Object> list = new ArrayList<>();
                for (Custom c : page(customs(first), p, 4)) {
                    Map<String, Object> m = obj("customid", c.customid, "customName", c.customName, "bookType", c.bookType,
                            "booktext", items(page(booksOf(c), 1, c.bookType)));
                    if (home) m.put("style", c.style);
                    list.add(m);
                }
                return listAnswer(list);
            }
            case "Book_Custom_ification": {                       // More
                Custom c = custom(num(p.get("customid"), -1));
                List<Object> list = c == null ? new ArrayList<>() : items(page(booksOf(c), p, c.bookType));
                return obj("status", list.isEmpty() ? "100" : "000", "result", obj("booktext", list));
            }
            case "Book_Bangdan_Servlet": {                        // BDlist
                List<Object> list = new ArrayList<>();
                for (Custom c : page(customs(num(p.get("customfirstid"), 6)), p, 20)) {
                    list.add(obj("customid", c.customid, "customName", c.customName));
                }
                return listAnswer(list);
            }
            case "Book_classify_Servlet": {                       // BookClassify
                List<Object> list = new ArrayList<>();
                for (Category c : data.categories) {
                    if (String.valueOf(c.classid).equals(p.get("classid"))) list.add(obj("twoclassifctionid", c.id, "name", c.name));
                }
                return listAnswer(list);
            }
            case "Book_ification_Servlet": {                      // ClassifyInfo
                Category cat = null;
                List<Book> list = new ArrayList<>();
                for (Category c : data.categories) if (String.valueOf(c.id).equals(p.get("twoclassid"))) cat = c;
                for (Book x : books.values()) if (cat != null && x.twoclassid == cat.id) list.add(x);
                List<Object> got = items(page(list, p, 20));
                return obj("status", got.isEmpty() ? "100" : "000",
                        "result", obj("titleName", cat == null ? "" : cat.name, "booktext", got));
            }
            case "Book_SOSO_Servlet":                             // SearchInfo
            case "Book_searchList_Servlet": {                     // SearchList
                String word = p.get("bookname") == null ? "" : p.get("bookname").trim();
                List<Book> list = new ArrayList<>();
                for (Book x : books.values()) {
                    if (!word.isEmpty() && (x.bookName.contains(word) || x.authorName.contains(word) || category(x).contains(word))) list.add(x);
                }
                List<Object> got = items(page(list, p, 20));
                if (name.equals("Book_SOSO_Servlet")) for (Object o : got) ((Map<?, ?>) o).remove("totalClick");
                return listAnswer(got);
            }
            case "Book_like_Servlet": {                           // LikeMore：不在书架上的书，按热度
                List<Book> list = new ArrayList<>();
                for (Book x : byClicks()) if (!u.shelf.contains(x.bookId)) list.add(x);
                return listAnswer(items(page(list, p, 8)));
            }
            case "Book_booksparti_Servlet": {                     // BookDetailsInfo
                if (b == null) return obj("status", "100");
                Integer read = u.progress.get(b.bookId);
                return obj("status", "000", "result", obj("bookid", b.bookId, "bookName", b.bookName,
                        "authorName", b.authorName, "coverUrl", cover(b), "description", b.description,
                        "serialStatus", b.serialStatus, "updateChapterName", chapterName(b, b.chapters.size()),
                        "bookbookcase", shelfFlag(u, b), "read_status", read == null ? "0" : "1",
                        "firstChapterId", read == null ? 1 : read));
            }
            case "Book_bookrack_Servlet": {                       // BookSchedule：type 0 加入，1 移出
                if (b == null) return obj("status", "100", "bookbookcase", 1);
                u.shelf.remove((Integer) b.bookId);
                if ("0".equals(p.get("type"))) u.shelf.add(0, b.bookId);
                return obj("status", "000", "bookbookcase", shelfFlag(u, b));
            }
            case "Book_dreaderqur_Servlet": {                     // BookHomeList
                List<Object> list = new ArrayList<>();
                for (Integer id : page(u.shelf, p, 20)) {
                    Book x = books.get(id);
                    int ch = progress(u, x);
                    list.add(obj("bookId", x.bookId, "bookName", x.bookName, "coverUrl", cover(x), "chapterid", ch,
                            "chapterName", chapterName(x, ch), "total", x.chapters.size()));
                }
                return listAnswer(list);
            }
            case "readcontent":                                    // db.BookList
                return read(u, b, num(p.get("chapterid"), -1), "1".equals(p.get("type")));
            case "Book_catalogue_Servlet": {                      // CatalogueList，没有更多时 "500"
                List<Object> list = new ArrayList<>();
                if (b != null) {
                    List<Integer> ids = new ArrayList<>();
                    for (int i = 1; i <= b.chapters.size(); i++) ids.add(i);
                    for (Integer i : page(ids, p, 100)) list.add(obj("bookid", b.bookId, "chapterid", i, "name", chapterName(b, i)));
                }
                return obj("status", list.isEmpty() ? "500" : "000",
                        "result", obj("bookbookcase", b == null ? 1 : shelfFlag(u, b), "chapterdir", list));
            }
            case "Book_userKogin_Servlet":                        // UserInfo
                return userInfo(u);
            case "Book_dingyue_Servlet":                          // BuybookInfo
                return listAnswer(page(u.purchases, p, 20));
            case "Book_chongzhi_Servlet":                         // UpmonyInfo
                return listAnswer(page(u.topups, p, 20));
            case "Book_Ad_Servlet": {                             // AdBean
                for (Ad a : data.ads) {
                    if (String.valueOf(a.type).equals(p.get("type"))) return obj("status", "000", "material", a.material, "active", a.active);
                }
                return obj("status", "100");
            }
            case "Book_AdClick_Servlet":
                adClicks.add(p.get("url"));
                return obj("status", "000");
            case "Book_switch_app_servlet": {                     // DefaultMsg
                Map<String, Object> m = obj("status", "000");
                m.putAll(data.miniProgram);
                return m;
            }
            case "app_user_behavior":                             // DefaultMsg（key 已核对）
                lastBehaviour = p.get("json");
                return obj("status", "000");
            case "Book_version_Servlet": {                        // Version（getverson）
                Map<String, Object> m = obj("status", "000");
                m.putAll(data.version);
                return m;
            }
            case "Book_userNormal_Servlet": {                     // UserInfo（getNormaluserinfo）：新用户
                while (users.containsKey(String.valueOf(nextUserId))) nextUserId++;
                User n = user(String.valueOf(nextUserId));
                n.sex = p.get("sex");
                return userInfo(n);
            }
            case "Book_upUser_Servlet":                           // UserInfo（upUserInfo）：按 openid 找到或新建用户
                u = null;
                for (User x : users.values()) if (x.openid != null && x.openid.equals(p.get("openid"))) u = x;
                if (u == null) {
                    while (users.containsKey(String.valueOf(nextUserId))) nextUserId++;
                    u = user(String.valueOf(nextUserId));
                }
                // fall through: save the WeChat profile
            case "Book_bindWX_Servlet":                           // UserInfo（bindWX）
            case "Book_upbindUser_Servlet":                       // UserInfo（upbindUserInfo）
                if (p.get("nickname") != null) u.nickname = p.get("nickname");
                if (p.get("headimgurl") != null) u.headimgurl = p.get("headimgurl");
                u.sex = p.get("sex");
                u.openid = p.get("openid");
                u.unionid = p.get("unionid");
                u.province = p.get("province");
                u.city = p.get("city");
                u.usertype = "1";
                return userInfo(u);
            case "Book_checkbook_Servlet": {                      // BookPlan（checkbook）
                if (b == null) return obj("status", "100");
                int ch = progress(u, b);
                return obj("status", "000", "bookid", b.bookId, "chapterid", ch, "chapterName", chapterName(b, ch));
            }
            default:
                return null;
        }
    }

    /** readcontent：免费或已购章节 "000"；余额不足 "101"；收费章节 "200"，type "1" 时购买 */
    private Object read(User u, Book b, int ch, boolean buy) {
        if (b == null || ch < 1 || ch > b.chapters.size()) return obj("status", "100", "hint", "章节不存在");
        boolean perBook = b.bookPrice > 0;
        int cost = perBook ? b.bookPrice : b.chapters.get(ch - 1).price;
        Map<String, Object> m = obj("status", "000", "hint", "", "bookid", "" + b.bookId, "bookName", b.bookName,
                "coverUrl", cover(b), "chapterid", "" + ch, "chapterName", chapterName(b, ch),
                "up", "" + (ch - 1), "down", "" + (ch < b.chapters.size() ? ch + 1 : 0),
                "price", "" + (b.chapters.get(ch - 1).price == 0 ? 0 : cost),
                "content", TEXT_URL + "?bookid=" + b.bookId + "&chapterid=" + ch + "&userid=" + enc(u.id));
        u.progress.put(b.bookId, ch); // 读到的章节（书架的 chapterid）：付费章节未买时也记下，书架再点时扣费或提示充值
        if (!canRead(u, b, ch)) {
            if (!buy || u.balance < cost) m.remove("content"); // 正文地址只随免费或已购的回答给出
            if (u.balance < cost) {
                m.put("status", "101");
                m.put("hint", "余额不足");
                m.put("payprice", "" + cost);
                m.put("paystatus", perBook ? "1" : "0");
                return m;
            }
            if (!buy) {
                m.put("status", "200");
                m.put("hint", perBook ? "本书按本收费" + cost + "看点，是否购买全本？" : "本章需要" + cost + "看点，是否购买？");
                return m;
            }
            u.balance -= cost;
            u.fee += cost;
            u.bought.add(perBook ? b.bookId + ":*" : b.bookId + ":" + ch);
            u.purchases.add(0, obj("bookName", b.bookName, "chapterName", perBook ? "全本" : chapterName(b, ch),
                    "price", "" + cost, "time", now()));
        }
        return m;
    }

    /** 章节正文：只有免费章节或该用户已购章节才给出 */
    private void chapterText(HttpExchange ex, Map<String, String> p) throws IOException {
        Book b = books.get(num(p.get("bookid"), -1));
        int ch = num(p.get("chapterid"), -1);
        if (b == null || ch < 1 || ch > b.chapters.size()) {
            send(ex, 404, "text/plain; charset=utf-8", "章节不存在".getBytes("UTF-8"));
        } else if (!canRead(user(p.get("userid")), b, ch)) {
            send(ex, 403, "text/plain; charset=utf-8", "本章尚未购买".getBytes("UTF-8"));
        } else {
            String text = "《" + b.bookName + "》 " + chapterName(b, ch) + "\n\n　　" + b.description
                    + "\n\n　　（" + b.authorName + " 著，" + chapterName(b, ch) + " 完）";
            send(ex, 200, "text/plain; charset=utf-8", text.getBytes("UTF-8"));
        }
    }

    // ---------------- helpers ----------------

    private User user(String id) {
        if (id == null) id = "";
        User u = users.get(id);
        if (u == null) {
            u = new User();
            u.id = id;
            u.nickname = id.isEmpty() ? "游客" : "书友" + id;
            u.headimgurl = IMG_URL + "avatar/default.png";
            u.balance = data.startBalance;
            u.shelf.addAll(data.startShelf);
            users.put(id, u);
        }
        return u;
    }

    private Map<String, Object> userInfo(User u) {
        return obj("status", "000", "userid", u.id, "nickname", u.nickname, "headimgurl", u.headimgurl,
                "topUpDian", u.balance, "fee", u.fee, "usertype", u.usertype);
    }

    private boolean canRead(User u, Book b, int ch) {
        return b.chapters.get(ch - 1).price == 0 || u.bought.contains(b.bookId + ":*") || u.bought.contains(b.bookId + ":" + ch);
    }

    private static int shelfFlag(User u, Book b) {
        return u.shelf.contains(b.bookId) ? 0 : 1;
    }

    private static int progress(User u, Book b) {
        Integer ch = u.progress.get(b.bookId);
        return ch == null ? 1 : ch;
    }

    private static String chapterName(Book b, int ch) {
        return "第" + ch + "章 " + b.chapters.get(ch - 1).name;
    }

    private static String cover(Book b) {
        return IMG_URL + "cover/" + b.bookId + ".jpg";
    }

    private String category(Book b) {
        for (Category c : data.categories) if (c.id == b.twoclassid) return c.name;
        return "";
    }

    private List<Custom> customs(int customfirstid) {
        List<Custom> list = new ArrayList<>();
        for (Custom c : data.customs) if (c.customfirstid == customfirstid) list.add(c);
        return list;
    }

    private Custom custom(int customid) {
        for (Custom c : data.customs) if (c.customid == customid) return c;
        return null;
    }

    /** 栏目的书：数据中列出的，或按 order 计算（click 热度从高到低，new 最新的在前） */
    private List<Book> booksOf(Custom c) {
        List<Book> list = new ArrayList<>();
        if ("click".equals(c.order)) return byClicks();
        if ("new".equals(c.order)) {
            list.addAll(books.values());
            Collections.reverse(list);
            return list;
        }
        for (Integer id : c.books) list.add(books.get(id));
        return list;
    }

    private List<Book> byClicks() {
        List<Book> list = new ArrayList<>(books.values());
        Collections.sort(list, new Comparator<Book>() {
            @Override
            public int compare(Book a, Book b) {
                return b.totalClick - a.totalClick;
            }
        });
        return list;
    }

    /** BooktextBean / SearchInfo.ResultBean 形状 */
    private static List<Object> items(List<Book> list) {
        List<Object> out = new ArrayList<>();
        for (Book b : list) {
            out.add(obj("bookId", b.bookId, "bookName", b.bookName, "authorName", b.authorName, "coverUrl", cover(b),
                    "description", b.description, "totalClick", b.totalClick));
        }
        return out;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p, int defSize) {
        int size = num(p.get("pageSize"), defSize);
        return page(all, num(p.get("pageNumber"), 1), size < 1 ? defSize : size);
    }

    private static <T> List<T> page(List<T> all, int pageNumber, int size) {
        long from = (long) (Math.max(pageNumber, 1) - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> listAnswer(List<?> list) {
        return obj("status", list.isEmpty() ? "100" : "000", "result", list);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** MD5（32 位大写）of yyyyMMdd + BEHAVIOR_KEY，与 HttpManager.UPinfo 相同 */
    private static String behaviourKey() {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(
                    (new SimpleDateFormat("yyyyMMdd").format(new Date()) + BEHAVIOR_KEY).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
