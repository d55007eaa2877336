package com.alipay.mobile.common.transportext.biz.diagnose.network;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;

import java.util.List;

/**
 * Sends the diagnosis logs with the monitor logs of the network: one record an entry, carrying the
 * log format's version and the log level it is kept at.
 */
public class UploadManager {

    static final String SUB_TYPE = "DIAGNOSE";

    public static void writeLog(List<String> logs, String version, int level) {
        for (String log : logs) {
            Performance performance = new Performance();
            performance.setSubType(SUB_TYPE);
            performance.setParam1(version);
            performance.setParam2(log);
            performance.setLoggerLevel(level);
            LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_NETWORK, performance);
        }
    }
}
