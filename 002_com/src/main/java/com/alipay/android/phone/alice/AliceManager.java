/*
 * Wraps a native 3D engine behind a Java facade. aliceAttachSurface turns a view, surface or
 * texture into a Surface and creates the native handle nativeObj. aliceStart begins a session on
 * the calling thread and records that thread as the render thread, aliceDrawFrame renders frames,
 * and aliceStop then aliceDetachSurface tear everything down. Almost every public call first
 * checks the shared flags mInit, mPlaying, mPaused and mFirstFrameShow, and returns a default
 * value when the scene is not ready. Native code reports back through nativeToJavaStub, onFileLoad
 * and jsBridgeToJavaStub, and script answers return through onResult, which the static session
 * counter sSession guards.
 */
package com.alipay.android.phone.alice;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.alipay.alipaylogger.Log;
import com.alipay.android.phone.alice.internal.IGameListener;
import com.alipay.android.phone.device.Ant3DLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance is both the JS result sink and the target of native callbacks, which is why
 * aliceStart passes this to nativeStart and jsBridgeToJavaStub passes this to callFromJS.
 */
class AliceManager implements ICallBackToJS, IJNIToJavaStub {

    private static final String TAG = "AliceManager";

    /**
     * Used as the log tag for every line nativeLog forwards on behalf of native code.
     */
    private static final String nativeTag = "Ant3dNative";

    /**
     * Integer levels that native code passes to nativeLog; any other value is dropped without
     * logging.
     */
    private static final int LOG_INFO = 1;
    private static final int LOG_WARN = 2;
    private static final int LOG_ERROR = 3;

    /**
     * Event names compared by value in nativeToJavaStub; a string outside this set reaches only
     * the generic onEvent forwarding.
     */
    private final String ON_INIT_ERROR = "ON_INIT_ERROR";
    private final String ON_FIRST_FRAME = "ON_FIRST_FRAME";
    private final String ON_NODE_CLICK = "ON_NODE_CLICK";
    private final String ON_END_ANIMATION = "ON_END_ANIMATION";
    private final String ON_BEGIN_ANIMATION = "ON_BEGIN_ANIMATION";
    private final String ON_FINISH_RESET_CAMERA = "ON_FINISH_RESET_CAMERA";

    /**
     * Decodes the raw UTF-8 bytes and routes them by level. Any Throwable, for example a
     * NullPointerException from a null msg, is swallowed, so logging can never throw back into the
     * caller.
     */
    static void nativeLog(int logType, byte[] msg) {
        try {
            String text = new String(msg, "utf-8");
            switch (logType) {
                case LOG_INFO:
                    Ant3DLog.infoWithPrefix(nativeTag, text);
                    break;
                case LOG_WARN:
                    Ant3DLog.warn(nativeTag, text);
                    break;
                case LOG_ERROR:
                    Ant3DLog.error(nativeTag, text);
                    break;
            }
        } catch (Throwable t) {
            // ignore
        }
    }

    /**
     * Touches FBDocument and loads the native libraries on class initialization.
     */
    static {
        // Invoking a static method forces the FBDocument class to initialize before the native
        // libraries load; if the class or method is missing, the failure is only logged.
        try {
            Class<?> clazz = Class.forName("com.flybird.FBDocument");
            Method m = clazz.getMethod("queryViewId", int.class, String.class);
            m.invoke(null, 0, null);
        } catch (Throwable e) {
            Ant3DLog.info(TAG, "load FBDocument", e);
        }

        // This library is optional: a load failure is logged and initialization continues.
        try {
            System.loadLibrary("flybird");
        } catch (Throwable t) {
            Ant3DLog.info(TAG, "load flybird ", t);
        }
        // These two loads are not guarded, so an UnsatisfiedLinkError escapes the static
        // initializer and the class cannot be used.
        System.loadLibrary("antpng");
        System.loadLibrary("ant3d");
    }

