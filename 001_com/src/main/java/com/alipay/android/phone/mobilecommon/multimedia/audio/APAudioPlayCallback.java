package com.alipay.android.phone.mobilecommon.multimedia.audio;

/**
 * Told how the playing of a voice record goes; given to MultimediaAudioService.startPlay with the
 * audio and the business tag.
 */
public interface APAudioPlayCallback {
}
