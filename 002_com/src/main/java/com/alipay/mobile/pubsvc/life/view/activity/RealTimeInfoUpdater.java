package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.life.view.fragment.FollowFeedsView;

import java.util.List;

final class RealTimeInfoUpdater implements Runnable {
    final List items;
    final LifeFollowFeedsActivity activity;

    RealTimeInfoUpdater(LifeFollowFeedsActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Hands the items straight to the feeds adapter. Unlike FollowIdUpdater, this has no null
     * check, so the adapter must already exist.
     */
    public final void run() {
        LogCatUtil.debug("PP_LifeFollowFeedsActivity", "updateRealTimeInfo ");
        FollowFeedsView view = this.activity.feedsView;
        view.adapter.updateRealTimeInfo(this.items);
    }
}
