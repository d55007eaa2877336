/*
 * Holds the app key and callback that WifiLocateRunnable reads for one Wi-Fi lookup, and supplies
 * the msp tid that the request sends.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

import java.lang.reflect.Method;

public final class WifiLocateTask {

	String					appKey;
	WifiLocationCallback	callback;

	public WifiLocateTask(String appKey, WifiLocationCallback callback) {
		this.appKey = appKey;
		this.callback = callback;
	}

	// Reads the msp tid through reflection; returns "" when it cannot be obtained
	static String getMspTid() {
		String MspTid = "";
		try {
			Class cls = Class.forName("com.ali.user.mobile.info.AppInfo");
			// Both methods are looked up with getDeclaredMethod and made accessible so that
			// non-public members can be called; getInstance is invoked as a static method with a
			// null receiver.
			Method getInstance = cls.getDeclaredMethod("getInstance", new Class[0]);
			getInstance.setAccessible(true);
			Object appInfo = getInstance.invoke(null);
			Method getMspTid = cls.getDeclaredMethod("getMspTid");
			getMspTid.setAccessible(true);
			Object mspTid = getMspTid.invoke(appInfo);
			MspTid = mspTid.toString();
		} catch (Exception e) {
			TraceLogger rHLog = LoggerFactory.getTraceLogger();
			StringBuilder stringBuilder = (new StringBuilder()).append("getMspTid error ");
			rHLog.info("LBSWifiLocation", stringBuilder.append(e).toString());
		}
		return MspTid;
	}
}
