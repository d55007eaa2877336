/*
 * Receives feed change notifications and moves the work off the notifying thread by queuing a
 * FeedChangeTask on the activity's executor.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class FeedChangeObserver implements DataContentObserver {
    /**
     * Package-visible so that FeedChangeTask can reach the activity through the observer.
     */
    final ProfileActivity activity;

    FeedChangeObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onChanged(final Uri uri, final boolean selfChange, final Object data) {
        SocialLogger.info("pfap_", "收到feed变化通知");
        activity.executor.execute(new FeedChangeTask(this, uri, selfChange, data));
    }
}
