/*
 * Runnable that pauses or resumes every player registered with a VideoPluginManager in one pass
 * over pluginsByNodeId. It skips any player with prePaused set, in both directions, so a global
 * resume never restarts a video that was paused on its own. If an exception is thrown during the
 * pass, it is logged and the pass ends, and the remaining players are not visited.
 */
package com.alipay.android.phone.video;

import com.alipay.android.phone.device.Ant3DLog;

import java.util.Collection;

public final class PauseResumeTask implements Runnable {
    boolean pause;
    final VideoPluginManager manager;

    public PauseResumeTask(VideoPluginManager videoPluginManager, boolean z) {
        this.manager = videoPluginManager;
        this.pause = z;
    }

    public final void run() {
        try {
            for (VideoPlayer videoPlayer : (Collection<VideoPlayer>) this.manager.pluginsByNodeId.values()) {
                String str = "VideoPluginManager";
                Ant3DLog.info(str, "PRTask plugin nodeId = " + videoPlayer + " pause = " + this.pause);
                if (this.pause) {
                    str = "VideoPlugin";
                    Ant3DLog.infoWithPrefix(str, videoPlayer + "\t addPause , mIsPrePaused = " + videoPlayer.prePaused);
                    // The result of pausePlayer is ignored here, so prePaused stays false; only a
                    // pause message sent to the handler marks a player as paused on its own.
                    if (!videoPlayer.prePaused) {
                        videoPlayer.pausePlayer();
                    }
                } else {
                    str = "VideoPlugin";
                    Ant3DLog.infoWithPrefix(str, videoPlayer + "\t addResume , mIsPrePaused = " + videoPlayer.prePaused);
                    if (!videoPlayer.prePaused) {
                        videoPlayer.startPlayer();
                    }
                }
            }
        } catch (Exception e) {
            String str2 = "VideoPluginManager";
            Ant3DLog.errorWithThrowable(str2, "PRTask exception", e);
        }
    }
}
