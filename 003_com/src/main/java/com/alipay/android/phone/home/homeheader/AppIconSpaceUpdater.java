/*
 * Rebuilds the grid adapter's per-widget ad-corner map from a fetched space info, then refreshes
 * the grid. run reads the head view's adapter and clears its map. It adds one entry, keyed by
 * widget id, for each space object that has both a widget id and content. It then enables ad
 * display, notifies the adapter and asks the head view to resolve badges against ad corners.
 * Nothing happens when the head view has no adapter.
 */
package com.alipay.android.phone.home.homeheader;

import android.text.TextUtils;

import com.alipay.android.phone.home.appgroup.SimpleSpaceObjectInfo;
import com.alipay.android.phone.home.homegrid.HomeGridRecylerAdapter;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class AppIconSpaceUpdater implements Runnable {
    private final HomeHeadView view;
    final SpaceInfo spaceInfo;

    AppIconSpaceUpdater(HomeHeadView homeHeadView, SpaceInfo spaceInfo) {
        this.view = homeHeadView;
        this.spaceInfo = spaceInfo;
    }

    @Override
    public final void run() {
        if (this.view.homeGridRecylerAdapter != null) {
            HomeGridRecylerAdapter adapter = this.view.homeGridRecylerAdapter;
            SpaceInfo spaceInfo = this.spaceInfo;
            // Clearing first means a null space info or a null list leaves the map empty, so
            // earlier corners are dropped. A later object with the same widget id replaces an
            // earlier one.
            adapter.spaceObjectInfoByAppId.clear();
            if (spaceInfo != null && spaceInfo.spaceObjectList != null) {
                for (SpaceObjectInfo objectInfo : spaceInfo.spaceObjectList) {
                    if (!TextUtils.isEmpty(objectInfo.widgetId) && !TextUtils.isEmpty(objectInfo.content)) {
                        LoggerFactory.getTraceLogger().debug("AdCorner", "home-setAppIconObject, adInfo = " + objectInfo);
                        SimpleSpaceObjectInfo simpleSpaceObjectInfo = new SimpleSpaceObjectInfo(objectInfo);
                        adapter.spaceObjectInfoByAppId.put(objectInfo.widgetId, simpleSpaceObjectInfo);
                    }
                }
            }
            LoggerFactory.getTraceLogger().debug("AdCorner", "home setAppIconObject, adSpaceInfoMap = " + adapter.spaceObjectInfoByAppId);
            // Ad display is switched on even when no object qualified and the map stayed empty.
            adapter.adShowEnabled = true;
            adapter.notifyDataSetChanged();
            // Runs only after the map is rebuilt and the adapter notified.
            this.view.solveBadgeAndAdCorner();
        }
    }
}
