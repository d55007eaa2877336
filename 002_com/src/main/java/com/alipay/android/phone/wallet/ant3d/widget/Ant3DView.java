/*
 * Wraps a 3D engine in a FrameLayout. init builds the GameProcessor, a PlayerState render
 * processor and a TrackController, links them to each other, and fills the layout with a
 * RenderTextureView whose touches go through AliceTouchListener. Most scene, animation, script and
 * transform methods reject empty ids and then forward to gameProcessor. Camera, screenshot,
 * watermark, face-swap and recording work goes to renderProcessor as numbered messages or tasks.
 * start(Bundle) resets per-run tracking state and starts the engine, stop(Observer) stops it, and
 * detaching from the window tears down recording and tracking. PerfTracer records timings and
 * modes along the way.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.alice.IJSSupport;
import com.alipay.android.phone.alice.Ant3DFileDescriptor;
import com.alipay.android.phone.alice.internal.AliceTouchListener;
import com.alipay.android.phone.alice.internal.IGameListener;
import com.alipay.android.phone.alice.internal.TouchProcessor;
import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.android.phone.device.DeviceSupport;
import com.alipay.android.phone.gles.FrameCallback;
import com.alipay.android.phone.gles.PlayerState;
import com.alipay.android.phone.gyroscope.TrackController;
import com.alipay.android.phone.slam.ConfigManager;
import com.alipay.android.phone.slam.SlamParams;
import com.alipay.android.phone.slamreport.PerfTracer;
import com.alipay.android.phone.slamreport.SlamStatistics;
import com.alipay.android.phone.test.Ant3DTestImpl;
import com.alipay.android.phone.test.IAnt3DTest;
import com.alipay.android.phone.video.model.GestureConfig;
import com.alipay.android.phone.video.model.VideoRecordRsp;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

public class Ant3DView extends FrameLayout {
    // call back to developer
    public interface Ant3DCallback {
        void onFirstFrame(Ant3DView view);// 首帧回调
        void onAnimationBegin(Ant3DView view, String animName);// 动画开始回调
        void onAnimationEnd(Ant3DView view, String animName);// 动画结束回调
        void onNodeClick(Ant3DView view, String nodeId);// 点击节点回调
        void onInitError(Ant3DView view, String errorCode);// 初始化失败回调
        void onRenderReady();// 渲染环境准备回调
        void onEvent(String name, String data); // 脚本事件
        Ant3DFileDescriptor loadFile(String filePath, String relFilePath);
    }

    public interface CameraCallback {
        void onConnected(Camera camera);
        void onGPUInfoReady(Map<String, String> gpuInfo);
    }

    // 截图回调接口
    public interface OnScreenshotListener {
        void onFinish(String path);

        void onError(int errCode);
    }

    public interface OnRecordListener {
        void onFinish(VideoRecordRsp rsp);

        void onError(VideoRecordRsp rsp);
    }

    public interface OnClickListener {
        void onClick(View view);
    }

    /**
     * Fills the layout; HideViewTask sets it GONE when connectCamera gets a null camera.
     */
    RenderTextureView textureView;
    /**
     * Holds the camera, its parameters, listeners, recording and beauty flags, and runs the
     * numbered tasks and messages this view sends it.
     */
    PlayerState renderProcessor;
    /**
     * Shared by gameProcessor and renderProcessor; setupTrackMode compares against its trackMode.
     */
    TrackController trackerCallback;
    private AliceTouchListener touchListener;
    Ant3DCallback callback;
    /**
     * Set on attach so that onDetachedFromWindow can measure how long the view stayed attached.
     */
    private long attachTime = 0;
    private IAnt3DTest testInterface;
    /**
     * Lets setupTrackMode report the track mode to PerfTracer only once per start(), which resets
     * it to false.
     */
    private boolean trackModeReported = false;
    /**
     * These adapters are created by field initializers, which run before the constructor body
     * calls init, so they already exist when init wires them in. Each holds a reference back to
     * this view.
     */
    private TouchProcessor aliceListener = new AliceListenerAdapter(this);
    /**
     * Package-private because AliceInitCallback reads it to register with gameProcessor.
     */
    IGameListener gameListener = new GameListenerAdapter(this);
    private FrameCallback renderListener = new RenderReadyListener(this);

    // ---------------------------- alice api implement ----------------------------

    public Ant3DView(Context context) {
        super(context);
        init(context);
    }

    public Ant3DView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Ant3DView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * Assigned in init; most public methods use it without a null check and rely on the
     * constructor having run init.
     */
    GameProcessor gameProcessor;

    /**
     * Order matters: renderProcessor needs gameProcessor, the tracker needs both and is then given
     * to each, and the texture view needs the finished renderProcessor as its surface listener.
     */
    private void init(Context context){

        long start = System.currentTimeMillis();

        PerfTracer.record("video_view_", "view_create", System.currentTimeMillis());
        gameProcessor =  GameProcessor.getInstance();
        // The callback reads gameListener only when the engine calls onFrame; the field
        // initializer has already set it by then.
        gameProcessor.init(new AliceInitCallback(this));

        renderProcessor = new PlayerState(context, gameProcessor);
        renderProcessor.renderListener = this.renderListener;
        trackerCallback = new TrackController(gameProcessor, renderProcessor);
        // The tracker is linked both ways: renderProcessor and gameProcessor each hold it.
        renderProcessor.tracker = trackerCallback;
        gameProcessor.setTrackerCallBack(trackerCallback);
        textureView = new RenderTextureView(context, renderProcessor);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textureView.setLayoutParams(params);


        // Index getChildCount() appends the texture view after any existing children.
        addView(textureView, getChildCount());
        touchListener = new AliceTouchListener(aliceListener);
        textureView.setOnTouchListener(touchListener);

        // Test hook returned by getTestInterface, built over the same three objects.
        testInterface = new Ant3DTestImpl(renderProcessor, gameProcessor, trackerCallback);

        Ant3DLog.info("Ant3DView", "init time = " + (System.currentTimeMillis() - start) + " this = " + this);
    }

    /**
     * Changes only the given Parameters, not the camera. Platform fps ranges are scaled by 1000,
     * so 20000 means 20 fps. The first range in sorted order with a minimum of at least 20000 and
     * a maximum of at most desiredFpsRate*1000 is chosen. With 30, [20000, 30000] qualifies, while
     * [15000, 30000] and [24000, 60000] do not. If no range qualifies, the current range stays.
     */
    private void setPreviewFpsRange(Camera.Parameters params, final int desiredFpsRate) {
        List<int[]> supportedPreviewFpsRanges = params.getSupportedPreviewFpsRange();
        if (supportedPreviewFpsRanges == null || supportedPreviewFpsRanges.isEmpty()) {
            return;
        }
        // Sorts the returned list in place; the comparator's order decides which qualifying range
        // wins, because the loop stops at the first match.
        Collections.sort(supportedPreviewFpsRanges, new IndexedArrayComparator(this));
        StringBuffer sb = new StringBuffer("\n");
        for (int[] fps : supportedPreviewFpsRanges) {
            sb.append(Arrays.toString(fps) + "\n");
        }
        Ant3DLog.info("Ant3DView", "upportedPreviewFpsRanges = " + sb.toString());
        int[] maxFpsRange = null;
        Iterator rangeIterator = supportedPreviewFpsRanges.iterator();
        while (rangeIterator.hasNext()) {
            int[] fpsRange = (int[]) rangeIterator.next();
            int minFps = fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            int maxFps = fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            if (minFps >= 20000 && maxFps <= desiredFpsRate * 1000) {
                maxFpsRange = fpsRange;
                break;
            }
        }
        if (maxFpsRange != null) {
            int[] currentFpsRange = new int[2];
            params.getPreviewFpsRange(currentFpsRange);
            // Writes the range only if it differs from the current one.
            if (!Arrays.equals(currentFpsRange, maxFpsRange)) {
                Ant3DLog.info("Ant3DView", "setFpsRange to " + Arrays.toString(maxFpsRange));
                params.setPreviewFpsRange(maxFpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                        maxFpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            }
        }
    }

    /**
     * Callers pass matrices to the engine only when they are non-null and hold exactly 16 floats.
     */
    private static boolean isValidMatrix(float[] matrix) {
        return matrix != null && matrix.length == 16;
    }

    public void cancelRecord() {
        renderProcessor.cancelTask(2);
    }

    /**
     * Edits the given Parameters. It sets a 1280x720 preview if listed and leaves the size
     * unchanged otherwise, then auto focus if supported, then an fps cap: 30 when GL_RENDERER
     * contains "adreno" in any letter case, else 25.
     */
    public void configSlamPreviewSize(Camera.Parameters params) {
        Ant3DLog.info("Ant3DView", "configSlamPreviewSize.params=" + params);
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();

        for (int index = 0; index < sizes.size(); ++index) {
            Camera.Size size = sizes.get(index);
            if (size.width == 1280 && size.height == 720) {
                params.setPreviewSize(size.width, size.height);
                Ant3DLog.info("Ant3DView", "set preview size  width:" + size.width + " height:" + size.height);
                break;
            }
        }

        if (params.getSupportedFocusModes().contains("auto")) {
            params.setFocusMode("auto");
        }

        // A missing GL_RENDERER entry gives null, which falls to the 25 fps branch.
        String renderer = (String) renderProcessor.gpuInfo.get("GL_RENDERER");
        Ant3DLog.info("RenderProcessor", "getIsAdrenoGPUTag render = " + renderer);
        boolean isAdreno = renderer != null && renderer.toLowerCase().contains("adreno");
        int fpsRate;
        if (isAdreno) {
            fpsRate = 30;
        } else {
            fpsRate = 25;
        }

        this.setPreviewFpsRange(params, fpsRate);
    }

    /**
     * Stores the camera and callback on renderProcessor, then blocks the calling thread up to 2000
     * ms on readyLatch before running task 4. The await result is not checked, so task 4 runs
     * after a timeout too. A null camera makes getParameters throw, which is logged, and the
     * texture view is hidden 100 ms later.
     */
    public void connectCamera(Camera camera, CameraCallback cameraCallback) {
        PlayerState processor = renderProcessor;
        Ant3DLog.info("RenderProcessor", "connectCamera camera = " + camera + " callback = " + cameraCallback);
        processor.camera = camera;
        processor.cameraCallback = cameraCallback;
        try {
            processor.cameraParameters = processor.camera.getParameters();
        } catch (Throwable e) {
            Ant3DLog.info("RenderProcessor", "connectCamera getParameters error", e);
        }
        try {
            processor.readyLatch.await(2000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Ant3DLog.info("RenderProcessor", "connectCamera await error", e);
        }
        Ant3DLog.info("RenderProcessor", "connectCamera send msg");
        processor.runTask(4);
        if (camera == null) {
            postDelayed(new HideViewTask(this), 100);
        }
    }

    /**
     * Only clears the preview callback and stops the preview; processor.camera stays set, the
     * camera is not released, and errors are only logged.
     */
    public void disconnectCamera() {
        PlayerState processor = renderProcessor;
        long start = System.currentTimeMillis();
        if (processor.camera != null) {
            try {
                Camera camera = processor.camera;
                camera.setPreviewCallback(null);
                processor.camera.stopPreview();
            } catch (Exception e) {
                Ant3DLog.error("RenderProcessor", "Don't worry, it's OK! disconnectCamera exception:" + e.getMessage());
            }
        }
        Ant3DLog.info("RenderProcessor", "disconnectCamera time = " + (System.currentTimeMillis() - start));
    }

    /**
     * Sends the flag and map to renderProcessor as message 9, in a Bundle under ENABLE and MAP.
     */
    public void doFaceSwapper(boolean enable, HashMap<String, String> map) {
        PlayerState processor = this.renderProcessor;
        Message message = Message.obtain();
        message.what = 9;
        Bundle bundle = new Bundle();
        bundle.putBoolean("ENABLE", enable);
        bundle.putSerializable("MAP", map);
        message.setData(bundle);
        processor.sendMessage(message);
    }

    public void enableBeauty(boolean enable) {
        PlayerState processor = renderProcessor;
        Ant3DLog.info("RenderProcessor", "setBeautyTag enable = " + enable);
        // Only sets the shared flag; stop() later records its value.
        processor.beautyEnabled.set(enable);
    }

    public void executeJsData(String jsData) {
        // Null or empty script text never reaches the engine.
        if (!TextUtils.isEmpty(jsData) && gameProcessor != null) {
            gameProcessor.aliceExecuteJsData(jsData);
        }

    }

    public Bitmap getCurrentFrame() {
        try {
            // Null when the surface is not yet available or reading the bitmap throws.
            return textureView != null && textureView.isAvailable() ? textureView.getBitmap() : null;
        } catch (Throwable e) {
            Ant3DLog.error("Ant3DView", "getCurrentFrame e = " + e);
            return null;
        }
    }

    public long getEngineFPS() {
        return gameProcessor.getAliceEngineFPS();
    }

    public String[] getFaceTrackNodes() {
        return gameProcessor.getAliceFaceTrackNodes();
    }

    public String getFullPath(String path) {
        return gameProcessor.getAliceFullPath(path);
    }

    public IAnt3DTest getTestInterface() {
        return testInterface;
    }

    public boolean isInitialized() {
        return renderProcessor.engineInitialized;
    }

    public boolean isNodeVisiableInScreen(String nodeId) {
        // A null or empty id returns false without asking the engine.
        return !TextUtils.isEmpty(nodeId) ? gameProcessor.getAliceIsNodeVisiableInScreen(nodeId) : false;
    }

    public boolean isPlaying() {
        return gameProcessor.getAliceIsShowing();
    }

    public void loadNode(String nodeId, String scenePath, String animPath) {
        Ant3DLog.info("Ant3DView", "scene loadNode nodeId = " + nodeId + " scenePath = " + scenePath + " animPath = " + animPath);
        if (!TextUtils.isEmpty(nodeId) && !TextUtils.isEmpty(scenePath)) {
            gameProcessor.aliceLoadNode(nodeId, scenePath, animPath);
        }

    }

    public float[] mirrorXMatrix(float[] matrix) {
        // An invalid matrix, null included, is returned as the same reference without mirroring.
        return isValidMatrix(matrix) ? gameProcessor.getAliceMirrorMatrix(matrix) : matrix;
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Ant3DLog.info("Ant3DView", "onAttachedToWindow");
        attachTime = System.currentTimeMillis();
    }

    /**
     * Teardown order: cancel recording, reset tracking to mode 0 (no effect if already 0), then
     * run render task 2. SLAM support is reported only after 3000 ms or more attached; detaching
     * at 2999 ms reports nothing.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Ant3DLog.info("Ant3DView", "onDetachedFromWindow");
        stopRecord();
        setupTrackMode(0);
        renderProcessor.runTask(2);
        if (System.currentTimeMillis() - attachTime >= 3000L) {
            SlamStatistics.reportSlamSupport(getContext());
        }

    }

    public void onJsEvent(String eventName, String eventExtra) {
        Ant3DLog.info("Ant3DView", "onJsEvent eventName = " + eventName + " eventExtra = " + eventExtra);
        // An empty name is logged and dropped; a null or empty extra is sent as "".
        if (TextUtils.isEmpty(eventName)) {
            Ant3DLog.error("Ant3DView", "onJsEvent name null");
        } else {
            if (TextUtils.isEmpty(eventExtra)) {
                eventExtra = "";
            }

            gameProcessor.aliceOnJsEvent(eventName, eventExtra);
        }

    }

    public void onTrackChange(int trackMode) {
        Ant3DLog.info("Ant3DView", "onTrackChange trackMode = " + trackMode);
        gameProcessor.aliceOnTrackChange(trackMode);
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Ant3DLog.info("Ant3DView", "onWindowFocusChanged hasWindowFocus: " + hasWindowFocus);
        // Gaining focus while the engine is not showing deactivates renderProcessor; losing focus
        // does nothing here.
        if (hasWindowFocus && !this.isPlaying()) {
            renderProcessor.setActive(false);
        }
    }

    public void pause() {
        Ant3DLog.info("Ant3DView", "pause");
        gameProcessor.alicePause();
    }

    public void play(String name, int repeatCount) {
        this.play(name, repeatCount, 1.0F);
    }

    public void play(String name, int repeatCount, float speed) {
        // Empty names are dropped silently, before logging.
        if (!TextUtils.isEmpty(name)) {
            Ant3DLog.info("Ant3DView", "play name = " + name + " repeatCount = " + repeatCount + " speed = " + speed);
            gameProcessor.alicePlayAnim(name, repeatCount, speed);
        }

    }

    public void playDefaultAnim(int repeat) {
        Ant3DLog.info("Ant3DView", "playDefaultAnim repeat = " + repeat);
        gameProcessor.alicePlayDefaultAnim(repeat);
    }

    public void resume() {
        Ant3DLog.info("Ant3DView", "resume");
        gameProcessor.aliceResume();
    }

    /**
     * The listener is stored before the storage check. If storage is unavailable and a listener
     * exists, it gets error 102 and no capture runs. With a null listener, message 8 is sent
     * regardless of storage.
     */
    public void screenShot(OnScreenshotListener listener) {
        PlayerState processor = renderProcessor;
        processor.screenshotListener = listener;
        if (!DeviceSupport.isStorageAvailable() && processor.screenshotListener != null) {
            processor.screenshotListener.onError(102);
        } else {
            Message message = Message.obtain();
            message.what = 8;
            processor.sendMessage(message);
        }
    }

    /**
     * Scales design coordinates to view pixels: x and width by viewWidth/designWidth, y and height
     * by viewHeight/designHeight. For a 1080-pixel-wide view and designWidth 360, scaleX is 3, so
     * x 10 becomes 30. Nothing is sent before layout (zero size), for an empty id, or for
     * non-positive design sizes, which also avoids dividing by zero.
     */
    public void set2DTransform(String nodeId, float designWidth, float designHeight, float x, float y, float width, float height, boolean enabled) {
        if (!TextUtils.isEmpty(nodeId) && this.getWidth() > 0 && this.getHeight() > 0 && designWidth > 0.0F && designHeight > 0.0F) {
            float scaleX = (float) this.getWidth() / designWidth;
            float scaleY = (float) this.getHeight() / designHeight;
            gameProcessor.alice2DTransform(nodeId, x * scaleX, y * scaleY, width * scaleX, height * scaleY, enabled);
        }
    }

    public void setAudioRecord(boolean audioRecord) {
        renderProcessor.audioRecord = audioRecord;
    }

    public void setCallBack(Ant3DCallback callback) {
        this.callback = callback;
    }

    public void setGestureConfig(GestureConfig config) {
        touchListener.setGestureConfig(config);
        Ant3DLog.info("Ant3DView", "setGestureConfig config = " + config);
    }

    public void setIJSSupport(IJSSupport support) {
        if (gameProcessor != null && support != null) {
            gameProcessor.syncSetJSSupport(support);
        }

    }

    public void setMarkerSize(float size) {
        Ant3DLog.info("Ant3DView", "setMarkerSize " + size);
        // The cast truncates toward zero, so 2.9 becomes 2.
        gameProcessor.aliceSetMarkerSize((int) size);
    }

    public void setModelTransform(String nodeId, float[] matrix, int mode) {
        if (!TextUtils.isEmpty(nodeId)) {
            gameProcessor.aliceSetModelTransform(nodeId, matrix, mode);
        }

    }

    public void setNodeText(String nodeId, String text) {
        if (!TextUtils.isEmpty(nodeId)) {
            gameProcessor.platformSetNodeText(this, nodeId, text);
        }

    }

    public void setOnClickListener(OnClickListener listener) {
        touchListener.setOnNodeClickListener(listener);
    }

    public void setSlamParams(SlamParams params) {
        Ant3DLog.info("Ant3DView", " setSlamParams params = " + params);
        if (params != null) {
            // Only cameraParams is copied to the tracker; null params are ignored.
            this.trackerCallback.cameraParams = params.cameraParams;
        }

    }

    public void setWatermark(Bitmap bitmap, Rect rect) {
        Ant3DLog.info("Ant3DView", "setWatermark rect = " + rect + " bitmap = " + bitmap);
        PlayerState processor = renderProcessor;
        // Both bitmap and rect are required. They go to renderProcessor as message 7 under MARK
        // and RECT; otherwise only an error is logged.
        if (bitmap != null && rect != null) {
            Message message = Message.obtain();
            message.what = 7;
            Bundle bundle = new Bundle();
            bundle.putParcelable("MARK", bitmap);
            bundle.putParcelable("RECT", rect);
            message.setData(bundle);
            processor.sendMessage(message);
        } else {
            Ant3DLog.error("RenderProcessor", "processSetRecordWatermark waterMark = " + bitmap + " waterRect = " + rect);
        }
    }

    /**
     * Synchronized on the view and acting only when the mode differs from the tracker's. Gestures
     * are enabled exactly when bit 4 is set. The first change after start() reports a code by
     * priority: bit 4 gives 5, else 2 gives 1, else 1 gives 2, else 256 gives 3, else 0. For
     * example, mode 6 reports 5 and mode 3 reports 1.
     */
    public void setupTrackMode(final int trackMode) {
        synchronized (this) {
            Ant3DLog.info("Ant3DView", "setupTrackMode Mode = " + trackMode);
            if (trackMode != this.trackerCallback.trackMode) {
                this.trackerCallback.setTrackMode(trackMode);
                touchListener.enableGesture((trackMode & 4) != 0);
                if (!this.trackModeReported) {
                    this.trackModeReported = true;
                    int reportMode = 0;
                    if ((trackMode & 4) != 0) {
                        reportMode = 5;
                    } else if ((trackMode & 2) != 0) {
                        reportMode = 1;
                    } else if ((trackMode & 1) != 0) {
                        reportMode = 2;
                    } else if ((trackMode & 256) != 0) {
                        reportMode = 3;
                    }

                    PerfTracer.record("video_render_", "track_mode", reportMode);
                }
            }

        }
    }

    public void slamParseCameraData(byte[] data, int width, int height) {
    }

    /**
     * The bundle must be non-null. model_id is the text after the last path separator of
     * RESOURCE_PATHS ("a/b/model" gives "model"), or the whole string if it has none. isSlam
     * selects render mode 0, otherwise 1. FOV is written into the caller's bundle before
     * aliceStart receives it.
     */
    public void start(Bundle bundle) {
        Ant3DLog.info("Ant3DView", "scene start bundle = " + bundle);
        trackModeReported = false;
        String bizId = bundle.getString("biz_id", "");
        PerfTracer.reset();
        PerfTracer.record("video_render_", "engine_start", System.currentTimeMillis());
        PerfTracer.record("video_engine_", "engine_start", System.currentTimeMillis());
        PerfTracer.record("video_engine_", "biz_id", bizId);
        String resourcePaths = bundle.getString("RESOURCE_PATHS", "");
        if (!TextUtils.isEmpty(resourcePaths)) {
            PerfTracer.record("video_engine_", "model_id", resourcePaths.substring(resourcePaths.lastIndexOf(File.separator) + 1));
        }

        boolean isSlam = bundle.getBoolean("isSlam", false);
        gameProcessor.setRenderMode(isSlam ? 0 : 1);
        bundle.putFloat("FOV", this.renderProcessor.getFov(isSlam));
        gameProcessor.aliceStart(bundle);
        this.trackerCallback.videoStarting = true;
        PerfTracer.record("video_render_", "render_mode", isSlam ? 0 : 1);
    }

    public void startRecord(OnRecordListener listener) {
        PlayerState processor = renderProcessor;
        // While a recording runs, the call only logs and keeps the old listener.
        if (processor.recording.get()) {
            Ant3DLog.error("RenderProcessor", "processStartRecord isRecording");
        } else {
            Ant3DLog.info("RenderProcessor", "processStartRecord start check");
            // The listener is stored first. It gets error 102 when storage is unavailable or 103
            // when recording is unsupported; only when both checks pass does task 5 run.
            processor.recordListener = listener;
            VideoRecordRsp rsp = new VideoRecordRsp();
            if (!DeviceSupport.isStorageAvailable()) {
                rsp.mErrCode = 102;
                processor.recordListener.onError(rsp);
            } else if (!DeviceSupport.isRecordSupported()) {
                rsp.mErrCode = 103;
                processor.recordListener.onError(rsp);
            } else {
                processor.runTask(5);
            }
        }
    }

    public void stop(Observer observer) {
        Ant3DLog.info("Ant3DView", "stop observer = " + observer);
        PerfTracer.record("video_engine_", "engine_stop", System.currentTimeMillis());
        // The observer is wrapped in StopObserver with this view; the beauty flag is recorded
        // after aliceStop returns.
        gameProcessor.aliceStop(new StopObserver(this, observer));
        PerfTracer.record("video_render_", "beauty", renderProcessor.beautyEnabled.get());
    }

    public void stopRecord() {
        renderProcessor.cancelTask(1);
    }

    /**
     * The params argument is unused; the result depends only on ConfigManager and the context.
     */
    public boolean supportSlam(Camera.Parameters params) {
        return ConfigManager.getInstance().supportSlam(this.getContext());
    }

    public void transformTrack(float[] matrix) {
        // Forwarded only when the tracker has flag 1 and the matrix has 16 floats; otherwise the
        // matrix is dropped.
        if (trackerCallback.hasTrackFlag(1) && isValidMatrix(matrix)) {
            gameProcessor.aliceTransformCV(matrix);
        }

    }
}
