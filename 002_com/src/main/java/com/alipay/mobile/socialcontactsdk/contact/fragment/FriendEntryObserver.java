/*
 * Reacts to change notifications on the friend entry data by logging and handing a
 * FriendEntryRefreshTask to the urgent executor, so the fragment's loadNewFriendEntry runs on an
 * executor thread instead of the notifying one. The uri, selfChange and obj arguments are ignored.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.net.Uri;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;

/**
 * monitor the entry DB change event
 */
final class FriendEntryObserver implements DataContentObserver {
     /**
     * the ContactListMainPageFragment
     */
    final ContactListMainPageFragment fragment;

    /**
     * FriendEntryObserver constructor
     * @param fragment
     */
    FriendEntryObserver(ContactListMainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Uri uri, boolean selfChange, Object obj) {
        SocialLogger.info("SocialSdk_contact", "mFriendEntryObserver onChanged");
        // A new task is queued for each notification, so a burst of changes leads to one load per
        // notification.
        ThreadExecutorUtil.acquireUrgentExecutor().execute(new FriendEntryRefreshTask(this));
    }
}
