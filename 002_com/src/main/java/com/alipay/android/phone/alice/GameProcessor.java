/*
 * Singleton that runs a 3D engine on one HandlerThread. Nearly every command is packed into a
 * Message with a numeric code and posted to a GameMessageHandler on that thread, so commands run
 * one at a time, in the order they were posted. Queries skip the thread: they read AliceManager
 * directly on the caller's thread and return defaults until init's AliceInitTask has built it.
 * Video calls go to a VideoPluginManager bound to the same looper. After quitGameThread ends the
 * thread and clears the singleton, sends return false; syncLatch with syncAwait, syncReset and
 * LatchReleaseTask lets another thread wait up to 200 ms for the game thread.
 */
package com.alipay.android.phone.alice;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;
import android.view.ViewGroup;

import com.alipay.android.phone.alice.internal.IGameListener;
import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.android.phone.gyroscope.TrackCallback;
import com.alipay.android.phone.video.AliceInitCallback;
import com.alipay.android.phone.video.PauseResumeTask;
import com.alipay.android.phone.video.SceneLoader;
import com.alipay.android.phone.video.VideoPluginManager;
import com.alipay.android.phone.video.VideoSetTask;
import com.alipay.android.phone.render.RenderConfig;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.Observer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GameProcessor {

    /**
     * Fixed once at class load, because it is static final: 41 when RenderConfig reports a
     * low-performance device, otherwise 33.
     */
    static final int  renderVersion = RenderConfig.isLowPerformanceDevice() ? 41 : 33;
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built processor.
     * quitGameThread sets it back to null.
     */
    static volatile GameProcessor instance = null;

    /**
     * Field initializers run in declaration order, so this is already 1 when syncLatch below is
     * sized from it. In the shown code that is its only read.
     */
    int              renderMode        = 1;
    /**
     * Set in the constructor and cleared together with gameHandler by quitGameThread, under this
     * object's lock. isHandlerAlive checks both before each send.
     */
    HandlerThread    gameThread;
    GameMessageHandler gameHandler;

    /**
     * Null until AliceInitTask runs on the game thread. Each query goes through hasAliceManager
     * and returns a default while the manager is missing.
     */
    AliceManager     aliceManager;
    /**
     * Built in the constructor on the game thread's looper, so video work and engine messages
     * share one thread.
     */
    VideoPluginManager videoManager;
    AliceInitCallback loader;
    SceneLoader      stateHolder;

    private TrackCallback trackerCallback;

    /**
     * Starts with a count of 1. It is released by LatchReleaseTask or by syncReset, and awaited by
     * syncAwait.
     */
    CountDownLatch   syncLatch         = new CountDownLatch(renderMode);

    /**
     * Counted up by beforeDraw and reset to 0 by prepareEngine.
     */
    long frameCounter = 0;
    /**
     * Only handed out through getUpdateLock; no code in this class synchronizes on it.
     */
    final Object updateLock = new Object();
    /**
     * One reusable task; it counts down whichever latch syncLatch holds at the moment it runs.
     */
    Runnable latchReleaser = new LatchReleaseTask(this);

    /**
     * The thread is started before getLooper is called, because a started HandlerThread's
     * getLooper waits until the looper exists; both handlers must be bound to that looper.
     */
    private GameProcessor() {
        final long ts = System.currentTimeMillis();
        gameThread = new HandlerThread("AR3D_GameThread" );
        gameThread.start( );
        gameHandler = new GameMessageHandler(this, gameThread.getLooper());
        this.videoManager = new VideoPluginManager(this,gameThread.getLooper());
        Ant3DLog.info("GameProcessor", "Game render thread prepared. time = " + (System.currentTimeMillis() - ts));
    }


    /**
     * Checks and sends under this object's lock, the same lock quitGameThread holds while clearing
     * the handler, so the handler cannot disappear between the check and the send. Once the thread
     * has quit this returns false and the message is not delivered.
     */
    private boolean postEmptyMessage(final int msgType) {
        synchronized (this) {
            return isHandlerAlive() && gameHandler.sendEmptyMessage(msgType);
        }
    }

    /**
     * Same locked check-and-send as postEmptyMessage. Its result is how aliceStop and
     * aliceSlamDraw learn that the thread has gone.
     */
    private boolean postMessage(final Message msg) {
        synchronized (this) {
            return isHandlerAlive() && gameHandler.sendMessage(msg);
        }
    }

    /**
     * Schedules code 105, the same code aliceDrawFrame posts, delayMillis from now. Unlike the two
     * posting helpers, it does not take this object's lock.
     */
    final boolean sendDrawFrameDelayed(final long delayMillis) {
        return isHandlerAlive() && gameHandler.sendEmptyMessageDelayed(105, delayMillis);
    }

    /**
     * Posts with a fixed 2 ms delay. Returns false when the thread is gone or the post is refused.
     */
    final boolean postDelayedOnGameThread(final Runnable runnable) {
        return isHandlerAlive() && gameHandler.postDelayed(runnable, 2);
    }

    /**
     * Removes every queued 105 draw, including delayed ones, so no draw is left waiting after a
     * stop or detach has been queued behind it.
     */
    final void cancelPendingDraw() {
        synchronized (this) {
            if (isHandlerAlive()) {
                gameHandler.removeMessages(105);
            }
        }
    }

    // Stops the game thread's looper and drops the singleton so the next getInstance() builds a new one.
    final void quitGameThread() {
        // Uses the class lock, the same one getInstance holds while constructing, so a new
        // processor cannot be built in the middle of teardown. The finally block clears the fields
        // even if quit throws.
        synchronized (GameProcessor.class) {
            try {
                gameThread.getLooper().quit();
                Ant3DLog.info("GameProcessor", "quit over");
            } catch (Exception e) {
                Ant3DLog.errorWithThrowable("GameProcessor", "looper quit", e);
            } finally {
                // Cleared under this object's lock so that the posting helpers never see one field
                // cleared and the other still set.
                synchronized (this) {
                    gameHandler = null;
                    gameThread = null;
                }
                instance = null;
            }
        }
    }

    /**
     * True only when both fields are set, the thread is still running and the handler has a
     * looper. Each false result logs a warning.
     */
    final boolean isHandlerAlive() {
        boolean ret = gameHandler != null && gameThread != null && gameThread.isAlive()
                && gameHandler.getLooper() != null;
        if (!ret) {
            new Exception(" warn exception");
            Ant3DLog.warn("GameProcessor", "checkHandler, has quit");
        }
        return ret;
    }

    /**
     * Logs an error with a stack trace on every miss, which happens for each query made before
     * init's task has run.
     */
    private boolean hasAliceManager() {
        boolean ret = aliceManager != null;
        if (!ret) {
            Ant3DLog.errorWithThrowable("GameProcessor", "checkAManger", new Exception("warning exception"));
        }

        return ret;
    }

    /**
     * Double-checked creation. The unlocked read serves the common path, and the locked re-check
     * stops two first callers from starting two game threads.
     */
    public static com.alipay.android.phone.alice.GameProcessor getInstance() {
        if (instance == null) {
            synchronized (com.alipay.android.phone.alice.GameProcessor.class) {
                if (instance == null) {
                    instance = new com.alipay.android.phone.alice.GameProcessor();
                }
            }
        }
        return instance;
    }

    public void init(final com.alipay.android.phone.alice.FrameListener listener) {
        // Returns as soon as the task is queued. This post skips isHandlerAlive, so it needs the
        // live handler of a processor that getInstance has just returned. The listener's onFrame,
        // called on the game thread, marks the point from which queries and the syncSet methods
        // act.
        gameHandler.post(new com.alipay.android.phone.alice.AliceInitTask(this, listener));
    }

    public void aliceAttachSurface(final Context c, final Surface s) {

        Ant3DLog.info("GameProcessor", "aliceAttachSurface");
        // The context travels in obj and the surface in a Bundle under the key
        // Surface.class.getSimpleName(), which is "Surface".
        final Message msg = Message.obtain();
        msg.what = 101;
        msg.obj = c;
        final Bundle bundle = new Bundle();
        bundle.putParcelable(Surface.class.getSimpleName(), s);
        msg.setData(bundle);
        postMessage(msg);
    }

    public void aliceDetachSurface() {
        Ant3DLog.info("GameProcessor", "aliceDetachSurface");
        // Pending draws are dropped first. Then 104, the code aliceStop sends, and 102 are queued
        // in that order, so the looper handles the stop before the detach and no stale draw runs
        // between them.
        cancelPendingDraw();
        postEmptyMessage(104);
        postEmptyMessage(102);
    }

    public void aliceDrawFrame() {
        postEmptyMessage(105);
    }

    public void alicePause() {
        // Code 106 goes to the game thread. Video is paused only when the paused flag actually
        // changes, so a second alicePause posts no second PauseResumeTask.
        postEmptyMessage(106);
        if(com.alipay.android.phone.alice.GameProcessor.this.videoManager != null){
            VideoPluginManager videoManager = this.videoManager;
            Ant3DLog.info("VideoPluginManager", "pauseAll");
            try {
                if (!videoManager.paused.get()) {
                    videoManager.paused.set(true);
                    videoManager.handler.post(new PauseResumeTask(videoManager, true));
                }
            } catch (Exception e) {
                Ant3DLog.errorWithThrowable("VideoPluginManager", "pauseAll exception", new Exception("warning"));
            }
        }

    }

    public void aliceResume() {
        // Mirror of alicePause with 107 and a false flag. Video resume is posted only if video was
        // paused, so a resume with no earlier pause leaves video alone.
        postEmptyMessage(107);
        if(com.alipay.android.phone.alice.GameProcessor.this.videoManager != null){
            VideoPluginManager videoManager = this.videoManager;
            Ant3DLog.info("VideoPluginManager", "resumeAll");
            try {
                if (videoManager.paused.get()) {
                    videoManager.paused.set(false);
                    videoManager.handler.post(new PauseResumeTask(videoManager, false));
                }
            } catch (Exception e) {
                Ant3DLog.errorWithThrowable("VideoPluginManager", "resumeAll exception", new Exception("warning"));
            }
        }
    }

    public void aliceStart(final Bundle bundle) {
        final Message msg = Message.obtain();
        msg.what = 103;
        msg.setData(bundle);
        // The draw is queued right after 103 on the same looper, so the first draw is handled
        // after the start. updateRenderVersion schedules later draws through sendDrawFrameDelayed.
        postMessage(msg);
        aliceDrawFrame();
    }

    public void aliceStop(final Observer obs) {
        // Pending draws are removed before 104 is queued.
        cancelPendingDraw();
        final Message msg = Message.obtain();
        msg.what = 104;
        msg.obj = obs;
        // If the thread has already quit, a non-null observer is called at once on the caller's
        // thread with update(null, true); a null observer is skipped.
        if (!postMessage(msg) && obs != null) {
            Ant3DLog.info("GameProcessor", "aliceStop alreadyStoped");
            obs.update(null, true);
        }
    }

    public float[] getAliceCurrentMatrix() {
        // Runs on the caller's thread, not the game thread, and returns null while the manager is
        // missing. The queries below follow the same pattern, each with its own default.
        return hasAliceManager() ? aliceManager.getAliceCurrentMatrix() : null;
    }

    public float[] getAliceCurrentRotation() {
        return hasAliceManager() ? aliceManager.getAliceCurrentRotation() : null;
    }

    public float getAliceDefCamDistance() {
        // The default here is 0.1f, not 0.
        return hasAliceManager() ? aliceManager.getAliceDefCamDistance() : 0.1f;
    }

    public float getAliceDefModelSize() {
        return hasAliceManager() ? aliceManager.getAliceDefModelSize() : 0;
    }

    public String getAliceDefaultModelId() {
        return hasAliceManager() ? aliceManager.getAliceDefaultModelId() : null;
    }

    public long getAliceEngineFPS() {
        return hasAliceManager() ? aliceManager.getAliceEngineFPS() : 0;
    }

    public String[] getAliceFaceTrackNodes() {
        return hasAliceManager() ? aliceManager.getAliceFaceTrackNodes() : null;
    }

    public String getAliceFullPath(final String scenePath) {
        return hasAliceManager() ? aliceManager.getAliceFullPath(scenePath) : null;
    }

    public boolean getAliceIsNodeVisiableInScreen(final String nodeId) {
        // Because && short-circuits, a missing manager is never touched and false comes back; the
        // other boolean queries behave the same way.
        return hasAliceManager() && aliceManager.getAliceIsNodeVisiableInScreen(nodeId);
    }

    public boolean getAliceIsPlaying() {
        return hasAliceManager() && aliceManager.isPlaying();
    }

    public boolean getAliceIsShowing() {
        return hasAliceManager() && aliceManager.isShowing();
    }

    public float getAliceMarkerSize() {
        // The default here is 1.0f.
        return hasAliceManager() ? aliceManager.getAliceMarkerSize() : 1.0f;
    }

    public float[] getAliceMirrorMatrix(final float[] input) {
        return hasAliceManager() ? aliceManager.getAliceMirrorMatrix(input) : null;
    }

    public boolean getAliceModelVisible(final float depth) {
        return hasAliceManager() && aliceManager.getAliceModelVisible(depth);
    }

    public int[] getAliceTextureByNode(final String nodeId) {
        return hasAliceManager() ? aliceManager.getAliceTextureByNode(nodeId) : null;
    }

    public String getAlieNodePick(final float x, final float y) {
        return hasAliceManager() ? aliceManager.getAliceNodePick(x, y) : null;
    }

    public Object getUpdateLock() {
        return updateLock;
    }




    /**
     * Each call queues a new Message with code 113; the float is boxed into obj as a Float.
     */
    public void aliceScale(final float scale) {
        final Message msg = Message.obtain();
        msg.what = 113;
        msg.obj = scale;
        postMessage(msg);
    }

    public void aliceMove(final float x, final float y, final float z) {
        final Message msg = Message.obtain();
        msg.what = 115;
        // A new array is built on every call, so later calls cannot change a move that is already
        // queued.
        msg.obj = new float[]{x, y, z};
        postMessage(msg);
    }

    public void aliceRotate(final float rx, final float ry, final float rz) {
        final Message msg = Message.obtain();
        msg.what = 114;
        // Both overloads use code 114, so the handler receives a float[] either way: three angles
        // here, or the caller's own array of whatever length in the next overload.
        msg.obj = new float[]{rx, ry, rz};
        postMessage(msg);
    }
    public void aliceRotate(final float[] matrix) {
        final Message msg = Message.obtain();
        msg.what = 114;
        // The caller's array is queued without a copy, so changes made before the game thread
        // handles it will be seen there.
        msg.obj = matrix;
        postMessage(msg);
    }

    public void aliceOnGesture(int gesture, final float x, final float y, final float z) {
        final Message msg = Message.obtain();
        msg.what = 116;
        // The int gesture is widened into the first float slot. For example, gesture 2 at (0.5, 1,
        // 0) becomes {2.0, 0.5, 1.0, 0.0}.
        msg.obj = new float[]{gesture, x, y, z};
        postMessage(msg);
    }

    public void aliceOnTrackChange(final int cmd) {
        final Message msg = Message.obtain();
        msg.what = 118;
        // The command travels in arg1, so no object is attached to the message.
        msg.arg1 = cmd;
        postMessage(msg);
    }

    public void alicePlayDefaultAnim(final int index) {
        final Message msg = Message.obtain();
        msg.what = 108;
        msg.arg1 = index;
        postMessage(msg);
    }

    public void alicePlayAnim(final String name, final int count, final float speed) {
        final Message msg = Message.obtain();
        msg.what = 109;
        final Bundle bundle = new Bundle();
        // Values travel in a Bundle under fixed string keys; the reader on the game thread must
        // use the same keys.
        bundle.putString("NAME", name);
        bundle.putInt("REPEAT_COUNT", count);
        bundle.putFloat("SPEED", speed);
        msg.setData(bundle);
        postMessage(msg);
    }

    public void alicePausePlayAnim(final String name) {
        final Message msg = Message.obtain();
        msg.what = 123;
        msg.obj = name;
        postMessage(msg);
    }

    public void aliceStopPlayAnim(final String name) {
        final Message msg = Message.obtain();
        msg.what = 124;
        msg.obj = name;
        postMessage(msg);
    }

    public void aliceRemoveTextureCache(final String textureId) {
        final Message msg = Message.obtain();
        msg.what = 125;
        msg.obj = textureId;
        postMessage(msg);
    }

    public void aliceSetModelTransform(final String nodeId, final float[] matrix, final int csType) {
        final Message msg = Message.obtain();
        msg.what = 120;
        final Bundle bundle = new Bundle();
        bundle.putFloatArray("MATRIX", matrix);
        bundle.putString("NODE_ID", nodeId);
        bundle.putInt("CS_TYPE", csType);
        msg.setData(bundle);
        postMessage(msg);
    }

    public void aliceResetCamera(final boolean resetCamera) {
        final Message msg = Message.obtain();
        msg.what = 119;
        // The flag is boxed into obj as a Boolean.
        msg.obj = resetCamera;
        postMessage(msg);
    }

    public void aliceSetMarkerSize(final int size) {
        final Message msg = Message.obtain();
        msg.what = 121;
        // The size is boxed into obj as an Integer.
        msg.obj = size;
        postMessage(msg);
    }

    public void alice2DTransform(final String nodeId, final float left, final float top, final float right, final float bottom, final boolean isMirror) {
        final Message msg = Message.obtain();
        msg.what = 122;
        final Bundle bundle = new Bundle();
        bundle.putString("NODE_ID", nodeId);
        bundle.putFloat("LEFT", left);
        bundle.putFloat("TOP", top);
        bundle.putFloat("RIGHT", right);
        bundle.putFloat("BOTTOM", bottom);
        bundle.putBoolean("IS_MIRROR", isMirror);
        msg.setData(bundle);
        postMessage(msg);
    }

    public void aliceParticleEmit(final String nodeId, final boolean isEmit) {
        final Message msg = Message.obtain();
        msg.what = 126;
        final Bundle bundle = new Bundle();
        bundle.putString("NODE_ID", nodeId);
        bundle.putBoolean("ENABLE", isEmit);
        msg.setData(bundle);
        postMessage(msg);
    }

    public void aliceLoadNode(final String parentNodeId, final String scenePath, final String skinnedMeshName) {
        final Message msg = Message.obtain();
        msg.what = 127;
        final Bundle bundle = new Bundle();
        bundle.putString("NODE_ID", parentNodeId);
        bundle.putString("SCENE_PATH", scenePath);
        bundle.putString("ANIM_PATH", skinnedMeshName);
        msg.setData(bundle);
        postMessage(msg);
    }

    public void aliceExecuteJsData(final String jsData) {
        final Message msg = Message.obtain();
        msg.what = 128;
        msg.obj = jsData;
        postMessage(msg);
    }



    public void aliceTransformCV(final float[] point) {
        final Message msg = Message.obtain();
        msg.what = 110;
        // The point array is queued without a copy; the next method does the same.
        msg.obj = point;
        postMessage(msg);
    }

    public void aliceTransformGL(final float[] point) {
        final Message msg = Message.obtain();
        msg.what = 111;
        msg.obj = point;
        postMessage(msg);
    }

    public void aliceSetNodeTexture(final String nodeId, final String path, final int meshPart) {
        final Message msg = Message.obtain();
        msg.what = 129;
        final Bundle bundle = new Bundle();
        bundle.putString("NODE_ID", nodeId);
        bundle.putString("IMAGE_PATH", path);
        bundle.putInt("MESH_PART", meshPart);
        msg.setData(bundle);
        postMessage(msg);
    }

    public void aliceOnJsEvent(final String name, final String extra) {
        final Message msg = Message.obtain();
        msg.what = 117;
        final Bundle bundle = new Bundle();
        bundle.putString("NAME", name);
        bundle.putString("EXTRA", extra);
        msg.setData(bundle);
        postMessage(msg);
    }

    public boolean aliceSlamDraw(final float[] matrix) {
        final Message msg = Message.obtain();
        msg.what = 132;
        msg.obj = matrix;
        // Returns whether the matrix was queued, so a caller can see that the thread has quit.
        // True does not mean the frame was drawn.
        return postMessage(msg);
    }

    public void platformSetNodeBitmap(final String nodeId, final Bitmap bitmap) {
        final Message msg = Message.obtain();
        msg.what = 130;
        final Bundle bundle = new Bundle();
        bundle.putString("NODE_ID", nodeId);
        bundle.putParcelable("BITMAP", bitmap);
        msg.setData(bundle);
        postMessage(msg);
    }

    public void platformSetNodeText(final ViewGroup container, final String nodeId, final String content) {
        final Message msg = Message.obtain();
        msg.what = 131;
        // The container travels in obj, while the node id and text go in the Bundle.
        msg.obj = container;
        final Bundle bundle = new Bundle();
        bundle.putString("NODE_ID", nodeId);
        bundle.putString("CONTENT", content);
        msg.setData(bundle);
        postMessage(msg);
    }

    public float[] setAliceModelInSlamPlane(final int posX, final int posY, final int pointCount,
                                            final float unity3DOffsetX, final float unity3DOffsetY, final float unity3DOffsetZ, final float[] matrix) {
        // Runs directly on the caller's thread, unlike the posted transforms. Returns the
        // manager's result, or null before init's task has run.
        return hasAliceManager() ? aliceManager.setAliceModelInSlamPlane(posX, posY, pointCount,
                unity3DOffsetX, unity3DOffsetY, unity3DOffsetZ, matrix) : null;
    }

    public void aliceShareEGLContext() {
        // Held under this object's lock, the one the posting helpers and teardown use, so it
        // cannot interleave with a send or with the handler being cleared.
        synchronized(this) {
            Ant3DLog.info("GameProcessor", "aliceShareEGLContext");
            AliceManager.shareEGLContext();
        }
    }

    public void javaPlayVideo(String nodeId){
        // Video calls go to VideoPluginManager's own postMessage, not to the game handler: 3
        // plays, 4 pauses and 5 stops, each carrying the node id.
        if(this.videoManager != null){
            VideoPluginManager videoManager = this.videoManager;
            Ant3DLog.info("VideoPluginManager", "playVideo call begin nodeId = " + nodeId);
            Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = nodeId;
            videoManager.postMessage(msg);
        }
    }
    public void javaStopVideo(String nodeId){
        if(this.videoManager != null){
            VideoPluginManager videoManager = this.videoManager;
            Ant3DLog.info("VideoPluginManager", "stopVideo call begin nodeId = " + nodeId);
            Message msg = Message.obtain();
            msg.what = 5;
            msg.obj = nodeId;
            videoManager.postMessage(msg);
        }
    }
    public void javaPauseVideo(String nodeId){
        if(this.videoManager != null){
            VideoPluginManager videoManager = this.videoManager;
            Ant3DLog.info("VideoPluginManager", "pauseVideo call begin nodeId = " + nodeId);
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = nodeId;
            videoManager.postMessage(msg);
        }
    }
    public void javaSetVideo(String nodeId,String url,int repeat,String id3_type){

        if(this.videoManager != null){
            VideoPluginManager videoManager = this.videoManager;
            Ant3DLog.debug("VideoPluginManager", "setVideo nodeId = " + nodeId + " path = " + url + " repeat = "
                    + repeat + " options = " + id3_type);
            // The caller's thread then blocks for up to 2000 ms. It returns the same way whether
            // it was woken or timed out; an exception from wait is only logged.
            BackgroundExecutor.execute(new VideoSetTask(videoManager, nodeId, url, repeat, id3_type), 100);
            // Block until the background task signals that the video surface is being prepared, or time out.
            synchronized (videoManager.prepareLock) {
                Ant3DLog.debug("VideoPluginManager", "setVideo wait subthread send surface prepare msg start");
                try {
                    videoManager.prepareLock.wait(2000L);
                } catch (Exception e) {
                    Ant3DLog.errorWithThrowable("VideoPluginManager", "Warning Exception", e);
                }
            }
            Ant3DLog.debug("VideoPluginManager", "setVideo wait subthread send surface prepare msg end");
        }
    }

    public void javaDoClickInPlane(final float x, final float y) {
        // Goes straight to the tracker callback on the caller's thread. Nothing happens until
        // setTrackerCallBack has supplied one.
        if (trackerCallback != null) {
            trackerCallback.onFocus(x, y);
        }
    }



    public void setRenderMode(int renderMode) {
        // Only stores the value; syncLatch is not rebuilt, and syncReset always uses a count of 1.
        synchronized (this) {
            Ant3DLog.info("GameProcessor","setRenderMode renderMode = " + renderMode);
            this.renderMode = renderMode;
        }
    }

    public void syncSetAliceAnt3DCallBack(final IGameListener l) {
        synchronized (this) {
            // Apart from the error log, nothing happens if this is called before init's task has
            // built the manager, so call it after the FrameListener has fired. The same holds for
            // syncSetJSSupport.
            if (hasAliceManager()) {
                aliceManager.setAnt3DCallBack(l);
            }
        }
    }

    public void syncSetJSSupport(final IJSSupport s) {
        synchronized (this) {
            if (hasAliceManager()) {
                aliceManager.setJSSupport(s);
            }
        }
    }

    public void setTrackerCallBack(final TrackCallback l) {
        synchronized (this) {
            this.trackerCallback = l;
        }
    }

    /**
     * Counts the frame about to be drawn, so the first draw after a start sees 1.
     */
    static void beforeDraw(GameProcessor processor) {
        processor.frameCounter++;
    }

    /**
     * Runs on the game thread before the engine starts: the frame count begins again.
     */
    static void prepareEngine(GameProcessor processor) {
        processor.frameCounter = 0;
    }

    /**
     * Schedules the next draw; renderVersion is the frame interval in ms (33, or 41 on low
     * performance devices).
     */
    static boolean updateRenderVersion(GameProcessor processor, int frameInterval) {
        return processor.sendDrawFrameDelayed(frameInterval);
    }

    /**
     * Runs on the game thread after the surface is detached: the thread ends and the next
     * getInstance builds a new processor.
     */
    static void releaseSurfaceResources(GameProcessor processor) {
        processor.quitGameThread();
    }

    /**
     * Queues the latch release shortly after this draw. False when the game thread can't take it,
     * and the caller then releases at once.
     */
    static boolean isLatchHeld(GameProcessor processor, Runnable releaser) {
        return processor.postDelayedOnGameThread(releaser);
    }

    public void syncAwait() {
        try {
            // Waits at most 200 ms for the latch to reach zero. A time-out returns silently, and
            // an interrupt is only logged.
            syncLatch.await(200, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Ant3DLog.error("GameProcessor", "syncAwait exception = " + e);
        }
    }

    public void syncReset() {
        // Releases anyone waiting on the old latch, then installs a new count-1 latch. For
        // example: old latch at 1, syncReset drops it to 0 and wakes the waiter, and the next
        // syncAwait blocks on the new latch until it is counted down.
        if (syncLatch != null) {
            syncLatch.countDown();
        }
        syncLatch = new CountDownLatch(1);
    }

}
