package com.bellaza.inimage.util;

import android.text.TextUtils;

import java.io.File;

public class FileUtil2 {
    /** True for a non-empty path to a file that exists. */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
