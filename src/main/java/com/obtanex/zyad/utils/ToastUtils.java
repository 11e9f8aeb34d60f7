/*
 * Shows a short toast; both methods do the same. Toast.makeText needs a thread with a Looper,
 * normally the main thread.
 */
package com.obtanex.zyad.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * <p>描述：短时提示
 */
public class ToastUtils {

    public static void showShortText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void makeShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
