/*
 * Handles the acknowledgment button on SendSoundFragment's device guide popup. It dismisses the
 * popup and, only on the first wave, starts sending the sound wave.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class IKnowClickListener implements View.OnClickListener {
    final SendSoundFragment fragment;

    IKnowClickListener(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
    }

    public final void onClick(View view) {
        LoggerFactory.getTraceLogger().debug("SendSoundFragment", "  i_know_layout onClick");
        // With no popup present, the click is only logged.
        if (this.fragment.deviceGuidePopup != null) {
            this.fragment.deviceGuidePopup.dismiss();
            // isFirstWave is cleared before sending, so a later click only dismisses the popup.
            // sendSoundWave still runs when soundButton is null.
            if (this.fragment.isFirstWave) {
                this.fragment.isFirstWave = false;
                this.fragment.hideStatusText();
                if (this.fragment.soundButton != null) {
                    this.fragment.soundButton.waveRetry();
                }
                this.fragment.sendSoundWave();
            }
        }
    }
}
