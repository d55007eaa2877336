package com.bellaza.inimage.util;

import android.text.TextUtils;

/**
 * The file name under which a paster's URL is saved.
 */
public class FileNameUtil {
    /**
     * The last path segment without query or fragment, e.g. "http://h/p/a.png?x=1" gives "a.png";
     * a URL with no such segment gives its hash code in hex.
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url.split("[?#]", 2)[0];
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.length() > 0 ? name : Integer.toHexString(url.hashCode());
    }
}
