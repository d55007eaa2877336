/*
 * Runnable that, when run, reruns the initial space-info request through the shared
 * AdExecutorService with no callback, then logs that the upgrade work has finished.
 */
package com.alipay.android.phone.businesscommon.advertisement.db;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

final class DbUpgradeTask implements Runnable {
    final AdDBHelper upgrader;

    DbUpgradeTask(AdDBHelper adDBHelper) {
        this.upgrader = adDBHelper;
    }

    public final void run() {
        AdExecutorService.getInstance().initSpaceInfo(null);
        AdLog.logInfo("ad db onUpgrade finish");
    }
}
