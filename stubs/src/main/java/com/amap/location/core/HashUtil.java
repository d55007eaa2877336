// Stand-in for the map SDK's digest helper (com.amap.location.core, outside SDK, not served by any
// public registry). Only the members the project calls: the MD5 of a text's UTF-8 bytes in hex, as
// the project's MD5Util gives it.
package com.amap.location.core;

import com.alipay.mobile.common.utils.MD5Util;

public final class HashUtil {

    /** Returns null for null. */
    public static String hash(String text) {
        return MD5Util.encrypt(text);
    }
}
