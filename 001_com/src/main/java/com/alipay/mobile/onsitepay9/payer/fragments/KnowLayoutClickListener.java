/*
 * Handles a tap on the acknowledgement layout by logging and dismissing the device guide popup. If
 * a wave had been started, it also clears that flag, hides the error text, resets the sound button
 * and sends the sound wave again.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class KnowLayoutClickListener implements View.OnClickListener {
    final SendSoundLiteFragment fragment;

    KnowLayoutClickListener(SendSoundLiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LoggerFactory.getTraceLogger().debug("SendSoundLiteFragment", "  i_know_layout onClick");
        // With no popup the tap only logs, because the restart steps sit inside this check as
        // well.
        if (this.fragment.deviceGuidePopup != null) {
            this.fragment.deviceGuidePopup.dismiss();
            if (this.fragment.waveStarted) {
                this.fragment.waveStarted = false;
                this.fragment.hideErrorText();
                if (this.fragment.soundButton != null) {
                    this.fragment.soundButton.waveRetry();
                }
                this.fragment.sendSoundWave();
            }
        }
    }
}
