/*
 * Rebuilds the adapter's ad-corner map from a fetched space result and then redraws the list, all
 * in one run of this Runnable.
 */
package com.alipay.android.phone.home.appgroup;

import android.text.TextUtils;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class AdInfoUpdater implements Runnable {
    final AppGroupActivity activity;
    final SpaceInfo spaceInfo;

    AdInfoUpdater(AppGroupActivity activity, SpaceInfo spaceInfo) {
        this.activity = activity;
        this.spaceInfo = spaceInfo;
    }

    @Override
    public void run() {
        AppGroupAdapter adapter = activity.appGroupView.getAppGroupAdapter();

        // The map is cleared even when spaceInfo is null, so a null or empty result removes every
        // corner shown before.
        adapter.spaceObjectInfos.clear();
        if (spaceInfo != null && spaceInfo.spaceObjectList != null) {
            for (SpaceObjectInfo objectInfo : spaceInfo.spaceObjectList) {
                if (!TextUtils.isEmpty(objectInfo.widgetId) && !TextUtils.isEmpty(objectInfo.content)) {//当广告位id，和广告角标文案都不为空的时候
                    LoggerFactory.getTraceLogger().debug("AdCorner", "appgroup setAppIconObject, adInfo = " + objectInfo);
                    SimpleSpaceObjectInfo simpleSpaceObjectInfo = new SimpleSpaceObjectInfo(objectInfo);
                    // Entries are keyed by widgetId, so a later entry with the same widgetId
                    // replaces an earlier one in the map.
                    adapter.spaceObjectInfos.put(objectInfo.widgetId, simpleSpaceObjectInfo);//维护广告map
                }
            }
        }

        LoggerFactory.getTraceLogger().debug("AdCorner",
                "appgroup setAppIconObject, adSpaceInfoMap = " + adapter.spaceObjectInfos);
        adapter.notifyDataSetChanged();//刷新列表
    }
}
