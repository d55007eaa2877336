/*
 * Share action for LifeSettingActivity. A tap calls the static shareAccount on the activity, then
 * records a share-press event for the activity's publicId with ChannelTracker.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class SettingActionClickListener implements View.OnClickListener {
    final LifeSettingActivity activity;

    SettingActionClickListener(LifeSettingActivity lifeSettingActivity) {
        this.activity = lifeSettingActivity;
    }

    public final void onClick(View v) {
        LifeSettingActivity.shareAccount(this.activity);
        ChannelTracker.logSharePressAlt(this.activity.publicId);
    }
}
