package com.alipay.mobile.pubsvc.life.view.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;

/**
 * Turns the banner to its next page each time BannerView's loop message comes due. Selecting the
 * page restarts the loop through onPageSelected; with one page or none there is nothing to turn, and
 * the loop is only rescheduled while the view is still attached.
 */
final class BannerSwitchHandler extends Handler {
    final BannerView bannerView;

    BannerSwitchHandler(BannerView bannerView) {
        super(Looper.getMainLooper());
        this.bannerView = bannerView;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (bannerView.detached) {
            return;
        }
        BannerViewPager pager = bannerView.viewPager;
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            // The last page wraps round to the first.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
        } else {
            bannerView.startLoop();
        }
    }
}
