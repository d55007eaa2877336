/*
 * Handler on the supplied looper that carries out all video work for a VideoPluginManager: it
 * creates each player's GL objects, builds and prepares its MediaPlayer, runs playback commands,
 * and draws new frames into the player's framebuffer. Messages 1, 2 and 6 carry the VideoPlayer
 * itself, while 3 to 5 carry a node id that is looked up in pluginsByNodeId. A player needs
 * message 1 before message 2, because 2 gives the MediaPlayer the surface that 1 creates. Message
 * 6 skips a player that has no EGL core from message 1.
 */
package com.alipay.android.phone.video;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.multimedia.gles.EglCore10;
import com.alipay.multimedia.gles.FullFrameRect;
import com.alipay.multimedia.gles.GlFrameBuffer;
import com.alipay.multimedia.gles.GlUtil;
import com.alipay.multimedia.gles.OffscreenSurface;
import com.alipay.multimedia.gles.Texture2dProgram;
import com.alipay.multimedia.gles.Texture2dProgram.ProgramType;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public final class VideoMessageHandler extends Handler {
    final VideoPluginManager manager;

    public VideoMessageHandler(VideoPluginManager videoPluginManager, Looper looper) {
        super(looper);
        this.manager = videoPluginManager;
    }

    // what: 1 prepare surface, 2 init player, 3 play, 4 pause, 5 stop, 6 draw frame
    public final void handleMessage(Message message) {
        Object obj = message.obj;
        VideoPlayer videoPlayer;
        switch (message.what) {
            case 1:
                if (obj != null && (obj instanceof VideoPlayer)) {
                    videoPlayer = (VideoPlayer) obj;
                    VideoPluginManager videoPluginManager = this.manager;
                    Ant3DLog.info("VideoPlugin", videoPlayer + "\t prepareSurface begin");
                    // GL objects are created only once per player; a repeated message 1 just
                    // registers the listener and the texture mapping again.
                    if (videoPlayer.mEglCore == null) {
                        // The core is built from the EGL context that is current on this looper's
                        // thread.
                        videoPlayer.mEglCore = new EglCore10(((EGL10) EGLContext.getEGL()).eglGetCurrentContext(), 0);
                        // A 1x1 offscreen surface gives the context something to be current on,
                        // and making it current here lets the texture below be created in that
                        // context.
                        videoPlayer.offscreenSurface = new OffscreenSurface(videoPlayer.mEglCore, 1, 1);
                        videoPlayer.offscreenSurface.makeCurrent();
                        if (videoPlayer.transparent) {
                            videoPlayer.fullFrameRect = new FullFrameRect(new Texture2dProgram(ProgramType.TEXTURE_EXT_TRANSPARENT));
                        } else if (videoPlayer.clearBack) {
                            videoPlayer.fullFrameRect = new FullFrameRect(new Texture2dProgram(ProgramType.TEXTURE_EXT_CLEAR_BACK));
                        } else {
                            videoPlayer.fullFrameRect = new FullFrameRect(new Texture2dProgram(ProgramType.TEXTURE_EXT));
                        }
                        // The same texture id backs the SurfaceTexture that receives decoded
                        // frames and is later passed to the draw calls in message 6.
                        videoPlayer.textureId = videoPlayer.fullFrameRect.createTextureObject();
                        videoPlayer.surfaceTexture = new SurfaceTexture(videoPlayer.textureId);
                        videoPlayer.surface = new Surface(videoPlayer.surfaceTexture);
                    }
                    Ant3DLog.info("VideoPlugin", videoPlayer + "\t prepareSurface end");
                    // Each decoded frame now calls the manager's onFrameAvailable, which posts
                    // message 6 back to this handler.
                    videoPlayer.surfaceTexture.setOnFrameAvailableListener(videoPluginManager);
                    SurfaceTexture surfaceTexture = videoPlayer.surfaceTexture;
                    // Registering by texture lets onFrameAvailable find the player from the
                    // SurfaceTexture it is given.
                    this.manager.pluginsByTexture.put(surfaceTexture, (VideoPlayer) obj);
                    return;
                }
                return;
            case 2:
                Ant3DLog.info("VideoPluginManager", "handle init video");
                if (obj != null && (obj instanceof VideoPlayer)) {
                    videoPlayer = (VideoPlayer) obj;
                    // arg1 is the repeat count; onCompletion replays the video while playedCount
                    // stays below it.
                    int i = message.arg1;
                    Ant3DLog.infoWithPrefix("VideoPlugin", videoPlayer + "\t initPlayer begin, repeat count:" + i);
                    videoPlayer.repeatCount = i;
                    // Cleared first, so a failed rebuild leaves startPlayer and pausePlayer doing
                    // nothing.
                    videoPlayer.prepared = false;
                    try {
                        // Any earlier decoder is released before a new one replaces it, so
                        // initializing again does not keep two MediaPlayers alive.
                        if (videoPlayer.mMediaPlayer != null) {
                            Ant3DLog.info("VideoPlugin", "clear previous mediaplayer");
                            videoPlayer.mMediaPlayer.reset();
                            videoPlayer.mMediaPlayer.release();
                            videoPlayer.mMediaPlayer = null;
                        }
                        videoPlayer.mMediaPlayer = new MediaPlayer();
                        videoPlayer.mMediaPlayer.setOnCompletionListener(videoPlayer);
                        videoPlayer.mMediaPlayer.setDataSource(videoPlayer.playUrl);
                        videoPlayer.mMediaPlayer.setSurface(videoPlayer.surface);
                        // prepare() is synchronous and blocks this looper's thread until the
                        // source is ready; a failure here or in setDataSource leaves prepared
                        // false.
                        videoPlayer.mMediaPlayer.prepare();
                        videoPlayer.prepared = true;
                    } catch (Exception e) {
                        Ant3DLog.errorWithThrowable("VideoPlugin", "", e);
                        videoPlayer.prepared = false;
                    }
                    String str = "VideoPlugin";
                    Ant3DLog.infoWithPrefix(str, videoPlayer + "\t initPlayer end and mPlayUrl: " + videoPlayer.playUrl);
                    return;
                }
                return;
            case 3:
                Ant3DLog.info("VideoPluginManager", "handle play video");
                // obj is a node id string, and an unknown id is ignored.
                videoPlayer = (VideoPlayer) this.manager.pluginsByNodeId.get((String) obj);
                if (videoPlayer != null) {
                    videoPlayer.play();
                    return;
                }
                return;
            case 4:
                Ant3DLog.info("VideoPluginManager", "handle pause video");
                videoPlayer = (VideoPlayer) this.manager.pluginsByNodeId.get((String) obj);
                // Only a pause that took effect, on a prepared player that was playing, sets
                // prePaused, which makes PauseResumeTask leave that player alone.
                if (videoPlayer != null && videoPlayer.pausePlayer()) {
                    videoPlayer.prePaused = true;
                    return;
                }
                return;
            case 5:
                Ant3DLog.info("VideoPluginManager", "handle stop video");
                videoPlayer = (VideoPlayer) this.manager.pluginsByNodeId.get((String) obj);
                if (videoPlayer != null) {
                    // Only the decoder is released; the GL objects and both map entries stay.
                    videoPlayer.stopPlayer();
                    return;
                }
                return;
            case 6:
                if (obj != null && (obj instanceof VideoPlayer)) {
                    videoPlayer = (VideoPlayer) obj;
                    // Without the EGL core and offscreen surface from message 1 there is no
                    // context to draw in, so the frame is dropped.
                    if (videoPlayer.mEglCore == null) {
                        Ant3DLog.error("VideoPlugin", "No context, skip...");
                        return;
                    }
                    try {
                        videoPlayer.offscreenSurface.makeCurrent();
                        // The framebuffer is created on the first drawn frame with bufferSize and
                        // reused for later frames.
                        if (videoPlayer.frameBuffer == null) {
                            videoPlayer.frameBuffer = new GlFrameBuffer(videoPlayer.bufferSize);
                        }
                        // Drawing goes into the player's framebuffer; every exit path below binds
                        // 0 again so later GL work on this context targets the default
                        // framebuffer.
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, videoPlayer.frameBuffer.getID());
                        // updateTexImage latches the newest decoded frame into textureId, and the
                        // transform matrix must be read after it because it describes that frame.
                        videoPlayer.surfaceTexture.updateTexImage();
                        videoPlayer.surfaceTexture.getTransformMatrix(videoPlayer.transformMatrix);
                        GLES20.glViewport(0, 0, videoPlayer.viewWidth, videoPlayer.viewHeight);
                        if (videoPlayer.transparent) {
                            videoPlayer.fullFrameRect.drawFrameTransparent(videoPlayer.textureId, videoPlayer.transformMatrix, GlUtil.IDENTITY_MATRIX);
                        } else if (videoPlayer.clearBack) {
                            // clearBackInverted is passed as 1 or 0 because the draw call takes an
                            // int.
                            videoPlayer.fullFrameRect.drawFrameClearBack(videoPlayer.textureId, videoPlayer.transformMatrix, GlUtil.IDENTITY_MATRIX, videoPlayer.clearBackAlpha, videoPlayer.clearBackFade, videoPlayer.clearBackWidth, videoPlayer.clearBackInverted ? 1 : 0, videoPlayer.clearBackMode);
                        } else {
                            videoPlayer.fullFrameRect.drawFrame(videoPlayer.textureId, videoPlayer.transformMatrix, GlUtil.IDENTITY_MATRIX);
                        }
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                        return;
                    } catch (Exception e2) {
                        Ant3DLog.errorWithThrowable("VideoPlugin", "", e2);
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                        return;
                    } catch (Throwable th) {
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                        throw th;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
