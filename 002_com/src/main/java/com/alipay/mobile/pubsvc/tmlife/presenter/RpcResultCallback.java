/*
 * Handles a common RPC result for one home message, identified by public ID and message ID. On
 * success a DeleteMsgTask is queued to remove that message from the local cache. Both outcomes
 * then report the result and the public ID to the view.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.publicsvc.ppchat.proguard.callback.HomeCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.RpcCallback2;
import com.alipay.publiccore.client.tmlife.pb.TmLifeCommonRpcResult;

public final class RpcResultCallback implements RpcCallback2
{
    final HomePresenter presenter;
    final String publicId;
    final String msgId;

    public RpcResultCallback(HomePresenter presenter, String publicId, String msgId)
    {
        this.presenter = presenter;
        this.publicId = publicId;
        this.msgId = msgId;
    }

    @Override
    public final void onSuccess(Object args)
    {
        TmLifeCommonRpcResult result = (TmLifeCommonRpcResult) args;
        // The cache delete is queued before the view check, so it runs even when the view is gone.
        this.presenter.executor.execute(new DeleteMsgTask(this));

        // A direct null test on view, the same condition isViewAttached uses, but without logging.
        if (this.presenter.view == null) {
            return;
        }
        ((HomeCallback) this.presenter.view).onRpcResult(this.publicId, result);
    }

    @Override
    public final void onFail(Object args)
    {
        TmLifeCommonRpcResult result = (TmLifeCommonRpcResult) args;
        if (this.presenter.view == null) {
            return;
        }
        ((HomeCallback) this.presenter.view).onRpcResult(this.publicId, result);
    }
}
