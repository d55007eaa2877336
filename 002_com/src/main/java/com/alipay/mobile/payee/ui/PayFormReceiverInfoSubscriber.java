/*
 * Delivers the pay form's receiver-info outcome to showReceiverInfo on both success and failure.
 * showReceiverInfo must therefore tell the two apart by itself, using the response's status.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobileprod.biz.transfer.dto.QueryReceiverInfoResp;

final class PayFormReceiverInfoSubscriber extends RpcSubscriber {
    final PayeeQRPayFormActivity activity;

    PayFormReceiverInfoSubscriber(PayeeQRPayFormActivity payeeQRPayFormActivity) {
        super(payeeQRPayFormActivity);
        this.activity = payeeQRPayFormActivity;
    }

    @Override
    protected final void onFail(Object obj) {
        this.activity.showReceiverInfo((QueryReceiverInfoResp) obj);
    }

    @Override
    protected final void onSuccess(Object obj) {
        this.activity.showReceiverInfo((QueryReceiverInfoResp) obj);
    }
}
