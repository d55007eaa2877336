/*
 * Data observer for reply changes: on every notification it logs, reloads the activity's
 * recommended friend, then refreshes the message list; the uri, selfChange flag and data are not
 * read.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class AddFriendReplyObserver implements DataContentObserver {
    final AddFriendReqActivity activity;

    AddFriendReplyObserver(AddFriendReqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Uri uri, boolean selfChange, Object data) {
        SocialLogger.info("pfap_", "监听回复信息，重新加载回复数据");
        // The recommendation is reloaded before the message list is refreshed.
        AddFriendReqActivity.reloadRecommendFriend(activity);
        activity.refreshMessageList();
    }
}
