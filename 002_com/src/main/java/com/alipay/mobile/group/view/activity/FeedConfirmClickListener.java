/*
 * Confirm-button handler for a dialog: when clicked, it calls CommunityFeedModel.refineFeed for
 * the feed open in the host's detail activity, passing the stored label and true. The reply goes
 * to a RefineFeedCallback, which reaches the activity again through this listener's host.
 */
package com.alipay.mobile.group.view.activity;

import android.content.DialogInterface;

import com.alipay.mobile.group.proguard.community.CommunityFeedModel;

final class FeedConfirmClickListener implements DialogInterface.OnClickListener {
    final FeedMenuClickListener host;
    final String label;

    FeedConfirmClickListener(FeedMenuClickListener host, String label) {
        this.host = host;
        this.label = label;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommunityFeedModel.refineFeed(host.activity, label, host.activity.feedId, true, new RefineFeedCallback(this));
    }
}
