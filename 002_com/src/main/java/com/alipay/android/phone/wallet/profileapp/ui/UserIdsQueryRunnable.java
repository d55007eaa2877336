/*
 * Refreshes cached accounts in the background. It keeps only the notified ids already in the list
 * controller's account map, queries those accounts, merges the result back, and redraws the
 * adapter on the UI thread.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.NotifyContainer;

import java.util.HashMap;
import java.util.HashSet;

final class UserIdsQueryRunnable implements Runnable {
    private final ProfileAccountObserver observer;
    private final Object data;

    UserIdsQueryRunnable(ProfileAccountObserver observer, Object data) {
        this.observer = observer;
        this.data = data;
    }

    public final void run() {
        ProfileActivity activity = observer.activity;
        // The cast holds because ProfileAccountObserver queues this task only for NotifyContainer
        // payloads.
        NotifyContainer notifyer = (NotifyContainer) data;

        HashSet<String> userIds = notifyer.getUserIds();
        // For example, notified ids {a, b} with a map holding {b, c} leave {b}. An empty result
        // skips both the query and the redraw.
        userIds.retainAll(activity.listController.accountMap.keySet());
        if (!userIds.isEmpty()) {
            HashMap queryAccounts = activity.getAliAccountDao().queryExistingAccounts(userIds, true);
            activity.listController.putAccountMap(queryAccounts);
            activity.runOnUiThread(new AdapterRefreshRunnable(activity));
        }
    }
}
