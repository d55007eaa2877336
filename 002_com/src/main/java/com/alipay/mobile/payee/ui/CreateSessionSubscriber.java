/*
 * Receives the createSession result for PayeeQRActivity. Every outcome clears sessionLoading, a
 * success passes the response to showSession, and failures go to the base RpcSubscriber handling.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.transferprod.rpc.result.CreateSessionRes;

final class CreateSessionSubscriber extends RpcSubscriber
{
    final PayeeQRActivity activity;

    CreateSessionSubscriber(PayeeQRActivity payeeqractivity)
    {
        super();
        activity = payeeqractivity;
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpctask)
    {
        super.onException(exception, rpctask);
        activity.sessionLoading = false;
        // An RpcException with code 2000, or any non-RPC exception, leaves the session display as
        // it is; any other RpcException calls showSession(null).
        if((exception instanceof RpcException) && ((RpcException)exception).getCode() != 2000)
            activity.showSession(null);
    }

    @Override
    protected final void onFail(Object obj)
    {
        super.onFail((CreateSessionRes)obj);
        activity.sessionLoading = false;
    }

    @Override
    protected final void onSuccess(Object obj)
    {
        CreateSessionRes createsessionres = (CreateSessionRes)obj;
        activity.sessionLoading = false;
        activity.showSession(createsessionres);
    }
}
