package com.alipay.android.phone.businesscommon.advertisement.db;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

/**
 * Queued by AdDBOpenHelper after an upgrade dropped and recreated the space table: reruns the
 * initial space query with no callback, so the refreshed data reaches the database again.
 */
final class CacheResetListener implements Runnable {
    final AdDBOpenHelper helper;

    CacheResetListener(AdDBOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        AdExecutor.getInstance().initSpaceInfo(null);
        AdLogger.info("ad db onUpgrade finish");
    }
}
