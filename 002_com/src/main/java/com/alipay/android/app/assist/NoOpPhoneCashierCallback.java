/*
 * Phone cashier callback with empty handlers. An install failure, a successful payment and a
 * failed payment all pass through it without any action, and the payment result is never read.
 */
package com.alipay.android.app.assist;

import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

final class NoOpPhoneCashierCallback implements PhoneCashierCallback {
    final MspUtilInterfaceImpl impl;

    NoOpPhoneCashierCallback(MspUtilInterfaceImpl mspuiimpl) {
        impl = mspuiimpl;
    }

    public final void onInstallFailed() {
    }

    public final void onPaySuccess(PhoneCashierPaymentResult result) {
    }

    public final void onPayFailed(PhoneCashierPaymentResult result) {
    }
}
