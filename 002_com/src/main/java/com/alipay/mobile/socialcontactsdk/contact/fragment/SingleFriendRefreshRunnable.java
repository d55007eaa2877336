/*
 * Chooses between the fragment's two refresh paths. forceRefreshMyFriends runs, after an info log,
 * only when a forced refresh was requested and mContactService reports the friend list as loaded.
 * Otherwise tryToFreshMyFriends runs.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class SingleFriendRefreshRunnable implements Runnable {
    final boolean forceRefresh;
    final SingleFriendSelectFragment fragment;

    SingleFriendRefreshRunnable(SingleFriendSelectFragment singleFriendSelectFragment, boolean z) {
        this.fragment = singleFriendSelectFragment;
        this.forceRefresh = z;
    }

    public final void run() {
        if (this.forceRefresh && this.fragment.mContactService.isFriendListLoaded()) {
            SocialLogger.info("ca", "获取好友列表为空，强制拉取");
            this.fragment.forceRefreshMyFriends();
            return;
        }
        this.fragment.tryToFreshMyFriends();
    }
}
