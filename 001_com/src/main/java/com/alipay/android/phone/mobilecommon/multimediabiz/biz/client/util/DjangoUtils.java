package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util;

import android.text.TextUtils;

/**
 * Helpers of the media server's requests.
 */
public class DjangoUtils {

    /** The extension of a file name without the dot ("a.jpg" gives "jpg"), or null when it has none. */
    public static String getExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        int slash = fileName.lastIndexOf('/');
        if (dot <= slash + 1 || dot == fileName.length() - 1) {
            return null;
        }
        return fileName.substring(dot + 1);
    }
}
