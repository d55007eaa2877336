package com.alipay.mobile.beehive.capture.utils;

import android.content.Context;
import android.media.AudioManager;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Audio helpers of the capture screens.
 */
public class AudioUtils {
    private static final String TAG = "AudioUtils";

    /**
     * Pauses the music other apps play, by taking the audio focus for a while, so it does not
     * sound over the capture.
     */
    public static void pauseSystemAudio() {
        AudioManager audioManager = (AudioManager) LauncherApplicationAgent.getInstance().getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            Logger.warn(TAG, "pauseSystemAudio: no audio manager");
            return;
        }
        int result = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        Logger.debug(TAG, "pauseSystemAudio: result = " + result);
    }
}
