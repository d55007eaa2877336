/*
 * Click handler for the settings control of the follow source notice: it opens the life settings
 * screen through the activity's static openLifeSetting and then logs a default public click for
 * the publicId.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class FollowSourceSettingListener implements OnClickListener {
    final LifeHomeActivity activity;

    FollowSourceSettingListener(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    public final void onClick(View v) {
        LogCatUtil.debug("PP_LifeHomeActivity", "showFollowSourceInfo, user click go to setting");
        LifeHomeActivity.openLifeSetting(this.activity);
        ChannelTracker.trackPublicClickDefault(this.activity, this.activity.publicId);
    }
}
