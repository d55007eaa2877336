package com.alipay.android.app.template;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The template engine's logger: writes through android.util.Log.
 */
public class LogCatLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * The throwable's stack as text.
     */
    public static String getExceptionMsg(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        if (t != null) {
            t.printStackTrace(pw);
        }
        pw.flush();
        return sw.toString();
    }
}
