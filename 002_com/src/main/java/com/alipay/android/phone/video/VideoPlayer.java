/*
 * Holds one video's playback state and GL objects, which VideoMessageHandler creates and drives on
 * its looper thread. The MediaPlayer decodes playUrl into surface, which feeds surfaceTexture and
 * textureId, and fullFrameRect then draws each frame into frameBuffer. startPlayer and pausePlayer
 * return false and do nothing until prepared is set, and their results decide whether prePaused
 * changes. Completion callbacks replay the video until repeatCount plays have finished.
 */
package com.alipay.android.phone.video;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.Surface;

import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.multimedia.gles.EglCore10;
import com.alipay.multimedia.gles.FullFrameRect;
import com.alipay.multimedia.gles.GlFrameBuffer;
import com.alipay.multimedia.gles.OffscreenSurface;

public final class VideoPlayer implements OnCompletionListener {
    public Surface surface;
    public FullFrameRect fullFrameRect;
    public GlFrameBuffer frameBuffer;
    MediaPlayer mMediaPlayer;
    public EglCore10 mEglCore;
    public SurfaceTexture surfaceTexture;
    int textureId;
    int bufferSize;
    /**
     * A 4x4 matrix that SurfaceTexture.getTransformMatrix fills for each drawn frame.
     */
    float[] transformMatrix = new float[16];
    int viewWidth;
    int viewHeight;
    public OffscreenSurface offscreenSurface;
    String playUrl;
    int repeatCount = 0;
    int playedCount = 0;
    boolean prepared = false;
    /**
     * Set when a pause message succeeds. PauseResumeTask skips players that have it set, and a
     * successful play or a stop clears it.
     */
    boolean prePaused = false;
    int clearBackWidth = 0;
    float clearBackFade = 0;
    float clearBackAlpha = 0;
    int clearBackMode = 0;
    boolean clearBack = false;
    boolean clearBackInverted = false;
    boolean transparent = false;

    VideoPlayer() {
    }

    final void play() {
        // prePaused is cleared only when start succeeds, so playing an unprepared player keeps its
        // earlier pause in place.
        if (startPlayer()) {
            this.prePaused = false;
        }
    }

    final boolean startPlayer() {
        String str = "VideoPlugin";
        Ant3DLog.infoWithPrefix(str, this + "\t play call begin");
        if (this.prepared) {
            try {
                if (this.mMediaPlayer != null) {
                    this.mMediaPlayer.start();
                    str = "VideoPlugin";

                    Ant3DLog.infoWithPrefix(str, this + "\t playImpl");

                    return true;
                }
            } catch (Exception e) {
                Ant3DLog.errorWithThrowable("VideoPlugin", "playImpl", e);
            }
        }
        return false;
    }

    final boolean pausePlayer() {
        if (this.prepared) {
            try {
                // A player that is not playing is left as it is and reports false, so pausing it
                // again does not set prePaused.
                if (this.mMediaPlayer != null && this.mMediaPlayer.isPlaying()) {
                    this.mMediaPlayer.pause();
                    String str = "VideoPlugin";
                    Ant3DLog.infoWithPrefix(str, this + "\t pauseImpl");
                    return true;
                }
            } catch (Exception e) {
                Ant3DLog.errorWithThrowable("VideoPlugin", "pauseImpl", e);
            }
        }
        return false;
    }

    public final void stopPlayer() {
        // prepared stays true while mMediaPlayer becomes null, so startPlayer returns false until
        // message 2 builds a new player.
        if (this.mMediaPlayer != null) {
            this.mMediaPlayer.reset();
            this.mMediaPlayer.release();
            this.mMediaPlayer = null;
        }
        this.prePaused = false;
        String str = "VideoPlugin";
        Ant3DLog.info(str, this + "\tplayer stop end");
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        String str = "VideoPlugin";
        Ant3DLog.info(str, this + "\tonCompletion");
        this.playedCount = this.playedCount + 1;
        // With repeatCount 3, the first two completions raise playedCount to 1 and 2 and each
        // replays, and the third completion stops. A repeatCount of 0 or 1 plays once.
        if (this.playedCount < this.repeatCount) {
            play();
        }
    }

    @Override
    public final String toString() {
        return "VideoPlugin" + hashCode();
    }
}
