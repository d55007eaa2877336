package com.alipay.mbxsgsg.monitor;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports what goes wrong with the message box's data to the monitor log (biz "MTBIZ_MB_BN", the
 * name the message converter reports under): a received message that could not be routed or
 * stored, a user's table found without data, and the state (holds data or not) a table is left in
 * after a write.
 */
public class FailedMsgRecorder {
    private static final String BIZ = "MTBIZ_MB_BN";

    /** A received message that was dropped; the raw record goes along. */
    public static void record(String message) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("record", message);
        LoggerFactory.getMonitorLogger().mtBizReport(BIZ, "BN_MSG_FAILED", "1", params);
    }

    /** The user's table was found without data. */
    public static void record(String userId, String tableName) {
        record(userId, tableName, false);
    }

    /** Whether the user's table was found holding data (false: its data is lost). */
    public static void record(String userId, String tableName, boolean hasData) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("table", tableName);
        LoggerFactory.getMonitorLogger().mtBizReport(BIZ, hasData ? "BN_DATA_EXIST" : "BN_DATA_LOST",
                hasData ? "0" : "1", params);
    }

    /** The state a write left the user's table in: holding data or empty. */
    public static void recordTableState(String userId, String tableName, boolean hasData) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("table", tableName);
        params.put("hasData", String.valueOf(hasData));
        LoggerFactory.getMonitorLogger().mtBizReport(BIZ, "BN_TABLE_STATE", "0", params);
    }
}
