/*
 * When run, removes every entry of the service's view callback map whose key ends with "+" plus
 * the activity's simple class name, and logs each removed key. A null activity does nothing.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

import java.util.Iterator;

/**
 * 销毁指定Activity页面上的回调监听器
 */
final class ActivityCallBackCleaner implements Runnable{
    final Activity activity;
    final AdvertisementServiceImpl service;

    ActivityCallBackCleaner(AdvertisementServiceImpl advertisementServiceImpl, Activity activity){
        this.service = advertisementServiceImpl;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity != null) {
            String pageName = activity.getClass().getSimpleName();
            for (Iterator<String> it = service.advertisementViewCallBackMap.keySet().iterator(); it.hasNext(); ) {
                String key = it.next();
                // Keys are matched by suffix, so a key such as "banner+HomeActivity" is removed
                // for an activity whose simple class name is HomeActivity.
                if (key.endsWith("+" + pageName)) {
                    // Removing through the iterator keeps the running loop valid while entries are
                    // taken out.
                    it.remove();
                    AdLogger.info("unregisterAdvertisementViewCallBack:" + key);
                }
            }
        }
    }
}
