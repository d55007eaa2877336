/*
 * Calls markSessionRead on the recommendation friend DAO and writes a log entry just before the
 * call.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class NewFriendsMarkSessionReadRunnable
        implements Runnable {
    final NewFriendsActivity activity;

    NewFriendsMarkSessionReadRunnable(NewFriendsActivity newFriendsActivity) {
        this.activity = newFriendsActivity;
    }

    public final void run() {
        // When the DAO field is still null, the run does nothing and logs nothing.
        if (this.activity.recommendationFriendDao != null) {
            SocialLogger.info("SocialSdk_contact", "markSessionRead()");
            this.activity.recommendationFriendDao.markSessionRead();
        }
    }
}
