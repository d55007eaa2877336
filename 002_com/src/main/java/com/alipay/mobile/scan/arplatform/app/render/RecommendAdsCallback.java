/*
 * Callback for the recommendation ad space request started by FetchRecommendAdsTask. On success it
 * keeps the first space object as the renderer's recommendAdsInfo, which CommonErrorTask reads to
 * build the recommendation banner. On failure it only logs.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.scan.arplatform.Logger;

final class RecommendAdsCallback implements IAdGetSingleSpaceInfoCallBack {
    final FetchRecommendAdsTask parentTask;

    RecommendAdsCallback(FetchRecommendAdsTask fetchRecommendAdsTask) {
        this.parentTask = fetchRecommendAdsTask;
    }

    @Override
    public final void onFail() {
        Logger.d("A3DArRender", "Failed to get recommend ads info");
    }

    @Override
    public final void onSuccess(SpaceInfo spaceInfo) {
        Logger.d("A3DArRender", "onSuccess: spaceInfo=" + spaceInfo);
        // A null info or an empty list leaves the earlier recommendAdsInfo untouched; any objects
        // after the first are ignored.
        if (spaceInfo != null && spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0) {
            this.parentTask.render.recommendAdsInfo = spaceInfo.spaceObjectList.get(0);
        }
    }
}