    /**
     * Set when the ON_FIRST_FRAME event arrives and cleared by aliceStop; isShowing combines it
     * with mPlaying to gate most scene operations.
     */
    private volatile boolean    mFirstFrameShow;
    /**
     * True from a successful aliceAttachSurface until aliceDetachSurface; aliceStart refuses to
     * run without it.
     */
    private volatile AtomicBoolean mInit = new AtomicBoolean(false);
    /**
     * Changed only through setIsPlaying and aliceStop; aliceStart never sets it itself.
     */
    private volatile AtomicBoolean mPlaying = new AtomicBoolean(false);
    /**
     * Toggled only by alicePause and aliceResume, and only while playing.
     */
    private volatile AtomicBoolean mPaused = new AtomicBoolean(false);
    /**
     * -1 means no render thread has been recorded, and checkRenderThread then accepts any thread.
     * aliceStart sets it to its calling thread.
     */
    private long                mRenderThreadId = -1;
    /**
     * Thread of the latest jsBridgeToJavaStub call; while it is still 0, onResult skips its thread
     * check.
     */
    private long                mJSCallThreadId;
    /**
     * Static, so it is shared by all instances. It is incremented on each aliceStart and on each
     * stop that actually stops. Example: start makes it 1, a JS call captures session 1, stop
     * makes it 2, and a late onResult carrying session 1 is then rejected.
     */
    private static long         sSession = 0;

    /**
     * Receives engine events and file-load requests; cleared on detach, so later events reach no
     * listener.
     */
    private IGameListener        mAnt3DCallBack;
    /**
     * Handle returned by nativeInitSurface and passed as the first argument of the native calls;
     * it stays 0 until a surface is attached.
     */
    private long                nativeObj;
    /**
     * Only Surfaces created here, from a TextureView's texture or a SurfaceTexture, are kept and
     * released on detach. Surfaces taken from a SurfaceView or passed in directly belong to the
     * caller.
     */
    private Surface             mOwnedSurface;
    /**
     * Held weakly; once the referent is collected, script calls are logged as unsupported and
     * dropped.
     */
    private WeakReference mIJSSupportRef = null;

    public void setAnt3DCallBack(IGameListener ant3DCallback) {
        Ant3DLog.info(TAG, "setAnt3DCallBack ant3DCallBack = " + ant3DCallback);
        this.mAnt3DCallBack = ant3DCallback;
    }

    public void setJSSupport(IJSSupport iJSSupport) {
        Ant3DLog.info(TAG, "syncSetJSSupport iJSSupport = " + iJSSupport);
        // Replaces any earlier reference; passing null has the same effect as never setting one.
        mIJSSupportRef = new WeakReference(iJSSupport);
    }

    /**
     * Returns true on the recorded render thread, or on any thread before aliceStart. On a
     * mismatch it logs a RuntimeException to capture the stack, and callers (detach, draw, stop)
     * then skip their work.
     */
    private boolean checkRenderThread() {
        Thread tid = Thread.currentThread();
        boolean ret = (mRenderThreadId == tid.getId() || mRenderThreadId == -1);
        if (!ret) {
            Ant3DLog.info(TAG, "checkRenderThread false ", new RuntimeException("calling Thread = " + tid + " mthread = " + mRenderThreadId));
        }
        return ret;
    }

    /**
     * Requires both an active session and a rendered first frame. Each false result is logged as
     * an error, so polling before the first frame fills the log.
     */
    public boolean isShowing() {
        boolean ret = isPlaying() && mFirstFrameShow;
        if (!ret) {
            new Exception("isShowing false");
            Ant3DLog.errorWithPrefix(TAG, "isShowing false");
        }
        return ret;
    }

    /**
     * Accepts a TextureView, SurfaceView, Surface or SurfaceTexture. Any other type is logged and
     * ignored, leaving mInit false, so a later aliceStart also refuses. context must be non-null
     * because its assets are read.
     */
    public void aliceAttachSurface(Context context, Object surface) {

        Ant3DLog.infoWithPrefix(TAG, "aliceAttachSurface context = " + context + " surface = " + surface);

        Surface s = null;
        if (surface instanceof TextureView)
            s = mOwnedSurface = new Surface(((TextureView)surface).getSurfaceTexture());
        else if (surface instanceof SurfaceView)
            s = ((SurfaceView)surface).getHolder().getSurface();
        else if (surface instanceof Surface)
            s = (Surface)surface;
        else if (surface instanceof SurfaceTexture)
            s = mOwnedSurface = new Surface((SurfaceTexture)surface);
        else {
            Ant3DLog.error(TAG, "only support TextureView, SurfaceView or Surface.");
            return;
        }

        AssetManager assets = context.getAssets();
        // The native init receives the Surface, a null path and the app's AssetManager.
        nativeObj = nativeInitSurface(s, null, assets);
        mInit.set(true);
    }

