package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

/**
 * Queued by LoginReceiver once a login broadcast has set the new user id: the space info is
 * initialised again for that user and the id is kept for the next start.
 */
final class LoginSyncTask implements Runnable {
    final AdvertisementServiceImpl service;

    LoginSyncTask(AdvertisementServiceImpl service) {
        this.service = service;
    }

    @Override
    public final void run() {
        AdLog.logDebug("LoginSyncTask: " + this.service.useId);
        AdExecutorService.getInstance().retryInit();
        this.service.saveLoginUserToDB();
    }
}
