/*
 * Executor job that removes one cached home message, keyed by the public ID and message ID carried
 * by the RpcResultCallback that queued it.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;

final class DeleteMsgTask implements Runnable
{
    final RpcResultCallback rpcCallback;

    DeleteMsgTask(RpcResultCallback rpcCallback)
    {
        this.rpcCallback = rpcCallback;
    }

    @Override
    public final void run()
    {
        DaoHelper.getTMLifeHomeMsgDao().deleteByMsgId(this.rpcCallback.publicId, this.rpcCallback.msgId);
    }
}
