/*
 * Callback from the card flow for the select-card page. When the flow reports true it reloads the
 * cards with loadCards. When it reports false nothing happens.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallback;

final class SelectCardCallback implements NewExpressCardCallback {
    final FundSelectCardActivity activity;

    SelectCardCallback(FundSelectCardActivity fundSelectCardActivity) {
        this.activity = fundSelectCardActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void callback(boolean z) {
        if (z) {
            this.activity.loadCards();
        }
    }
}
