/*
 * RPC body for the set-amount consult. It logs objArr[0], casts it to ConsultSetAmountReq, and
 * returns what collectMoneyRpc.consultSetAmount produces for it.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.transferprod.rpc.req.ConsultSetAmountReq;

final class SetMoneyConsultRunnable implements RpcRunnable {
    final PayeeQRSetMoneyActivity activity;

    SetMoneyConsultRunnable(PayeeQRSetMoneyActivity payeeQRSetMoneyActivity) {
        this.activity = payeeQRSetMoneyActivity;
    }

    public final Object execute(Object[] objArr) {
        PayeeQRSetMoneyActivity.LOGGER.debug("call consultSetAmount(), ConsultSetAmountReq = " + objArr[0]);
        return this.activity.collectMoneyRpc.consultSetAmount((ConsultSetAmountReq) objArr[0]);
    }
}
