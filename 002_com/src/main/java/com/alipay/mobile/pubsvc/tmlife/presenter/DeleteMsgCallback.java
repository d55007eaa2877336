/*
 * Handles the result of a message-delete RPC for MerchantDynamicsPresenter. On success it queues
 * local removal of the message through the presenter's executor and then forwards the result to
 * the view. On failure it only forwards the result.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.publicsvc.ppchat.proguard.callback.FollowCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.RpcCallback2;
import com.alipay.publiccore.client.tmlife.pb.TmLifeCommonRpcResult;

public final class DeleteMsgCallback implements RpcCallback2 {
    final String msgId;
    final MerchantDynamicsPresenter presenter;
    final String publicId;

    public DeleteMsgCallback(MerchantDynamicsPresenter presenter, String publicId, String msgId) {
        this.presenter = presenter;
        this.publicId = publicId;
        this.msgId = msgId;
    }

    public final void onSuccess(Object obj) {
        TmLifeCommonRpcResult tmLifeCommonRpcResult = (TmLifeCommonRpcResult) obj;
        // Local deletion is handed to the executor before the view check, so it is queued whether
        // or not a view is attached.
        this.presenter.executor.execute(new DeleteHomeMsgTask(this));
        if (this.presenter.view != null) {
            ((FollowCallback) this.presenter.view).onRpcResult(this.publicId, tmLifeCommonRpcResult);
        }
    }

    public final void onFail(Object obj) {
        if (this.presenter.view != null) {
            ((FollowCallback) this.presenter.view).onRpcResult(this.publicId, (TmLifeCommonRpcResult) obj);
        }
    }
}
