package com.alipay.android.phone.mobilecommon.multimedia.audio;

/**
 * Told when the audio service switches the play output between the earpiece and the speaker.
 * Registered and removed, by the same instance, through MultimediaAudioService's
 * registerAudioPlayOutputModeChangeListenr and unregisterAudioPlayOutputModeChangeListenr.
 */
public interface APAudioPlayOutputModeChangeListener {
}
