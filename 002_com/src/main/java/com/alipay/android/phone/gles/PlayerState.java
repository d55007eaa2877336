package com.alipay.android.phone.gles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.android.phone.device.FpsCounter;
import com.alipay.android.phone.device.ScreenCapture;
import com.alipay.android.phone.gyroscope.TrackController;
import com.alipay.android.phone.video.model.VideoRecordRsp;
import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;
import com.alipay.android.phone.wallet.ant3d.widget.LoggingSurfaceTextureListener;
import com.alipay.multimedia.gles.GlTexture;
import com.alipay.multimedia.gles.GlUtil;
import com.alipay.multimedia.gles.WindowSurface;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The 3D view's render processor. On its own "AR3D_RenderThread" it owns the GL context of the
 * view's surface, lets the engine draw into a texture of its own, and composes each engine frame
 * over the camera preview (when a camera is connected) onto the view, into a recording, or into a
 * screenshot. Camera preview frames also go to the tracker.
 * Commands reach the thread as RenderHandler messages (1 to 10) or as tasks (runTask, cancelTask).
 */
public final class PlayerState extends LoggingSurfaceTextureListener
        implements SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback {
    private static final String TAG = "RenderProcessor";
    // default vertical field of view of the engine camera, in degrees
    private static final float DEFAULT_FOV = 45.0f;
    // texture matrix turning t into 1 - t, for bitmaps whose rows run top down
    private static final float[] FLIP_Y = {1f, 0f, 0f, 0f, 0f, -1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 1f, 0f, 1f};

    public final Context context;
    final GameProcessor gameProcessor;
    public FrameCallback renderListener;
    public TrackController tracker;
    /** GL_RENDERER, GL_VENDOR and GL_VERSION of the view's context, once it exists. */
    public final HashMap gpuInfo = new HashMap();
    public Camera camera;
    public Ant3DView.CameraCallback cameraCallback;
    public Camera.Parameters cameraParameters;
    /** Released once the view's GL context is up. */
    public final CountDownLatch readyLatch = new CountDownLatch(1);
    public final AtomicBoolean beautyEnabled = new AtomicBoolean(false);
    public volatile boolean engineInitialized = false;
    public Ant3DView.OnScreenshotListener screenshotListener;
    public Ant3DView.OnRecordListener recordListener;
    public final AtomicBoolean recording = new AtomicBoolean(false);
    public boolean audioRecord = false;
    /** Set in SLAM mode: each camera frame waits for the engine to draw its pose. */
    public final AtomicBoolean syncFlag = new AtomicBoolean(false);
    public final FpsCounter renderFpsMonitor = new FpsCounter("Render");
    public final FpsCounter gameFpsMonitor = new FpsCounter("Game");
    /** Width of the view's surface (read by the trackers as the camera format). */
    public int cameraFormat;
    /** Height of the view's surface (read by the trackers as the camera orientation). */
    public int cameraOrientation;

    private final HandlerThread renderThread;
    private final RenderHandler handler;
    private final EglHelper eglHelper = new EglHelper();
    private SurfaceTextureInput engineInput;
    private Surface engineSurface;
    private SurfaceTextureInput cameraInput;
    private boolean cameraFrameReady = false;
    private ProgramCache programCache;
    private SurfaceTexture viewTexture;
    private volatile boolean active = true;
    private volatile boolean renderEnabled = true;
    private int rotation = 0;
    private GlTexture watermarkTexture;
    private Rect watermarkRect;
    private boolean faceSwapEnabled = false;
    private HashMap faceSwapMap;
    private boolean screenshotPending = false;
    private MediaRecorder recorder;
    private WindowSurface recordSurface;
    private String recordPath;
    private int recordAction = 1;

    public PlayerState(Context context, GameProcessor gameProcessor) {
        this.context = context;
        this.gameProcessor = gameProcessor;
        renderThread = new HandlerThread("AR3D_RenderThread");
        renderThread.setUncaughtExceptionHandler(new CrashHandler(this));
        renderThread.start();
        handler = new RenderHandler(this, this, renderThread.getLooper());
    }

    public final boolean sendMessage(Message message) {
        return renderThread.isAlive() && handler.sendMessage(message);
    }

    private boolean send(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return sendMessage(message);
    }

    // ---------------------------- view surface ----------------------------

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        super.onSurfaceTextureAvailable(surface, width, height);
        cameraFormat = width;
        cameraOrientation = height;
        send(1, surface);
        send(2, null);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        super.onSurfaceTextureSizeChanged(surface, width, height);
        cameraFormat = width;
        cameraOrientation = height;
        send(3, surface);
    }

    /**
     * The surface texture is released on the render thread after the engine has let go of it, so
     * the view must not release it now.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        super.onSurfaceTextureDestroyed(surface);
        send(4, null);
        send(5, null);
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        renderFpsMonitor.tick();
    }

    /**
     * Message 1: makes the GL context on the view's surface, reads the GPU info, and lets the
     * engine draw into a texture of this thread.
     */
    static void setSurfaceTexture(PlayerState p, SurfaceTexture surface) {
        p.viewTexture = surface;
        if (!p.eglHelper.createContext(new Surface(surface))) {
            Ant3DLog.error(TAG, "setSurfaceTexture createContext failed");
            p.readyLatch.countDown();
            return;
        }
        p.eglHelper.makeCurrent();
        p.gpuInfo.put("GL_RENDERER", GLES20.glGetString(GLES20.GL_RENDERER));
        p.gpuInfo.put("GL_VENDOR", GLES20.glGetString(GLES20.GL_VENDOR));
        p.gpuInfo.put("GL_VERSION", GLES20.glGetString(GLES20.GL_VERSION));
        Ant3DLog.info(TAG, "gpuInfo = " + p.gpuInfo);
        p.programCache = new ProgramCache(p.cameraFormat, p.cameraOrientation);
        p.engineInput = new SurfaceTextureInput(p, p.handler);
        p.engineInput.surfaceTexture.setDefaultBufferSize(p.cameraFormat, p.cameraOrientation);
        p.engineSurface = new Surface(p.engineInput.surfaceTexture);
        p.cameraInput = new SurfaceTextureInput(null, null);
        p.gameProcessor.aliceAttachSurface(p.context, p.engineSurface);
        p.engineInitialized = true;
        p.readyLatch.countDown();
        if (p.cameraCallback != null) {
            p.cameraCallback.onGPUInfoReady(p.gpuInfo);
        }
        if (p.renderListener != null) {
            p.renderListener.onFrame();
        }
    }

    /** Message 2: frames are drawn again. */
    static void startRender(PlayerState p) {
        p.renderEnabled = true;
    }

    /** Message 3: the engine's texture follows the view's new size. */
    static void updateSurfaceTexture(PlayerState p, SurfaceTexture surface) {
        if (p.engineInput != null) {
            p.engineInput.surfaceTexture.setDefaultBufferSize(p.cameraFormat, p.cameraOrientation);
        }
        p.programCache = new ProgramCache(p.cameraFormat, p.cameraOrientation);
        Ant3DLog.info(TAG, "updateSurfaceTexture " + p.cameraFormat + "x" + p.cameraOrientation);
    }

    /** Message 4: no more frames; the camera and the engine let go of this thread's surfaces. */
    static void stopRender(PlayerState p) {
        p.renderEnabled = false;
        if (p.recording.get()) {
            finishRecording(p, 2);
        }
        releaseCamera(p);
        p.gameProcessor.aliceDetachSurface();
        p.engineInitialized = false;
    }

    /** Message 5: gives back every GL object and the view's surface texture, and ends the thread. */
    static void releaseRender(PlayerState p) {
        if (p.eglHelper.makeCurrent()) {
            releaseResources(p);
        }
        if (p.engineSurface != null) {
            p.engineSurface.release();
            p.engineSurface = null;
        }
        if (p.engineInput != null) {
            p.engineInput.release();
            p.engineInput = null;
        }
        if (p.cameraInput != null) {
            p.cameraInput.release();
            p.cameraInput = null;
        }
        p.eglHelper.release();
        if (p.viewTexture != null) {
            p.viewTexture.release();
            p.viewTexture = null;
        }
        p.renderThread.quit();
    }

    /** Message 6: rotation in degrees of the recorded video. */
    static void setRotation(PlayerState p, int degrees) {
        p.rotation = degrees;
    }

    /** Message 7: a picture drawn over recorded frames at rect (view coordinates). */
    static void addWatermark(PlayerState p, Bitmap mark, Rect rect) {
        if (!p.eglHelper.makeCurrent()) {
            return;
        }
        if (p.watermarkTexture != null) {
            p.watermarkTexture.release();
        }
        p.watermarkTexture = new GlTexture(GLES20.GL_TEXTURE_2D);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, p.watermarkTexture.getID());
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, mark, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        p.watermarkRect = new Rect(rect);
    }

    /** Frees the watermark texture and the cached programs' targets; the context must be current. */
    static void releaseResources(PlayerState p) {
        if (p.watermarkTexture != null) {
            p.watermarkTexture.release();
            p.watermarkTexture = null;
        }
        p.programCache = null;
    }

    /** Message 8: the next composed frame is saved as a JPEG and reported to the listener. */
    static void takeScreenshot(PlayerState p) {
        p.screenshotPending = true;
    }

    /** Message 9: face swap on or off, with its node map. */
    static void setFilters(PlayerState p, boolean enable, HashMap map) {
        p.faceSwapEnabled = enable;
        p.faceSwapMap = map;
        Ant3DLog.info(TAG, "setFilters enable = " + enable + " map = " + map);
    }

    /** Message 10: ends the recording as cancelTask asked (1 finish, 2 cancel). */
    static void stopRecording(PlayerState p) {
        finishRecording(p, p.recordAction);
    }

    // ---------------------------- tasks ----------------------------

    /**
     * 2: stop drawing (the view left its window); 4: connect the camera set on this processor;
     * 5: start recording.
     */
    public final void runTask(final int task) {
        handler.post(new Runnable() {
            public void run() {
                switch (task) {
                    case 2:
                        stopRender(PlayerState.this);
                        break;
                    case 4:
                        connectCamera(PlayerState.this);
                        break;
                    case 5:
                        startRecording(PlayerState.this);
                        break;
                    default:
                        Ant3DLog.error(TAG, "runTask unknown task = " + task);
                }
            }
        });
    }

    /**
     * Ends a running recording: 1 keeps the file and reports it, 2 deletes it.
     */
    public final void cancelTask(int action) {
        recordAction = action;
        send(10, null);
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setRenderEnabled(boolean enabled) {
        this.renderEnabled = enabled;
    }

    /**
     * Vertical field of view for the engine camera. In SLAM mode it matches the connected camera
     * (its horizontal angle when the view is portrait); otherwise the default.
     */
    public final float getFov(boolean isSlam) {
        Camera.Parameters params = cameraParameters;
        if (isSlam && params != null) {
            return cameraOrientation > cameraFormat ? params.getHorizontalViewAngle() : params.getVerticalViewAngle();
        }
        return DEFAULT_FOV;
    }

    /**
     * The camera's preview fps range [min, max] in frames per second times 1000, or null without
     * camera parameters.
     */
    public final int[] getPreviewSize() {
        Camera.Parameters params = cameraParameters;
        if (params == null) {
            return null;
        }
        int[] range = new int[2];
        params.getPreviewFpsRange(range);
        return range;
    }

    private static void connectCamera(PlayerState p) {
        Camera cam = p.camera;
        if (cam == null || p.cameraInput == null) {
            Ant3DLog.error(TAG, "connectCamera camera = " + cam + " input = " + p.cameraInput);
            return;
        }
        try {
            p.cameraFrameReady = false;
            p.cameraInput.surfaceTexture.setOnFrameAvailableListener(p);
            cam.stopPreview();
            cam.setPreviewTexture(p.cameraInput.surfaceTexture);
            cam.setPreviewCallback(p);
            cam.startPreview();
            if (p.cameraCallback != null) {
                p.cameraCallback.onConnected(cam);
            }
        } catch (Throwable e) {
            Ant3DLog.errorWithThrowable(TAG, "connectCamera error", e);
        }
    }

    private static void releaseCamera(PlayerState p) {
        if (p.camera != null) {
            try {
                p.camera.setPreviewCallback(null);
            } catch (Throwable e) {
                Ant3DLog.error(TAG, "releaseCamera " + e.getMessage());
            }
        }
        p.cameraFrameReady = false;
    }

    /**
     * Camera preview data goes to the tracker; a pose it finds is drawn by the engine. In SLAM
     * mode the camera waits (at most 200 ms) for that draw.
     */
    public void onPreviewFrame(byte[] data, Camera cam) {
        TrackController track = tracker;
        if (data == null || track == null || !renderEnabled) {
            return;
        }
        long start = System.currentTimeMillis();
        float[] matrix = track.transformFrame(data, 0, data.length);
        long readCost = System.currentTimeMillis() - start;
        if (matrix != null && engineInitialized) {
            gameProcessor.aliceSlamDraw(matrix);
            if (syncFlag.get()) {
                gameProcessor.syncAwait();
                gameProcessor.syncReset();
            }
        }
        track.onFrameTime(System.currentTimeMillis() - start, readCost);
    }

    /**
     * Called on the render thread for the engine's frames and for camera frames. An engine frame
     * composes and shows a new picture.
     */
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (cameraInput != null && surfaceTexture == cameraInput.surfaceTexture) {
            cameraFrameReady = true;
            return;
        }
        if (engineInput == null || surfaceTexture != engineInput.surfaceTexture) {
            return;
        }
        gameFpsMonitor.tick();
        if (!eglHelper.makeCurrent()) {
            return;
        }
        engineInput.updateTexture();
        if (!renderEnabled) {
            return;
        }
        if (cameraFrameReady) {
            cameraInput.updateTexture();
        }
        drawComposite(this);
        if (screenshotPending) {
            screenshotPending = false;
            saveScreenshot(this);
        }
        eglHelper.swapBuffers();
        if (recording.get() && recordSurface != null) {
            recordSurface.makeCurrent();
            drawComposite(this);
            drawWatermark(this);
            recordSurface.swapBuffers();
            eglHelper.makeCurrent();
        }
    }

    /** The camera picture (when connected) with the engine's picture over it; blank when inactive. */
    private static void drawComposite(PlayerState p) {
        GLES20.glViewport(0, 0, p.cameraFormat, p.cameraOrientation);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (!p.active || p.programCache == null) {
            return;
        }
        if (p.cameraFrameReady) {
            p.programCache.drawTextures(p.cameraInput, p.engineInput, new Size2(p.cameraFormat, p.cameraOrientation));
            return;
        }
        RenderTarget target = p.programCache.obtainTarget(p.engineInput.textureTarget);
        if (target != null) {
            target.enabled = false;
            target.program.drawOneTexture(GlUtil.IDENTITY_MATRIX, p.engineInput.textureId, p.engineInput.transformMatrix,
                    QuadVertices.texCoordBuffer);
            target.endDraw();
        }
    }

    private static void drawWatermark(PlayerState p) {
        if (p.watermarkTexture == null || p.watermarkRect == null || p.programCache == null) {
            return;
        }
        RenderTarget target = p.programCache.obtainTarget(GLES20.GL_TEXTURE_2D);
        if (target == null) {
            return;
        }
        Rect r = p.watermarkRect;
        GLES20.glViewport(r.left, p.cameraOrientation - r.bottom, r.width(), r.height());
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        target.enabled = false;
        target.program.drawOneTexture(GlUtil.IDENTITY_MATRIX, p.watermarkTexture.getID(), FLIP_Y,
                QuadVertices.texCoordBuffer);
        target.endDraw();
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glViewport(0, 0, p.cameraFormat, p.cameraOrientation);
    }

    private static void saveScreenshot(PlayerState p) {
        final Ant3DView.OnScreenshotListener listener = p.screenshotListener;
        final File file = new File(ScreenCapture.saveDir, "AR_" + System.currentTimeMillis() + ".jpg");
        boolean ok;
        try {
            file.getParentFile().mkdirs();
            ScreenCapture.saveFrame(file, p.cameraFormat, p.cameraOrientation);
            ok = file.exists();
        } catch (Throwable e) {
            Ant3DLog.errorWithThrowable(TAG, "screenshot error", e);
            ok = false;
        }
        if (listener == null) {
            return;
        }
        final boolean saved = ok;
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (saved) {
                    listener.onFinish(file.getAbsolutePath());
                } else {
                    listener.onError(101);
                }
            }
        });
    }

    private static void startRecording(PlayerState p) {
        if (p.recording.get() || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || p.eglHelper.getEglCore() == null) {
            Ant3DLog.error(TAG, "startRecording refused, recording = " + p.recording.get());
            return;
        }
        String path = new File(ScreenCapture.saveDir, "AR_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        MediaRecorder mr = new MediaRecorder();
        try {
            new File(path).getParentFile().mkdirs();
            if (p.audioRecord) {
                mr.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            mr.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mr.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mr.setOutputFile(path);
            // encoders want even sizes
            mr.setVideoSize(p.cameraFormat & ~1, p.cameraOrientation & ~1);
            mr.setVideoFrameRate(30);
            mr.setVideoEncodingBitRate(4 * 1024 * 1024);
            mr.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (p.audioRecord) {
                mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mr.setOrientationHint(p.rotation);
            mr.prepare();
            p.recordSurface = new WindowSurface(p.eglHelper.getEglCore(), mr.getSurface(), false);
            mr.start();
            p.recorder = mr;
            p.recordPath = path;
            p.recordAction = 1;
            p.recording.set(true);
            Ant3DLog.info(TAG, "startRecording " + path);
        } catch (Throwable e) {
            Ant3DLog.errorWithThrowable(TAG, "startRecording error", e);
            if (p.recordSurface != null) {
                p.recordSurface.release();
                p.recordSurface = null;
            }
            mr.release();
            VideoRecordRsp rsp = new VideoRecordRsp();
            rsp.mErrCode = 104;
            rsp.mPath = path;
            final Ant3DView.OnRecordListener listener = p.recordListener;
            if (listener != null) {
                final VideoRecordRsp failed = rsp;
                new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        listener.onError(failed);
                    }
                });
            }
        }
    }

    private static void finishRecording(PlayerState p, int action) {
        if (!p.recording.getAndSet(false)) {
            return;
        }
        boolean stopped = true;
        try {
            p.recorder.stop();
        } catch (Throwable e) {
            // stop throws when no frame was recorded; the file is then unusable
            Ant3DLog.errorWithThrowable(TAG, "stopRecording error", e);
            stopped = false;
        }
        p.recorder.release();
        p.recorder = null;
        if (p.recordSurface != null) {
            p.recordSurface.release();
            p.recordSurface = null;
        }
        final VideoRecordRsp rsp = new VideoRecordRsp();
        rsp.mPath = p.recordPath;
        rsp.mErrCode = stopped ? 0 : 104;
        android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
        main.post(new RecordTask(p, stopped ? action : 2, rsp));
        final Ant3DView.OnRecordListener listener = p.recordListener;
        if (!stopped && action == 1 && listener != null) {
            main.post(new Runnable() {
                public void run() {
                    listener.onError(rsp);
                }
            });
        }
    }
}
