/*
 * RPC callback for a reward delete: on failure it shows the response's memo as a toast, and on
 * success it removes the list entry for the stored reward user and server ids.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeleteRewardResp;

final class OptionUserRewardCallback extends RpcCallback2 {
    final OptionUserListReceiver receiver;
    private final String rewardUserId;
    private final String rewardServerId;

    OptionUserRewardCallback(OptionUserListReceiver optionUserListReceiver) {
        this.receiver = optionUserListReceiver;
        this.rewardUserId = optionUserListReceiver.activity.selectedRewardUserId;
        this.rewardServerId = optionUserListReceiver.activity.selectedRewardServerId;
    }

    @Override
    public final void onFail(Object obj) {
        // The cast assumes the failure object is a DeleteRewardResp or null.
        DeleteRewardResp deleteRewardResp = (DeleteRewardResp) obj;
        // Superclass failure handling runs first; a null response or null memo adds no toast.
        super.onFail(deleteRewardResp);
        if (deleteRewardResp != null && deleteRewardResp.memo != null) {
            this.receiver.activity.toast(deleteRewardResp.memo, 0);
        }
    }

    /**
     * Passes the selected reward user and server ids, read when the callback was created for the
     * request rather than when it runs.
     */
    @Override
    public final void onSuccess(Object obj) {
        OptionUserListActivity.removeUser(this.receiver.activity, this.rewardUserId, this.rewardServerId);
    }
}
