package com.alipay.android.phone.scancode.export.tool;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Log of the scan SDK's screens, written through the trace logger.
 */
public class MPScanLog {

    public static void d(String tag, String msg) {
        LoggerFactory.getTraceLogger().debug(tag, msg);
    }

    public static void e(String tag, String msg) {
        LoggerFactory.getTraceLogger().error(tag, msg);
    }
}
