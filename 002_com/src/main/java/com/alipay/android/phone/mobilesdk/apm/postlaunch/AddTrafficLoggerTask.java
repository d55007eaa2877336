/*
 * Runnable that registers the given traffic watcher as a message logger on MainLooperLogger;
 * RemoveTrafficLoggerTask undoes this.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

import com.alipay.android.phone.mobilesdk.apm.base.MainLooperLogger;

final class AddTrafficLoggerTask implements Runnable {
    final MainThreadTrafficWatcher watcher;

    AddTrafficLoggerTask(MainThreadTrafficWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void run() {
        MainLooperLogger.getInstance().addMessageLogging(this.watcher);
    }
}
