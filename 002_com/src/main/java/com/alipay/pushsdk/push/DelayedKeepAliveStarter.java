/*
 * After a ten-second pause, starts the service named by the stored class name, using the
 * application context of NotificationService's static context and adding a "Type" extra of
 * "KeepAlive". The sleep and the start are guarded separately. An interrupted sleep only logs a
 * warning, and the start is still attempted. A failed start is logged as well and never thrown.
 */
package com.alipay.pushsdk.push;

import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class DelayedKeepAliveStarter implements Runnable {

    final String serviceClassName;
    final NotificationService service;
    
    DelayedKeepAliveStarter(NotificationService service, String className) {
        this.service = service;
        this.serviceClassName = className;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().info("SelfKiller",
                "NotificationService startMain wait 10s");
        try {
            Thread.sleep(10000L);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("NotificationService", e);
        }
        try {
            Intent intent = new Intent();
            intent.setClassName(NotificationService.appContext.
                    getApplicationContext(), this.serviceClassName);
            intent.putExtra("Type", "KeepAlive");
            NotificationService.appContext.
                    getApplicationContext().startService(intent);
            LoggerFactory.getTraceLogger().info("SelfKiller",
                    "ProcessUtil startMain done");
        } catch (Throwable e1) {
            LoggerFactory.getTraceLogger().warn("SelfKiller", e1);
        }
    }
}
