/*
 * Handles the acknowledge tap on SendSoundFragment's device guide popup: it closes the popup and,
 * on the very first wave only, restarts sending.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class KnowClickListener implements OnClickListener {
    final SendSoundFragment fragment;

    KnowClickListener(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onClick(View v) {
        LoggerFactory.getTraceLogger().debug("SendSoundFragment", "  i_know_layout onClick");
        // Nothing happens if the popup was never created.
        if (fragment.deviceGuidePopup != null) {
            fragment.deviceGuidePopup.dismiss();
            // isFirstWave is cleared before sending, so later taps only close the popup. The
            // status text is then hidden, the sound button reset and a sound wave sent.
            if (fragment.isFirstWave) {
                fragment.isFirstWave = false;
                fragment.hideStatusText();
                // soundButton may be null; sending still goes ahead without the button reset.
                if (fragment.soundButton != null) {
                    fragment.soundButton.waveRetry();
                }
                fragment.sendSoundWave();
            }
        }
    }

}
