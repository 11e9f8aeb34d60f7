/*
 * Reads a whole text file into one string.
 */
package com.obtanex.zyad.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <p>描述：读文本文件
 */
public class FileUtils {

    /** 文件的全部文本（UTF-8）；文件不存在或读不了时返回空串 */
    public static String getFile(String path) {
        File file = new File(path);
        // Directories and missing paths both fail isFile and return "".
        if (!file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks into memory, so the whole file must fit in memory.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding happens only after every byte is read, so multi-byte UTF-8 characters split
            // at chunk edges stay whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Read errors give "" as well, so callers cannot tell an empty file from a failed
            // read.
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
