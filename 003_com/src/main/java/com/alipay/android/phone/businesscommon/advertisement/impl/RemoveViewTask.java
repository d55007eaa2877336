/*
 * Runs in the background to remove the ad view for a space through the advertisement service found
 * by the service locator. It then reports AdClose for the space and object.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;

final class RemoveViewTask implements Runnable {
    final String objectId;
    final String spaceCode;
    final BirdNestEventHandler handler;

    RemoveViewTask(BirdNestEventHandler handler, String spaceCode, String objectId) {
        this.handler = handler;
        this.spaceCode = spaceCode;
        this.objectId = objectId;
    }

    public final void run() {
        AdLogger.info("birdnest.cdpRemoveView " + this.spaceCode + " " + this.objectId);
        AdvertisementService advertisementService = ServiceLocator.getExtService(AdvertisementService.class);
        // Without the service, the task logs an error and stops before reporting, so no AdClose is
        // sent.
        if (advertisementService == null) {
            AdLogger.error("advertisementService == null");
            return;
        }
        advertisementService.removeAdviewBySpaceCode(this.spaceCode);
        AdBehaviorTracker.getInstance().reportBehavior("AdClose", this.spaceCode, this.objectId);
    }
}
