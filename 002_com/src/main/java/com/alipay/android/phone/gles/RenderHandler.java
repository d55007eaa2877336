/*
 * Runs render commands on the looper's thread: each message code from 1 to 10 maps to one static
 * PlayerState operation, with its payload taken from obj, arg1 or the message bundle. Messages are
 * handled one at a time in posting order, so setup, start, stop and release steps keep their
 * sequence.
 */
package com.alipay.android.phone.gles;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.android.phone.device.Ant3DLog;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;

final class RenderHandler extends Handler {
    final PlayerState processor;
    /**
     * Used only as a liveness check: once the referenced state is gone, every message is logged
     * and dropped.
     */
    private WeakReference processorRef;

    RenderHandler(PlayerState processor, PlayerState referenced, Looper looper) {
        super(looper);
        this.processor = processor;
        processorRef = new WeakReference(referenced);
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        Object obj = msg.obj;
        // getData creates an empty bundle when none was attached, so the lookups below yield null
        // or false rather than failing.
        Bundle data = msg.getData();

        Ant3DLog.info("RenderProcessor", "handleMessage, what = " + what);
        if ((PlayerState) this.processorRef.get() == null) {
            Ant3DLog.error("RenderProcessor", "RenderHandler handleMessage : processor is null");
        } else {
            try {
                switch (what) {
                case 1:
                    PlayerState.setSurfaceTexture(processor, (SurfaceTexture) obj);
                    break;
                case 2:
                    PlayerState.startRender(processor);
                    break;
                case 3:
                    PlayerState.updateSurfaceTexture(processor, (SurfaceTexture) obj);
                    break;
                case 4:
                    PlayerState.stopRender(processor);
                    break;
                case 5:
                    PlayerState.releaseRender(processor);
                    break;
                case 6:
                    PlayerState.setRotation(processor, msg.arg1);
                    break;
                case 7:
                    PlayerState.addWatermark(processor, (Bitmap) data.get("MARK"), (Rect) data.get("RECT"));
                    break;
                case 8:
                    PlayerState.takeScreenshot(processor);
                    break;
                case 9: {
                    Serializable serializable = data.getSerializable("MAP");
                    // A missing MAP entry passes null, and ENABLE defaults to false.
                    HashMap map = serializable == null ? null : (HashMap) serializable;
                    PlayerState.setFilters(processor, data.getBoolean("ENABLE", false), map);
                    break;
                }
                case 10:
                    PlayerState.stopRecording(processor);
                    break;
                default:
                }
            } catch (Throwable t) {
                Ant3DLog.errorWithThrowable("RenderProcessor", "handleMessage error, msg code : " + what, t);
            }
        }
    }
}
