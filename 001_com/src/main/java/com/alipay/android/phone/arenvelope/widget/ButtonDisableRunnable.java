/*
 * Runnable that puts the ad view into its receiving state by disabling it and showing the
 * receiving tip from the ad data on the main button.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.Color;

import com.alipay.android.hackbyte.ClassVerifier;

final class ButtonDisableRunnable implements Runnable {
    final ResultAdView adView;

    ButtonDisableRunnable(ResultAdView resultAdView) {
        this.adView = resultAdView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        this.adView.setEnabled(false);
        this.adView.mainBtn.setText(this.adView.adData.tipReceiving);
        this.adView.mainBtn.setTextColor(Color.parseColor("#B1853B"));
    }
}
