/*
 * Runs render-engine commands on the thread of the given Looper. handleMessage switches on
 * message.what, unpacks arguments from obj, arg1 or the data Bundle, and forwards them to the
 * processor's aliceManager. Each command catches and logs its own Throwable. All state is shared
 * through the GameProcessor passed in: aliceManager, updateLock, frameCounter, renderMode, loader,
 * stateHolder and videoManager. Draw messages (105, 132) draw only while aliceManager.isPlaying()
 * is true. The stop message (104), and any uncaught exception on the thread once 101 has installed
 * this handler, both lead to stopPlayback, which tears down the engine, the helper objects and
 * each video player's GL objects.
 */
package com.alipay.android.phone.alice;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.ViewGroup;

import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.android.phone.slamreport.PerfTracer;
import com.alipay.android.phone.video.AliceInitCallback;
import com.alipay.android.phone.video.SceneLoader;
import com.alipay.android.phone.video.VideoPlayer;
import com.alipay.android.phone.video.VideoPluginManager;

import java.util.Iterator;
import java.util.Map;
import java.util.Observer;

/**
 * Also acts as the uncaught-exception handler of its own Looper thread, so a crash there still
 * releases engine and GL resources.
 */
final class GameMessageHandler extends Handler implements Thread.UncaughtExceptionHandler {

    /**
     * Holds all mutable state this handler reads and clears; the processor object is shared, so
     * fields nulled here are seen as null by every later message.
     */
    final GameProcessor processor;

    /**
     * The Looper fixes the single thread on which every message, and therefore every aliceManager
     * call made here, runs in order.
     */
    public GameMessageHandler(GameProcessor processor, Looper looper) {
        super(looper);
        this.processor = processor;
    }

    /**
     * Draws one engine frame and brackets it with perf events; called from messages 105 and 132
     * only after isPlaying() returned true.
     */
    private void drawFrame() {
        // Runs before frameCounter is read, so the checks below see the value left by beforeDraw.
        GameProcessor.beforeDraw(this.processor);
        PerfTracer.recordEvent("video_engine_", "engine_draw_begin", System.currentTimeMillis());
        // Equality with 1 makes engine_draw_start a one-off event, recorded on the frame where the
        // counter is exactly 1 and not on later frames.
        if (this.processor.frameCounter == 1) {
            PerfTracer.recordEvent("video_render_", "engine_draw_start", System.currentTimeMillis());
        }
        // Holding updateLock keeps any other code that synchronizes on the same lock out while the
        // engine draws.
        synchronized (this.processor.updateLock) {
            this.processor.aliceManager.aliceDrawFrame();
        }
        PerfTracer.recordEvent("video_engine_", "engine_draw_end", System.currentTimeMillis());
        // endFrame is skipped while the counter is still below 1, so no frame is closed before one
        // has been counted.
        if (this.processor.frameCounter >= 1) {
            PerfTracer.endFrame();
        }
    }

