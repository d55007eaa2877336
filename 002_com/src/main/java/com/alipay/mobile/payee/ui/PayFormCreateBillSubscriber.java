/*
 * Receives the create-bill RPC outcome for the pay form. Success and failure results both go to
 * processCreateMoneyBillRes2, together with this subscriber and the original request, and then to
 * Monitor.logCreateResult. Exceptions keep the base handling and are logged as failures with no
 * result. At finish, paying is cleared so PayFormSubmitListener accepts another tap.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.payee.util.SpmHelper.Monitor;
import com.alipay.transferprod.rpc.req.CreateMoneyBillReq;
import com.alipay.transferprod.rpc.result.CreateMoneyBillRes;

final class PayFormCreateBillSubscriber extends RpcSubscriber {
    final PayeeQRPayFormActivity activity;
    /**
     * Kept so the result handler gets the request that produced the response.
     */
    CreateMoneyBillReq request;

    PayFormCreateBillSubscriber(PayeeQRPayFormActivity payeeQRPayFormActivity, CreateMoneyBillReq createMoneyBillReq) {
        super(payeeQRPayFormActivity);
        this.activity = payeeQRPayFormActivity;
        this.request = createMoneyBillReq;
    }

    @Override
    protected final void onFail(Object obj) {
        CreateMoneyBillRes createMoneyBillRes = (CreateMoneyBillRes) obj;
        this.activity.processCreateMoneyBillRes2(createMoneyBillRes, this, this.request);
        Monitor.logCreateResult(false, createMoneyBillRes, this.activity);
    }

    @Override
    protected final void onSuccess(Object obj) {
        CreateMoneyBillRes createMoneyBillRes = (CreateMoneyBillRes) obj;
        this.activity.processCreateMoneyBillRes2(createMoneyBillRes, this, this.request);
        // Logged as a success only when the response exists and its success flag is true, even
        // inside onSuccess.
        Monitor.logCreateResult(createMoneyBillRes != null && createMoneyBillRes.success, createMoneyBillRes, this.activity);
    }

    @Override
    protected final void onException(Exception exc, RpcTask rpcTask) {
        super.onException(exc, rpcTask);
        Monitor.logCreateResult(false, null, this.activity);
    }

    @Override
    protected final void onFinishStart() {
        super.onFinishStart();
        // Clears the guard PayFormSubmitListener sets before calling createMoneyBill.
        this.activity.paying = false;
    }
}
