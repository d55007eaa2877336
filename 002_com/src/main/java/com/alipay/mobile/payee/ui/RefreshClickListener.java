/*
 * Click handler that calls trackExposure(false) on the activity, while ThrottleUtils, keyed on
 * this listener, drops clicks it throttles.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

import com.alipay.mobile.payee.util.ThrottleUtils;

final class RefreshClickListener implements View.OnClickListener {
    final PayeeQRActivity activity;

    RefreshClickListener(PayeeQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!ThrottleUtils.shouldThrottle(this)) {
            this.activity.trackExposure(false);
        }
    }
}
