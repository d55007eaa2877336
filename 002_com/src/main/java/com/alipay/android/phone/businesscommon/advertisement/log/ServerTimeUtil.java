/*
 * Both methods lazily fetch the server-time executor from BeehiveService, cache it in a shared
 * static field, and ask it for the time. They differ on failure. getServerTime falls back to the
 * device clock, while getServerTimeSync returns -1 so callers can tell that no server time was
 * obtained. Exceptions in either method are logged and then handled by the same fallback.
 */
package com.alipay.android.phone.businesscommon.advertisement.log;

import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.beehive.api.GetServerTimeExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public final class ServerTimeUtil {
    /**
     * Both methods share this field. It stays null while the service is absent, so each call
     * repeats the lookup until it succeeds.
     */
    private static GetServerTimeExecutor serverTimeExecutor;

    public static long getServerTime() {
        try {
            if (serverTimeExecutor == null) {
                MicroApplicationContext appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                Class serviceClass = BeehiveService.class;
                BeehiveService beehiveService = (BeehiveService) appContext.findServiceByInterface(serviceClass.getName());
                if (beehiveService != null) {
                    serverTimeExecutor = beehiveService.getGetServerTimeExecutor();
                }
            }

            if (serverTimeExecutor != null) {
                return serverTimeExecutor.get();
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }

        // Device time in milliseconds is used when no executor is available or the call threw, so
        // this result may not match server time.
        return System.currentTimeMillis();
    }

    /**
     * Unlike getServerTime, this method calls getServerTime(true) on the executor instead of
     * get().
     */
    public static long getServerTimeSync() {
        try {
            if (serverTimeExecutor == null) {
                MicroApplicationContext appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                Class serviceClass = BeehiveService.class;
                BeehiveService beehiveService = (BeehiveService) appContext.findServiceByInterface(serviceClass.getName());
                if (beehiveService != null) {
                    serverTimeExecutor = beehiveService.getGetServerTimeExecutor();
                }
            }

            if (serverTimeExecutor != null) {
                return serverTimeExecutor.getServerTime(true);
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }

        // The value -1 marks failure, and callers must check for it before using the result as a
        // timestamp.
        return -1L;
    }
}
