/*
 * Click handler that passes each click, together with the clicked view, directly to the activity's
 * submit method.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class SmsSubmitClickListener implements View.OnClickListener {
    final SmsCheckActivity activity;

    SmsSubmitClickListener(SmsCheckActivity activity) {
        this.activity = activity;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    @Override
    public void onClick(android.view.View view) {
        activity.submit(view);
    }
}
