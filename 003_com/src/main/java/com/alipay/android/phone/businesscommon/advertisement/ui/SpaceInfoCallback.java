/*
 * Receives the result of the CDP_NOTIFY lookup that checkHasMoreNotify starts. It keeps the view
 * and the service so the show step can reach both.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class SpaceInfoCallback implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {

    final APNotifyView view;
    final AdvertisementService service;

    SpaceInfoCallback(APNotifyView view, AdvertisementService service) {
        this.view = view;
        this.service = service;
    }

    /**
     * A failed lookup is dropped: nothing is shown and nothing is retried.
     */
    @Override
    public final void onFail() {
    }

    @Override
    public final void onSuccess(SpaceInfo info) {
        // Null info, a null list or an empty list ends the chain. Otherwise showing is moved to
        // the UI thread through the view's Activity.
        if (info == null || info.spaceObjectList == null || (info.spaceObjectList.size() == 0)) {
            return;
        }

        ((Activity) this.view.getContext()).runOnUiThread(new ShowSpaceInfoTask(this, info));
    }
}
