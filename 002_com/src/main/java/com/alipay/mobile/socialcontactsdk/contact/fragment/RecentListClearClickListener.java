/*
 * Resets the recent-friend search when its clear control is clicked, leaving the search box empty
 * and the empty-result text gone.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

final class RecentListClearClickListener implements View.OnClickListener {
    final RecentListSelectFriendFragment outerFragment;

    RecentListClearClickListener(RecentListSelectFriendFragment recentListSelectFriendFragment) {
        this.outerFragment = recentListSelectFriendFragment;
    }

    public final void onClick(View v) {
        // The empty message is hidden before the search text is cleared.
        this.outerFragment.emptyTextView.setVisibility(View.GONE);
        this.outerFragment.searchEditText.setText("");
    }
}
