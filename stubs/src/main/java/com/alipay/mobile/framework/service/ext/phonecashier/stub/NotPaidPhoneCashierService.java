/*
 * Stand-in for the cashier (PhoneCashierServcie): the billing service and the payment engine behind
 * it are not rebuilt here. Every payment answers NOT paid: boot and bootToCertification give the
 * callback the failed result (code 4000, progress payexit) through onPayFailed, or through
 * onPayResult for the one-call callback; onPaySuccess is never called and nothing here can make a
 * payment answer paid. checkAndUpdate answers onInstallFailed: there is no cashier to install or
 * update. The other calls do nothing. MetaInfo beside it declares it to the framework under the
 * PhoneCashierServcie interface.
 */
package com.alipay.mobile.framework.service.ext.phonecashier.stub;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierExCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierOrder;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPayProgressType;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;

public class NotPaidPhoneCashierService extends PhoneCashierServcie {
    /** The code of a failed payment, one of those the callers' failure paths handle. */
    public static final int RESULT_CODE_FAILED = 4000;

    public static final String MEMO_NOT_AVAILABLE = "The cashier is not available";

    private static PhoneCashierPaymentResult notPaid() {
        PhoneCashierPaymentResult result = new PhoneCashierPaymentResult();
        result.setResultCode(RESULT_CODE_FAILED);
        result.setMemo(MEMO_NOT_AVAILABLE);
        result.setProgress(PhoneCashierPayProgressType.payexit);
        return result;
    }

    private static void answerNotPaid(PhoneCashierCallback callback) {
        if (callback != null) {
            callback.onPayFailed(notPaid());
        }
    }

    private static void answerNotPaid(PhoneCashierExCallback callback) {
        if (callback != null) {
            callback.onPayResult(notPaid());
        }
    }

    @Override
    public void boot(PhoneCashierOrder order, PhoneCashierCallback callback) {
        answerNotPaid(callback);
    }

    @Override
    public void boot(PhoneCashierOrder order, PhoneCashierExCallback callback) {
        answerNotPaid(callback);
    }

    @Override
    public void boot(String orderSuffix, PhoneCashierCallback callback) {
        answerNotPaid(callback);
    }

    @Override
    public void boot(String orderSuffix, PhoneCashierExCallback callback) {
        answerNotPaid(callback);
    }

    @Override
    public void bootToCertification(PhoneCashierOrder order, PhoneCashierCallback callback) {
        answerNotPaid(callback);
    }

    @Override
    public void checkAndUpdate(PhoneCashierCallback callback) {
        if (callback != null) {
            callback.onInstallFailed();
        }
    }

    @Override
    public void createLiveConnection() {
    }

    @Override
    public void exit() {
    }

    @Override
    public void handleError(Activity activity, String msg) {
    }

    @Override
    public void preload() {
    }

    @Override
    public void setNeedPayProgress(boolean needPayProgress) {
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
