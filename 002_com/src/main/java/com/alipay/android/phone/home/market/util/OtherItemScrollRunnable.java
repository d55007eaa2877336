/*
 * Applies the same 48 dp backward scroll as the app-item case; the tab listener posts it 50 ms
 * after scrollToPosition when the target item is not an AppItemInfo.
 */
package com.alipay.android.phone.home.market.util;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.framework.AlipayApplication;

final class OtherItemScrollRunnable implements Runnable
{
    final SegmentTabClickListener listener;
    
    OtherItemScrollRunnable(final SegmentTabClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.listener.recyclerView.scrollBy(0, -DensityUtil.dip2px(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), 48.0f));
    }
}
