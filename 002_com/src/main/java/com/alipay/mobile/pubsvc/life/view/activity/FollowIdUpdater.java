/*
 * Runnable that removes one item, by id, from the feeds list adapter.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.pubsvc.life.view.fragment.FollowFeedsView;

final class FollowIdUpdater implements Runnable {
    final String id;
    final LifeFollowFeedsActivity activity;

    FollowIdUpdater(LifeFollowFeedsActivity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    public final void run() {
        FollowFeedsView view = this.activity.feedsView;
        // Before the adapter exists there is nothing to remove, so the call is skipped.
        if (view.adapter != null) {
            view.adapter.removeItem(this.id);
        }
    }
}
