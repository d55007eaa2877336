/*
 * Applies one account's follow state to LifeServiceActivity. An unfollowed account ("0") reloads
 * the follow data, handling unread messages first when its count is above zero. Otherwise the list
 * adapter, if it exists, drops VIP accounts by object id and updates the row of any other account.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.text.TextUtils;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.life.view.fragment.LifeServiceView;

final class FollowStatusHandler implements Runnable {
    final LifeServiceActivity activity;
    final FollowAccountShowModel followModel;

    FollowStatusHandler(LifeServiceActivity lifeServiceActivity, FollowAccountShowModel followAccountShowModel) {
        this.activity = lifeServiceActivity;
        this.followModel = followAccountShowModel;
    }

    public final void run() {
        if (TextUtils.equals("0", followModel.isFollow)) {
            if (followModel.unReadMsgCount > 0) {
                activity.handleUnreadMessages();
            }
            activity.reloadFollowData();
            return;
        }
        LifeServiceView lifeServiceView = activity.serviceView;
        // With no adapter yet, a still-followed account's change is skipped entirely.
        if (lifeServiceView.adapter != null) {
            if (PubSvcUtil.isVip(followModel.userVip)) {
                lifeServiceView.adapter.removeItem(followModel.followObjectId);
            } else {
                lifeServiceView.adapter.updateItem(followModel);
            }
        }
    }
}
