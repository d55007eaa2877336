/*
 * Applies the end of the trigger RPC to the ad view on the UI thread: it shows the success or
 * failure tip on the main button, re-enables the view, and on success makes a click open the card.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.Color;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APTextView;

final class TriggerResultRunnable implements Runnable {
    final boolean success;
    final ResultAdView adView;

    TriggerResultRunnable(ResultAdView resultAdView, boolean success) {
        this.adView = resultAdView;
        this.success = success;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        APTextView textView = this.adView.mainBtn;
        // The tip text comes from the ad data, not from the RPC response.
        String str = this.success ? this.adView.adData.tipReceivedSuc : this.adView.adData.tipReceivedFail;
        textView.setText(str);
        this.adView.setEnabled(true);
        // On failure the view's existing click listener is left in place.
        if (this.success) {
            this.adView.setOnClickListener(new GoCardClickListener(this));
        }
        if (this.success) {
            // Success uses the same text color as the receiving state set by
            // ButtonDisableRunnable; failure uses a different color.
            this.adView.mainBtn.setTextColor(Color.parseColor("#B1853B"));
        } else {
            this.adView.mainBtn.setTextColor(Color.parseColor("#E83563"));
        }
    }
}