    /**
     * Tears down the engine, then the two helper objects, then all video players, timing the whole
     * run for the log. It must tolerate a null message, because uncaughtException passes null.
     */
    private void stopPlayback(Message message) {
        PerfTracer.recordEvent("video_render_", "engine_draw_stop", System.currentTimeMillis());
        PerfTracer.recordEvent("video_engine_", "engine_uninit_start", System.currentTimeMillis());
        long startTime = System.currentTimeMillis();
        Observer observer;
        // Called with no message from uncaughtException
        if (message == null || message.obj == null) {
            observer = null;
        } else {
            // For message 104 the sender may pass an Observer in obj; it goes to aliceStop
            // unchanged, and null is passed when none was given.
            observer = (Observer) message.obj;
        }
        this.processor.aliceManager.aliceStop(observer);
        // Each helper is released and then nulled, so a second stop skips it, and messages 130/131
        // build a fresh one on next use.
        if (this.processor.stateHolder != null) {
            this.processor.stateHolder.release();
            this.processor.stateHolder = null;
        }
        if (this.processor.loader != null) {
            this.processor.loader.release();
            this.processor.loader = null;
        }
        // stopAll runs first; after it, each player in pluginsByNodeId is stopped again and its GL
        // objects are freed one by one.
        this.processor.videoManager.stopAll();
        VideoPluginManager pluginManager = this.processor.videoManager;
        // A null or empty map skips the loop and also leaves pluginsByTexture uncleared.
        if ((pluginManager.pluginsByNodeId != null) && (pluginManager.pluginsByNodeId.size() > 0)) {
            Iterator iterator = pluginManager.pluginsByNodeId.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                VideoPlayer player = (VideoPlayer) entry.getValue();
                player.stopPlayer();
                // Every resource is nulled right after release, so running stop twice, for example
                // a crash after a 104, never releases the same object twice.
                if (player.frameBuffer != null) {
                    player.frameBuffer.release();
                    player.frameBuffer = null;
                }
                if (player.offscreenSurface != null) {
                    player.offscreenSurface.release();
                    player.offscreenSurface = null;
                }
                if (player.surfaceTexture != null) {
                    player.surfaceTexture.release();
                    player.surfaceTexture = null;
                }
                if (player.surface != null) {
                    player.surface.release();
                    player.surface = null;
                }
                if (player.fullFrameRect != null) {
                    player.fullFrameRect.release(true);
                    player.fullFrameRect = null;
                }
                if (player.mEglCore != null) {
                    player.mEglCore.release();
                    player.mEglCore = null;
                }
                Ant3DLog.info("VideoPlugin", player + "\trelease gl resource end");
            }
            // Both maps are cleared only after every player is released, so nothing is dropped
            // from the maps while it still holds GL objects.
            pluginManager.pluginsByNodeId.clear();
            pluginManager.pluginsByTexture.clear();
        }
        PerfTracer.recordEvent("video_engine_", "engine_uninit_end", System.currentTimeMillis());
        // flush is called before reset so the events of this session are written out before the
        // tracer state is cleared.
        PerfTracer.flush();
        PerfTracer.reset();
        Ant3DLog.info("GameProcessor", "handleStop time = " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Logs the failing thread's name and id, then runs a full stop with no Observer; the handler
     * is installed by message 101 on the Looper thread.
     */
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Ant3DLog.errorWithThrowable("GameProcessor", "uncaughtException thread NAME:" + thread.getName() + ", thread id:" + thread.getId(), throwable);
        stopPlayback(null);
    }

