/*
 * Reports a home-decoration performance event to the monitor logger under the BLESS tag. It always
 * carries the error code and a fixed localPath, plus one optional extra pair.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;

public final class HomeDecorationMonitor {

	public static void reportPerformance(String errCode, String key, String value) {
		Performance performance = new Performance();
		performance.setSubType("HOME_DECORATION");
		performance.addExtParam("errCode", errCode);
		performance.addExtParam("localPath", "DECORATION");
		// The extra pair is added only when both key and value are non-null; LottieCacheUtil
		// passes e with the exception text.
		if (key != null && value != null) {
			performance.addExtParam(key, value);
		}
		LoggerFactory.getMonitorLogger().performance("BLESS", performance);
	}

}
