/*
 * Callback for the batched space request that only logs: success at info level with the returned
 * list, and failure as a warning without the list.
 */
package com.alipay.android.phone.home.ads;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class SpaceInfoCallback implements AdvertisementService.IAdGetSpaceInfoCallBack
{
    public final void onFail(final List list) {
        LoggerFactory.getTraceLogger().warn("Advertisement", "mergeTabLauncherRpc callback failed");
    }
    
    public final void onSuccess(final List list) {
        LoggerFactory.getTraceLogger().info("Advertisement", "mergeTabLauncherRpc callback success " + list);
    }
}
