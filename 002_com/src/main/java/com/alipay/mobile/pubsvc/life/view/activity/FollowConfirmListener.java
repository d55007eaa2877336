/*
 * Handles the confirm and dismiss buttons of a popup on the follow feeds screen. Confirm unfollows
 * the accounts picked in the filter view, and both buttons reset CleanFollowHelper and log a tap.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.life.view.widget.PopupCallback;
import com.alipay.mobile.pubsvc.ui.util.CleanFollowHelper;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

import java.util.List;

public final class FollowConfirmListener implements PopupCallback {
    final LifeFollowFeedsActivity activity;

    public FollowConfirmListener(LifeFollowFeedsActivity activity) {
        this.activity = activity;
    }

    public final void onConfirm() {
        if(this.activity.presenter2 != null) {
            List publicIds = this.activity.filterView.getSelectList();
            // With nothing selected the method returns here, so the helper reset and the tap log
            // below are skipped too.
            if(publicIds == null || publicIds.size() == 0) {
                return;
            }
            // The progress dialog is shown before the unfollow request goes out; with a null
            // presenter2 neither runs, but the reset and the log still do.
            this.activity.showProgressDialog(null);
            this.activity.presenter2.unfollow(publicIds);
            LogCatUtil.debug("PP_LifeFollowFeedsActivity", "onConfirm = " + publicIds);
        }
        CleanFollowHelper.reset();
        ChannelTracker.trackTapDefaultThird(this.activity);
    }

    public final void onDismiss() {
        CleanFollowHelper.reset();
        ChannelTracker.trackTapDefault(this.activity);
        LogCatUtil.debug("PP_LifeFollowFeedsActivity", "onCancel ");
    }
}
