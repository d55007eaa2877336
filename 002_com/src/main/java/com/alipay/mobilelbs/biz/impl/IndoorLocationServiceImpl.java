package com.alipay.mobilelbs.biz.impl;

import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * The indoor location service: the indoor location SDK reports its start-up through an
 * SdkInitHandler, which passes each message here to be logged.
 */
public class IndoorLocationServiceImpl {

    /**
     * The SDK's start-up message is logged.
     */
    private void onSdkInit(Message msg) {
        LoggerFactory.getTraceLogger().info("IndoorLocationServiceImpl", "onSdkInit, what = " + msg.what);
    }

    static void callOnSdkInit(IndoorLocationServiceImpl service, Message msg) {
        service.onSdkInit(msg);
    }
}
