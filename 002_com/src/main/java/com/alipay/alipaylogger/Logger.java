/*
 * Contract Log forwards each level's tag and message to once it is installed.
 */
package com.alipay.alipaylogger;

public interface Logger {
    int d(String tag, String msg);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int v(String tag, String msg);

    int w(String tag, String msg);
}
