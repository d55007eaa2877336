/*
 * Configures a pull-to-refresh layout from PullRefreshInfo. A pullType of "HAS_SECOND_PAGE"
 * switches it to a second-floor header with secondRefreshListener. Any other value, including null
 * info, restores the normal header with floorRefreshListener. Header heights and refresh
 * thresholds are recalculated in either mode, the info is always passed to the header at the end,
 * and the method returns true in every case.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.fragment;

import android.view.View;

import com.alipay.mobilecsa.common.service.rpc.model.PullRefreshInfo;
import com.lorrezo.android.o2ohome.refresh.TBRefreshHeader;
import com.lorrezo.android.o2ohome.refresh.TBSwipeRefreshLayout;

public class PullRefreshSwitcher {
    public static boolean changeState(PullRefreshInfo info, TBSwipeRefreshLayout pullRefreshLayout, View frameLayout, TBSwipeRefreshLayout.OnPullRefreshListener secondRefreshListener, TBSwipeRefreshLayout.OnPullRefreshListener floorRefreshListener, boolean z1212) {
        boolean changed = false;
        if (info != null) {
            if ("HAS_SECOND_PAGE".equals(info.pullType)) {
                changed = true;
                pullRefreshLayout.enableSecondFloor(true);
                pullRefreshLayout.getRefresHeader().switchStyle(TBRefreshHeader.RefreshHeaderStyle.SECOND_FLOOR);
                pullRefreshLayout.getRefresHeader().open1212(z1212);
                // The drag rate is 0.8 when z1212 is set and 0.6 otherwise.
                pullRefreshLayout.setDragRate(z1212 ? 0.8f : 0.6f);
                pullRefreshLayout.setHeaderViewHeight(pullRefreshLayout.getRefresHeader().getHeaderHeight());
                // Thresholds are measured beyond the refresh offset. For example, a can-refresh
                // height of 120 with an offset of 20 gives a distance of 100.
                pullRefreshLayout.setDistanceToRefresh(pullRefreshLayout.getRefresHeader().getCanRefreshHeight() - pullRefreshLayout.getRefreshOffset());
                pullRefreshLayout.setDistanceToSecondFloor(pullRefreshLayout.getRefresHeader().getFloorCanOpenHeight() - pullRefreshLayout.getRefreshOffset());
                pullRefreshLayout.setHasTabbar(true);
                pullRefreshLayout.setTabHeight(50);
                pullRefreshLayout.setOnPullRefreshListener(secondRefreshListener);
            }
        }
        if (!changed) {
            pullRefreshLayout.enableSecondFloor(false);
            pullRefreshLayout.getRefresHeader().switchStyle(TBRefreshHeader.RefreshHeaderStyle.NORMAL);
            // Normal mode adds the offset to the header height instead of subtracting it from the
            // distances.
            pullRefreshLayout.setHeaderViewHeight(pullRefreshLayout.getRefresHeader().getHeaderHeight() + pullRefreshLayout.getRefreshOffset());
            pullRefreshLayout.setDistanceToRefresh(pullRefreshLayout.getRefresHeader().getCanRefreshHeight());
            // The frame view's alpha is reset to fully opaque only in normal mode.
            frameLayout.setAlpha(1.0f);
            pullRefreshLayout.setOnPullRefreshListener(floorRefreshListener);
        }
        pullRefreshLayout.getRefresHeader().setPullRefreshInfo(info);
        return true;
    }
}
