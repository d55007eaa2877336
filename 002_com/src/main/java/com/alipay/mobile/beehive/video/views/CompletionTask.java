/*
 * Runnable that finishes playback handling for a StreamPlayCon by calling its completion handler,
 * unless the controller is destroyed.
 */
package com.alipay.mobile.beehive.video.views;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;

/**
 * StreamPlayCon's onComplete Task
 *
 */
final class CompletionTask implements Runnable {
    final StreamPlayCon streamPlayCon;

    CompletionTask(StreamPlayCon con){
        this.streamPlayCon = con;
    }

    @Override
    public final void run() {
        // The destroyed flag is read when the task runs, not when it is posted, so a controller
        // destroyed in between only gets a log line.
        if (streamPlayCon.mDestroyed.get()) {
            PhotoLogger.d("StreamPlayCon", "onCompletion,but con destroyed!");
        } else {
            streamPlayCon.onVideoPlayComplete(); //视频播放完成，做对应的处理
        }
    }
}
