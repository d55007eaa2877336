/*
 * Runnable that shows LifeServiceView's related-message button and the divider beside it, then
 * records an action exposure event.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.view.View;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class ShowListViewsRunnable implements Runnable {
    final LifeServiceView lifeServiceView;

    ShowListViewsRunnable(LifeServiceView lifeServiceView) {
        this.lifeServiceView = lifeServiceView;
    }

    public final void run() {
        // The button and divider appear together, and each run logs one
        // exposure.
        this.lifeServiceView.relatedMsgButton.setVisibility(View.VISIBLE);
        this.lifeServiceView.emptyDivider.setVisibility(View.VISIBLE);
        ChannelTracker.logActionExposure();
    }
}
