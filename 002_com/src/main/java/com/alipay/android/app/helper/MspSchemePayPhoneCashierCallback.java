package com.alipay.android.app.helper;

import com.alipay.android.app.ui.quickpay.util.ResultCodeInstance;
import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

/**
 * The cashier callback of one scheme pay request from another app (its session payload, package
 * and terminal id): the result code of the payment is kept in the request's context.
 */
public class MspSchemePayPhoneCashierCallback implements PhoneCashierCallback {
    private final String payload;
    private final String callingPackageName;
    private final String tid;
    private final ResultCodeInstance.MqpSchemePayContext context;

    public MspSchemePayPhoneCashierCallback(String payload, String callingPackageName, String tid,
                                            ResultCodeInstance.MqpSchemePayContext context) {
        this.payload = payload;
        this.callingPackageName = callingPackageName;
        this.tid = tid;
        this.context = context;
    }

    private void keepResult(PhoneCashierPaymentResult result) {
        if (result != null && context != null) {
            context.resultCode = result.getResultCode();
        }
        LogUtils.record(4, "phonecashier", "MspSchemePayPhoneCashierCallback",
                "tid=" + tid + " package=" + callingPackageName + " code=" + (result == null ? "-" : String.valueOf(result.getResultCode())));
    }

    @Override
    public void onInstallFailed() {
    }

    @Override
    public void onPayFailed(PhoneCashierPaymentResult result) {
        keepResult(result);
    }

    @Override
    public void onPaySuccess(PhoneCashierPaymentResult result) {
        keepResult(result);
    }
}
