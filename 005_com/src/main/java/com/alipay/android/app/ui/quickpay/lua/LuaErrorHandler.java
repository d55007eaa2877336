/*
 * Reports a caught exception twice, first through LogAgent's exception logger and then as a single
 * error log built from its stack frames.
 */
package com.alipay.android.app.ui.quickpay.lua;

import com.alipay.android.app.util.LogAgent;
import com.alipay.android.app.util.LogUtils;

/**
 * LUA异常处理类
 *
 */
public class LuaErrorHandler {

    /**
     * 记录异常并输出堆栈信息
     */
    public static void handle(Exception e) {
        if (e == null)
            return;

        LogAgent.logException(e, false);

        StringBuffer errorLog = new StringBuffer();

        StackTraceElement[] stackTrace = e.getStackTrace();
        if (stackTrace != null) {
            for (int i = 0; i < stackTrace.length; i++) {
                // Each frame gets its own newline, so a three-frame trace becomes three lines,
                // each ending in a newline.
                errorLog.append(stackTrace[i].toString() + "\n");
            }
        }

        String log = (e == null) ? "" : errorLog.toString();
        LogUtils.logError(log);
    }

}
