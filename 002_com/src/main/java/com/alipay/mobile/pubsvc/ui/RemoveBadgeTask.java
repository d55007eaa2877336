/*
 * Runnable posted by PPReportH5Callback that sets PPServiceActivity's badge to point style with a
 * count of 0 and removes the title bar's new-flag view.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;

final class RemoveBadgeTask implements Runnable {
    final PPReportH5Callback callback;

    RemoveBadgeTask(PPReportH5Callback callback) {
        this.callback = callback;
    }

    public final void run() {
        this.callback.activity.badgeView.setStyleAndMsgCount(BadgeStyle.POINT, 0);
        this.callback.activity.titleBar.attachNewFlagView(null);
        LogCatUtil.debug("PP_PPServiceActivity", "ppReport H5callback remove badge");
    }
}
