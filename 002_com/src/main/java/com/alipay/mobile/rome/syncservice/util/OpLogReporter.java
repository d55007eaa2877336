package com.alipay.mobile.rome.syncservice.util;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;

import java.util.Map;

/**
 * Reports one sync oplog line (the event or opcode, the time, a size or description and one extra
 * value) to the sync-message monitor point. A failed report is only logged.
 */
public final class OpLogReporter {

    private static final String TAG = "OpLogReporter";

    public static void report(String type, String time, String param, String extra) {
        report(type, time, param, extra, null);
    }

    public static void report(String type, String time, String param, String extra, Map extInfos) {
        try {
            MonitorSyncLink.monitors(type, time, param, extra, extInfos);
        } catch (Throwable t) {
            LogUtils.e(TAG, "report: [ Exception=" + t + " ]");
        }
    }

    /**
     * Errors go to the sync-link exception point, which catches its own failures.
     */
    public static void reportError(String type, String time, String errorCode, String extra, Map extInfos) {
        MonitorSyncLink.monitorExp(type, time, errorCode, extra, extInfos);
    }
}
