/*
 * Turns a click on one pager page into its real banner item and passes it, with the banner and
 * item index, to the banner's item click listener if one is set.
 */
package com.alipay.mobile.beehive.compositeui.banner.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.beehive.compositeui.banner.model.BannerItem;
import com.alipay.mobile.beehive.compositeui.banner.model.BannerLog;

/**
 * 单个Item点击监听
 */
final class PagerItemClickListener implements OnClickListener {
    final BannerView.BannerPagerAdapter adapter;
    final int position;

    PagerItemClickListener(BannerView.BannerPagerAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public final void onClick(View v) {
        // Pages repeat the real items, so the modulo maps a page to its data index, e.g. page 7
        // with 3 real items gives item 1; a real count of zero throws ArithmeticException.
        int pos = this.position % this.adapter.getRealCount();
        BannerLog.d("onClick:pos" + pos + " callback:" + this.adapter.bannerView.mItemClickListener);
        // Indexes beyond the item list are dropped without calling the listener.
        if (pos < this.adapter.item.size()) {
            BannerItem bannerItem = this.adapter.item.get(pos);
            if (null != this.adapter.bannerView.mItemClickListener) {
                this.adapter.bannerView.mItemClickListener.onClick(this.adapter.bannerView, pos, bannerItem);
            }
        }
    }
}
