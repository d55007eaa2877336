/*
 * Click handler on the payer result screen that calls the activity's openProfile for any click.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

final class PayerResultActionListener implements View.OnClickListener {
    final PayeeQRPayerPayResultActivity activity;

    PayerResultActionListener(PayeeQRPayerPayResultActivity payeeQRPayerPayResultActivity) {
        this.activity = payeeQRPayerPayResultActivity;
    }

    public final void onClick(View view) {
        this.activity.openProfile();
    }
}
