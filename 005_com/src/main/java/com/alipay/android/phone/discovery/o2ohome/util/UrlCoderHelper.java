/*
 * URL-decodes and URL-encodes strings with a named charset, with UTF-8 shortcuts.
 */
package com.alipay.android.phone.discovery.o2ohome.util;

import com.alipay.mobile.common.logging.LogCatLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlCoderHelper {
    /**
     * Returns the input unchanged if the charset is unsupported; malformed escapes such as a lone
     * % throw IllegalArgumentException, which is not caught here.
     */
    public static String decoder(String rawParam, String char_set) {
        String ret = rawParam;
        try {
            ret = URLDecoder.decode(rawParam, char_set);
        } catch (UnsupportedEncodingException e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return ret;
    }

    public static String decoderUtf8(String rawParam) {
        return decoder(rawParam, "UTF-8");
    }

    /**
     * Falls back to the raw input on an unknown charset; spaces encode as '+', so "a b" becomes
     * "a+b".
     */
    public static String encoder(String rawParam, String char_set) {
        String ret = rawParam;
        try {
            ret = URLEncoder.encode(rawParam, char_set);
        } catch (UnsupportedEncodingException e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return ret;
    }

    public static String encoderUtf8(String rawParam) {
        return encoder(rawParam, "UTF-8");
    }
}
