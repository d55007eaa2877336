/*
 * Receives the advertisement service's single-space lookup result for a
 * WealthHomeBroadcastReceiver. A failure is only logged. On success it refreshes the receiver's
 * advert state, keeps the SpaceInfo, and shows the advert only when the reply was not late and the
 * receiver still wants it.
 */
package com.alipay.android.widgets.asset;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class AdCallback implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
    final WealthHomeBroadcastReceiver receiver;

    AdCallback(WealthHomeBroadcastReceiver wealthHomeBroadcastReceiver) {
        this.receiver = wealthHomeBroadcastReceiver;
    }

    @Override
    public final void onFail() {
        AssetLogger.logDebug(WealthHomeBroadcastReceiver.TAG, "getadvertisement fail");
    }

    @Override
    public final void onSuccess(SpaceInfo spaceInfo) {
        AssetLogger.logDebug(WealthHomeBroadcastReceiver.TAG, "getadvertisement success");
        AssetLogger.logDebug(WealthHomeBroadcastReceiver.TAG, "rpcTimeOut:" + this.receiver.rpcTimeout + ",needShowAdvert:" + this.receiver.needShowAdvert);
        WealthHomeBroadcastReceiver.refreshAdvertState(this.receiver);
        // The SpaceInfo is stored before the timeout check, so the receiver keeps even a late
        // result for later use.
        this.receiver.spaceInfo = spaceInfo;
        // Only show the advert if the result arrived within the rpc timeout
        if (WealthHomeBroadcastReceiver.rpcStartTime != 0 && System.currentTimeMillis() - WealthHomeBroadcastReceiver.rpcStartTime > this.receiver.rpcTimeout * 1000) {
            // Example: with rpcTimeout 3 the window is 3000 ms, so a reply 3500 ms after
            // rpcStartTime is dropped here. An rpcStartTime of 0 turns the check off.
            return;
        }
        if (this.receiver.needShowAdvert) {
            this.receiver.showAdvert();
        }
    }
}
