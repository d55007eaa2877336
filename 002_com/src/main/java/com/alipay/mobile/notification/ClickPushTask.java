/*
 * Scheduled by ClickPushReceiver when the reminder is tapped; it starts the framework app with the
 * fixed id and logs a clickPush behavior event.
 */
package com.alipay.mobile.notification;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

final class ClickPushTask implements Runnable {
    ClickPushTask(ClickPushReceiver paramClickPushReceiver, MicroApplicationContext paramMicroApplicationContext) {
        this.receiver = paramClickPushReceiver;
        appContext = paramMicroApplicationContext;
    }

    final MicroApplicationContext appContext;
    final ClickPushReceiver       receiver;

    public final void run() {
        // This acts only when some framework app is already on top; otherwise the tap does nothing
        // and is not logged.
        if (LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp() != null) {
            appContext.startApp(null, "20000008", new Bundle());
            NotificationLogger.logBehavior("localNotification", "clickPush");
        }
    }
}
