package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeletePraiseResp;

final class OptionUserPraiseCallback extends RpcCallback2 {
    final OptionUserListReceiver receiver;

    OptionUserPraiseCallback(OptionUserListReceiver optionUserListReceiver) {
        this.receiver = optionUserListReceiver;
    }

    /**
     * On failure the server memo, if present, is toasted after the base handling.
     */
    @Override
    public final void onFail(Object obj) {
        DeletePraiseResp deletePraiseResp = (DeletePraiseResp) obj;
        super.onFail(deletePraiseResp);
        if (deletePraiseResp != null && deletePraiseResp.memo != null) {
            this.receiver.activity.toast(deletePraiseResp.memo, 0);
        }
    }

    /**
     * Passes the selected praise user and server ids, read when the callback runs rather than when
     * the request was sent.
     */
    @Override
    public final void onSuccess(Object obj) {
        OptionUserListActivity.removeUser(this.receiver.activity, this.receiver.activity.selectedPraiseUserId, this.receiver.activity.selectedPraiseServerId);
    }
}
