/*
 * Starts a recent-friend search for the search box's text as it is when the runnable runs, without
 * trimming it.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

final class RecentListSearchRunnable implements Runnable {
    final RecentListSelectFriendFragment outerFragment;

    RecentListSearchRunnable(RecentListSelectFriendFragment recentListSelectFriendFragment) {
        this.outerFragment = recentListSelectFriendFragment;
    }

    public final void run() {
        this.outerFragment.getRecentFriendSearched(this.outerFragment.searchEditText.getText().toString());
    }
}
