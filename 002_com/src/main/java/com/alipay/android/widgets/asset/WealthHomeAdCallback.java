/*
 * Receives the result of an advertisement space request made for the receiver. A failure is only
 * logged. On success it refreshes the receiver's advert state and stores the SpaceInfo, then shows
 * the advert only if the request is still within its time-out and the receiver says an advert is
 * needed.
 */
package com.alipay.android.widgets.asset;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class WealthHomeAdCallback implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
    final WealthHomeBroadcastReceiver receiver;

    WealthHomeAdCallback(WealthHomeBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    public final void onFail() {
        AssetLogger.logDebug(WealthHomeBroadcastReceiver.getLogTag(), "getadvertisement fail");
    }

    public final void onSuccess(SpaceInfo spaceInfo) {
        AssetLogger.logDebug(WealthHomeBroadcastReceiver.getLogTag(), "getadvertisement success");
        AssetLogger.logDebug(WealthHomeBroadcastReceiver.getLogTag(), "rpcTimeOut:" + this.receiver.rpcTimeout + ",needShowAdvert:" + this.receiver.needShowAdvert);
        WealthHomeBroadcastReceiver.refreshAdvertState(this.receiver);
        // The SpaceInfo is stored before the time-out check, so the data is kept even when it
        // arrives too late to be shown now.
        this.receiver.spaceInfo = spaceInfo;
        // Skip showing the advert once the RPC time-out (in seconds) has passed
        if ((WealthHomeBroadcastReceiver.rpcStartTime != 0L) && (System.currentTimeMillis() - WealthHomeBroadcastReceiver.rpcStartTime > this.receiver.rpcTimeout * 1000)) {
            return;
        }
        if (this.receiver.needShowAdvert) {
            this.receiver.showAdvert();
        }
    }
}
