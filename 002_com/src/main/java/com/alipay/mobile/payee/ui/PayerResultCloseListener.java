/*
 * Close button on the payer result screen. It calls clickPayerResultEntry8035, sets result code
 * 200, and then finishes the activity.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

import com.alipay.mobile.payee.util.SpmHelper.PayerPayResult;

final class PayerResultCloseListener implements View.OnClickListener {
    final PayeeQRPayerPayResultActivity activity;

    PayerResultCloseListener(PayeeQRPayerPayResultActivity payeeQRPayerPayResultActivity) {
        this.activity = payeeQRPayerPayResultActivity;
    }

    public final void onClick(View view) {
        PayerPayResult.clickPayerResultEntry8035();
        // Set before finish so that the caller receives this code.
        this.activity.setResult(200);
        this.activity.finish();
    }
}
