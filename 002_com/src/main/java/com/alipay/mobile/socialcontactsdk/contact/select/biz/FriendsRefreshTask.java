/*
 * Chooses between a forced and a normal refresh of the friend list through the activity's contact
 * service.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

final class FriendsRefreshTask implements Runnable {
    final FriendsRelationSelectActivity activity;

    FriendsRefreshTask(FriendsRelationSelectActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        boolean forceRefresh = false;
        // A forced refresh happens only when the list is empty, selectWithMe is set and the friend
        // list counts as loaded; any other case uses tryToRefreshMyFriends.
        if (this.activity.cursor.getCount() == 0 && this.activity.selectWithMe && this.activity.getContactService().isFriendListLoaded()) {
            forceRefresh = true;
        }

        if (forceRefresh) {
            this.activity.getContactService().forceRefreshMyFriends();
        } else {
            this.activity.getContactService().tryToRefreshMyFriends();
        }

    }
}
