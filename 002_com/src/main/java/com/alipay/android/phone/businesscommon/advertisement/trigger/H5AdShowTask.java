/*
 * Runnable submitted by H5AdTrigger. At run time it looks up the ad service and asks it to check
 * and show the ad for one space code inside an H5 page's root view, passing along any extra page
 * parameter.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.app.Activity;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ServiceUtil2;

/** Runnable task: check and show ad in H5 page via advertisement service. */
final class H5AdShowTask implements Runnable {
    final Activity activity;
    final ViewGroup rootView;
    final String spaceCode;
    final String h5Param;

    H5AdShowTask(Activity activity, ViewGroup rootView, String spaceCode, String h5Param) {
        this.activity = activity;
        this.rootView = rootView;
        this.spaceCode = spaceCode;
        this.h5Param = h5Param;
    }

    @Override public void run() {
        // The service is fetched on every run rather than cached, and a null result is only
        // logged.
        AdvertisementService service = (AdvertisementService) ServiceUtil2.getExtService(AdvertisementService.class);
        if (service != null) {
            service.checkAndShowAdInH5(activity, rootView, spaceCode, h5Param);
        } else {
            AdLog.logWarn("advertisementService == null");
        }
    }
}
