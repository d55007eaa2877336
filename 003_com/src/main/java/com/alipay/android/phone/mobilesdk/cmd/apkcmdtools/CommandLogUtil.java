package com.alipay.android.phone.mobilesdk.cmd.apkcmdtools;

import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Error log of the command tools: the message parts are joined in order, the stack trace follows,
 * and the line goes to the trace logger under "Cmd" with the given tag in front.
 */
public final class CommandLogUtil {

    public static void logE(String tag, Throwable e, String... msgs) {
        StringBuilder sb = new StringBuilder();
        sb.append(tag).append(": ");
        if (msgs != null) {
            for (String msg : msgs) {
                sb.append(msg);
            }
        }
        if (e != null) {
            sb.append(' ').append(Log.getStackTraceString(e));
        }
        LoggerFactory.getTraceLogger().error("Cmd", sb.toString());
    }
}
