/*
 * Tells the collect-money service to quit the current pay session, but only when the activity
 * holds a non-empty paySessionId.
 */
package com.alipay.mobile.payee.ui;

import android.text.TextUtils;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.transferprod.rpc.req.QuitPayReq;

final class QuitPayRunnable
    implements Runnable
{
    final PayeeQRPayFormActivity activity;

    QuitPayRunnable(PayeeQRPayFormActivity payeeqrpayformactivity)
    {
        activity = payeeqrpayformactivity;
    }

    public final void run()
    {
        if(!TextUtils.isEmpty(activity.paySessionId))
        {
            QuitPayReq quitpayreq = new QuitPayReq();
            quitpayreq.paySessionId = activity.paySessionId;
            // An RpcException passes on to whoever called run, while any other exception from
            // quitPay is dropped.
            try
            {
                activity.collectMoneyRpc.quitPay(quitpayreq);
            }
            catch(RpcException rpcexception)
            {
                throw rpcexception;
            }
            catch(Exception exception) { }
        }
    }
}
