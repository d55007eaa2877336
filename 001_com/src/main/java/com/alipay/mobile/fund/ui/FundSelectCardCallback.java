package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallback;

/**
 * Receives the outcome of the express-card flow and reloads the activity's card list only when
 * that flow reports success.
 */
final class FundSelectCardCallback implements NewExpressCardCallback {
    final FundSelectCardActivity activity;

    FundSelectCardCallback(FundSelectCardActivity fundSelectCardActivity) {
        this.activity = fundSelectCardActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void callback(boolean success) {
        // On false nothing is done, so the list on screen stays as it was.
        if (success) {
            this.activity.loadCards();
        }
    }
}
