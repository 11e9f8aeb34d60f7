/*
 * Wraps one private SharedPreferences file named zyad, opened through MyApplication.context on
 * every call. Missing keys read as false or 0 for the boolean and int getters.
 */
package com.obtanex.zyad.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtanex.zyad.MyApplication;

/**
 * <p>描述：应用的 SharedPreferences
 */
public class SpUtils {
    private static final String NAME = "zyad";

    private static SharedPreferences sp() {
        // MyApplication.context must be set before the first call; a null there throws
        // NullPointerException.
        return MyApplication.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** 没有时返回空串 */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background. A read right after
        // sees the new value, but a process killed just after may lose it.
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
