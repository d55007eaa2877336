/*
 * Sound button callbacks for SendSoundFragment. A retry tap resets the hint text and then either
 * hands off to the headset path or restarts the wave. A finished wave triggers retryWave while the
 * activity is still usable.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.payer.sound.SoundButtonListener;

final class SoundCallback implements SoundButtonListener {
    final SendSoundFragment fragment;

    SoundCallback(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
    }

    public final void onClickRetry() {
        LoggerFactory.getTraceLogger().debug("SendSoundFragment", "onClickRetry");
        this.fragment.hintText.setText(this.fragment.getString(StringIds.searching_for_nearby_beneficiary));
        // With a headset plugged in, onHeadsetHidden runs and the method returns without sending
        // or restarting the wave.
        if (this.fragment.isHeadsetOn(this.fragment.activity.getApplicationContext())) {
            this.fragment.onHeadsetHidden();
            return;
        }
        // Without a headset the steps run in order: reset the button, send the wave, then restart
        // it.
        this.fragment.soundButtonActivity.waveRetry();
        this.fragment.sendSoundWave();
        this.fragment.restartWave();
    }

    public final void onWaveComplete() {
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            this.fragment.retryWave();
        }
    }
}
