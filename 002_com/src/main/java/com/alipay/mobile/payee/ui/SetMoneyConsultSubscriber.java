/*
 * Passes the consult-set-amount outcome to onConsultSetAmountResult on both success and failure.
 * That method alone decides between the two from the response's own fields.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.transferprod.rpc.result.ConsultSetAmountRes;

final class SetMoneyConsultSubscriber extends RpcSubscriber {
    final PayeeQRSetMoneyActivity activity;

    SetMoneyConsultSubscriber(PayeeQRSetMoneyActivity payeeQRSetMoneyActivity) {
        super(payeeQRSetMoneyActivity);
        this.activity = payeeQRSetMoneyActivity;
    }

    @Override
    protected final void onFail(Object obj) {
        this.activity.onConsultSetAmountResult((ConsultSetAmountRes) obj);
    }

    @Override
    protected final void onSuccess(Object obj) {
        this.activity.onConsultSetAmountResult((ConsultSetAmountRes) obj);
    }
}