    public void aliceDetachSurface() {

        // Without a prior attach there is no native handle to release.
        if (!mInit.get()) {
            Ant3DLog.error(TAG, "aliceDetachSurface , not init yet");
            return;
        }

        Ant3DLog.infoWithPrefix(TAG, "aliceDetachSurface begin");

        // Called from a thread other than the render thread, nothing is torn down and mInit stays
        // true; only checkRenderThread's log records it.
        if (checkRenderThread()) {
            // The native side is uninitialized before the owned Surface is released.
            nativeUninitSurface(nativeObj);
            if (mOwnedSurface != null) {
                mOwnedSurface.release();
                mOwnedSurface = null;
            }
            Ant3DLog.infoWithPrefix(TAG, "aliceDetachSurface end");
            mInit.set(false);
            mAnt3DCallBack = null;
        }
    }

    public void aliceScale(float scale) {

        // Scene edits like this one need a shown first frame, not just an active session.
        if (!isShowing()) {
            return;
        }

        Ant3DLog.info(TAG, (String.format("scale:%.5f", scale)));
        nativeScale(nativeObj, scale);
    }

    public void aliceMove(float x, float y, float z) {
        if (!isShowing()) {
            return;
        }

        Ant3DLog.info(TAG, "aliceMove " + x + " " + y);
        // x and y are scaled by 0.1 and y is negated, while z passes through; for example (10, 20,
        // 1) becomes (1.0, -2.0, 1).
        nativeMove(nativeObj, x * 0.1f, -y * 0.1f, z);
    }

    public void aliceRotate(float rx, float ry, float rz) {
        if (!isShowing()) {
            return;
        }

        Ant3DLog.info(TAG, String.format("aliceRotate %s %s %S", rx, ry, rz));
        // Only the z rotation is negated; rx and ry pass through unchanged.
        nativeRotate(nativeObj, rx, ry, -rz);
    }

    public void alicePlayAnim(String anim, int repeat, float speed) {

        Ant3DLog.info(TAG, "alicePlayAnim  mPlaying = " + mPlaying + " mPaused = " + mPaused);

        // Needs a playing, unpaused session but not a rendered first frame, unlike most edits.
        if (!isPlaying() || isPaused()) {
            return;
        }

        // A null or empty name plays the default animation, and speed is then ignored.
        if (TextUtils.isEmpty(anim)) {
            nativePlayDefaultAnim(nativeObj, repeat);
        } else {
            nativePlay(nativeObj, anim, repeat, speed);
        }
    }

    public void aliceSetNodeTexture(String node, String texturePath, int index) {
        if (!isShowing()) {
            return;
        }

        nativeSetNodeTexture(nativeObj, node, texturePath, index);
    }

    public void aliceRemoveTextureCache(String name) {
        if (!isShowing()) {
            return;
        }

        nativeRemoveTextureCache(nativeObj, name);
    }

    public void aliceOnTrackChange(int trackMode) {
        if (!isShowing()) {
            return;
        }

        Ant3DLog.info(TAG, "aliceOnTrackChange trackMode = " + trackMode);
        nativeonTrackChange(nativeObj, trackMode);
    }

    public void aliceLoadNode(String name, String path, String texturePath) {
        if (!isShowing()) {
            return;
        }

        nativeLoadNode(nativeObj, name, path, texturePath);
    }

    /**
     * A second pause, or a pause outside a session, is a no-op, so nativePause runs once per
     * pause.
     */
    public void alicePause() {
        Ant3DLog.info(TAG, "alicePause  mPlaying = " + mPlaying + " mPaused = " + mPaused);

        if (!isPlaying() || isPaused()) {
            return;
        }

        nativePause(nativeObj);
        mPaused.set(true);
    }

    public void aliceResume() {
        Ant3DLog.info(TAG, "aliceResume  mPlaying = " + mPlaying + " mPaused = " + mPaused);

        // Resume runs only from the paused state, mirroring alicePause.
        if (!isPlaying() || !isPaused()) {
            return;
        }

        nativeResume(nativeObj);
        mPaused.set(false);
    }

    /**
     * Returns true only when a frame was actually drawn. It returns false on a foreign thread or
     * outside a session, which lets a render loop tell whether the engine is live.
     */
    public boolean aliceDrawFrame() {

        boolean ret = false;

        if (checkRenderThread()) {

            if (isPlaying()) {
                ret = true;
                drawFrame(nativeObj);
            }
        }

        return ret;
    }

    public void alicePlayDefaultAnim(int repeat) {
        // Unlike alicePlayAnim, this does not check the pause flag.
        if (!isPlaying()) {
            return;
        }

        Ant3DLog.info(TAG, "alicePlayDefaultAnim repeat = " + repeat);
        nativePlayDefaultAnim(nativeObj, repeat);
    }

