/*
 * Records camera video with live beautification. Camera frames land in an external OES texture
 * owned by a dedicated "BeautyRenderer" HandlerThread. That thread draws them through a
 * BeautyRenderer to the view's window surface and, when real-time beautify is on, draws a second
 * pass into a RealtimeBeautifyEncoder. The UI thread hands work to the render thread only through
 * sendMsg and RenderHandler: pipeline setup, per-frame drawing and release. reopenCamera and
 * switchCamera block on mCameraLock for up to 2 s until the render thread has rebound the preview
 * texture. Camera and microphone encoders are built from one FFmpegSessionConfig and driven by
 * startRecord and stopRecord.
 */
package tv.danmaku.ijk.media.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;

import com.alipay.alipaylogger.Log;
import com.alipay.android.phone.falcon.falconlooks.BeautyRenderer;
import com.alipay.android.phone.falcon.falconlooks.Renderer.RenderOutput;
import com.alipay.android.phone.falcon.falconlooks.gl.GlTexture;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.VideoUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.OrientationDetector;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.VideoBenchmark;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.VideoDeviceWrapper;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.VideoFileManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.beautify.BeautyBenchmark;
import com.alipay.multimedia.gles.GlUtil;
import com.alipay.streammedia.encode.RecordVideoResult;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import tv.danmaku.ijk.media.encode.FFmpegCameraEncoder;
import tv.danmaku.ijk.media.encode.FFmpegMicEncoder;
import tv.danmaku.ijk.media.encode.FFmpegSessionConfig;
import tv.danmaku.ijk.media.encode.RealtimeBeautifyEncoder;
import tv.danmaku.ijk.media.gles.EglCore10;
import tv.danmaku.ijk.media.gles.WindowSurface10;

/**
 * 视频编码录制View
 */
@SuppressLint("NewApi")
class SightCameraBeautyView extends CameraView implements SurfaceTexture.OnFrameAvailableListener, RenderOutput {

    protected BeautyRenderer mBeautyRender;
    private WindowSurface10 mWindowSurface;
    private EglCore10 mEglCore10;
    private Surface mSurface;
    /**
     * Crop rectangle handed to the renderer with the input size; handleSetSurfaceTexture replaces
     * it with the full preview bounds.
     */
    private Rect mRect = new Rect();
    /**
     * External OES texture the camera writes into; its id becomes the renderer's input texture.
     */
    private GlTexture mOriginalTexture;
    private FFmpegCameraEncoder mCameraEncoder; //可以是音视频编码器
    private FFmpegMicEncoder mMicEncoder;
    private RealtimeBeautifyEncoder mBeautyEncoder;
    /**
     * Camera preview target wrapping mOriginalTexture; each new frame it reports becomes a
     * MSG_FRAME_AVAILABLE message.
     */
    private SurfaceTexture mCameraTexture;
    /**
     * The render thread notifies this monitor when handleSetSurfaceTexture finishes, whether it
     * succeeds or fails, so threads waiting in reopenCamera or switchCamera can continue.
     */
    private Object mCameraLock = new Object();
    /**
     * Created lazily in getRenderHandler and cleared in handleRelease, always under the lock on
     * this, together with mHandler.
     */
    private HandlerThread mThread;
    protected FFmpegSessionConfig mSessionConfig;
    /**
     * Read when the surface pipeline and encoders are built, so a change takes effect only at the
     * next handleSetSurfaceTexture or setup.
     */
    private boolean mEnableRtBeautify = false;
    private Handler mHandler;

    /**
     * Message codes handled directly by RenderHandler; any other code goes to handleGLMessage.
     */
    private static final int MSG_FRAME_AVAILABLE = 1;
    private static final int MSG_SET_SURFACE_TEXTURE = 2;
    private static final int MSG_RELEASE = 3;

    /**
     * 4x4 texture transform filled by SurfaceTexture.getTransformMatrix and reused on every frame.
     */
    float[] mTransform = new float[16];

    public SightCameraBeautyView(Context context) {
        super(context);
    }

