package com.alipay.mobile.common.nbnet.biz.util;

/**
 * Small conversions of nbnet.
 */
public class NBNetCommonUtil {

    /** The given port, or when it is -1 (none in the URL) the protocol's own: 443 for https, else 80. */
    public static int resolvePort(int port, String protocol) {
        if (port > 0) {
            return port;
        }
        return "https".equalsIgnoreCase(protocol) ? 443 : 80;
    }

    /** The number the text holds, or 0 when it holds none. */
    public static int toInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
