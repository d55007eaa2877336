/*
 * Shuts down the alert data engine in one pass. It marks the manager dead and drops its callback,
 * then clears every non-null request manager and sets the in-memory cache data to null. Next it
 * unregisters each business type from the long-link sync service when that service exists and
 * calls rpcDispatcher.cancelAll. Last, it empties the task queue and stops the task thread.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.engine;

import com.alipay.mobile.fortunealertsdk.dmanager.requestmanager.RequestManagable;
import com.alipay.mobile.fortunealertsdk.dmanager.sync.SyncManager;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;

import java.util.List;

// execute onDestroy
final class DestroyTask implements Runnable {
    final AlertDataEngineManager dataEngineManager;

    DestroyTask(AlertDataEngineManager alertDataEngineManager) {
        this.dataEngineManager = alertDataEngineManager;
    }

    public final void run() {
        AlertLog.logDebug("AlertDataEngineManager", "execute onDestroy");
        AlertDataEngineManager alertDataEngineManager = this.dataEngineManager;
        alertDataEngineManager.isAlive = false;
        alertDataEngineManager.callback = null;
        for (RequestManagable requestManagable : (List<RequestManagable>) alertDataEngineManager.managers) {
            if (requestManagable != null) {
                requestManagable.clear();
            }
        }
        alertDataEngineManager.cacheManager.mCacheData = null;
        SyncManager syncManager = alertDataEngineManager.syncManager;
        // Without a long-link service nothing is unregistered; only a warning is logged, and the
        // rest of the teardown still runs.
        if (syncManager.getLongLinkSyncService() == null) {
            AlertLog.logWarn("SyncManager", "unRegisterBiz false because loginlinkservice is null");
        } else {
            for (String bizType : (List<String>) syncManager.bizList) {
                syncManager.longLinkSyncService.unregisterBiz(bizType);
            }
        }
        alertDataEngineManager.rpcDispatcher.cancelAll();
        TaskManager taskManager = alertDataEngineManager.taskExecutor;
        AlertLog.logInfo("TaskManager", "onDestroy");
        // reset goes through getHandler, which starts a fresh thread if the current one yields no
        // handler; quit then stops whichever thread taskThread refers to after that.
        taskManager.reset();
        if (taskManager.taskThread != null) {
            taskManager.taskThread.quit();
        }
    }
}
