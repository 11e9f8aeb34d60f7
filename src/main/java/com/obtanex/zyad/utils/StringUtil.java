/*
 * Sorts the caller's array in place by case-sensitive String order, then joins it with no
 * separator. For example, {"b2","a1"} gives "a1b2".
 */
package com.obtanex.zyad.utils;

import java.util.Arrays;

/**
 * <p>描述：签名用的参数拼接
 */
public class StringUtil {

    /** 把 "key+value" 串按字符串自然顺序排序后直接拼接 */
    public static String stringSort(String[] strs) {
        Arrays.sort(strs);
        StringBuilder builder = new StringBuilder();
        for (String str : strs) {
            builder.append(str);
        }
        return builder.toString();
    }
}
