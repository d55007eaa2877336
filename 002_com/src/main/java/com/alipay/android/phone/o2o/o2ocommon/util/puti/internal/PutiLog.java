/*
 * Forwards log messages at debug, error, info, print, verbose and warning levels to the O2OLog
 * singleton, always under the one tag "Puti". Callers pass only the message and, for errors, an
 * optional throwable.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.internal;

import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class PutiLog {

    private static String tag = "Puti";

    public static void d(String msg) {
        O2OLog.getInstance().debug(tag, msg);
    }

    public static void e(String msg) {
        O2OLog.getInstance().error(tag, msg);
    }

    public static void e(String msg, Throwable tr) {
        O2OLog.getInstance().error(tag, msg, tr);
    }

    public static void i(String msg) {
        O2OLog.getInstance().info(tag, msg);
    }

    public static void p(String msg) {
        O2OLog.getInstance().printInfo(tag, msg);
    }

    public static void v(String msg) {
        O2OLog.getInstance().verbose(tag, msg);
    }

    public static void w(String msg) {
        O2OLog.getInstance().warn(tag, msg);
    }
}
