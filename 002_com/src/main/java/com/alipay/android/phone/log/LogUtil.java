package com.alipay.android.phone.log;

import com.alipay.alipaylogger.Log;

/**
 * Info log of the GL helpers.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static int info(String tag, String message) {
        return Log.i(tag, message);
    }
}
