/*
 * Focus listener that records moneyInput as the activity's focusedInput whenever the watched view
 * gains focus. Losing focus changes nothing.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

final class ActivityNewFocusFirstListener implements View.OnFocusChangeListener {
    final PayeeActivityNew activity;

    ActivityNewFocusFirstListener(PayeeActivityNew payeeActivityNew) {
        this.activity = payeeActivityNew;
    }

    public final void onFocusChange(View view, boolean z) {
        if (z) {
            this.activity.focusedInput = this.activity.moneyInput;
        }
    }
}
