/*
 * Runs on a service activity's UI thread to show or hide its clean notice view. The view is shown
 * only when the stored flag exists and the remote switch is not OFF, and showing it also logs a
 * channel exposure.
 */
package com.alipay.mobile.pubsvc.ui.util;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.pubsvc.ui.PPServiceActivity;

final class CleanNotifyViewTask implements Runnable {
    final boolean visible;
    final PPServiceActivity activity;

    CleanNotifyViewTask(boolean z, PPServiceActivity pPServiceActivity) {
        visible = z;
        activity = pPServiceActivity;
    }

    public final void run() {
        if (!this.visible || !CleanFollowHelper.isCleanSwitchOn()) {
            this.activity.cleanNotifyView.setVisibility(android.view.View.GONE);
        } else {
            this.activity.cleanNotifyView.setVisibility(android.view.View.VISIBLE);
            ChannelTracker.logChannelsExposure();
        }
    }
}
