/*
 * Receives audio focus changes for a SendSoundLiteFragment and only logs the focus change code to
 * the trace logger, without touching playback or any fragment state.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.media.AudioManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class AudioFocusListener2 implements AudioManager.OnAudioFocusChangeListener {
    final SendSoundLiteFragment fragment;

    AudioFocusListener2(SendSoundLiteFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAudioFocusChange(int focusChange) {
        LoggerFactory.getTraceLogger().debug("SendSoundLiteFragment", "OnAudioFocusChangeListener  " + focusChange);
    }
}
