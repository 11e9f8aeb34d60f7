/*
 * Writes a bitmap to a file in a folder, choosing the format from the file name's extension.
 */
package com.obtanex.zyad.utils;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <p>描述：保存图片
 */
public class BitmapUtil {

    /** 把 bitmap 存为 dir/name（目录不存在就建），.png 存 PNG，其余存 JPEG */
    public static void saveFile(File dir, Bitmap bitmap, String name) {
        // Stops if the folder is missing and cannot be created; nothing is written then.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w("BitmapUtil", "cannot create " + dir);
            return;
        }
        // Only a name ending in .png, in any letter case, gives PNG; "cover.jpg" or a name with no
        // extension gives JPEG.
        Bitmap.CompressFormat format = name.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, name));
            // Quality 100; PNG is lossless and ignores this value.
            bitmap.compress(format, 100, out);
            out.flush();
        } catch (IOException e) {
            // Failures are logged, and the method returns normally either way.
            Log.w("BitmapUtil", "cannot save " + name, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
