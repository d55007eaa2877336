/*
 * Runnable that reads the search box text when it runs, not when it is built, and searches friends
 * and groups with that text.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

final class RecentSelectSearchRunnable
implements Runnable {
    final RecentSelectPageActivity activity;

    RecentSelectSearchRunnable(RecentSelectPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.searchFriendsAndGroups(this.activity.searchEditView.getText().toString());
    }
}
