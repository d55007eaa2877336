package com.alipay.mobile.common.transport.monitor;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;

/**
 * Uploads the network layer's performance records through the monitor logger.
 */
public class MonitorLoggerUtils {

	public static void uploadPerfLog(Performance perfLog) {
		LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_NETWORK, perfLog);
	}
}