    /**
     * Dispatches on message.what; unknown codes fall to default and return silently. Every case
     * wraps its work in try/catch(Throwable), so a bad argument such as a wrong obj type, a null
     * unboxed value or a short array is logged with the message and the Looper keeps serving later
     * messages.
     */
    public final void handleMessage(Message message) {
        int what = message.what;
        // Per-frame messages are not logged
        if ((what != 105) && (what != 111) && (what != 110) && (what != 112) && (what != 132)) {
            Ant3DLog.info("GameProcessor", "handleMessage msg = " + what);
        }
        // Without an aliceManager every message is dropped; a new Exception is built only so the
        // log carries a stack trace.
        if (this.processor.aliceManager == null) {
            Ant3DLog.errorWithThrowable("GameProcessor", " handleMessage mAliceMgr is null", new Exception("warning"));
            return;
        }
        switch (what) {
            default: {
                return;
            }
            case 101: {
                try {
                    // Installs this object as the uncaught handler of the current thread, which is
                    // the Looper thread.
                    Thread.currentThread().setUncaughtExceptionHandler(this);
                    Bundle data = message.getData();
                    // The sender must store the Surface under the key
                    // Surface.class.getSimpleName(), that is "Surface"; obj must be the Context.
                    Surface surface = (Surface) data.get(Surface.class.getSimpleName());
                    this.processor.aliceManager.aliceAttachSurface((Context) message.obj, surface);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 102: {
                try {
                    // The engine detaches the surface before the processor frees its own surface
                    // resources.
                    this.processor.aliceManager.aliceDetachSurface();
                    GameProcessor.releaseSurfaceResources(this.processor);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 103: {
                try {
                    // prepareEngine runs first, and the init perf events bracket only aliceStart
                    // with the Bundle from message.getData().
                    GameProcessor.prepareEngine(this.processor);
                    PerfTracer.recordEvent("video_engine_", "engine_init_begin", System.currentTimeMillis());
                    this.processor.aliceManager.aliceStart(message.getData());
                    PerfTracer.recordEvent("video_engine_", "engine_init_end", System.currentTimeMillis());
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 104: {
                try {
                    stopPlayback(message);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 105: {
                try {
                    // When not playing the message is ignored. In renderMode 1 a pending draw is
                    // cancelled and the render version updated from GameProcessor.renderVersion
                    // before drawing.
                    if (this.processor.aliceManager.isPlaying()) {
                        if (this.processor.renderMode == 1) {
                            this.processor.cancelPendingDraw();
                            GameProcessor.updateRenderVersion(this.processor, GameProcessor.renderVersion);
                        }
                        drawFrame();
                    }
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 106: {
                try {
                    this.processor.aliceManager.alicePause();
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 107: {
                try {
                    this.processor.aliceManager.aliceResume();
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 108: {
                try {
                    // arg1 is handed to the engine as is.
                    this.processor.aliceManager.alicePlayDefaultAnim(message.arg1);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 109: {
                try {
                    Bundle data = message.getData();
                    // Bundle getters return null, 0 or 0.0f for missing keys, so an absent
                    // REPEAT_COUNT or SPEED reaches the engine as zero.
                    this.processor.aliceManager.alicePlayAnim(data.getString("NAME"), data.getInt("REPEAT_COUNT"), data.getFloat("SPEED"));
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 110: {
                try {
                    // obj must be a float[]; it is passed without copying or length checks.
                    this.processor.aliceManager.aliceTransformCoordCV((float[]) message.obj);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 111: {
                try {
                    this.processor.aliceManager.aliceTransformCoordGL((float[]) message.obj);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 112: {
                try {
                    // A null obj is skipped here, while 110 and 111 pass obj through without this
                    // check.
                    if (message.obj != null) {
                        this.processor.aliceManager.aliceTransformSlam((float[]) message.obj);
                    }
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 113: {
                try {
                    // obj must be a Float; a null obj throws on unboxing and is logged by the
                    // catch.
                    this.processor.aliceManager.aliceScale((Float) message.obj);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 114: {
                try {
                    float[] values = (float[]) message.obj;
                    // A three-element array is split into three float arguments, e.g. {10, 0, 5}
                    // becomes aliceRotate(10, 0, 5); any other length goes to the array overload
                    // whole.
                    if ((values != null) && (values.length == 3)) {
                        this.processor.aliceManager.aliceRotate(values[0], values[1], values[2]);
                        return;
                    }
                    this.processor.aliceManager.aliceRotate(values);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 115: {
                try {
                    float[] values = (float[]) message.obj;
                    // Needs at least three elements; a shorter array throws and is logged.
                    this.processor.aliceManager.aliceMove(values[0], values[1], values[2]);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 116: {
                try {
                    float[] values = (float[]) message.obj;
                    // Needs at least four elements; the first is truncated to an int, e.g. 2.7f
                    // becomes 2, and the next three pass as floats.
                    this.processor.aliceManager.aliceOnGesture((int) values[0], values[1], values[2], values[3]);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 117: {
                try {
                    Bundle data = message.getData();
                    this.processor.aliceManager.aliceOnJsEvent(data.getString("NAME"), data.getString("EXTRA"));
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 118: {
                try {
                    this.processor.aliceManager.aliceOnTrackChange(message.arg1);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 119: {
                try {
                    boolean animated = ((Boolean) message.obj).booleanValue();
                    // Only the boolean comes from the sender; the second argument is fixed at 500.
                    this.processor.aliceManager.aliceResetCamera(animated, 500);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 120: {
                try {
                    Bundle data = message.getData();
                    // MATRIX, NODE_ID and CS_TYPE all come from the Bundle; a missing CS_TYPE
                    // arrives as 0.
                    this.processor.aliceManager.aliceSetModelTransform(data.getFloatArray("MATRIX"), data.getString("NODE_ID"), data.getInt("CS_TYPE"));
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 121: {
                try {
                    // obj must be an Integer.
                    this.processor.aliceManager.aliceSetMarkerSize((Integer) message.obj);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 122: {
                try {
                    Bundle data = message.getData();
                    // The rectangle is passed as LEFT, TOP, RIGHT, BOTTOM plus the IS_MIRROR flag;
                    // missing keys default to 0.0f and false.
                    this.processor.aliceManager.alice2DTransform(data.getString("NODE_ID"), data.getFloat("LEFT"), data.getFloat("TOP"), data.getFloat("RIGHT"), data.getFloat("BOTTOM"), data.getBoolean("IS_MIRROR"));
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 123: {
                try {
                    // obj is the animation name, cast to String; this case, 124, 125 and 128 all
                    // pass a single String from obj.
                    this.processor.aliceManager.alicePausePlayAnim((String) message.obj);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 124: {
                try {
                    this.processor.aliceManager.aliceStopPlayAnim((String) message.obj);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 125: {
                try {
                    this.processor.aliceManager.aliceRemoveTextureCache((String) message.obj);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 126: {
                try {
                    Bundle data = message.getData();
                    // A missing ENABLE key reads as false.
                    this.processor.aliceManager.aliceParticleEmit(data.getString("NODE_ID"), data.getBoolean("ENABLE"));
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 127: {
                try {
                    Bundle data = message.getData();
                    // All three strings may be null when their keys are absent.
                    this.processor.aliceManager.aliceLoadNode(data.getString("NODE_ID"), data.getString("SCENE_PATH"), data.getString("ANIM_PATH"));
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 128: {
                try {
                    this.processor.aliceManager.aliceExecuteJsData((String) message.obj);
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 129: {
                try {
                    Bundle data = message.getData();
                    // MESH_PART defaults to 0 when absent.
                    this.processor.aliceManager.aliceSetNodeTexture(data.getString("NODE_ID"), data.getString("IMAGE_PATH"), data.getInt("MESH_PART"));
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 130: {
                try {
                    Bundle data = message.getData();
                    String nodeId = data.getString("NODE_ID");
                    Bitmap bitmap = (Bitmap) data.getParcelable("BITMAP");
                    // loader is created on first use and reused afterwards until stopPlayback
                    // releases and nulls it.
                    if (this.processor.loader == null) {
                        this.processor.loader = new AliceInitCallback(this.processor);
                    }
                    this.processor.loader.setBitmap(nodeId, bitmap);
                    // setBitmap records the bitmap for the node id, then update() applies what has
                    // been set.
                    this.processor.loader.update();
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            case 131: {
                try {
                    Bundle data = message.getData();
                    String nodeId = data.getString("NODE_ID");
                    String content = data.getString("CONTENT");
                    ViewGroup container = (ViewGroup) message.obj;
                    // The container in obj is used only when stateHolder is first created; while a
                    // stateHolder exists, later containers are ignored.
                    if (this.processor.stateHolder == null) {
                        this.processor.stateHolder = new SceneLoader(container, this.processor);
                    }
                    this.processor.stateHolder.setContent(nodeId, content);
                    this.processor.stateHolder.update();
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
            }
            // Combines a SLAM update, a draw and a possible latch release in one message. A null
            // obj skips only the transform.
            case 132:
                try {
                    if (message.obj != null) {
                        this.processor.aliceManager.aliceTransformSlam((float[]) message.obj);
                    }
                    if (this.processor.aliceManager.isPlaying()) {
                        drawFrame();
                    }
                    // Unless GameProcessor.isLatchHeld reports true for the processor and its
                    // latchReleaser, latchReleaser is run after the draw, including when no draw
                    // happened because the engine was not playing.
                    if (!GameProcessor.isLatchHeld(this.processor, this.processor.latchReleaser)) {
                        this.processor.latchReleaser.run();
                    }
                    return;
                } catch (Throwable e) {
                    Ant3DLog.errorWithThrowable("GameProcessor", "handleMessage error, msg = " + message, e);
                    return;
                }
        }
    }

}
