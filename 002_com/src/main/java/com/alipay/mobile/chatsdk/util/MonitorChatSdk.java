/*
 * Reports an exception to the monitor logger under the client-error monitor point.
 */
package com.alipay.mobile.chatsdk.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;

public class MonitorChatSdk {

	public static void monitorExp(Exception e) {
		LoggerFactory.getMonitorLogger().exception(
				ExceptionID.MONITORPOINT_CLIENTSERR, e);
	}

}
