/*
 * Moves the banner pager forward one page each time a message arrives and jumps back to the middle
 * of the page range near the end, so auto play loops; the message contents are ignored and no
 * further message is sent from here.
 */
package com.alipay.mobile.beehive.compositeui.banner.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Handler实现定时播放
 */
final class AutoScrollHandler extends Handler {
    final BannerView bannerView;

    AutoScrollHandler(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        new StringBuilder("handleMessage, ").append(this.bannerView.mPager.getCurrentItem());
        // 接近末尾时跳回中间位置，实现循环播放
        if (this.bannerView.mPager.getCurrentItem() == this.bannerView.mPager.getAdapter().getCount()-2) {
            this.bannerView.mPager.setCurrentItem(this.bannerView.mPager.getAdapter().getCount()/2);
        } else {
            this.bannerView.mPager.setCurrentItem(this.bannerView.mPager.getCurrentItem() + 1, true);
        }
    }
}
