/*
 * Keeps the operation zone's dot indicator in step with the pager by selecting the dot at the
 * newly chosen page position.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class PageChangeListener implements OnPageChangeListener {
    final PassOperationZone zone;
    
    PageChangeListener(PassOperationZone poz) {
        this.zone = poz;
    }

    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        // The position is used as the dot index as it is, so the dot count must match the
        // adapter's page count.
        this.zone.dotIndicator.setSelectedDot(position);
    }
}
