package com.alipay.android.phone.businesscommon.advertisement.ui.banner;

import android.os.Handler;
import android.os.Message;

/**
 * Turns the banner to its next page on message 0, then posts message 0 again after the banner's
 * loop time. It stops once the banner is detached, or while it holds fewer than two adverts.
 */
final class BannerHandler extends Handler {
    final BannerView bannerView;

    BannerHandler(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 0 || bannerView.detached || bannerView.viewPager == null) {
            return;
        }
        BannerAdapter adapter = (BannerAdapter) bannerView.viewPager.getAdapter();
        if (adapter == null || adapter.advertCount() < 2) {
            return;
        }
        // Selecting the next page calls BannerView.onPageSelected, which posts message 0 again.
        bannerView.viewPager.setCurrentItem(bannerView.viewPager.getCurrentItem() + 1, true);
    }
}
