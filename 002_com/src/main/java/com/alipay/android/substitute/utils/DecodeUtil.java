/*
 * URL-decodes a value; null or empty input returns an empty string, and input that makes decoding
 * throw is returned unchanged.
 */
package com.alipay.android.substitute.utils;

import android.text.TextUtils;

import java.net.URLDecoder;

public class DecodeUtil {
    public static String decode(String value) {
        String str = "";
        if (!TextUtils.isEmpty(value)) {
            try {
                str = URLDecoder.decode(value);
            } catch (Throwable e) {
                str = value;
            }
        }
        return str;
    }
}
