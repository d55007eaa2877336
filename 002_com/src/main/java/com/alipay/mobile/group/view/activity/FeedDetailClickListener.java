/*
 * Click handler that sends any click on its view to the detail activity's onBackPressed, so the
 * view acts like the system back key.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

final class FeedDetailClickListener implements View.OnClickListener {
    final GroupFeedDetailActivity activity;

    FeedDetailClickListener(GroupFeedDetailActivity groupFeedDetailActivity) {
        this.activity = groupFeedDetailActivity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
