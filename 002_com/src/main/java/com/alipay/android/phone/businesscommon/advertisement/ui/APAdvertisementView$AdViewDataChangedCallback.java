/*
 * Passes ad data change notifications for one space on to the view that registered it, which then
 * reloads. It holds the view only through a weak reference, so a callback kept by the ad service
 * does not keep the view alive; once the view is collected, onChange does nothing.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.lang.ref.WeakReference;

class APAdvertisementView$AdViewDataChangedCallback implements AdvertisementService.IAdDataChangeCallBack {
    String spaceCode;
    WeakReference<APAdvertisementView> viewRef;

    public APAdvertisementView$AdViewDataChangedCallback(String spaceCode, APAdvertisementView advertisementView) {
        this.spaceCode = spaceCode;
        viewRef = new WeakReference<APAdvertisementView>(advertisementView);
    }

    @Override
    public void onChange(SpaceInfo spaceInfo) {
        // 回调,更新view
        String newSpaceCode = spaceCode;
        // A null spaceInfo falls back to the code given when the callback was built.
        if (spaceInfo != null) {
            newSpaceCode = spaceInfo.spaceCode;
        }
        if (viewRef != null) {
            APAdvertisementView advertisementView = viewRef.get();
            if (advertisementView != null) {
                advertisementView.updateSpaceCode(newSpaceCode);
                AdLog.logDebug("APAdvertisementView onChange callback! spaceCode:" + newSpaceCode);
            }
        }
    }
}
