/*
 * Wraps another single-space callback and drops repeated results. Each success is compared with
 * the last SpaceInfo passed through, which starts as the constructor's SpaceInfo. Only a result
 * that differs is forwarded, and it becomes the new reference. Failures are forwarded unchanged.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class DuplicateCheckCallback implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
    final AdvertisementServiceImpl service;
    final AdvertisementService.IAdGetSingleSpaceInfoCallBack callback;
    /**
     * Because this starts as the initial spaceInfo, a first lookup that returns the same data as
     * that value is dropped.
     */
    SpaceInfo lastInfo;
    final SpaceInfo spaceInfo;
    final String tag;

    DuplicateCheckCallback(AdvertisementServiceImpl service, SpaceInfo spaceInfo, String tag, AdvertisementService.IAdGetSingleSpaceInfoCallBack callback) {
        this.service = service;
        this.spaceInfo = spaceInfo;
        this.tag = tag;
        this.callback = callback;
        this.lastInfo = this.spaceInfo;
    }

    public final void onFail() {
        this.callback.onFail();
    }

    public final void onSuccess(SpaceInfo spaceInfoNew) {
        boolean isSame = this.service.isSameSpaceInfo(this.lastInfo, spaceInfoNew);
        if (isSame) {
            AdLog.logDebug("isSameSpaceInfo,callback cancel," + this.tag);
            return;
        }
        // Updated before forwarding, so a later result equal to this one is suppressed as well.
        this.lastInfo = spaceInfoNew;
        this.callback.onSuccess(spaceInfoNew);
    }
}
