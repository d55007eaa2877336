/*
 * URL-encodes and decodes strings with java.net. On an unsupported charset, malformed input or
 * other exception, it logs the error and returns the input unchanged.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import com.alipay.mobile.common.logging.LogCatLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlCoderHelper {


    /**
     * Example: "a b" with UTF-8 gives "a+b". A null value makes URLEncoder throw, which the last
     * catch handles, so null is returned.
     */
    public static String encoder(String value, String enc) {
        try {
            return URLEncoder.encode(value, enc);

        } catch (UnsupportedEncodingException e) {
            LogCatLog.printStackTraceAndMore(e);
        } catch (IllegalArgumentException ia) {
            LogCatLog.printStackTraceAndMore(ia);

        } catch (Exception ea) {
            LogCatLog.printStackTraceAndMore(ea);

        }
        return value;
    }

    public static String encoderUtf8(String value) {
        return encoder(value, "UTF-8");
    }


    /**
     * Malformed input such as "%zz" makes URLDecoder throw IllegalArgumentException, so the
     * original string is returned.
     */
    public static String decoder(String value, String enc) {
        try {
            return URLDecoder.decode(value, enc);
        } catch (UnsupportedEncodingException e) {
            LogCatLog.printStackTraceAndMore(e);

        } catch (IllegalArgumentException ia) {
            LogCatLog.printStackTraceAndMore(ia);

        } catch (Exception ea) {
            LogCatLog.printStackTraceAndMore(ea);

        }
        return value;
    }

    public static String decoderUtf8(String value) {
        return decoder(value, "UTF-8");
    }

}
