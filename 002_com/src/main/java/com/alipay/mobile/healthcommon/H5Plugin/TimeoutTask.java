/*
 * Timer task that answers a step query with errorCode 1 when the count does not arrive in time. It
 * sets the shared timedOut flag so StepsCallback ignores a later count, sends the result, logs
 * isTimeout, then increments the plugin's errorCount and may report a warning.
 */
package com.alipay.mobile.healthcommon.H5Plugin;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.healthcommon.log.MdapLogger;
import com.alipay.mobile.healthcommon.log.WarningLogger;
import com.alipay.mobile.healthcommon.stepcounter.APMainStepManager;

import java.util.TimerTask;

final class TimeoutTask extends TimerTask {

    final H5HealthKitPlugin plugin;
    final boolean[] timedOut;
    final JSONObject result;
    final H5BridgeContext bridgeContext;
    final MdapLogger logger;
    final Context context;
    final long timeoutMillis;
    TimeoutTask(H5HealthKitPlugin paramHealthKitPlugin, boolean[] paramArrayOfBoolean, JSONObject paramJSONObject, H5BridgeContext paramH5BridgeContext, MdapLogger paramMdapLogger, Context paramContext, long paramLong) {
        this.plugin = paramHealthKitPlugin;
        this.timedOut = paramArrayOfBoolean;
        this.result = paramJSONObject;
        this.bridgeContext = paramH5BridgeContext;
        this.logger = paramMdapLogger;
        this.context = paramContext;
        this.timeoutMillis = paramLong;
    }

    @Override
    public final void run() {
        int errorCode = 1;
        // errorCode is 1, so this sets timedOut[0] to true before the result is sent.
        this.timedOut[0] = (errorCode != 0);
        LoggerFactory.getTraceLogger().warn("PedoMeter", "H5HealthKitPlugin#handleEvent queryStepCount timeout !");
        this.result.put("errorCode",errorCode);
        this.bridgeContext.sendBridgeResult(this.result);
        String str = "isTimeout";
        boolean bool = errorCode != 0;
        this.logger.addExtParam(str, bool);
        this.logger.commit();
        this.plugin.errorCount++;
        // A "1002" warning is reported when the last upload failed or when this timeout brings the
        // plugin's count to at least 3; for example, with the last upload succeeding, errorCount
        // values 1 and 2 report nothing and 3 reports.
        if (!APMainStepManager.isLastUploadSuccess || this.plugin.errorCount >= 3) {
            Context localContext1 = this.context;
            String str1 = "get_step_error";
            String str2 = "1002";
            WarningLogger localWarningLogger = new WarningLogger(localContext1, str1, str2);
            String str3 = "isLastUploadSuccess";
            bool = APMainStepManager.isLastUploadSuccess;
            WarningLogger localWarningLogger2 = localWarningLogger.addParam(str3, bool);
            String str4 = "errorTime";
            WarningLogger localWarningLogger3 = localWarningLogger2.addParam(str4, this.plugin.errorCount);
            String str5 = "timeout";
            Long localLong = Long.valueOf(this.timeoutMillis);
            localWarningLogger3.addParam(str5, localLong).report();
        }
        // Cancelling keeps the timer from running this task again.
        cancel();
    }
}
