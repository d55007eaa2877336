/*
 * Forwards timing values and events to a single statistics proxy set through setProxy. Calls are
 * dropped while no proxy is set, and any exception the proxy throws is logged through H5Log
 * instead of reaching the caller.
 */
package com.alipay.android.cashier.h5container.framework.helpler;

import com.alipay.android.cashier.h5container.framework.app.H5StatisticProxy;

public class StatisticHelper {

    private static H5StatisticProxy proxy;

    public static void setProxy(H5StatisticProxy h5StatisticProxy) {
        proxy = h5StatisticProxy;
    }

    public static void recordValue(String model, String key, long value) {
        if (proxy != null) {
            try {
                proxy.recordTime(model, key, value);
            } catch (Throwable e) {
                H5Log.logError(e);
            }
        }
    }

    public static void recordEvent(String model, String key, String msg) {
        if (proxy != null) {
            try {
                proxy.recordEvent(model, key, msg);
            } catch (Throwable e) {
                H5Log.logError(e);
            }
        }
    }

}
