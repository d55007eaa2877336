/*
 * Completes the share-token flow that GroupShareItemListener starts for share type 512. On failure
 * it shows the share-token-failed string as a toast. On success it records the share of the card's
 * bizNo in the activity's group through GroupWallModel and logs a tracked click, both with type
 * 512.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.proguard.community.GroupWallModel;
import com.alipay.mobile.group.util.GroupTracker;

final class TimelineShareTokenCallback implements ShareTokenService.ShareTokenCallback {
    final GroupShareItemListener owner;

    public final void onFailed(int i, String str) {
        this.owner.adapter.activity.toast(this.owner.adapter.activity.getString(GroupStringIds.share_token_failed), 0);
    }

    TimelineShareTokenCallback(GroupShareItemListener groupShareItemListener) {
        this.owner = groupShareItemListener;
    }

    /**
     * The int and String arguments are not read; only the held card's bizNo and the activity's
     * groupId are used.
     */
    public final void onSuccess(int i, String str) {
        GroupWallModel.getInstance().shareFeed(this.owner.adapter.activity.groupId, this.owner.card.bizNo, 512);
        GroupTracker.trackClickWithUser(this.owner.card.bizNo, this.owner.adapter.activity.groupId, 512);
    }
}
