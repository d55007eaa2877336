/*
 * Receives the result of the merged tab advertisement request sent by MergeLauncherRPCHelper and
 * only logs it. It logs a warning on failure and the returned SpaceInfo list on success. It keeps
 * no state and passes nothing on.
 */
package com.alipay.android.phone.home.ads;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class SpaceInfoCallback implements AdvertisementService.IAdGetSpaceInfoCallBack {

	@Override
    public final void onFail(List<String> spaceCodeList) {
    	LoggerFactory.getTraceLogger().warn("Advertisement", "mergeTabLauncherRpc callback failed");
	}

    @Override
    public final void onSuccess(List<SpaceInfo> cdpResults) {
    	LoggerFactory.getTraceLogger().info("Advertisement", "mergeTabLauncherRpc callback success " + cdpResults);
	}
}
