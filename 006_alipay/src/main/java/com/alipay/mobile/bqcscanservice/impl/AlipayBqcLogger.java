package com.alipay.mobile.bqcscanservice.impl;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * The scan service's log adapter: what the camera service logs goes to the app's trace log.
 */
public class AlipayBqcLogger {

    public void i(String tag, String msg) {
        LoggerFactory.getTraceLogger().info(tag, msg);
    }

    public void e(String tag, String msg, Throwable t) {
        LoggerFactory.getTraceLogger().error(tag, msg, t);
    }
}
