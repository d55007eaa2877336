/*
 * RPC body for the pay form's receiver lookup. It logs objArr[0], casts it to
 * QueryReceiverInfoReq, and returns the result of transferService.queryReceiverInfo. A first
 * argument of another type throws ClassCastException.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobileprod.biz.transfer.dto.QueryReceiverInfoReq;

final class PayFormReceiverInfoRunnable implements RpcRunnable {
    final PayeeQRPayFormActivity activity;

    PayFormReceiverInfoRunnable(PayeeQRPayFormActivity payeeQRPayFormActivity) {
        this.activity = payeeQRPayFormActivity;
    }

    public final Object execute(Object[] objArr) {
        PayeeQRPayFormActivity.logger.debug("call queryReceiverInfo(), QueryReceiverInfoReq = " + objArr[0]);
        return this.activity.transferService.queryReceiverInfo((QueryReceiverInfoReq) objArr[0]);
    }
}
