/*
 * Stores the paySessionId of a start-pay response on the pay form. Only onSuccess is overridden,
 * so failures and exceptions get RpcSubscriber's own handling.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.transferprod.rpc.result.StartPayRes;

final class PayFormStartPaySubscriber extends RpcSubscriber {
    final PayeeQRPayFormActivity activity;

    PayFormStartPaySubscriber(PayeeQRPayFormActivity payeeQRPayFormActivity) {
        this.activity = payeeQRPayFormActivity;
    }

    @Override
    protected final void onSuccess(Object obj) {
        StartPayRes startPayRes = (StartPayRes) obj;
        PayeeQRPayFormActivity payeeQRPayFormActivity = this.activity;
        // A null response leaves the previously stored paySessionId unchanged.
        if (startPayRes != null) {
            payeeQRPayFormActivity.paySessionId = startPayRes.paySessionId;
        }
    }
}
