/*
 * Sets the shared initCompleted flag from whether init was already done for the current user.
 * getInstance queues it once, when the executor singleton is created.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

final class InitTask implements Runnable {

    @Override
    public final void run() {
        if (!AdUtils.isInitForCurrentUser()) {
            AdExecutor.initCompleted = false;
        } else {
            AdExecutor.initCompleted = true;
        }
        AdLogger.info("AdExcutorService created! mIsInitCompleted=" + AdExecutor.initCompleted);
    }
}