    private void setIsPlaying(boolean isPlaying) {
        Ant3DLog.info(TAG, "setIsPlaying from native isPlaying = " + isPlaying);
        mPlaying.set(isPlaying);
    }

    /**
     * Logs an error on every false result, so calling the guarded getters before playback starts
     * produces log noise.
     */
    public boolean isPlaying() {
        boolean ret = mPlaying.get();
        if (!ret) {
            Ant3DLog.error(TAG, "isPlaying = " + ret);
        }
        return ret;
    }

    private boolean isPaused() {
        return mPaused.get();
    }

    public void aliceStart(Bundle bundle) {

        // Runs only when attached and not already playing. bundle must be non-null because it is
        // read directly, and parFileLoad defaults to true when absent.
        if (!mPlaying.get() && mInit.get()) {
            sSession++;
            Thread r = Thread.currentThread();
            // Every later call to checkRenderThread compares against this thread.
            mRenderThreadId = r.getId();
            Ant3DLog.info(TAG, "aliceStart  sceneInfo = " + bundle + " sSession = " + sSession + " thread = " + r);
            nativeStart(nativeObj, this, bundle, bundle.getBoolean("parFileLoad", true));
        } else {
            Ant3DLog.error(TAG, "aliceStart error mPlaying = " + mPlaying + " mInit = " + mInit);
        }
    }

    /**
     * The observer is always notified with a Boolean telling whether a stop happened: false on a
     * foreign thread or when nothing was playing.
     */
    public void aliceStop(Observer observer) {

        Ant3DLog.info(TAG, "aliceStop ");

        boolean hasDoStop = false;
        if (checkRenderThread()) {
            // Cleared even when not playing, so isShowing turns false at once on the render
            // thread.
            mFirstFrameShow = false;

            if (isPlaying()) {
                nativeStop(nativeObj);
                // Bumping the session invalidates every JsContext handed out during this run.
                sSession++;
                mPlaying.set(false);
                hasDoStop = true;
            }
        }

        if (observer != null) {
            observer.update(null, hasDoStop);
        }
    }

    public void aliceOnGesture(int gesetureType, float x, float y, float velocity) {
        if (!isShowing()) {
            return;
        }
        nativeGesture(nativeObj, gesetureType, x, y, velocity);
    }

    public float getAliceDefCamDistance() {

        // Needs only an active session; Float.MAX_VALUE serves as the "no value" result.
        if (!isPlaying()) {
            return Float.MAX_VALUE;
        }

        return nativeGetDefCamDistance(nativeObj);
    }

    public float getAliceDefModelSize() {

        // Unlike the camera distance above, this needs the first frame; it also returns
        // Float.MAX_VALUE when not ready.
        if (!isShowing()) {
            return Float.MAX_VALUE;
        }

        return nativeGetDefModelSize(nativeObj);
    }

    public long getAliceEngineFPS() {

        // Reports 0 frames per second until the first frame is shown.
        if (!isShowing()) {
            return 0;
        }

        return nativeGetEngineFPS(nativeObj);
    }

    public String[] getAliceFaceTrackNodes() {

        if (!isShowing()) {
            return null;
        }

        return nativeGetFaceTrackNodes(nativeObj);
    }

    public String getAliceDefaultModelId() {

        if (!isShowing()) {
            return null;
        }

        return nativeDefaultModelId(nativeObj);
    }

    public float[] getAliceCurrentMatrix() {

        // Returns null when not showing, so callers must handle a missing matrix.
        if (isShowing()) {
            return nativeGetCurrentMatrix(nativeObj);
        } else {
            return null;
        }
    }

    public float[] getAliceCurrentRotation() {
        if (isShowing()) {
            return nativeGetCurrentRotation(nativeObj);
        } else {
            return null;
        }
    }

    public void aliceSetModelTransform(float[] matrix, String name, int type) {
        if (!isShowing()) {
            return;
        }

        // Only a 4x4 matrix (16 floats) is forwarded; anything else is dropped silently.
        if (matrix == null || matrix.length != 16) {
            return;
        }

        nativeSetModelTransform(nativeObj, matrix, name, type);
    }

