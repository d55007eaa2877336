package com.alipay.apmobilesecuritysdk.commonbiz.monitor;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Writes the security SDK's records (secure-store calls, risk results, sync and sensor data) as
 * behaviour events of the "apsecurity" case, one seed id for each kind of record.
 */
public class LogAgent {

    private static final String USER_CASE_ID = "apsecurity";

    private static void event(String seedId, String param1, String param2, String param3) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(USER_CASE_ID);
        behavor.setSeedID(seedId);
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(param3);
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

    /**
     * One secure-store call: the operation (set, get, del), its call id and its return code.
     */
    public static void log(String operation, String callId, String retCode) {
        event("secstore", operation, callId, retCode);
    }

    public static void logMessage(String message) {
        event("message", message, null, null);
    }

    public static void logData(String data) {
        event("sensordata", data, null, null);
    }

    public static void logEncryptedData(String data) {
        event("encrypteddata", data, null, null);
    }

    public static void logErrStack(String errStack) {
        event("errstack", errStack, null, null);
    }

    public static void logMdap(String log) {
        event("behaviordata", log, null, null);
    }

    public static void logPatternData(String data) {
        event("patterndata", data, null, null);
    }

    public static void logResultData(String data) {
        event("resultdata", data, null, null);
    }

    public static void logSyncData(String data) {
        event("syncdata", data, null, null);
    }

    /**
     * One risk query: its formatted status, result, cost in milliseconds, sealed data, user
     * action, strategy version, raw status and extra text.
     */
    public static void logRiskResult(String status, String result, long costTime, String sealedData, String ua,
                                     String version, int rawStatus, String extra) {
        event("riskresult", status + "_" + result + "_" + costTime, ua + "_" + version + "_" + rawStatus + "_" + extra,
                sealedData);
    }
}
