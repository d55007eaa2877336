package com.alipay.sonic.capture;

import android.media.AudioFormat;
import android.media.MediaRecorder;

/**
 * Where RecordThread records from: the microphone, in mono, unless set otherwise.
 */
public final class RecordConfig {
    public int audioSource = MediaRecorder.AudioSource.MIC;
    public int channelConfig = AudioFormat.CHANNEL_IN_MONO;
}
