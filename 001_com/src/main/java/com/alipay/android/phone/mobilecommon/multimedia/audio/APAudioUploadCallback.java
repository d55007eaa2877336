package com.alipay.android.phone.mobilecommon.multimedia.audio;

/**
 * Told how the upload of a recorded voice goes; given to MultimediaAudioService.uploadRecord. The
 * synchronous uploadRecordSync returns its APAudioUploadRsp instead.
 */
public interface APAudioUploadCallback {
}
