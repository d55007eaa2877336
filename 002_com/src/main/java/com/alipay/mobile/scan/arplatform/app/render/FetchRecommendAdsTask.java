/*
 * Runnable that requests the AR scan recommendation ad space. The answer arrives asynchronously in
 * RecommendAdsCallback, which stores it on the renderer for CommonErrorTask.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

final class FetchRecommendAdsTask implements Runnable {
    final A3DArRender render;

    FetchRecommendAdsTask(A3DArRender a3DArRender) {
        this.render = a3DArRender;
    }

    @Override
    public final void run() {
        AdvertisementService advertisementService = AlipayUtils.getAdvertisementService();
        // With no advertisement service nothing is requested, and recommendAdsInfo keeps whatever
        // value it had.
        if (advertisementService != null) {
            advertisementService.getSpaceInfoByCode("ARSCAN_RECOMMEND", new RecommendAdsCallback(this));
        }
    }
}
