/*
 * Handles taps on the market segment tabs by scrolling the app list so the tapped segment's first
 * item sits 48 dp below the top, then logs the tap. The scroll is chosen by where the target lies
 * relative to the visible range. Either the listener scrolls directly, or it calls
 * scrollToPosition and posts one of three runnables on the main looper 50 ms later, so the offset
 * is applied after layout.
 */
package com.alipay.android.phone.home.market.util;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.alipay.android.phone.home.market.adapters.ViewItems;
import com.alipay.android.phone.home.market.itemdata.AppItemInfo;
import com.alipay.android.phone.home.market.itemdata.BaseItemInfo;
import com.alipay.android.phone.home.market.recyclerviews.MarketAppsRecyclerView;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.mobile.antui.segement.AUSegment;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.List;

final class SegmentTabClickListener implements AUSegment.TabSwitchListener
{
    final List segments;
    final MarketAppsRecyclerView recyclerView;
    final AUSegment segment;
    
    SegmentTabClickListener(final List segments, final MarketAppsRecyclerView recyclerView, final AUSegment segment) {
        this.segments = segments;
        this.recyclerView = recyclerView;
        this.segment = segment;
    }
    
    @Override
    public final void onTabClick(final int n, final View view) {
        // Target adapter position, taken from the tapped segment's sortOrder.
        final int firstVisibleItemPosition = ((AppTypeSegment)this.segments.get(n)).sortOrder;
        final ViewItems viewItems = this.recyclerView.getMarketAppsAdapter().items;
        final GridLayoutManager gridLayoutManager = (GridLayoutManager)this.recyclerView.getLayoutManager();
        final int firstVisibleItemPosition2 = gridLayoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
        final Handler handler = new Handler(Looper.getMainLooper());
        final BaseItemInfo itemInfo = (BaseItemInfo)viewItems.get(firstVisibleItemPosition);
        // Target at or above the first visible row: scrollToPosition aligns it at the top, and the
        // posted runnable then backs off 48 dp.
        if (firstVisibleItemPosition <= firstVisibleItemPosition2) {
            this.recyclerView.scrollToPosition(firstVisibleItemPosition);
            if (itemInfo instanceof AppItemInfo) {
                handler.postDelayed(new AppItemScrollRunnable(this), 50L);
            }
            else {
                handler.postDelayed(new OtherItemScrollRunnable(this), 50L);
            }
        }
        else if (firstVisibleItemPosition <= lastVisibleItemPosition) {
            // Target visible: for example, target 10 with first visible 7 gives child 3. With a
            // top of 300 px and 48 dp equal to 144 px, this scrolls by 156.
            this.recyclerView.scrollBy(0, this.recyclerView.getChildAt(firstVisibleItemPosition - firstVisibleItemPosition2).getTop() - DensityUtil.dip2px(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), 48.0f));
        }
        else {
            // Target below the last visible row: bring it into view first, because its child
            // offset is known only after the next layout.
            this.recyclerView.scrollToPosition(firstVisibleItemPosition);
            handler.postDelayed(new ScrollToItemRunnable(this, firstVisibleItemPosition, gridLayoutManager, itemInfo), 50L);
        }
        final String segmentName = ((AppTypeSegment)this.segments.get(n)).typeName;
        boolean hasRightView = false;
        // The logged flag records whether this tab has a right view.
        if (this.segment.getRightViewScroll(n) != null) {
            hasRightView = true;
        }
        SpmLogUtil.logSegmentTabClick(segmentName, hasRightView);
    }
}
