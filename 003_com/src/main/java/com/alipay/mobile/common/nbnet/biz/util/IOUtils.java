package com.alipay.mobile.common.nbnet.biz.util;

/**
 * File name helpers of nbnet.
 */
public class IOUtils {

    /** The part of the name after its last dot ("a.jpg" gives "jpg"), or "" when it has none. */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
