package com.alipay.android.phone.mobilecommon.multimedia.audio;

/**
 * Told how a voice record goes when MultimediaAudioService.startRecord records it and then
 * uploads it in one go: the recording first, the upload after it.
 */
public interface APAudioRecordUploadCallback {
}
