package com.alipay.android.phone.mobilecommon.multimedia.audio;

/**
 * Told how the recording of a voice (AMR) file goes; given to MultimediaAudioService.startRecord
 * when the record is kept locally and not uploaded.
 */
public interface APAudioRecordCallback {
}
