/*
 * Runnable that asks the AdvertisementService found through ServiceLocator to refresh the ad view
 * for one space code, logging the code first. The space code is fixed at construction, so each
 * update needs its own task.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;

final class CdpUpdateViewTask implements Runnable {
    final String spaceCode;
    final AdH5Plugin plugin;

    CdpUpdateViewTask(AdH5Plugin plugin, String spaceCode) {
        this.plugin = plugin;
        this.spaceCode = spaceCode;
    }

    @Override
    public final void run() {
        AdLogger.debug("AdH5Plugin.cdpUpdateView " + spaceCode);
        ServiceLocator.getExtService(AdvertisementService.class).updateAdviewBySpaceCode(spaceCode);
    }
}
