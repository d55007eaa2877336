/*
 * Runnable wrapper around the contact service's friend refresh request, for callers that need the
 * call as a task.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

final class RefreshFriendsTask implements Runnable {

    final CombinedRelationSelectActivity activity;

    RefreshFriendsTask(CombinedRelationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getContactService().tryToRefreshMyFriends();
    }
}
