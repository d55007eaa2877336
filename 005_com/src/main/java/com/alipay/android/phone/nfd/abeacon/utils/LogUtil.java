package com.alipay.android.phone.nfd.abeacon.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Log of the beacon service, written through the trace logger.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(tag, msg);
    }
}
