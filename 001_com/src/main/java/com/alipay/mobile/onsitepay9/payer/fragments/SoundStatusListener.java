/*
 * Reacts to status reports from the sound button on behalf of SendSoundFragment. A retry resets
 * the status text, then either sends a new sound wave or, with a headset plugged in, hands off to
 * the fragment's headset handling. An error pauses the UI, and cancel does nothing.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.payer.sound.SoundCallback;

final class SoundStatusListener implements SoundCallback {
    
    final SendSoundFragment fragment;

    SoundStatusListener(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onRetry() {
        LoggerFactory.getTraceLogger().debug("SendSoundFragment", "onClickRetry");
        fragment.statusText.setText(fragment.getString(OnsitePayStrings.searching_for_nearby_beneficiary));
        // The headset is checked on every retry, so plugging it in or out between attempts changes
        // which branch runs.
        boolean isHeadsetOn = fragment.isHeadsetOn(fragment.activity.getApplicationContext());
        if (isHeadsetOn == false) {
            fragment.soundButton.waveRetry();
            fragment.sendSoundWave();
        }else {
            fragment.handleHeadsetHide();
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError() {
        // pauseUi runs only while the fragment is attached and its activity is not finishing;
        // getActivity() returns null after detach.
        if(fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
           fragment.pauseUi();
        }
    }

}
