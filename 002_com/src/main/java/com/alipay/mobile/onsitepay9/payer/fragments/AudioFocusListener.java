/*
 * Listens for audio focus changes on behalf of SendSoundFragment and only writes the focus change
 * code to the trace log; it never pauses, resumes or alters the fragment.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.media.AudioManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final SendSoundFragment fragment;

    AudioFocusListener(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
    }

    public final void onAudioFocusChange(int i) {
        LoggerFactory.getTraceLogger().debug("SendSoundFragment", "OnAudioFocusChangeListener  " + i);
    }
}