    public float[] setAliceModelInSlamPlane(int x, int y, int distNear, float distProjFar, float distDefProjFar, float factor, float[] matrix) {

        // The matrix is validated before the showing check, so a bad matrix is logged even while
        // hidden.
        if (matrix == null || matrix.length!=16) {
            Ant3DLog.error(TAG, "setAliceModelInSlamPlane MATRIX error");
            return null;
        }

        boolean isShowing = isShowing();

        // In this log, factor is labelled planeDistance and distDefProjFar is labelled
        // maxDistance.
        Ant3DLog.info(TAG, "setAliceModelInSlamPlane x = " +  x + " y = " + y + " planeDistance = " + factor + " maxDistance = " + distDefProjFar + " isShowing = " + isShowing);

        if (isShowing) {
            // The int x and y widen to the native float parameters.
            return nativeSetModelInPlane(nativeObj, x, y, distNear, distProjFar, distDefProjFar, factor, matrix);
        } else {
            return null;
        }
    }

    public void aliceTransformSlam(float[] m) {
        if (!isShowing()) {
            return;
        }

        if (m == null || m.length != 16) {
            return;
        }

        nativeSlamTransform(nativeObj, m);
    }

    public void alice2DTransform(String node, float x, float y, float w, float h, boolean screenNormalized) {
        if (!isShowing()) {
            return;
        }
        nativeSet2DTransform(nativeObj, node, x, y, w, h, screenNormalized);
    }

    public float[] getAliceMirrorMatrix(float[] matrix) {

        // When not showing, the caller's own array comes back unchanged instead of null.
        if (isShowing()) {
            return nativeMirrorMatrix(nativeObj, matrix);
        }

        return matrix;
    }

    public boolean getAliceModelVisible(float depthThres) {

        if (isShowing()) {
            return nativeModelVisible(nativeObj, depthThres);
        } else {
            return false;
        }
    }

    public String getAliceFullPath(final String assetPath) {

        // Needs only an active session, not a shown frame.
        if (!isPlaying()) {
            return null;
        }

        return nativeGetFullPath(nativeObj, assetPath);
    }
 
    public String getAliceNodePick(float x, float y) {
        if (!isShowing()) {
            return null;
        }
 
        return nativeNodePick(nativeObj, x, y);
    }

    public void aliceOnJsEvent(String event, String param) {

        if (!isShowing()) {
            return;
        }

        nativeOnEvent(nativeObj, event, param);
    }

    /**
     * The GL and CV variants go to different native transforms; neither checks the array length,
     * unlike aliceTransformSlam.
     */
    public void aliceTransformCoordGL(float[] m4x4) {
        if (!isShowing()) {
            return;
        }

        nativeTransformMatrix(nativeObj, m4x4);
    }

    public void aliceTransformCoordCV(float[] m4x4) {
        if (!isShowing()) {
            return;
        }

        nativeTransform(nativeObj, m4x4);
    }

    /**
     * Not gated by any state flag, so it reaches native even before attach, when nativeObj is
     * still 0.
     */
    public void aliceExecuteJsData(String json) {
        nativeExecuteJsData(nativeObj, json);
    }

    public void aliceParticleEmit(String name, boolean isEmit) {
        if (!isShowing()) {
            return;
        }

        nativeParticleEmit(nativeObj, name, isEmit);
    }

    public int[] getAliceTextureByNode(String node) {
        if (!isPlaying()) {
            return null;
        }
        return nativeGetTextureByNode(nativeObj, node);
    }

    /**
     * Native code fills the caller's list; outside a session the list is left untouched.
     */
    public void getAliceAnimationClips(List<String> clips) {
        if (!isPlaying()) {
            return;
        }

        nativeGetAnimationClips(nativeObj, clips);
    }

    public void alicePausePlayAnim(String anim) {
        if (!isShowing()) {
            return;
        }

        nativePausePlay(nativeObj, anim);
    }

    public void aliceStopPlayAnim(String anim) {
        if (!isShowing()) {
            return;
        }

        nativeStopPlay(nativeObj, anim);
    }

    public void aliceResetCamera(boolean animOn, int time) {
        if (!isPlaying()) {
            return;
        }

        nativeResetCamera(nativeObj, animOn, time);
    }

    /**
     * Matrix overload of aliceRotate: a null array or one without 16 entries is ignored silently.
     */
    public void aliceRotate(float[] mat) {
        if (isShowing() && mat != null && mat.length == 16) {
            Ant3DLog.info(TAG, "aliceRotate MATRIX");
            nativeRotateMatrix(nativeObj, mat);
        }
    }

