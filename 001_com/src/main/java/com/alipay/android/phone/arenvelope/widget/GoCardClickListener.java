/*
 * Click listener installed by TriggerResultRunnable after a successful trigger; it reaches the ad
 * view through that runnable and calls go2Card on it.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class GoCardClickListener implements View.OnClickListener {
    final TriggerResultRunnable resultRunnable;

    GoCardClickListener(TriggerResultRunnable triggerResultRunnable) {
        this.resultRunnable = triggerResultRunnable;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        this.resultRunnable.adView.go2Card();
    }
}
