package com.alipay.android.phone.mobilecommon.multimedia.audio.data;

/**
 * Server-side settings that go with an audio request; an optional extra argument of
 * MultimediaAudioService's startRecord, uploadRecord, uploadRecordSync and startPlay.
 */
public class APRequestParam {
}
