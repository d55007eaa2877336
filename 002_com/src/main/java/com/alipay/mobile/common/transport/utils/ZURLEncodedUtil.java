package com.alipay.mobile.common.transport.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding of request parameters.
 */
public class ZURLEncodedUtil {

    /**
     * Form-encodes the value in UTF-8, so a space becomes '+'.
     */
    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