    public SightCameraBeautyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SightCameraBeautyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three values are copied into the session config as cpu_level, crf and preset each time a
     * config is built.
     */
    public SightCameraBeautyView(Context context, int level, String crf, String preset) {
        super(context);
        mLevel = level;
        mCrf = crf;
        mPreset = preset;
    }

    /**
     * Builds a fresh config for the current record type; the landscape flag is set only when the
     * camera params ask for landscape video.
     */
    private FFmpegSessionConfig createConfig() {

        FFmpegSessionConfig sessionConfig = FFmpegSessionConfig.create(getRecordType());
        // 横排的宽比高大
        if (cameraParams.mLandscapeVideo) {
            sessionConfig.setLandscape(true);
        }
        return sessionConfig;
    }

    /**
     * Runs on the render thread, where the EGL context is current; SurfaceTexture.updateTexImage
     * needs that context. The step order is: latch the newest frame, push size, transform and
     * beauty progress to the renderer, then draw to the screen inside a benchmark window.
     */
    final void handleFrameAvailable() {
        try {
            mCameraTexture.updateTexImage();
            mBeautyRender.setInputSize(mPreviewSize.width, mPreviewSize.height, mRect);
            mCameraTexture.getTransformMatrix(mTransform);
            mBeautyRender.setInputTransform(mTransform);
            mBeautyRender.updateProgress(mBeautyValue);
            // The output is reset to this view on every frame because the real-time branch below
            // switches it to the beauty encoder.
            mBeautyRender.setRenderOutput(this);

            int currentBeautyValue = 0; // 0：无美颜
            if (mBeautyValue >= 0) {
                currentBeautyValue = 1; // 1：有美颜
            }

            int currentBeautyType = 1; // 1：falcon美颜; 2：原大眼美颜
            if (!VideoDeviceWrapper.getBeautyConfig().isFalconBeauty()) {
                currentBeautyType = 2;
            }
            // begin, end and getAverageTime all take the same three arguments, recomputed before
            // each call. With mBeautyValue -1, for example, the triple is (0, type, -1) all three
            // times.
            BeautyBenchmark.getInstance(currentBeautyValue, currentBeautyType, mBeautyValue).begin();
            renderDraw();

            currentBeautyValue = 0; // 0：无美颜
            if (mBeautyValue >= 0) {
                currentBeautyValue = 1; // 1：有美颜
            }

            currentBeautyType = 1; // 1：falcon美颜; 2：原大眼美颜
            if (!VideoDeviceWrapper.getBeautyConfig().isFalconBeauty()) {
                currentBeautyType = 2;
            }

            BeautyBenchmark.getInstance(currentBeautyValue, currentBeautyType, mBeautyValue).end();

            currentBeautyValue = 0; // 0：无美颜
            if (mBeautyValue >= 0) {
                currentBeautyValue = 1; // 1：有美颜
            }

            currentBeautyType = 1; // 1：falcon美颜; 2：原大眼美颜
            if (!VideoDeviceWrapper.getBeautyConfig().isFalconBeauty()) {
                currentBeautyType = 2;
            }
            long averageTime = BeautyBenchmark.getInstance(currentBeautyValue, currentBeautyType, mBeautyValue).getAverageTime();
            // Once the benchmark average reaches 10 * 1000, the beauty level is forced to 0; the
            // check repeats on every later frame.
            if (averageTime >= 10 * 1000) {
                mBeautyRender.setBeautyLeval(0);
            }
            // Second pass for live streaming: the renderer's output becomes the beauty encoder,
            // which receives the same frame transform before draw2 renders into it.
            if (mEnableRtBeautify) {
                mBeautyRender.setRenderOutput(mBeautyEncoder);
                mBeautyEncoder.updateTransform(mTransform);
                renderDraw2();
            }

        } catch (Exception e) {
            Log.e("CameraView", "SightCameraBeautyView handleFrameAvailable exp:", e);
        }
    }

    /**
     * GL resources are freed before the looper quits because this runs on the render thread that
     * owns the EGL context. The fields are cleared under the lock on this, so a later
     * getRenderHandler call starts a fresh thread.
     */
    final void handleRelease() {
        releaseGl();
        synchronized (this) {
            mThread.getLooper().quit();
            mThread = null;
            mHandler = null;
        }
    }

