/*
 * Runnable queued by AdOnResumeAdvice. It resolves the ad service once and caches it on the
 * advice, then asks it to check and show ads for the resumed activity. It logs when no service is
 * found.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/** Runnable task: find the ad service and show ads for the given activity. */
final class AdOnResumeTask implements Runnable {
    final AdOnResumeAdvice advice;
    final Object activity;

    AdOnResumeTask(AdOnResumeAdvice advice, Object activity) {
        this.advice = advice;
        this.activity = activity;
    }

    @Override public void run() {
        // A failed lookup leaves the cache null, so every later resume task tries the lookup
        // again.
        if (advice.advertisementService == null) {
            advice.advertisementService = (AdvertisementService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
        }
        if (null != advice.advertisementService) {
            advice.advertisementService.checkAndShowAd((Activity) activity);
        } else {
            AdLog.logInfo("addAdvertisement: advertisementService==null");
        }
    }
}
