/*
 * Sets AdExecutorService.initSuccess from the stored per-user init state. It is queued on the
 * ordered executor when the singleton is first created, so queries made before it runs still see
 * the default of true.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

final class InitSuccessTask implements Runnable {
    InitSuccessTask() {
    }

    public final void run() {
        if (!AdvertisementUtils.isInitialedForUser()) {
            AdExecutorService.initSuccess = Boolean.FALSE.booleanValue();
        } else {
            AdExecutorService.initSuccess = true;
        }
        AdLog.logDebug(new StringBuilder("AdExcutorService created! initSuccess=")
                .append(AdExecutorService.initSuccess).toString());
    }
}
