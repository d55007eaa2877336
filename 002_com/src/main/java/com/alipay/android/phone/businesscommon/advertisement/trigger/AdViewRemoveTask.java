/*
 * Runnable that removes the ad view for one space code through the given service, then reports an
 * AdClose behavior with the action parameter, in that order.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdReporter;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

/** Runnable task: remove an ad view by space code and report. */
final class AdViewRemoveTask implements Runnable {
    final AdH5Plugin plugin;
    final String spaceCode;
    final String actionParam;
    final AdvertisementService service;

    AdViewRemoveTask(AdH5Plugin plugin, String spaceCode, String actionParam, AdvertisementService service) {
        this.plugin = plugin;
        this.spaceCode = spaceCode;
        this.actionParam = actionParam;
        this.service = service;
    }

    @Override public void run() {
        AdLog.logDebug("AdH5Plugin.cdpRemoveView " + spaceCode + " " + actionParam);
        // service is used without a null check, so whoever builds this task must pass a non-null
        // service.
        service.removeAdviewBySpaceCode(spaceCode);
        AdReporter.getInstance().reportBehaviorWithoutInfo("AdClose", spaceCode, actionParam);
    }
}
