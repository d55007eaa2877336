/*
 * Process-wide singleton that keeps the Context passed to its first getInstance call. register and
 * unRegister only log and start or stop nothing.
 */
package com.alipay.android.phone.businesscommon.healthcommon.util;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class PedoMeter {
    private final Context context;
    private static PedoMeter instance = null;

    public void register() {
        LoggerFactory.getTraceLogger().info("PedoMeter", "PedoMeter#register 993 Deprecated");
    }

    public void unRegister() {
        LoggerFactory.getTraceLogger().info("PedoMeter", "PedoMeter#unRegister  Deprecated");
    }

    private PedoMeter(Context context2) {
        this.context = context2;
    }

    public static PedoMeter getInstance(Context context2) {
        PedoMeter pedoMeter;
        // Locking on the class ensures the instance is created once. Later calls return that same
        // instance, and their context argument is ignored.
        synchronized (PedoMeter.class) {
            if (instance == null) {
                instance = new PedoMeter(context2);
                LoggerFactory.getTraceLogger().info("PedoMeter", "PedoMeter#getInstance new PedoMeter");
            }
            pedoMeter = instance;
        }
        return pedoMeter;
    }
}
