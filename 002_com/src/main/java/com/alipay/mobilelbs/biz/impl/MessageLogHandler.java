/*
 * Handler that only logs each message it receives, first its what code and then its full text,
 * under the IndoorLocationServiceImpl tag; it acts on nothing.
 */
package com.alipay.mobilelbs.biz.impl;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class MessageLogHandler extends Handler {
    public final void handleMessage(final Message msg) {
        LoggerFactory.getTraceLogger().info("IndoorLocationServiceImpl",
                "InnerHandler.handleMessage Message = " + msg.what);
        LoggerFactory.getTraceLogger().info("IndoorLocationServiceImpl",
                "InnerHandler.handleMessage msg = " + msg.toString());
    }
}
