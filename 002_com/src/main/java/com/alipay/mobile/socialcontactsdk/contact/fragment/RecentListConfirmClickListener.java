/*
 * On click, moves from the recent list to the single-friend selection fragment. It reuses the
 * fragment's own arguments bundle, with a flag marking where the user came from. Nothing happens
 * when no operation callback is set.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

final class RecentListConfirmClickListener implements View.OnClickListener {
    final RecentListSelectFriendFragment outerFragment;

    RecentListConfirmClickListener(RecentListSelectFriendFragment recentListSelectFriendFragment) {
        this.outerFragment = recentListSelectFriendFragment;
    }

    public final void onClick(View v) {
        if (this.outerFragment.mOpCallback != null) {
            // Writes into the shared bundle itself, so the flag also stays set in this fragment's
            // arguments.
            this.outerFragment.arguments.putBoolean("from_recentlsit_fragment", true);
            this.outerFragment.mOpCallback.switchFragment("TAG_SINGLE_FRIEND_SELECT", this.outerFragment.arguments, true);
        }
    }
}
