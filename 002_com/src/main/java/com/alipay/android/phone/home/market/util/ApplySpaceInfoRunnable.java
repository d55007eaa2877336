/*
 * Caches a recommend-space SpaceInfo on the helper, then rebuilds the recommend list from it
 * together with the helper's current space object, recent apps, app map and home app ids.
 */
package com.alipay.android.phone.home.market.util;

import com.alipay.android.phone.home.market.recommend.RecommendHelp;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.List;

final class ApplySpaceInfoRunnable implements Runnable
{
    final SpaceInfo spaceInfo;
    final MarketAppDataHelper helper;
    
    ApplySpaceInfoRunnable(final MarketAppDataHelper helper, final SpaceInfo spaceInfo) {
        this.helper = helper;
        this.spaceInfo = spaceInfo;
    }
    
    @Override
    public final void run() {
        // Cached before building, so that a later space-object update can pass this same info
        // through again.
        this.helper.cachedSpaceInfo = this.spaceInfo;
        final List list = RecommendHelp.buildRecommendList(this.spaceInfo, this.helper.currentSpaceObject, this.helper.recentApps, this.helper.appsById, this.helper.homeAppIds);
        MarketAppDataHelper.updateRecommendList(this.helper, list);
    }
}
