/*
 * Applies an app-icon ad space result to the home grid. It picks the first ad object that has both
 * a widget id and content, stores it as the adapter's appIconObject or clears it, and marks the
 * app-icon ad as loaded. It then refreshes the grid and reconciles badges with ad corners. If no
 * grid adapter is set, the result is dropped.
 */
package com.alipay.android.phone.home.homeheader;

import android.text.TextUtils;

import com.alipay.android.phone.home.appgroup.SimpleSpaceObjectInfo;
import com.alipay.android.phone.home.homegrid.HomeGridRecylerAdapter;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Iterator;

final class AppIconAdUpdateTask implements Runnable {

    final SpaceInfo spaceInfo;
    final HomeHeadView homeHeadView;

    AppIconAdUpdateTask(HomeHeadView homeHeadView, SpaceInfo info) {
        this.homeHeadView = homeHeadView;
        this.spaceInfo = info;
    }

    @Override
    public void run() {

        //更新首页上数据, 首先呈现在首页上
        if (homeHeadView.homeGridRecylerAdapter != null) {

            HomeGridRecylerAdapter adapter = homeHeadView.homeGridRecylerAdapter;
            boolean found = false;
            // A null SpaceInfo or a null list skips the search, so found stays false and any
            // earlier ad is cleared below. For example, with [A with an empty widgetId, B with
            // widgetId and content], B is chosen.
            if (spaceInfo != null && spaceInfo.spaceObjectList != null) {
                Iterator iterator = spaceInfo.spaceObjectList.iterator();
                while (iterator.hasNext()) {
                    SpaceObjectInfo info = (SpaceObjectInfo) iterator.next();
                    // 取第一个同时带有 widgetId 和内容的广告
                    if (!TextUtils.isEmpty(info.widgetId) && !TextUtils.isEmpty(info.content)) {
                        LoggerFactory.getTraceLogger().debug("AdCorner", "home-setAppIconObject, adInfo = " + info);
                        adapter.appIconObject = new SimpleSpaceObjectInfo(info);
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                adapter.appIconObject = null;
            }
            // The flag is set whether or not an ad was found, so a result with no usable ad still
            // counts as loaded.
            adapter.appIconAdLoaded = true;
            adapter.notifyDataSetChanged();

            //solve ad corner and badge
            homeHeadView.solveBadgeAndAdCorner();
        }

    }
}
