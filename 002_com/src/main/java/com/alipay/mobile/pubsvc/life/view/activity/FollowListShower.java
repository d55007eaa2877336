/*
 * Runnable that shows the list of followed accounts, or its empty guide when there is nothing to
 * show.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.life.view.fragment.FollowListView;

import java.util.List;

final class FollowListShower implements Runnable {
    final List items;
    final LifeFollowFeedsActivity activity;

    FollowListShower(LifeFollowFeedsActivity activity, List item) {
        this.activity = activity;
        this.items = item;
    }

    public final void run() {
        FollowListView view = this.activity.listView;
        LogCatUtil.debug("PP_FollowListView", "showFollowList: entry");
        // A null list and an empty list both show the empty guide and leave the adapter's current
        // items as they are.
        if (this.items != null && this.items.size() != 0) {
            view.setEmptyGuideVisible(false);
            // With no adapter, the guide is still hidden but no items are updated.
            if (view.adapter != null) {
                view.adapter.updateItems(this.items, false);
            }
        } else {
            view.setEmptyGuideVisible(true);
        }
    }
}
