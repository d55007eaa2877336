/*
 * Handles the confirm button of the follow-agreement notice. It stores a false agreement flag for
 * the current user, replays a tap on the follow button, and logs the agreement click.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.Context;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class BaseDetailFollowAgreementListener implements AUNoticeDialog.OnClickPositiveListener {
    final BaseDetailActivity activity;

    BaseDetailFollowAgreementListener(BaseDetailActivity baseDetailActivity) {
        this.activity = baseDetailActivity;
    }

    @Override // com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener
    public final void onClick() {
        // The preferences file name ends in the current user id, so this flag is kept separately
        // for each signed-in user.
        this.activity.getSharedPreferences("publicplatform_sp" + PubSvcUtil.getCurrentUserId(), Context.MODE_PRIVATE).edit().putBoolean("LIFE_FOLLOW_AGREEMENT", false).apply();
        // callOnClick runs whatever click listener the add button already has, so the follow goes
        // through the same path as a manual tap.
        this.activity.addButton.callOnClick();
        ChannelTracker.trackAgreementClick(this, this.activity.publicId, "simple");
    }
}
