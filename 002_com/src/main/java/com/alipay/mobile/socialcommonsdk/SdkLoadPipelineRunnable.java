/*
 * Runnable that logs a message and then loads the social SDK through SocialSdkLoadService, taken
 * from the application's micro-application context.
 */
package com.alipay.mobile.socialcommonsdk;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;

public class SdkLoadPipelineRunnable implements Runnable {
    @Override
    public void run() {
        SocialLogger.info("cm", "socialsdk load pipeline");
        // The service is found by its interface's class name, so it must be registered under that
        // name.
        SocialSdkLoadService service = (SocialSdkLoadService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkLoadService.class.getName());
        service.loadSdk(true, true, null);
    }
}