    /**
     * The size is set as an int, but getAliceMarkerSize returns a float, and 0 when not playing.
     */
    public void aliceSetMarkerSize(int size) {
        if (!isPlaying()) {
            return;
        }
        nativeSetMarkerSize(nativeObj, size);
    }

    public float getAliceMarkerSize() {
        if (!isPlaying()) {
            return 0;
        }
        return nativeGetMarkerSize(nativeObj);
    }

    public void addResSearchPath(String path) {
        if (!isShowing() || TextUtils.isEmpty(path)) {
            return;
        }

        // A trailing slash is appended, so "models" and "models/" register the same path.
        if (!path.endsWith("/")) {
            path += "/";
        }
        nativeAddResSearchPath(nativeObj, path);
    }

    public void removeResSearchPath(String path) {
        if (!isShowing() || TextUtils.isEmpty(path)) {
            return;
        }

        // Normalized the same way as in addResSearchPath, so a removal matches the stored entry.
        if (!path.endsWith("/")) {
            path += "/";
        }
        nativeRemoveResSearchPath(nativeObj, path);
    }

    public void jsBridgeToJavaStub(String method, String params, long context) {

        // Recorded so that onResult can warn when an answer arrives on a different thread.
        mJSCallThreadId = Thread.currentThread().getId();

        Ant3DLog.info(TAG, "get call from js" + " method:" + method + " params:" + params + " context:" + context);

        IJSSupport iJSSupport = mIJSSupportRef == null ? null : (IJSSupport) mIJSSupportRef.get();
        if (iJSSupport != null) {
            // The native context handle is paired with the current session, so onResult can reject
            // answers that outlive this run.
            iJSSupport.callFromJS(method, params, new JsContext(context, sSession), this);
        } else {
            Ant3DLog.warn(TAG, "IJSBridge support is not set");
        }
    }

    public void modulateAlpha(String name, float alpha, int duration) {
        if (!isShowing()) {
            return;
        }
        nativeModulateAlpha(nativeObj, name, alpha, duration);
    }

    public void modulateColor(String name, float r, float g, float b, float a, int duration) {
        if (!isShowing()) {
            return;
        }
        nativeModulateColor(nativeObj, name, r, g, b, a, duration);
    }

    public void nodeRotate(String m, float x, float y, float z) {
        if (!isShowing()) {
            return;
        }
        nativeNodeRotate(nativeObj, m, x, y, z);
    }

    public void nodeScale(String m, float rw, float rh, float rd) {
        if (!isShowing()) {
            return;
        }
        nativeNodeScale(nativeObj, m, rw, rh, rd);
    }

    public void nodeTranslate(String m, float rx, float ry, float rz) {
        if (!isShowing()) {
            return;
        }
        nativeNodeTranslate(nativeObj, m, rx, ry, rz);
    }

    public float[] getNodePosition(String name) {
        if (!isShowing()) {
            return null;
        }
        return nativeGetNodePosition(nativeObj, name);
    }

    public float[] getNodeScale(String name) {
        if (!isShowing()) {
            return null;
        }
        return nativeGetNodeScale(nativeObj, name);
    }

    public float[] getNodeRotation(String name) {
        if (!isShowing()) {
            return null;
        }
        return nativeGetNodeRotation(nativeObj, name);
    }

    public boolean getAliceIsNodeVisiableInScreen(String name) {
        if (!isPlaying()) {
            return false;
        }
        return nativeIsNodeVisiableInScreen(nativeObj, name);
    }

    public boolean isVisible(String name) {
        if (!isPlaying()) {
            return false;
        }
        return nativeIsVisible(nativeObj, name);
    }

    /**
     * false means either "not playing" or a false native result; callers cannot tell these apart.
     */
    public boolean setVisible(String name, boolean visible) {
        if (!isPlaying()) {
            return false;
        }
        return nativeSetVisible(nativeObj, name, visible);
    }

    public void setStatic(String name, boolean isStatic) {
        if (!isPlaying()) {
            return;
        }
        nativeSetStatic(nativeObj, name, isStatic);
    }

    public void setBillboard(String name, boolean isbillboard) {
        if (!isPlaying()) {
            return;
        }
        nativeSetBillboard(nativeObj, name, isbillboard);
    }

    public void setFixed(final String name, final boolean isfixed) {
        if (!isPlaying()) {
            return;
        }
        nativeSetFixed(nativeObj, name, isfixed);
    }

    // callBack from JNI start

