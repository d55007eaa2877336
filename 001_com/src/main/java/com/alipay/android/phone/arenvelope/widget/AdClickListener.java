/*
 * Handles a click on the ad view by logging a behavior click through SpmHelper and then starting
 * the trigger RPC on that same view.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class AdClickListener implements View.OnClickListener {
    final ResultAdView adView;

    AdClickListener(ResultAdView resultAdView) {
        this.adView = resultAdView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        // The click is logged before the RPC starts, in that order, on every click.
        SpmHelper.behaviorClick(this.adView, "a78.b326.c819.d1353", null, null);
        this.adView.startTriggerRpc();
    }
}
