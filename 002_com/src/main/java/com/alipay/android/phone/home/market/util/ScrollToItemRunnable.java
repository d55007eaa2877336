/*
 * Finishes a tab jump to an item that lay below the visible range. Once the list has scrolled the
 * item into view, it scrolls again so the item's top sits 48 dp below the top of the list.
 */
package com.alipay.android.phone.home.market.util;

import android.support.v7.widget.GridLayoutManager;

import com.alipay.android.phone.home.market.itemdata.BaseItemInfo;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.framework.AlipayApplication;

final class ScrollToItemRunnable implements Runnable
{
    final int position;
    final GridLayoutManager layoutManager;
    final BaseItemInfo itemInfo;
    final SegmentTabClickListener listener;
    
    ScrollToItemRunnable(final SegmentTabClickListener listener, final int n, final GridLayoutManager layoutManager, final BaseItemInfo itemInfo) {
        this.listener = listener;
        this.position = n;
        this.layoutManager = layoutManager;
        this.itemInfo = itemInfo;
    }
    
    @Override
    public final void run() {
        // Maps the adapter position to a child index. For example, position 40 with first visible
        // 35 gives child 5.
        final int n = this.position - this.layoutManager.findFirstVisibleItemPosition();
        // Skips the adjustment if the item is still not among the laid-out children.
        if (n >= 0 && n < this.listener.recyclerView.getChildCount()) {
            final int top = this.listener.recyclerView.getChildAt(n).getTop();
            this.listener.recyclerView.scrollBy(0, top - DensityUtil.dip2px(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), 48.0f));
        }
    }
}
