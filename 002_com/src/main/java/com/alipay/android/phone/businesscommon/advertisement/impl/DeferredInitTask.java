package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

/**
 * Queued once the login user is known: asks the executor for an init, which runs only when the
 * cache is empty or was filled for another user.
 */
final class DeferredInitTask implements Runnable {
    final AdvertisementServiceImpl owner;

    DeferredInitTask(AdvertisementServiceImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AdLog.logDebug("DeferredInitTask user:" + owner.useId);
        AdExecutorService.getInstance().retryInit();
    }
}
