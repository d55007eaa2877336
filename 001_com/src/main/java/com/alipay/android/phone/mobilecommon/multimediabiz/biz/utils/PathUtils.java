package com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Helpers of local paths.
 */
public class PathUtils {

    /** The file path of a path or "file://" uri ("file:///sdcard/a.jpg" gives "/sdcard/a.jpg"). */
    public static String extractPath(String path) {
        if (!TextUtils.isEmpty(path) && path.startsWith("file://")) {
            return Uri.parse(path).getPath();
        }
        return path;
    }
}
