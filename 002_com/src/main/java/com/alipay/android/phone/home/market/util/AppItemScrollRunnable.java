/*
 * Posted by the segment tab listener 50 ms after scrollToPosition when the target item is an
 * AppItemInfo, to finish placing that item.
 */
package com.alipay.android.phone.home.market.util;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.framework.AlipayApplication;

final class AppItemScrollRunnable implements Runnable
{
    final SegmentTabClickListener listener;
    
    AppItemScrollRunnable(final SegmentTabClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        // A negative y scrolls back toward the start by 48 dp, leaving that much space above the
        // item that scrollToPosition aligned at the top.
        this.listener.recyclerView.scrollBy(0, -DensityUtil.dip2px(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), 48.0f));
    }
}