    /**
     * Rebuilds the whole GL pipeline on the render thread. releaseGl runs first and leaves
     * mWindowSurface null, so initGl always runs here. The camera preview is then pointed at a new
     * OES texture, the renderer is created and configured, and preview restarts. mCameraLock is
     * notified on both the success and the IOException path, so waiters are not left for the full
     * timeout.
     */
    final void handleSetSurfaceTexture(SurfaceTexture texture) {
        Log.d("CameraView", "handleSetSurfaceTexture " + texture);
        releaseGl();
        setExceptionHandler();
        // Sizes the view's SurfaceTexture buffers to the camera preview size, which also matches
        // the viewport set in beginFrame.
        mSurfaceTexture.setDefaultBufferSize(mPreviewSize.width, mPreviewSize.height);
        if (mWindowSurface == null) {
            initGl();
        }
        mOriginalTexture = new GlTexture(android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0, 0);
        mCameraTexture = new SurfaceTexture(mOriginalTexture.getID());
        mCameraTexture.setOnFrameAvailableListener(this);

        // Preview is stopped before the preview texture changes. When the reflection check fails
        // it reports true, so preview is stopped in that case too.
        if (previewRunning(mCamera)) {
            Log.d("CameraView", "preview is running, stop it.");
            mCamera.stopPreview();
        }
        try {
            mCamera.setPreviewTexture(mCameraTexture);
        } catch (IOException e) {
            Log.d("CameraView", "setPreviewTexture: " + e);
            notifyOpenCameraError();
            synchronized (mCameraLock) {
                mCameraLock.notifyAll();
            }
            return;
        }
        if (mEnableRtBeautify) {
            mBeautyEncoder = new RealtimeBeautifyEncoder(getContext(), mPreviewSize, mCameraEncoder, mSessionConfig);
        }

        mRect = new Rect(0, 0, mPreviewSize.width, mPreviewSize.height);
        mBeautyRender = createBeautyRenderer();
        doMoreBeautyRenderSetting(mBeautyRender);
        // Mode 0 is passed for falcon beauty, 1 otherwise.
        mBeautyRender.realize(VideoDeviceWrapper.getBeautyConfig().isFalconBeauty() ? 0 : 1);
        mBeautyRender.setInputTexture(mOriginalTexture.getID());
        mBeautyRender.setInputSize(mPreviewSize.width, mPreviewSize.height, mRect);
        mBeautyRender.setRenderOutput(this);
        // Beauty is on for any mBeautyValue of 0 or more; -1, for example, turns it off.
        mBeautyRender.setBeautyOn(mBeautyValue >= 0);
        startPreview();
        synchronized (mCameraLock) {
            mCameraLock.notifyAll();
        }
    }

    /**
     * Creates the EGL core and a window surface over the view's SurfaceTexture, first wrapped in a
     * Surface. If that constructor throws, the SurfaceTexture-based constructor is used instead.
     * makeCurrent binds the context to the calling thread, which must be the render thread for
     * every later GL call.
     */
    private void initGl() {
        mEglCore10 = new EglCore10();
        mSurface = new Surface(mSurfaceTexture);
        try {
            mWindowSurface = new WindowSurface10(mEglCore10, mSurface, true);
        } catch (Exception e) {
            Log.e("CameraView", "Surface not support, try SurfaceTexture.");
            mWindowSurface = new WindowSurface10(mEglCore10, mSurfaceTexture);
        }
        mWindowSurface.makeCurrent();
    }


    /**
     * Asks the camera whether preview is enabled through the non-public previewEnabled method via
     * reflection. If the lookup or the call throws, the result stays true.
     */
    private boolean previewRunning(Camera camera) {
        boolean enable = true;
        try {
            Method method = camera.getClass().getDeclaredMethod("previewEnabled");
            enable = (Boolean) method.invoke(camera);
        } catch (Exception e) {
            Log.e("CameraView", "previewEnabled exception:" + e.getMessage(), e);
        }

        Log.d("CameraView", "previewRunning enable: " + enable);
        return enable;
    }

