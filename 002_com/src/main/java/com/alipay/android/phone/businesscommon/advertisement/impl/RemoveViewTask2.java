/*
 * Closes a template-driven ad: it looks up the advertisement service, removes the ad view for the
 * given space code and reports an AdClose for the object.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ServiceUtil2;

final class RemoveViewTask2 implements Runnable {
    final String spaceCode;
    final String objectId;
    final TemplateEventHandler owner;

    RemoveViewTask2(TemplateEventHandler templateEventHandler, String spaceCode, String objectId) {
        this.owner = templateEventHandler;
        this.spaceCode = spaceCode;
        this.objectId = objectId;
    }

    /**
     * Queued on the urgent queue by TemplateEventHandler when a template sends the cdpRemoveView
     * action.
     */
    public final void run() {
        AdLog.logDebug("birdnest.cdpRemoveView " + this.spaceCode + " " + this.objectId);
        AdvertisementService advertisementService = (AdvertisementService) ServiceUtil2.getExtService(AdvertisementService.class);
        // Without the service, nothing is removed and no close is reported; only a warning is
        // logged.
        if (advertisementService == null) {
            AdLog.logWarn("advertisementService == null");
        } else {
            advertisementService.removeAdviewBySpaceCode(this.spaceCode);
            AdReporter.getInstance().reportBehaviorWithoutInfo("AdClose", this.spaceCode, this.objectId);
        }
    }
}
