/*
 * Shows a popup listing followed accounts to clean up, but only when asked to and when the clean
 * switch is on. It reads the list from CleanFollowHelper, replaces any popup the activity shows
 * with a new ProfilePopupWindow, wires a confirm callback and records an exposure.
 */
package com.alipay.mobile.pubsvc.ui.util;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.life.view.activity.LifeServiceActivity;
import com.alipay.mobile.pubsvc.life.view.activity.SettingConfirmCallback;
import com.alipay.mobile.pubsvc.life.view.widget.ProfilePopupWindow;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

import java.util.List;

final class CleanDialogRunnable implements Runnable {
    final boolean showCleanDialog;
    final LifeServiceActivity activity;

    CleanDialogRunnable(boolean z, LifeServiceActivity lifeServiceActivity) {
        this.showCleanDialog = z;
        this.activity = lifeServiceActivity;
    }

    @Override
    public final void run() {
        List list;
        if (this.showCleanDialog && CleanFollowHelper.isCleanSwitchOn()) {
            LifeServiceActivity lifeServiceActivity = this.activity;
            list = CleanFollowHelper.readFollowList();
            // A null or empty list, or a finishing activity, resets the helper's state and shows
            // nothing, so no popup is attached to a closing window.
            if (list == null || list.isEmpty() || lifeServiceActivity.isFinishing()) {
                LogCatUtil.error("PP_LifeServiceActivity", "cleanList is null");
                CleanFollowHelper.reset();
                return;
            }
            // Dismissing the old popup before the field is overwritten keeps at most one on
            // screen.
            if (lifeServiceActivity.contentWidget != null && lifeServiceActivity.contentWidget.isShowing()) {
                lifeServiceActivity.contentWidget.dismiss();
            }
            // The title format receives the list size, so five entries put 5 into the title.
            lifeServiceActivity.contentWidget = new ProfilePopupWindow(lifeServiceActivity, String.format(lifeServiceActivity.getString(StringIds.clean_dialog_title), Integer.valueOf(list.size())), list);
            lifeServiceActivity.contentWidget.callback = new SettingConfirmCallback(lifeServiceActivity);
            lifeServiceActivity.contentWidget.show();
            ChannelTracker.trackDefaultExposure(lifeServiceActivity);
        }
    }
}
