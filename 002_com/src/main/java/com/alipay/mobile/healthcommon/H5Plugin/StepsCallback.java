/*
 * Handles the step count for one H5 step query that races a timeout. It shares the timer and the
 * one-element timedOut array with a TimeoutTask, and whichever side acts first decides what the
 * page receives. A count that arrives in time fills the result with the count, a signature,
 * errorCode 0, the plugin's time window and the default timezone id, sends it, logs the cost and
 * asks the plugin to check the alert. A late count is only logged.
 */
package com.alipay.mobile.healthcommon.H5Plugin;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.healthcommon.log.MdapLogger;

import java.util.TimeZone;
import java.util.Timer;

final class StepsCallback implements H5HealthKitPlugin.GetStepsListener {

    final Timer timeoutTimer;
    /**
     * A one-element array, so the TimeoutTask can set the flag and this callback can read it; true
     * means the page has already received errorCode 1.
     */
    final boolean[] timedOut;
    final JSONObject result;
    final Context context;
    final H5BridgeContext bridgeContext;
    final long startTime;
    final MdapLogger logger;

    final H5HealthKitPlugin plugin;

    StepsCallback(H5HealthKitPlugin healthKitPlugin, Timer timer, boolean[] timedOut, JSONObject result, Context context, H5BridgeContext bridgeContext, long startTime, MdapLogger logger) {
        this.plugin = healthKitPlugin;
        this.timeoutTimer = timer;
        this.timedOut = timedOut;
        this.result = result;
        this.context = context;
        this.bridgeContext = bridgeContext;
        this.startTime = startTime;
        this.logger = logger;
    }

    public final void onStepsCounted(int stepCount) {
        // The timer is cancelled first, so a timeout that has not started yet cannot send a second
        // result.
        this.timeoutTimer.cancel();
        if (!this.timedOut[0]) {
            this.plugin.lastCallbackSteps = stepCount;
            // When isEraseStepCount returns true, stepCount is left out of the result, but it is still
            // signed below.
            if (!this.plugin.isEraseStepCount()) {
                this.result.put("stepCount", stepCount);
            } else {
                LoggerFactory.getTraceLogger().info("PedoMeter", "Erase stepCount for js api.");
            }
            String signValue = String.valueOf(stepCount);
            // The signed value is the decimal text of the count; for example 4321 is signed as
            // "4321".
            String signature = H5HealthKitPlugin.genSignature(this.context, signValue);
            this.result.put("sign", signature);
            H5BridgeContext h5BridgeContext = this.bridgeContext;
            JSONObject result = this.result;
            result.put("errorCode", 0);
            JSONObject result2 = this.result;
            String str2 = "startTime";
            Long startTime = Long.valueOf(this.plugin.getStartTime());
            result2.put(str2, startTime);
            JSONObject result3 = this.result;
            String str3 = "endTime";
            Long endTime = Long.valueOf(this.plugin.getEndTime());
            result3.put(str3, endTime);
            TimeZone timeZone = TimeZone.getDefault();
            String id = timeZone.getID();
            this.result.put("timezoneId", id);
            h5BridgeContext.sendBridgeResult(result);

            long startTime2 = this.startTime;
            // cost is the elapsed milliseconds followed by the count; for example 350 ms and 4321
            // steps give "350 callback steps : 4321".
            String str4 = System.currentTimeMillis() - startTime2 + " callback steps : " + stepCount;
            LoggerFactory.getTraceLogger().info("PedoMeter", "H5HealthKitPlugin#handleEvent queryStepCount timeCost : " + str4);
            logger.addExtParam("cost", str4);
            logger.commit();
            this.plugin.checkAlert(this.context);
        } else {
            // A late count is not sent to the page and does not update lastCallbackSteps; the log
            // gets isTimeout true and the cost.
            String errorMessage = "isTimeout";
            logger.addExtParam(errorMessage, true);
            String maybe = System.currentTimeMillis() - this.startTime + " callback steps : " + stepCount;
            logger.addExtParam("cost", maybe);
            logger.commit();
        }
    }
}
