/*
 * RPC body for PayeeQRActivity that queries the collect-money share code, passing a new bare
 * Object as the request argument.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcRunnable;

final class ShareCodeQueryRunnable
    implements RpcRunnable
{
    final PayeeQRActivity activity;

    ShareCodeQueryRunnable(PayeeQRActivity payeeqractivity)
    {
        activity = payeeqractivity;
    }

    public final Object execute(Object params[])
    {
        return activity.collectMoneyRpc.collectMoneyQueryShareCode(new Object());
    }
}
