/*
 * Advertisement show callback for the payer result screen. It makes the divider visible when the
 * ad reports it was shown. A false report leaves the divider as it was.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;

final class PayerResultAdShowListener implements APAdvertisementView.IonShowNotify {
    final PayeeQRPayerPayResultActivity activity;

    PayerResultAdShowListener(PayeeQRPayerPayResultActivity payeeQRPayerPayResultActivity) {
        this.activity = payeeQRPayerPayResultActivity;
    }

    public final void onShow(boolean z) {
        if (z) {
            this.activity.divider.setVisibility(View.VISIBLE);
        }
    }
}
