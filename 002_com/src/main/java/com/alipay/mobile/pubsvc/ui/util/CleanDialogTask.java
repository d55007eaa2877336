/*
 * Runs on the UI thread of a follow-feeds activity and shows a popup listing the accounts saved
 * for cleaning. It does this only when the stored flag exists and the remote switch is not OFF. It
 * reads the saved list through CleanFollowHelper, puts the list size into the title, and replaces
 * any popup already showing. It attaches a confirm listener before showing the new popup and logs
 * an exposure.
 */
package com.alipay.mobile.pubsvc.ui.util;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.life.view.activity.FollowConfirmListener;
import com.alipay.mobile.pubsvc.life.view.activity.LifeFollowFeedsActivity;
import com.alipay.mobile.pubsvc.life.view.widget.ProfilePopupWindow;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

import java.util.List;

final class CleanDialogTask implements Runnable {
    final boolean visible;
    final LifeFollowFeedsActivity activity;

    CleanDialogTask(boolean z, LifeFollowFeedsActivity lifeFollowFeedsActivity) {
        visible = z;
        activity = lifeFollowFeedsActivity;
    }

    public final void run() {
        // A false flag or a switch set to OFF ends the task without touching any popup.
        if (!this.visible || !CleanFollowHelper.isCleanSwitchOn()) {
            return;
        } else {
            LifeFollowFeedsActivity activityTmp = this.activity;
            List cleanList = CleanFollowHelper.readFollowList();
            // An empty or unparsable saved list wipes the stored clean state through reset, so
            // later refreshes find no flag and stop here.
            if (cleanList == null || cleanList.isEmpty()) {
                LogCatUtil.error("PP_LifeFollowFeedsActivity", "cleanList is null");
                CleanFollowHelper.reset();
                return;
            }

            String base = activityTmp.getString(StringIds.clean_dialog_title);
            // The title resource is a format pattern; with three saved accounts, the count 3 is
            // placed into it.
            String title = String.format(base, new Object[]{cleanList.size()});
            // The old popup is dismissed before the field is overwritten, so it does not stay on
            // screen after its reference is lost.
            if (activityTmp.filterView != null && activityTmp.filterView.isShowing()) {
                activityTmp.filterView.dismiss();
            }
            // This check comes after the dismiss, so a finishing activity still loses its old
            // popup but gets no new window.
            if (activityTmp.isFinishing()) {
                return;
            }
            activityTmp.filterView = new ProfilePopupWindow(activityTmp, title, cleanList);

            activityTmp.filterView.callback = new FollowConfirmListener(activityTmp);
            activityTmp.filterView.show();
            ChannelTracker.trackDefaultExposure(activityTmp);
        }
    }
}
