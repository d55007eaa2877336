/*
 * Runnable that removes the ad view for one space code through AdvertisementService and then
 * reports an AdClose behavior with the given source. If the service cannot be located, it logs an
 * error and neither removes the view nor reports.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdBehaviorTracker;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;

final class CdpRemoveViewTask implements Runnable {
    /**
     * spaceCode selects the view to remove and is also the reported space; source is passed to the
     * behavior report unchanged.
     */
    final String spaceCode;
    final String source;
    final AdH5Plugin plugin;

    CdpRemoveViewTask(AdH5Plugin plugin, String spaceCode, String source) {
        this.plugin = plugin;
        this.spaceCode = spaceCode;
        this.source = source;
    }

    @Override
    public final void run() {
        AdLogger.debug("AdH5Plugin.cdpRemoveView " + spaceCode + " " + source);
        AdvertisementService advertisementService = ServiceLocator.getExtService(AdvertisementService.class);
        if (advertisementService == null) {
            AdLogger.error("advertisementService == null");
        } else {
            advertisementService.removeAdviewBySpaceCode(spaceCode);
            AdBehaviorTracker.getInstance().reportBehavior("AdClose", spaceCode, source);
        }
    }
}
