/*
 * Runnable that pushes a fresh feeds result into the feeds view, after it sets the unread count to
 * zero for every id in the activity's pending list.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class FollowFeedsUpdater implements Runnable {
   final Map extras;
    final List feeds;
   final Map unreadCounts;
    final LifeFollowFeedsActivity activity;

    FollowFeedsUpdater(LifeFollowFeedsActivity activity, Map unreadCounts, List feeds, Map extras) {
        this.activity = activity;
       this.unreadCounts = unreadCounts;
        this.feeds = feeds;
        this.extras = extras;
    }

    public final void run() {
        // pendingItems must be a CopyOnWriteArrayList or this cast fails; FollowListReceiver adds
        // ids with a "_rec" suffix, so for objectId abc the map gains abc_rec mapped to 0.
        for (String publicId:(CopyOnWriteArrayList<String>) this.activity.pendingItems) {
            this.unreadCounts.put(publicId, 0);
        }
        if(this.feeds != null) {
            // When feeds is non-null, unreadCounts is expected to hold "noFollowUnreadReplyCount"
            // as an Integer, read before updateBadge.
            this.activity.msgCount = (Integer) this.unreadCounts.get("noFollowUnreadReplyCount");
            LifeFollowFeedsActivity.updateBadge(this.activity);
            this.activity.feedsView.showFollowFeedsList(this.feeds, this.unreadCounts, this.extras);
        } else {
            // With no feeds, only the zeroed counts reach the view, and msgCount and the badge are
            // left untouched.
            this.activity.feedsView.showFollowFeedsList(null, this.unreadCounts, null);
        }
    }
}
