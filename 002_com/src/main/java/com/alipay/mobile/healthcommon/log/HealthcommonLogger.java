/*
 * Sends step-counter errors and RPC counts as behaviour events under one user case id.
 * Step-counter codes 1 and 4 also go through WarningLogger, which caps how often they are reported
 * per day.
 */
package com.alipay.mobile.healthcommon.log;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Mdap埋点的辅助工具
 */
public class HealthcommonLogger {

    public static void logStepCounterError(Context context, int code, String msg) {
        // Only codes 1 and 4 become warnings; code 4, for example, is reported as error code
        // "2004". Every code still gets a behaviour event.
        final boolean shouldCommitError = (code == 1 || code == 4);
        if(shouldCommitError) {
            final String errorCode = String.valueOf(code + 2000);
            WarningLogger errorLogger = new WarningLogger(context, "deprecated_error", errorCode);
            errorLogger.addParam("errorMsg", msg);
            errorLogger.report();
        }
        sendBehavorEvent("stepcounter", String.valueOf(code), msg, null);
    }

    private static void sendBehavorEvent(String seedId, String arg1, String arg2, String arg3) {
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);
        behavor.setUserCaseID("APHealth");
        behavor.setParam1(arg1);
        behavor.setParam2(arg2);
        behavor.setParam3(arg3);
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

    public static void logRpcCount(boolean success, int rpcCount, int successCount) {
        sendBehavorEvent("rpccount", String.valueOf(success), String.valueOf(rpcCount), String.valueOf(successCount));
    }
}
