/*
 * Runnable that asks AdHelper to dismiss the notice dialog keyed by the captured SpaceInfo's space
 * code; spaceInfo is read only at run time, so it must not be null by then.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class CloseSpaceAdTask implements Runnable {
    final AdvertisementServiceImpl service;
    final SpaceInfo spaceInfo;

    CloseSpaceAdTask(AdvertisementServiceImpl service, SpaceInfo spaceInfo) {
        this.service = service;
        this.spaceInfo = spaceInfo;
    }

    public final void run() {
        AdHelper.dismissNoticeDialog(this.spaceInfo.spaceCode);
    }
}
