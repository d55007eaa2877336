/*
 * Sends a click acknowledgement for the scanIcon badge to the badge manager for the header's
 * context.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.mobile.mpass.badge.BadgeManager;

final class ScanIconBadgeAckTask implements Runnable {

    final HomeHeadView homeHeadView;

    ScanIconBadgeAckTask(HomeHeadView homeHeadView) {
        this.homeHeadView = homeHeadView;
    }

    @Override
    public void run() {
        BadgeManager.getInstance(homeHeadView.mContext).ackClick("scanIcon");
    }
}
