/*
 * Runnable that pauses system audio through AudioUtils.pauseSystemAudio each time it runs.
 */
package com.alipay.mobile.beehive.capture.activity;

import com.alipay.mobile.beehive.capture.utils.AudioUtils;

final class AudioPauseTask implements Runnable {
    final CaptureActivity activity;

    AudioPauseTask(CaptureActivity captureactivity) {
        this.activity = captureactivity;
    }

    @Override
    public void run() {
        AudioUtils.pauseSystemAudio();
    }
}