    /**
     * Makes sure a render thread exists, which may start a new one, then posts an empty message,
     * so msg.obj is null. Returns false when the thread is dead or has no looper; callers then
     * skip waiting on mCameraLock.
     */
    private boolean sendMsg(int what) {
        getRenderHandler();
        synchronized (this) {
            if (mHandler != null && mThread != null && mThread.isAlive() && mHandler.getLooper() != null) {
                return mHandler.sendEmptyMessage(what);
            }
        }
        return false;
    }

    /**
     * Installs a handler on the calling thread, the render thread when called from
     * handleSetSurfaceTexture. It logs the full stack trace and frees GL resources if that thread
     * dies.
     */
    private void setExceptionHandler() {
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                Log.e("CameraView", "uncaughtException###, thread name:" + thread.getName() + ", thread id:"
                        + thread.getId() + ",ex:" + e.getStackTrace());
                StackTraceElement[] stackTrace = e.getStackTrace();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < stackTrace.length; i++) {
                    builder.append(stackTrace[i].toString());
                    builder.append("\n");
                }
                Log.e("CameraView", "exception stack:\n" + builder.toString());
                releaseGl();
            }
        });
    }

    /**
     * Dispatches render-thread messages to the view through a weak reference and drops them once
     * the view has been collected.
     */
    class RenderHandler extends Handler {

        private WeakReference<SightCameraBeautyView> mWeakRef;

        public RenderHandler(SightCameraBeautyView renderThread, Looper looper) {
            super(looper);
            mWeakRef = new WeakReference<>(renderThread);
        }

        @Override
        public void handleMessage(Message msg) {

            int what = msg.what;
            Object obj = msg.obj;

            SightCameraBeautyView renderThread = mWeakRef.get();
            if (renderThread == null) {
                return; // weak ref is gone
            }

            switch (what) {
                case MSG_FRAME_AVAILABLE:
                    renderThread.handleFrameAvailable();
                    break;
                case MSG_SET_SURFACE_TEXTURE:
                    renderThread.handleSetSurfaceTexture((SurfaceTexture) obj);
                    break;
                case MSG_RELEASE:
                    renderThread.handleRelease();
                    break;
                default:
                    // Unknown codes go to handleGLMessage so subclasses can add their own
                    // messages.
                    handleGLMessage(msg);
            }
        }
    }

    /**
     * The base version throws on the render thread. The exception ends that thread's loop, and the
     * handler from setExceptionHandler, once installed, logs it and releases GL.
     */
    protected void handleGLMessage(Message msg) {
        throw new RuntimeException("Unexpected msg what=" + msg.what);
    }

    /**
     * Lazily starts the render thread and its handler. Holding the lock on this keeps two callers
     * from creating two threads.
     */
    protected Handler getRenderHandler() {
        synchronized (this) {
            if (mHandler == null) {
                mThread = new HandlerThread("BeautyRenderer");
                mThread.start();
                mHandler = new RenderHandler(this, mThread.getLooper());
            }
            return mHandler;
        }
    }

    @Override
    protected void handleOnSurfaceTextureAvailable(SurfaceTexture surface) {
        Log.d("CameraView", "handleOnSurfaceTextureAvailable");

        getRenderHandler();
        if (mInitCameraAsync) {
            // 0: camera still initializing
            if (mCameraStatus == 0) {
                synchronized (mCameraInitLock) {
                    // Status is checked again under the lock, so a waiter does not block after
                    // init already finished and notified.
                    if (mCameraStatus == 0) {
                        try {
                            mCameraInitLock.wait();
                        } catch (InterruptedException e) {
                            Log.e("CameraView", "InterruptedException:" + e.getMessage());
                        }
                    }
                }
            }
            // 1: camera initialization failed
            if (mCameraStatus == 1) {
                notifyOpenCameraError();
                return;
            }
            // Relayout is posted rather than run inline, so it happens later on the view's message
            // queue, after this method returns.
            if (getParent() instanceof SightCameraViewImpl) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        reLayout();
                    }
                });
            }
        } else {
            try {
                initCamera(true);
            } catch (Exception e) {
                Log.e("CameraView", "handleOnSurfaceTextureAvailable", e);
                notifyOpenCameraError();
                return;
            }
        }

        if (!mHasReqPermissionTime) {
            VideoBenchmark.getBundle("video_rec_").putLong("camera_surface_ready", System.nanoTime());
        }
        long init = System.currentTimeMillis() - sCreateTime;
        Log.d("CameraView", "Camera Time get surfaceTexture and init camera cost=" + init);
        mSessionConfig = createConfig();

        mSessionConfig.cpu_level = mLevel;
        mSessionConfig.crf = mCrf;
        mSessionConfig.preset = mPreset;

        mCameraEncoder = createCameraEncoder(mCamera, mSessionConfig, this, mCameraFacing, mRotation);
        mCameraEncoder.enableRtBeautify(mEnableRtBeautify);
        // The beauty encoder, built on the render thread, may already exist; it is pointed at the
        // new camera encoder.
        if (mBeautyEncoder != null) {
            mBeautyEncoder.setEncoder(mCameraEncoder);
        }
        try {
            mMicEncoder = new FFmpegMicEncoder(mSessionConfig);
            mMicEncoder.setRecordListener(mListener);
            mMicEncoder.setVideoRecordListener(this);
            mMicEncoder.setMute(mMute);
        } catch (Exception e) {
            notifyMicError();
            return;
        }

        // When the dynamic permission check passes, the prepared callback is delayed by 150 ms on
        // the main looper; otherwise it fires at once.
        if (VideoDeviceWrapper.dynPermissionCheck()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyPrepared();
                }
            }, 150);
        } else {
            notifyPrepared();
        }
    }

    /**
     * Called for the on-screen pass: targets the default framebuffer (the window surface), clears
     * it to transparent black and sets the viewport to the preview size.
     */
    public void beginFrame() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(0, 0, mPreviewSize.width, mPreviewSize.height);
    }

    /**
     * Presents the frame drawn since beginFrame.
     */
    public void endFrame() {
        mWindowSurface.swapBuffers();
    }

    @Override
    public boolean isSupportLiveBeauty() {
        // True only for a live session with real-time beautify enabled.
        return isLive() && mEnableRtBeautify;
    }

    /**
     * Hooks for subclasses: renderer creation, extra renderer setup, encoder creation and output
     * file.
     */
    protected BeautyRenderer createBeautyRenderer() {
        return new BeautyRenderer(getContext().getAssets(), null);
    }

    protected void doMoreBeautyRenderSetting(BeautyRenderer renderer) {
    }

    protected FFmpegCameraEncoder createCameraEncoder(Camera camera, FFmpegSessionConfig config, CameraView view, int cameraFacing, int rotation) {
        return new FFmpegCameraEncoder(camera, config, view, cameraFacing, rotation);
    }

    protected File createVideoPath(String baseDir) {
        // The default is a fixed name under baseDir, so each non-live recording reuses the same
        // path; startRecord deletes any old file first.
        return new File(baseDir, "tmp.mp4");
    }

    public void enableRtBeautify(boolean enable) {
        mEnableRtBeautify = enable;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops recording with release, which frees the camera and queues GL release,
        // before pingQuit.
        super.onDetachedFromWindow();
        Log.d("CameraView", "onDetachedFromWindow");
        stopRecord(true);
        pingQuit();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Log.d("CameraView", "onWindowFocusChanged hasWindowFocus: " + hasWindowFocus);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        sendMsg(MSG_FRAME_AVAILABLE);
    }

    @Override
    public String getOutputId() {
        if (mSessionConfig != null) {
            return mSessionConfig.getVideoId();
        }
        return null;
    }

    @Override
    public String getOutputPath() {
        if (mSessionConfig != null) {
            return mSessionConfig.vPublishUrl;
        }
        return null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.d("CameraView", this + "###onSurfaceTextureSizeChanged w:" + width + ", h:" + height);
        sendMsg(MSG_SET_SURFACE_TEXTURE);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d("CameraView", this + "###onSurfaceTextureDestroyed");
        stopRecord(true);
        return true;
    }

    public boolean isRecording() {
        // False before the camera encoder exists.
        if (mCameraEncoder != null) {
            return mCameraEncoder.isRecording();
        }
        return false;
    }

    /**
     * Frees GL-side objects in dependency order: the encoder and camera texture, then the renderer
     * and its input texture, then the window surface. The EGL core goes last because the others
     * use its context. It runs on the render thread and from the uncaught-exception handler.
     */
    public void releaseGl() {

        if (mBeautyEncoder != null) {
            mBeautyEncoder.release();
            mBeautyEncoder = null;
        }

        if(mCameraTexture != null) {
            mCameraTexture.release();
            mCameraTexture = null;
        }

        if (mBeautyRender != null) {
            mBeautyRender.unrealize();
        }

        if (mOriginalTexture != null) {
            mOriginalTexture.release();
        }

        if (mWindowSurface != null) {
            mWindowSurface.release();
            mWindowSurface = null;
        }

        if (mEglCore10 != null) {
            mEglCore10.release();
            mEglCore10 = null;
        }
    }


    /**
     * Override points for the two render passes.
     */
    protected void renderDraw() {
        mBeautyRender.draw();
    }

    /**
     * Landscape output is rotated 90 when the device orientation is 90 and 270 otherwise. When the
     * activity itself is landscape and the front camera (facing 1) is in use, the choice flips:
     * orientation 90 gives 270 and any other gives 90. Portrait uses the identity matrix. The
     * context must be an Activity for the landscape check.
     */
    protected void renderDraw2() {
        float[] MATRIX = GlUtil.IDENTITY_MATRIX;
        if(mSessionConfig.isLandscape()) {
            int id = 90;
            int orientation = OrientationDetector.getInstance(getContext()).getDevOrientation();
            if (orientation != 90) {
                id = 270;
            }
            if(VideoUtils.isActivityLandscape((Activity)getContext()) && mCameraFacing == 1) {
                id = 270;
                if (orientation != 90) {
                    id = 90;
                }
            }
            MATRIX = GlUtil.getRotateMatrix(id);
        }
        mBeautyRender.draw2(MATRIX);
    }

    @Override
    public Camera reopenCamera(int newMode) {
        mMode = newMode;
        releaseCamera();
        try {
            initCamera(true);
        } catch (Exception e) {
            Log.e("CameraView", "reopenCamera", e);
            notifyOpenCameraError();
            return null;
        }
        if (sendMsg(MSG_SET_SURFACE_TEXTURE)) {
            // 等待重新设置SurfaceTexture完成，确保resume时surface有效
            synchronized (mCameraLock) {
                try {
                    mCameraLock.wait(2000);
                } catch (InterruptedException e1) {
                    Log.e("CameraView", "InterruptedException:" + e1.getMessage());
                }
            }
        }
        Log.d("CameraView", "MSG_SET_SURFACE_TEXTURE process done");
        setup();
        mCameraEncoder.setOrientation(mCameraFacing);
        return mCamera;
    }

    @Override
    protected void setMute() {
        mMute = !mMute;
        Log.d("CameraView", "setMute mMute=" + mMute);
        if (mMicEncoder != null) {
            mMicEncoder.setMute(mMute);
        }
    }

    @Override
    public void setup() {
        mSessionConfig = createConfig();

        mSessionConfig.cpu_level = mLevel;
        mSessionConfig.crf = mCrf;
        mSessionConfig.preset = mPreset;

        mCameraEncoder = createCameraEncoder(mCamera, mSessionConfig, this, mCameraFacing, mRotation);
        mCameraEncoder.enableRtBeautify(mEnableRtBeautify);
        if (mBeautyEncoder != null) {
            mBeautyEncoder.setEncoder(mCameraEncoder);
        }
        try {
            if (mMicEncoder != null) {
                mMicEncoder.stopRecording();
            }
            mMicEncoder = new FFmpegMicEncoder(mSessionConfig);
            mMicEncoder.setRecordListener(mListener);
            mMicEncoder.setVideoRecordListener(this);
            mMicEncoder.setMute(mMute);
        } catch (Exception e) {
            notifyMicError();
            return;
        }
    }

    @Override
    public int startRecord() {
        hasStart = true;
        if (!isRecording()) {
            if (isLive()) {
                logStartTime = System.currentTimeMillis();
                if (traceId == 0) {
                    traceId = logStartTime;
                }
                loseCount = 0;
                Log.d("CameraView", "startRecord audioCurTimeStamp " + audioCurTimeStamp + ";videoCurTimeStamp=" + videoCurTimeStamp);

                mSessionConfig.audioInitTimeStamp = 0;
                mSessionConfig.videoInitTimeStamp = 0;
            } else {
                mSessionConfig.audioInitTimeStamp = 0;
                mSessionConfig.videoInitTimeStamp = 0;
                if (!cameraParams.mIgnoreOrientation) {
                    mSessionConfig.rotate = OrientationDetector.getInstance(getContext()).getDevOrientation();
                }

                String baseDir = VideoFileManager.mBaseDir;
                File videoFile = null;
                try {
                    videoFile = createVideoPath(baseDir);
                } catch (Exception e) {
                    Log.e("CameraView", e.getMessage());
                    notifyOpenCameraError();
                    return -1;
                }

                if (videoFile == null) {
                    notifyOpenCameraError();
                    return -1;
                }
                mSessionConfig.vPublishUrl = videoFile.getAbsolutePath();
                if (videoFile.exists()) {
                    videoFile.delete();
                }
            }

            int ret = mCameraEncoder.start();
            behaviorLog(ret, System.currentTimeMillis() - logStartTime, "re", "re_s", traceId, null);
            if (ret != 0) {
                notifyEncodeError(ret);
                return ret;
            }

            mMicEncoder.startRecording();
        }
        return 0;
    }

    @Override
    public void stopRecord(boolean release) {
        if (mMicEncoder != null) {
            mMicEncoder.stopRecording();
        }
        if (mCameraEncoder != null) {
            RecordVideoResult result = mCameraEncoder.stop();
            Log.d("CameraView", "stopRecord " + result + ";release=" + release);
        }


        if (release) {
            releaseCamera();
            sendMsg(MSG_RELEASE);
            if (hasStart) {
                hasStart = false;
                behaviorLog(logRet, System.currentTimeMillis() - logStartTime, "re", "re_e", traceId, null);
            }
        }
    }

    @Override
    public Camera switchCamera() {
        if (isSwitching) {
            Log.d("CameraView", this + " switchCamera isSwitching return");
            return null;
        }
        isSwitching = true;
        boolean needResume = mCameraEncoder.isRecording();
        Log.d("CameraView", this + " switchCamera needResume " + needResume);
        if (needResume) {
            mCameraEncoder.setIsRecording(false);
        }

        releaseCamera();
        if (mCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            mCameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        }

        try {
            initCamera(true);
        } catch (Exception e) {
            Log.e("CameraView", "switchCamera", e);
            isSwitching = false;
            notifyOpenCameraError();
            return null;
        }
        if (sendMsg(MSG_SET_SURFACE_TEXTURE)) {
            // 等待重新设置SurfaceTexture完成，确保resume时surface有效
            synchronized (mCameraLock) {
                try {
                    mCameraLock.wait(2000);
                } catch (InterruptedException e1) {
                    Log.e("CameraView", "InterruptedException:" + e1.getMessage());
                }
            }
        }
        Log.d("CameraView", "MSG_SET_SURFACE_TEXTURE process done");
        if (needResume) {
            mCameraEncoder.switchCamera(mCamera, mCameraFacing);
            mCameraEncoder.setIsRecording(true);
        } else {
            setup();
        }
        mCameraEncoder.setOrientation(mCameraFacing);
        isSwitching = false;
        return mCamera;
    }

    @Override
    protected void setLive(String refId, String url) {
        super.setLive(refId, url);
        if (mSessionConfig != null) {
            mSessionConfig.vPublishUrl = url;
        }
    }

    public void setBeautyValue(int value) {
        // Negative values turn beauty off. The stored value is also passed to the renderer as
        // progress on every frame.
        mBeautyValue = value;

        if (mBeautyRender != null) {
            mBeautyRender.setBeautyOn(mBeautyValue >= 0);
        }
    }
}
