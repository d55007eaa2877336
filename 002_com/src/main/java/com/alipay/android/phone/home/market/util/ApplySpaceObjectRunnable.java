/*
 * Hands a new app-icon space object to the market adapter, then passes the helper's cached
 * recommend SpaceInfo back through applyRecommendSpaceInfo.
 */
package com.alipay.android.phone.home.market.util;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

final class ApplySpaceObjectRunnable implements Runnable
{
    final SpaceObjectInfo spaceObjectInfo;
    final MarketAppDataHelper helper;
    
    ApplySpaceObjectRunnable(final MarketAppDataHelper helper, final SpaceObjectInfo spaceObjectInfo) {
        this.helper = helper;
        this.spaceObjectInfo = spaceObjectInfo;
    }
    
    @Override
    public final void run() {
        this.helper.marketAppsView.getMarketAppsAdapter().setAppIconAdObject(this.spaceObjectInfo, true);
        // Reads the cache when run executes, so it uses whichever SpaceInfo was stored last.
        MarketAppDataHelper.applyRecommendSpaceInfo(this.helper, this.helper.cachedSpaceInfo);
    }
}
