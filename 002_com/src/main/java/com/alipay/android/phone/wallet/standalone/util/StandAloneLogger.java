/*
 * Static helpers forward a tag and message to the platform trace logger at each level. trackEvent
 * sends a tracking record to the service as an "ACTION_TRACK" action through ServiceBridge. The
 * shared instance carries the context that trackEvent needs.
 */
package com.alipay.android.phone.wallet.standalone.util;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class StandAloneLogger {
    /**
     * Must be set before trackEvent, because a null context makes ServiceBridge drop the action.
     */
    public Context context;
    
    /**
     * Added to every tracking bundle as its source and shared by all callers.
     */
    public static String   trackSource = "";
    
    /**
     * Created eagerly and never reassigned, so getInstance does not return null.
     */
    private static StandAloneLogger instance = new StandAloneLogger();
    
    public static StandAloneLogger getInstance() {
        StandAloneLogger obj = null;
        synchronized (StandAloneLogger.class) {
            obj = instance;
        }
        return obj;
    }
    
    private StandAloneLogger() {}
    
    public static void logDebug(String str, String str2) {
        LoggerFactory.getTraceLogger().debug(str, str2);
    }
    
    public static void logError(String str, String str2, Throwable th) {
        LoggerFactory.getTraceLogger().error(str, str2, th);
    }
    
    public static void logWarn(String str, String str2) {
        LoggerFactory.getTraceLogger().warn(str, str2);
    }
    
    public static void logInfo(String str, String str2) {
        LoggerFactory.getTraceLogger().info(str, str2);
    }
    
    public static void logErrorMessage(String str, String str2) {
        LoggerFactory.getTraceLogger().error(str, str2);
    }
    
    /**
     * Parameter order differs from the bundle keys: str is the event key, str2 the id stored under
     * KEY_TRACK_UCID, str3 the data and i the level. Any exception is logged rather than thrown.
     */
    public final void trackEvent(String str, String str2, String str3, int i) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_TRACK_UCID", str2);
            bundle.putString("KEY_TRACK_KEY", str);
            bundle.putString("KEY_TRACK_DATA", str3);
            bundle.putString("KEY_TRACK_SOURCE", trackSource);
            bundle.putInt("KEY_TRACK_LEVEL", i);
            ServiceBridge.getInstance().sendAction(this.context, "ACTION_TRACK", bundle);
        } catch (Throwable th) {
            getInstance();
            logError("StandAlone_Log", "", th);
        }
    }
}
