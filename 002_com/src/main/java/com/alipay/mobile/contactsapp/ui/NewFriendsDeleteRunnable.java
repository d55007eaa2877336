/*
 * Executor job that calls deleteFriendsAndUpdateRecent on the activity's recommendation friend
 * DAO. It passes the user ids chosen in NewFriendsDeleteChoiceListener.
 */
package com.alipay.mobile.contactsapp.ui;

import java.util.List;

final class NewFriendsDeleteRunnable
        implements Runnable {
    final List<String> userIds;
    final NewFriendsDeleteChoiceListener outer;

    NewFriendsDeleteRunnable(NewFriendsDeleteChoiceListener newFriendsDeleteChoiceListener, List<String> list) {
        this.outer = newFriendsDeleteChoiceListener;
        this.userIds = list;
    }

    public final void run() {
        this.outer.activity.recommendationFriendDao.deleteFriendsAndUpdateRecent(this.userIds);
    }
}
