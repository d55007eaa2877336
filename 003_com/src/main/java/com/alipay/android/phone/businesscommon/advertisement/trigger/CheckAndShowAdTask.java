/*
 * Runnable that captures an activity, a container view group and a space code, and when run hands
 * them to AdvertisementService.checkAndShowAdInH5 with a null final argument.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.app.Activity;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;

final class CheckAndShowAdTask implements Runnable {
    /**
     * The service is supplied by whoever builds the task rather than looked up here, so it has to
     * be non-null before run().
     */
    final AdvertisementService advertisementService;
    final Activity activity;
    final ViewGroup container;
    final String spaceCode;
    final AdViewH5Plugin plugin;

    CheckAndShowAdTask(AdViewH5Plugin plugin, AdvertisementService advertisementService, Activity activity,
            ViewGroup container, String spaceCode) {
        this.plugin = plugin;
        this.advertisementService = advertisementService;
        this.activity = activity;
        this.container = container;
        this.spaceCode = spaceCode;
    }

    @Override
    public final void run() {
        advertisementService.checkAndShowAdInH5(activity, container, spaceCode, null);
    }
}
