/*
 * Runnable that unregisters the given traffic watcher from MainLooperLogger's message logging; it
 * is the counterpart of AddTrafficLoggerTask.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

import com.alipay.android.phone.mobilesdk.apm.base.MainLooperLogger;

final class RemoveTrafficLoggerTask implements Runnable {
    final MainThreadTrafficWatcher watcher;

    RemoveTrafficLoggerTask(MainThreadTrafficWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void run() {
        MainLooperLogger.getInstance().removeMessageLogging(this.watcher);
    }
}
