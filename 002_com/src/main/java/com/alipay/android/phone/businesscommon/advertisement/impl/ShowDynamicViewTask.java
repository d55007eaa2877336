/*
 * Runnable that passes the captured activity, SpaceInfo and extras map to AdHelper.showDynamicAd.
 * Any exception is caught and logged as an error, so a failed render ends the task without
 * propagating to the thread that runs it.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.Map;

final class ShowDynamicViewTask implements Runnable {
    final AdvertisementServiceImpl service;
    final Activity activity;
    final Map extras;
    final SpaceInfo spaceInfo;

    ShowDynamicViewTask(AdvertisementServiceImpl service, Activity activity, SpaceInfo spaceInfo, Map extras) {
        this.service = service;
        this.activity = activity;
        this.spaceInfo = spaceInfo;
        this.extras = extras;
    }

    public final void run() {
        try {
            AdHelper.showDynamicAd(this.activity, this.spaceInfo, this.extras);
        } catch (Exception e) {
            AdLog.logError("showDynamicView error ", e);
        }
    }
}
