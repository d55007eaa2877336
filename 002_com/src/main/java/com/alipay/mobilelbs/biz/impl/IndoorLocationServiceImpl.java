package com.alipay.mobilelbs.biz.impl;

import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * The indoor location service: the indoor location SDK reports its start-up through an
 * SdkInitHandler, and every message it sends ends in the service's inner handler. Both handlers
 * run on the looper of the thread that makes the service, so it is made on the main thread.
 */
public class IndoorLocationServiceImpl {
    private final MessageLogHandler innerHandler = new MessageLogHandler();

    /**
     * The handler that the indoor location SDK is given for its start-up messages.
     */
    final SdkInitHandler sdkInitHandler = new SdkInitHandler();

    public IndoorLocationServiceImpl() {
        this.sdkInitHandler.service = this;
    }

    /**
     * The SDK's start-up message is logged and passed on to the inner handler.
     */
    private void onSdkInit(Message msg) {
        LoggerFactory.getTraceLogger().info("IndoorLocationServiceImpl", "onSdkInit, what = " + msg.what);
        this.innerHandler.sendMessage(Message.obtain(msg));
    }

    static /* synthetic */ void access$000(IndoorLocationServiceImpl service, Message msg) {
        service.onSdkInit(msg);
    }
}
