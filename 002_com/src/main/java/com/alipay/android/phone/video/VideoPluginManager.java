/*
 * Registry and message gateway for one GameProcessor's video players. Players are kept by node id
 * for commands and by SurfaceTexture for frame callbacks. All work is sent to a
 * VideoMessageHandler on the given looper. onFrameAvailable turns each decoded frame into a draw
 * message, and postMessage and removeFrameMessages both check the handler and synchronize on this
 * object.
 */
package com.alipay.android.phone.video;

import android.graphics.SurfaceTexture;
import android.graphics.SurfaceTexture.OnFrameAvailableListener;
import android.os.Looper;
import android.os.Message;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.device.Ant3DLog;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoPluginManager implements OnFrameAvailableListener {
    private final String tag = "VideoPluginManager";
    /**
     * Untyped map from node id String to VideoPlayer, read by messages 3 to 5, PauseResumeTask and
     * stopAll.
     */
    public HashMap pluginsByNodeId = new HashMap();
    /**
     * Filled by message 1 on the handler thread and read in onFrameAvailable. A texture with no
     * entry posts a draw with a null player, which the handler ignores.
     */
    public HashMap pluginsByTexture = new HashMap();
    public final Object prepareLock = new Object();
    public AtomicBoolean paused = new AtomicBoolean(false);
    public VideoMessageHandler handler;
    GameProcessor gameProcessor;

    public VideoPluginManager(GameProcessor processor, Looper looper) {
        this.gameProcessor = processor;
        this.handler = new VideoMessageHandler(this, looper);
    }

    private boolean checkHandler() {
        // The handler counts as usable only if it exists and has a looper; a failure is logged
        // with a new exception so the log holds a stack trace.
        boolean equals = (this.handler == null || this.handler.getLooper() == null) ? false : true;
        if (!equals) {
            Ant3DLog.errorWithThrowable(this.tag, "checkHandler unavailable", new Exception(" warn exception"));
        }
        return equals;
    }

    public final void removeFrameMessages() {
        synchronized (this) {
            if (!checkHandler()) {
                return;
            }
            Ant3DLog.infoWithPrefix(this.tag, "removeMessages what: 6");
            // Only queued draw messages are removed; commands of other kinds stay in the queue.
            this.handler.removeMessages(6);
        }
    }

    public final boolean postMessage(Message message) {
        boolean sendMessage;
        synchronized (this) {
            if (checkHandler()) {
                sendMessage = this.handler.sendMessage(message);
            } else {
                sendMessage = false;
            }
        }
        return sendMessage;
    }

    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        Message obtain = Message.obtain();
        obtain.what = 6;
        obtain.obj = pluginsByTexture.get(surfaceTexture);
        postMessage(obtain);
    }

    /**
     * Stops every registered player and drops their queued draws. The players and their GL
     * objects stay registered; the engine stop releases those.
     */
    public final void stopAll() {
        // Queued draws are removed first, and then stopPlayer runs on the calling thread rather
        // than on the handler's looper.
        removeFrameMessages();
        for (Object player : pluginsByNodeId.values()) {
            ((VideoPlayer) player).stopPlayer();
        }
    }
}
