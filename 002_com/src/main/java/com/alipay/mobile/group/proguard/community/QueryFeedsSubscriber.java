/*
 * Hands the outcome of a feed query to an RpcCallback2 after the base RpcSubscriber handling:
 * failures and successes pass through both, in that order, and each exception reaches the
 * callback.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedsResp;

final class QueryFeedsSubscriber extends RpcSubscriber {
    final RpcCallback2 callback;

    QueryFeedsSubscriber(ActivityResponsable activity, RpcCallback2 callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        // Overflow exceptions reported by RpcUtil skip the base handling, so the base class's own
        // reaction is not applied to them; the callback still receives them.
        if (!RpcUtil.isOverflowException(exception)) {
            super.onException(exception, rpcTask);
        }
        callback.onException(exception, rpcTask);
    }

    @Override
    protected final void onFail(Object object) {
        QueryFeedsResp resp = (QueryFeedsResp) object;
        super.onFail(resp);
        callback.onFail(resp);
    }

    @Override
    protected final void onSuccess(Object object) {
        QueryFeedsResp resp = (QueryFeedsResp) object;
        super.onSuccess(resp);
        callback.onSuccess(resp);
    }

}
