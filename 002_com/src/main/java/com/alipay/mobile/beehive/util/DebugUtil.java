/*
 * Gates trace logging on whether the launcher application's context is debuggable, so both log
 * methods write at info level only in debuggable builds. isDebug is checked again on every call
 * rather than cached.
 */
package com.alipay.mobile.beehive.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class DebugUtil {
    public static boolean isDebug() {
        return LoggingUtil.isDebuggable(LauncherApplicationAgent.getInstance().getApplicationContext());
    }

    public static void log(String tag, String message) {
        if (isDebug()) {
            LoggerFactory.getTraceLogger().info(tag, message);
        }
    }

    // Concatenates all parts into one message; logs only in debuggable builds
    public static void log(String tag, Object... parts) {
        // Null or empty parts log nothing, and because of short-circuiting the debuggability check
        // is then never made.
        if (parts != null && parts.length > 0 && isDebug()) {
            int count = parts.length;
            String message = "";

            for(int i = 0; i < count; ++i) {
                Object part = parts[i];
                // Each part goes through MiscUtil.safeToString and the parts are joined with no
                // separator between them.
                String next = message + MiscUtil.safeToString(part);
                message = next;
            }

            LoggerFactory.getTraceLogger().info(tag, message);
        }

    }
}
