/*
 * Sound button callback for SendSoundLiteFragment. Cancel does nothing, and an error pauses the UI
 * while the activity is alive. Retry resets the prompt text and then either restarts the wave or,
 * with a headset plugged in, calls headHide instead.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.payer.sound.SoundCallback;

final class SoundEventListener implements SoundCallback {
    final SendSoundLiteFragment fragment;

    SoundEventListener(SendSoundLiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError() {
        // An error is ignored once the activity is null or finishing, so doUIPause is not called
        // from here then.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            this.fragment.doUIPause();
        }
    }

    @Override
    public final void onRetry() {
        LoggerFactory.getTraceLogger().debug("SendSoundLiteFragment", "onClickRetry");
        this.fragment.errorText.setText(this.fragment.getString(OnsitePayStrings.searching_for_nearby_beneficiary));
        // The headset check reads the fragment's stored activity field rather than getActivity, so
        // retry expects that field to be set; the button is reset and the wave resent only when no
        // headset is on.
        if (!this.fragment.isHeadsetOn(this.fragment.activity.getApplicationContext())) {
            this.fragment.soundButton.waveRetry();
            this.fragment.sendSoundWave();
        } else {
            this.fragment.headHide();
        }
    }
}
