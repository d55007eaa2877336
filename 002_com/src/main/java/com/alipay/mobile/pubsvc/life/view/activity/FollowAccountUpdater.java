package com.alipay.mobile.pubsvc.life.view.activity;

import android.text.TextUtils;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.pubsvc.app.util.VipUtils;
import com.alipay.mobile.pubsvc.life.view.fragment.FollowFeedsView;

final class FollowAccountUpdater implements Runnable {
    final FollowAccountShowModel model;
    final LifeFollowFeedsActivity activity;

    FollowAccountUpdater(LifeFollowFeedsActivity activity, FollowAccountShowModel model) {
        this.activity = activity;
        this.model = model;
    }

    /**
     * An isFollow of "0" refreshes the unread count only when unReadMsgCount is above 0, and
     * always updates the badge. Any other value, including null, updates the feeds row: VIP
     * accounts are refreshed by id, others from the model.
     */
    public final void run() {
        if(TextUtils.equals("0", this.model.isFollow)) {
            if(this.model.unReadMsgCount > 0) {
                LifeFollowFeedsActivity.incrementMsgCount(this.activity);
            }
            LifeFollowFeedsActivity.updateBadge(this.activity);
        }
        else {
            FollowFeedsView view = this.activity.feedsView;
            if (view.adapter != null) {
                if (VipUtils.isVip(this.model.userVip)) {
                    view.adapter.removeItem(this.model.followObjectId);
                } else {
                    view.adapter.updateItem(this.model);
                }
            }
        }
    }
}
