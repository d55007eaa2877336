package com.alipay.mobile.appstoreapp.receiver;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.ExternalServiceManager;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

/**
 * Runnable queued on logout: tells AppManageService that the user has left.
 */
final class LogoutTask implements Runnable {
    final ClientSetupReceiver receiver;

    LogoutTask(ClientSetupReceiver receiver) {
        this.receiver = receiver;
    }

    public final void run() {
        AppManageService appManageService = (AppManageService) ((ExternalServiceManager) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ExternalServiceManager.class.getName())).getExternalService(AppManageService.class.getName());
        appManageService.requestUser(false);
    }
}
