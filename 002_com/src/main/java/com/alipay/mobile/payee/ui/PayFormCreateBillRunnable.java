/*
 * RPC body for bill creation on the QR pay form. It logs objArr[0], casts it to
 * CreateMoneyBillReq, and returns whatever collectMoneyRpc.createbill gives back for it.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.transferprod.rpc.req.CreateMoneyBillReq;

final class PayFormCreateBillRunnable implements RpcRunnable {
    final PayeeQRPayFormActivity activity;

    PayFormCreateBillRunnable(PayeeQRPayFormActivity payeeQRPayFormActivity) {
        this.activity = payeeQRPayFormActivity;
    }

    public final Object execute(Object[] objArr) {
        PayeeQRPayFormActivity.logger.debug("call createBill(), SingleCreateReq = " + objArr[0]);
        return this.activity.collectMoneyRpc.createbill((CreateMoneyBillReq) objArr[0]);
    }
}
