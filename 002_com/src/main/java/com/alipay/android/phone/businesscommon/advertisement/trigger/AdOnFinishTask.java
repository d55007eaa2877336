/*
 * Runnable queued by AdOnFinishAdvice. It resolves the ad service, caches it on the advice, and
 * asks it to unregister the ad view callbacks tied to one activity.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/** Runnable task: unregister ad view callback for the given activity. */
final class AdOnFinishTask implements Runnable {
    final AdOnFinishAdvice advice;
    final Object activity;

    AdOnFinishTask(AdOnFinishAdvice advice, Object activity) {
        this.advice = advice;
        this.activity = activity;
    }

    @Override public void run() {
        // The service is looked up by interface name only while the advice's cache is empty, so
        // the lookup cost is paid once per advice instance.
        if (advice.advertisementService == null) {
            advice.advertisementService = (AdvertisementService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
        }
        if (null != advice.advertisementService) {
            advice.advertisementService.unregisterAdvertisementViewCallBackByActivity((Activity)activity);
        } else {
            AdLog.logInfo("removeAdvertisementListener: advertisementService==null");
        }
    }
}
