/*
 * Dialog button listener for clearing a refined feed. Once the admin confirms, it calls refineFeed
 * with the flag set to true for the captured group id and bizNo, and hands the reply to
 * ClearBestRefineCallback.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.DialogInterface;

import com.alipay.mobile.group.proguard.community.CommunityFeedModel;

final class ClearBestConfirmListener implements DialogInterface.OnClickListener {
    final String groupId;
    final String bizNo;
    final CardMenuRouter2 router;

    ClearBestConfirmListener(CardMenuRouter2 router, String groupId, String bizNo) {
        this.router = router;
        this.groupId = groupId;
        this.bizNo = bizNo;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        CommunityFeedModel.refineFeed(this.router.adapter.activity, this.groupId, this.bizNo, true, new ClearBestRefineCallback(this));
    }
}
