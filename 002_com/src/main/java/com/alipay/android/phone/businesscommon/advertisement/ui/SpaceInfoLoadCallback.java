/*
 * Receives the ad service's answer to one loadSpace request. A success sets succeeded and shows
 * the space in the activity captured when the request was made. A failure reports false to the
 * view's listener only if no success came before it; a failure after a success is only logged.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

class SpaceInfoLoadCallback implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
    final APAdvertisementView view;
    final Activity activity;

    SpaceInfoLoadCallback(APAdvertisementView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Guards onFail, so a failure arriving after a success does not tell the listener that the
     * show failed.
     */
    boolean succeeded = false;

    public void onFail() {
        if (!succeeded) {
            this.view.returnShowResult(false);
        }
        AdLog.logDebug("APAdvertisementView.getSpaceInfoByCode  onFail " + succeeded);
    }

    public void onSuccess(SpaceInfo spaceInfo) {
        succeeded = true;
        this.view.showAd(activity, spaceInfo);
    }
}
