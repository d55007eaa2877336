package com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Helpers of local paths and of stream addresses.
 */
public class PathUtils {

    /** The file path of a path or "file://" uri ("file:///sdcard/a.jpg" gives "/sdcard/a.jpg"). */
    public static String extractPath(String path) {
        if (!TextUtils.isEmpty(path) && path.startsWith("file://")) {
            return Uri.parse(path).getPath();
        }
        return path;
    }

    /** True for an "http://" or "https://" address (any case). */
    public static boolean isHttp(String path) {
        return path != null && (path.regionMatches(true, 0, "http://", 0, 7) || path.regionMatches(true, 0, "https://", 0, 8));
    }

    /** True for an "rtmp://" live stream address (any case). */
    public static boolean isRtmp(String path) {
        return path != null && path.regionMatches(true, 0, "rtmp://", 0, 7);
    }
}
