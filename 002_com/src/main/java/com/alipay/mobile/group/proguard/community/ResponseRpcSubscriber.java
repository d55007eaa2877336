/*
 * Adapts the subscriber hooks for RPCs that return a ResponsePB to an RpcCallback2. Each hook
 * casts results to ResponsePB, runs the base class and then the callback.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.basement.url.ResponsePB;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;

public final class ResponseRpcSubscriber extends RpcSubscriber {
    final RpcResultProcessors holder;
    final RpcCallback2 callback;

    /**
     * Every hook dereferences the callback, so it must not be null.
     */
    public ResponseRpcSubscriber(RpcResultProcessors holder, ActivityResponsable activity, RpcCallback2 callback) {
        super(activity);
        this.holder = holder;
        this.callback=callback;
    }

    @Override
    protected final void onSuccess(Object obj) {
        final ResponsePB result = (ResponsePB) obj;
        super.onSuccess(result);
        callback.onSuccess(result);
    }

    @Override
    protected final void onException(Exception e, RpcTask task) {
        // Overflow exceptions, as judged by RpcUtil.isOverflowException, bypass the base handling.
        // Every exception, overflow or not, still reaches callback.onException together with its
        // task.
        if (!RpcUtil.isOverflowException(e)) {
            super.onException(e, task);
        }
        callback.onException(e, task);
    }

    @Override
    protected final void onFail(Object obj) {
        final ResponsePB result = (ResponsePB) obj;
        super.onFail(result);
        callback.onFail(result);
    }

    @Override
    protected final void onCancel() {
        super.onCancel();
        callback.onStart();
    }


}