    void nativeToJavaStub(String eventType, String eventPayload) {
        // Works in two steps: the event string is mapped to an internal tag, then the tag is
        // dispatched to the matching listener method. Every event, known or not, is also forwarded
        // to onEvent.
        Ant3DLog.infoWithPrefix(TAG, "nativeToJavaStub call back, event: " + eventType + ", param: " + eventPayload + " hasCallback = " + (mAnt3DCallBack != null));

        // -1 marks an unrecognized event and leads to the warning branch.
        int tag = -1;
        switch (eventType) {
            case ON_FIRST_FRAME:
                tag = 1;
                break;
            case ON_INIT_ERROR:
                tag = 2;
                break;
            case ON_NODE_CLICK:
                tag = 3;
                break;
            case ON_END_ANIMATION:
                tag = 4;
                break;

            case ON_BEGIN_ANIMATION:
                tag = 5;
                break;

            case ON_FINISH_RESET_CAMERA:
                tag = 0;
                break;
            default:
                break;
        }

        switch (tag)
        {
            case 0:
                if (mAnt3DCallBack != null) {
                    mAnt3DCallBack.onResetFinished(eventPayload);
                }
            break;
            case 1:
                // The flag is set before the listener runs, so onFirstFrame can call
                // isShowing-gated methods at once.
                mFirstFrameShow = true;
                Ant3DLog.infoWithPrefix(TAG, "mFirstFrameShow = true done callBack = " + mAnt3DCallBack);
                if (mAnt3DCallBack != null) {
                    mAnt3DCallBack.onFirstFrame();
                }
                break;
            case 2:
                if (mAnt3DCallBack != null) {
                    mAnt3DCallBack.onInitError(eventPayload);
                }
                break;
            case 3:
                if (mAnt3DCallBack != null) {
                    mAnt3DCallBack.onNodeClick(eventPayload);
                }
                break;
            case 4:
                if (mAnt3DCallBack != null) {
                    mAnt3DCallBack.onAnimationEnd(eventPayload);
                }
                break;
            case 5:
                if (mAnt3DCallBack != null) {
                    mAnt3DCallBack.onAnimationBegin(eventPayload);
                }
                break;

            default:
                Ant3DLog.warn(TAG, "nativeToJavaStub get unknow callback");
                break;
        }

        // The generic event is sent after the specific callback, including for unknown events.
        if (mAnt3DCallBack != null) {
            mAnt3DCallBack.onEvent(eventType, eventPayload);
        }
    }

    /*
     * Passes the result of a JS call back to the native engine.
     */
    public void onResult(String data, String info, JsContext context) {
        // A thread mismatch is only logged; the answer is still processed.
        Ant3DLog.info(TAG, "onResult, result:" + data + ", info:" + info + ", session:" + sSession);

        Thread r = Thread.currentThread();
        if (r.getId() != mJSCallThreadId && mJSCallThreadId != 0) {
            Log.e(TAG, "onResult Thread warning", new Exception("onResult call thread wrong, mJSCallThreadId = " + mJSCallThreadId + " callBackThread = " + r));
        }

        if (!isPlaying() || context == null) {
            return;
        }

        // -1 marks a context that has already been answered, and a differing session means stop or
        // start ran in between; either way the result is dropped.
        if (context.session == -1 || context.session != sSession) {
            Log.e(TAG, "error call onResult! curr session:" + sSession + ", context.session:" + context.session);
            return;
        }

        // The context is marked consumed before the native call, so a repeated onResult with the
        // same context is rejected.
        context.session = -1;

        // Null data or info is sent as an empty string.
        nativeCallBackToJS(data == null ? "" : data, info == null ? "" : info, context.context);
    }

    /**
     * Loads a file requested by the native engine through the game callback.
     */
    public Ant3DFileDescriptor onFileLoad(String s, String type) {

        // Returns null when not playing, when no callback is set, or when the callback throws; the
        // exception is logged instead of propagating to the native caller.
        if (!isPlaying()) {
            return null;
        }

        if (mAnt3DCallBack != null) {
            try {

                return mAnt3DCallBack.loadFile(s, type);
            } catch (Throwable e) {
                Ant3DLog.error(TAG, "onFileLoad exception:" + e);
            }
        }

        return null;
    }

    // callBack from JNI end

    // callTo JNI start

    static void shareEGLContext() {
        // Static and independent of any instance, so it passes 0 instead of a handle.
        nativeShareEGLContext(0);
    }

