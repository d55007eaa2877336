/*
 * Receives audio-focus changes on behalf of a SendSoundFragment and only writes each change code
 * to the trace logger under the "SendSoundFragment" tag; it takes no other action when focus is
 * gained or lost.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.media.AudioManager.OnAudioFocusChangeListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class AudioFocusListener implements OnAudioFocusChangeListener {
    final SendSoundFragment fragment;

    AudioFocusListener(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public void onAudioFocusChange(int focusChange) {
        // focusChange is one of the AudioManager AUDIOFOCUS_* codes and is logged as its raw
        // integer.
        LoggerFactory.getTraceLogger().debug("SendSoundFragment", "OnAudioFocusChangeListener  " + focusChange);
    }

}
