/*
 * Writes warnings to the framework trace logger under the tag "INSDK_LOG " and repeats that prefix
 * inside the message. The pair form joins name and content with a space.
 */
package com.bellaza.inimage.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class InsdkLogger {
    public final static void logWarn (String content) {
        StringBuffer sb = new StringBuffer();
        sb.append("INSDK_LOG ").append(content);
        LoggerFactory.getTraceLogger().warn("INSDK_LOG ", sb.toString());
    }

    public final static void logWarnPair (String name, String content) {
        StringBuffer sb = new StringBuffer();
        sb.append("INSDK_LOG ").append(name).append(" ").append(content);
        LoggerFactory.getTraceLogger().warn("INSDK_LOG ", sb.toString());
    }

    public final static void logEmpty (String... contents) {

    }
}