    /**
     * Native entry points are static; most take the handle from nativeInitSurface as their first
     * argument.
     */
    private static native void nativeResetCamera(long y, boolean b, int z);

    private static native void nativeStopPlay(long y,String name);

    private static native void nativeResume(long y);

    private static native void nativePausePlay(long y,String name);

    private static native void nativeAddResSearchPath(long y, String path);

    private static native void nativeRemoveResSearchPath(long y, String path);

    private static native long nativeInitSurface(Surface surface, String path, AssetManager assets);

    private static native void drawFrame(long y);

    private static native void nativePlay(long y, String anim, int number, float f);

    private static native void nativePlayDefaultAnim(long y, int number);

    private static native void nativeSetNodeTexture(long y, String node, String texturePath, int index);

    private static native void nativeonTrackChange(long y, int trackMode);

    private static native void nativeLoadNode(long y, String name, String path, String texturePath);

    private static native void nativePause(long y);

    private static native void nativeStop(long y);

    private static native void nativeGesture(long y, int gesetureType, float x, float y2, float v);

    private static native void nativeMove(long y, float x, float y2, float z);

    private static native void nativeRotate(long y, float x, float y2, float z);

    private static native void nativeRotateMatrix(long y, float[] matrix);

    private static native void nativeScale(long y, float scale);

    private static native void nativeShareEGLContext(long y);

    private static native void nativeUninitSurface(long y);

    /**
     * cb receives this instance, the object native code calls back into.
     */
    private static native long nativeStart(long y, Object cb, Bundle strings, boolean needLoad);

    /**
     * Takes no engine handle; the jscontext value from JsContext selects the pending script call.
     */
    private static native void nativeCallBackToJS(String type, String param, long jscontext);

    private static native String nativeNodePick(long obj, float x,float y);

    private static native void nativeExecuteJsData(long obj, String json);

    private static native void nativeParticleEmit(long obj, String name, boolean isEmit);


    private static native void nativeRemoveTextureCache(long y, String each);

    private static native void nativeSetMarkerSize(long y, int size);

    private static native void nativeOnEvent(long y, String event,String json);

    private static native void nativeModulateAlpha(long y,String node, float alpha,int duration);

    private static native void nativeModulateColor(long y,String node, float r, float g, float b,float a,int duration);

    private static native void nativeNodeRotate(long y, String node, float x, float y2, float z);

    private static native void nativeNodeScale(long y, String node, float x, float y2, float z);

    private static native void nativeNodeTranslate(long y, String node, float x, float y2, float z);

    private static native void nativeSet2DTransform(long y, String node, float x, float y2, float z, float a, boolean visible);

    private static native int[] nativeGetTextureByNode(long y, String node);

    private static native void nativeTransformMatrix(long y, float[] matrix);

    private static native void nativeTransform(long y, float[] matrix);


    /**
     * Results are added to the caller's list, not returned.
     */
    private static native void nativeGetAnimationClips(long y, List<String> result);

    private static native long nativeGetEngineFPS(long y);

    private static native float nativeGetDefCamDistance(long y);

    private static native float nativeGetDefModelSize(long y);

    private static native String[] nativeGetFaceTrackNodes(long y);

    private static native float[] nativeGetCurrentMatrix(long y);

    private static native float[] nativeGetCurrentRotation(long y);

    private static native void nativeSetModelTransform(long y, float[] data, String name, int type);

    private static native float[] nativeSetModelInPlane(long y, float x, float y2, int distNear, float distProjFar, float distDefProjFar, float factor, float[] matrix);

    private static native void nativeSlamTransform(long y, float[] data);

    private static native float[] nativeMirrorMatrix(long y, float[] m);

    private static native boolean nativeModelVisible(long y, float depth);

    private static native String nativeGetFullPath(long y, String assetPath);

    private static native void nativeSetStatic(long y, String name, boolean isStatic);

    private static native boolean nativeSetVisible(long y, String node, boolean visible);

    private static native boolean nativeIsVisible(long y, String node);

    private static native void nativeSetBillboard(long y, String name, boolean isbillboard);

    private static native void nativeSetFixed(long y, String name, boolean isfixed);

    private static native float nativeGetMarkerSize(long y);

    private static native String nativeDefaultModelId(long y);

    private static native boolean nativeIsNodeVisiableInScreen(long y, String name);

    private static native float[] nativeGetNodePosition(long y, String name);

    private static native float[] nativeGetNodeScale(long y, String name);

    private static native float[] nativeGetNodeRotation(long y, String name);

    // callTo JNI end

}
