/*
 * Click handler for the source menu entry: it opens the chat through the activity and then logs
 * the click with the publicId, sourceId and the menuKey given when the listener was built.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class SourceClickListener implements OnClickListener {
    final LifeHomeActivity activity;
    final String menuKey;

    SourceClickListener(LifeHomeActivity lifeHomeActivity, String str) {
        this.activity = lifeHomeActivity;
        this.menuKey = str;
    }

    public final void onClick(View v) {
        this.activity.openChat();
        ChannelTracker.logSourceMenuClick(this.activity.publicId, this.activity.sourceId, this.menuKey);
    }
}
