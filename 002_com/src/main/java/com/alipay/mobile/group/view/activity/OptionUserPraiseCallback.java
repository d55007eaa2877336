/*
 * RPC callback for a praise delete: on failure it shows the response's memo as a toast, and on
 * success it removes the list entry for the stored praise user and server ids.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeletePraiseResp;

final class OptionUserPraiseCallback extends RpcCallback2 {
    final OptionUserListReceiver receiver;
    private final String praiseUserId;
    private final String praiseServerId;

    OptionUserPraiseCallback(OptionUserListReceiver optionUserListReceiver) {
        this.receiver = optionUserListReceiver;
        this.praiseUserId = optionUserListReceiver.activity.selectedPraiseUserId;
        this.praiseServerId = optionUserListReceiver.activity.selectedPraiseServerId;
    }

    @Override
    public final void onFail(Object obj) {
        // The cast assumes the failure object is a DeletePraiseResp or null.
        DeletePraiseResp deletePraiseResp = (DeletePraiseResp) obj;
        // Superclass failure handling runs first; a null response or null memo adds no toast.
        super.onFail(deletePraiseResp);
        if (deletePraiseResp != null && deletePraiseResp.memo != null) {
            this.receiver.activity.toast(deletePraiseResp.memo, 0);
        }
    }

    /**
     * Passes the selected praise user and server ids, read when the callback was created for the
     * request rather than when it runs.
     */
    @Override
    public final void onSuccess(Object obj) {
        OptionUserListActivity.removeUser(this.receiver.activity, this.praiseUserId, this.praiseServerId);
    }
}
