package com.alipay.multimedia.io;

import android.text.TextUtils;

/**
 * Path helpers of the multimedia library.
 */
public class PathUtils {

    private static final String FILE_SCHEMA = "file://";

    /** Turns a local uri such as file:///sdcard/a.gif into the plain file path; other paths are returned as they are. */
    public static String trimFilePath(String path) {
        if (!TextUtils.isEmpty(path) && path.startsWith(FILE_SCHEMA)) {
            return path.substring(FILE_SCHEMA.length());
        }
        return path;
    }
}
