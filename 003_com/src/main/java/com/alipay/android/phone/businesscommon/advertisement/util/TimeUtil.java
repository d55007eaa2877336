/*
 * Reads time from the framework's server time executor, found through BeehiveService and then kept
 * in a static field. currentServerTime falls back to the device clock when that fails, while
 * fetchServerTime reports failure as -1.
 */
package com.alipay.android.phone.businesscommon.advertisement.util;

import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.beehive.api.GetServerTimeExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class TimeUtil {
    /**
     * Stays null while the service cannot be found, so the lookup is retried on every call until
     * it succeeds; once found, later calls skip it.
     */
    private static GetServerTimeExecutor serverTimeExecutor;

    /**
     * 返回服务器时间，获取失败时返回本地时间
     */
    public static long currentServerTime() {
        try {
            if (serverTimeExecutor == null) {
                BeehiveService beehiveService = (BeehiveService) LauncherApplicationAgent
                        .getInstance().getMicroApplicationContext()
                        .findServiceByInterface(BeehiveService.class.getName());
                if (beehiveService != null) {
                    serverTimeExecutor = beehiveService.getGetServerTimeExecutor();
                }
            }
            if (serverTimeExecutor != null) {
                return serverTimeExecutor.get();
            } else
                return System.currentTimeMillis();
        } catch (Exception e) {
            AdLogger.logError(e);
            // Any failure, including one during the lookup, returns the device clock instead of an
            // error.
            return System.currentTimeMillis();
        }
    }

    /**
     * 获取服务器时间
     */
    public static long fetchServerTime() {
        try {
            if (serverTimeExecutor == null) {
                BeehiveService beehiveService = (BeehiveService) LauncherApplicationAgent
                        .getInstance().getMicroApplicationContext()
                        .findServiceByInterface(BeehiveService.class.getName());
                if (beehiveService != null) {
                    serverTimeExecutor = beehiveService.getGetServerTimeExecutor();
                }
            }
            if (serverTimeExecutor == null) {
                // -1 means no server time was obtained, so callers must check for it rather than
                // treat it as a timestamp.
                return -1;
            } else
                return serverTimeExecutor.getServerTime(true);
        } catch (Exception e) {
            AdLogger.logError(e);
            return -1;
        }
    }

}
