/*
 * Smoothly scrolls the list so item 1 stops just below the title bar and main menu; with a 120px
 * title bar and a 96px menu height, its top lands 216px from the list's top.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;

final class ScrollToTopRunnable implements Runnable {
    final LifeHomeActivity activity;

    ScrollToTopRunnable(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    public final void run() {
        this.activity.listView.smoothScrollToPositionFromTop(1, this.activity.titleBar.getHeight() + this.activity.getResources().getDimensionPixelOffset(DimenResources.main_menu_height));
    }
}
