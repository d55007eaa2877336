/*
 * RPC body for starting payment on the pay form. It logs objArr[0], casts it to StartPayReq, and
 * returns what collectMoneyRpc.startPay produces.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.transferprod.rpc.req.StartPayReq;

final class PayFormStartPayRunnable implements RpcRunnable {
    final PayeeQRPayFormActivity activity;

    PayFormStartPayRunnable(PayeeQRPayFormActivity payeeQRPayFormActivity) {
        this.activity = payeeQRPayFormActivity;
    }

    public final Object execute(Object[] objArr) {
        PayeeQRPayFormActivity.logger.debug("call startPay(), StartPayReq = " + objArr[0]);
        return this.activity.collectMoneyRpc.startPay((StartPayReq) objArr[0]);
    }
}
