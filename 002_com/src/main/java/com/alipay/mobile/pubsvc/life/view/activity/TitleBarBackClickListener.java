/*
 * Click handler installed on the title bar's generic button: it opens the life settings screen for
 * the activity and logs a public click for the publicId, reaching the activity through
 * TitleBarChangeListenerImpl.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class TitleBarBackClickListener implements OnClickListener {
    final TitleBarChangeListenerImpl titleBarListener;

    TitleBarBackClickListener(TitleBarChangeListenerImpl titleBarChangeListenerImpl) {
        this.titleBarListener = titleBarChangeListenerImpl;
    }

    public final void onClick(View v) {
        LifeHomeActivity.openLifeSetting(this.titleBarListener.activity);
        ChannelTracker.logPublicClick(this.titleBarListener.activity.publicId);
    }
}
