package com.alipay.android.phone.mobilecommon.multimedia.audio.data;

/**
 * The recording settings of the audio service (the AMR sample rate and bit rate), set and read
 * through MultimediaAudioService's setAudioConfiguration and getAudioConfiguration.
 */
public class APAudioConfiguration {
}
