/*
 * Routes each level of the adapter's log interface to the matching method of the trace logger from
 * LoggerFactory, passing tag, message and throwable through unchanged.
 */
package com.alipay.multimedia.adapter.alipay;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.multimedia.adapter.AdapterFactory;

public class AlipayLog implements AdapterFactory.L {

    @Override
    public void d(String tag, String msg) {
        // The trace logger is fetched on every call rather than held in a field.
        LoggerFactory.getTraceLogger().debug(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        LoggerFactory.getTraceLogger().error(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        LoggerFactory.getTraceLogger().error(tag, msg, tr);
    }

    @Override
    public void i(String tag, String msg) {
        LoggerFactory.getTraceLogger().info(tag, msg);
    }

    /**
     * Verbose messages map to the trace logger's verbose level; none is dropped here.
     */
    @Override
    public void v(String tag, String msg) {
        LoggerFactory.getTraceLogger().verbose(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        LoggerFactory.getTraceLogger().warn(tag, msg);
    }


}
