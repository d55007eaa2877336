/*
 * Focus listener that records reasonInput as the activity's focusedInput whenever the watched view
 * gains focus. Losing focus changes nothing.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

final class ActivityNewFocusSecondListener implements View.OnFocusChangeListener {
    final PayeeActivityNew activity;

    ActivityNewFocusSecondListener(PayeeActivityNew payeeActivityNew) {
        this.activity = payeeActivityNew;
    }

    public final void onFocusChange(View view, boolean z) {
        if (z) {
            this.activity.focusedInput = this.activity.reasonInput;
        }
    }
}
