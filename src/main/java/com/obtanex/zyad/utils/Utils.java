/*
 * Reports user-behaviour events to the server and keeps per-key search history in
 * SharedPreferences. upUserInfo builds a JSON object of user id, channel, the behaviour fields and
 * the device's local time, then posts it through HttpManager.UPinfo without acting on the reply.
 * Each history is stored under its key as a JSON array of strings, newest first. insertHistory
 * reads that array, moves the word to the front, trims it to the limit from setHistoryLength and
 * writes it back.
 */
package com.obtanex.zyad.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.obtanex.zyad.Cfg;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.bean.DefaultMsg;
import com.obtanex.zyad.callback.JsonCallback;
import com.obtanex.zyad.http.HttpManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <p>描述：用户行为上报与搜索历史
 */
public class Utils {
    private static final Gson GSON = new Gson();
    // 每个历史 key 最多保存的条数
    private static final Map<String, Integer> HISTORY_LENGTH = new HashMap<>();

    /**
     * 上报一次用户行为
     *
     * @param behavior  行为（如 7 阅读、8 打开详情）
     * @param page      发生的页面（如 1 书架、2 搜索、15 详情）
     * @param bookid    书 id，没有为空串
     * @param chapterid 章节 id，没有为空串
     * @param total     章节总数，没有为空串
     * @param content   其他内容（搜索词、性别、榜单序号），没有为空串
     */
    public static void upUserInfo(Activity activity, int behavior, int page, String bookid, String chapterid,
                                  String total, String content) {
        // LinkedHashMap keeps insertion order, so the JSON fields appear in the order they are put
        // below.
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("userid", HttpManager.getUserId(MyApplication.uid));
        json.put("paraid", Cfg.CHANNELNAME);
        json.put("behavior", behavior);
        json.put("page", page);
        json.put("bookid", bookid);
        json.put("chapterid", chapterid);
        json.put("total", total);
        json.put("content", content);
        json.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        HttpManager.UPinfo(activity, GSON.toJson(json), new JsonCallback<DefaultMsg>() {
            @Override
            public void onSuccess(Response<DefaultMsg> response) {
            }
        });
    }

    /** 设置 key 下的搜索历史最多保存几条 */
    public static void setHistoryLength(String key, int length) {
        // The limit lives only in this static map. A key with no limit keeps every entry, and
        // limits are gone after the process restarts until this is called again.
        HISTORY_LENGTH.put(key, length);
    }

    /** key 下的搜索历史，最新的在前 */
    public static List<String> readHistory(String key) {
        String saved = SpUtils.getString(key);
        List<String> list = null;
        if (!TextUtils.isEmpty(saved)) {
            try {
                // A stored value that is not a JSON string array throws JsonParseException and
                // counts as no history. A stored "null" parses to null and also ends as an empty
                // list.
                list = GSON.fromJson(saved, new TypeToken<List<String>>() {
                }.getType());
            } catch (JsonParseException e) {
                list = null;
            }
        }
        // Gson builds a new ArrayList on each read, so callers can change the list without
        // touching the stored copy.
        return list == null ? new ArrayList<String>() : list;
    }

    /** 记一条搜索词，同 insertHistory（不重复，所以两个都调也只有一条） */
    public static void saveSearchHistory(String key, String text) {
        insertHistory(key, text);
    }

    /** 把搜索词放到最前：空的不记，已有的移到最前，超过设定条数的去掉最旧的 */
    public static void insertHistory(String key, String text) {
        // Text that is only spaces is skipped. Other text is stored untrimmed, so " a" and "a" are
        // separate entries.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        List<String> list = readHistory(key);
        // remove(Object) drops only the first equal entry. Lists written by this method hold no
        // duplicates, so the word ends up once, at index 0.
        list.remove(text);
        list.add(0, text);
        Integer length = HISTORY_LENGTH.get(key);
        if (length != null) {
            // Example: limit 3, stored [c, b, a], text d gives [d, c, b, a], and the loop drops a.
            // A limit of 0 leaves an empty list.
            while (list.size() > length) {
                list.remove(list.size() - 1);
            }
        }
        SpUtils.putString(key, GSON.toJson(list));
    }
}
