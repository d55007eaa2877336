/*
 * Receives the result of a single-space ad query made for an APNotifyView. When the returned space
 * holds at least one object, it hands a ShowSpaceAdTask to the view's Activity, so that the
 * service's showSpaceInfoAd runs on the UI thread. Failures are ignored.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class AdSpaceCallback implements IAdGetSingleSpaceInfoCallBack {
    final APNotifyView view;
    final AdvertisementService service;

    AdSpaceCallback(APNotifyView view, AdvertisementService service){
        this.view = view;
        this.service = service;
    }

    @Override
    public final void onFail() {
    }

    @Override
    public final void onSuccess(SpaceInfo info) {
        if (info == null || info.spaceObjectList == null || info.spaceObjectList.size() == 0) {
            return;
        }

        // The view's context must be an Activity, or this cast throws; runOnUiThread runs the task
        // at once on the UI thread and posts it otherwise.
        Activity activity = (Activity)this.view.getContext();
        activity.runOnUiThread(new ShowSpaceAdTask(this, info));
    }
}
