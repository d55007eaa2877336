/*
 * Handler that logs each message and forwards it, with its service field, to
 * IndoorLocationServiceImpl.callOnSdkInit. There is no constructor, so service stays null until
 * assigned.
 */
package com.alipay.mobilelbs.biz.impl;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class SdkInitHandler extends Handler {
    IndoorLocationServiceImpl service;

	public final void handleMessage(final Message msg) {
		LoggerFactory.getTraceLogger().info("IndoorLocationServiceImpl", "SDKInitHandler.handleMessage");

		IndoorLocationServiceImpl.callOnSdkInit(service, msg);
	}
}
