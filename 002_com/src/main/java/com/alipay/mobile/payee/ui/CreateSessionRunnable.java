/*
 * RPC body that asks the collect-money service to create a session for the activity's two
 * no-amount QR URLs, the online one as qrCodeUrl and the offline one as printQrCodeUrl, and
 * returns the service's result as is.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.transferprod.rpc.req.CreateSessionReq;

final class CreateSessionRunnable
    implements RpcRunnable
{
    final PayeeQRActivity activity;

    CreateSessionRunnable(PayeeQRActivity payeeqractivity)
    {
        activity = payeeqractivity;
    }

    public final Object execute(Object params[])
    {
        CreateSessionReq createsessionreq = new CreateSessionReq();
        createsessionreq.qrCodeUrl = activity.noMoneyUrlOnline;
        createsessionreq.printQrCodeUrl = activity.noMoneyUrlOffline;
        PayeeQRActivity.logger.debug((new StringBuilder("call createSession(), CreateSessionReq = ")).append(createsessionreq).toString());
        return activity.collectMoneyRpc.createSession(createsessionreq);
    }
}
