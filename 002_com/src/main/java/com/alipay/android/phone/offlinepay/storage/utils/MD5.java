package com.alipay.android.phone.offlinepay.storage.utils;

import com.alipay.mobile.common.utils.MD5Util;

/**
 * Hex MD5 of a string, used to name each user's card data file.
 */
public class MD5 {
    public static String getHexDigest(String content) {
        return MD5Util.encrypt(content);
    }
}
