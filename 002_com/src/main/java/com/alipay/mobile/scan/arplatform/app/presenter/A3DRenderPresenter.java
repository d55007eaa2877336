/*
 * Drives one 3D AR animation inside a parent view. renderParResource takes a downloaded bundle,
 * wires a fresh JS bridge and checks version and device support; show3DAnimation then finds the
 * root .scene file and starts Ant3DView, and loadFile later resolves the engine's file requests
 * against the bundle. Engine callbacks for first frame, events, init errors and animation end feed
 * metrics and broadcasts, and setTrackModeOnFirstFrame picks touch, sensor or SLAM tracking, which
 * can also reconfigure the camera. entryBusiness must supply the parent before makeRender, and
 * isStopped, waited on through lock, keeps a new start from overlapping a running one.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alipay.android.phone.alice.Ant3DFileDescriptor;
import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.IJSSupport;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.android.phone.falcon.arplatform.face.FalconFaceInfo;
import com.alipay.android.phone.falcon.arplatform.face.FalconGestureInfo;
import com.alipay.android.phone.video.model.GestureConfig;
import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.app.camera.CameraManager;
import com.alipay.mobile.scan.arplatform.app.face.ArNormalFaceTrackController;
import com.alipay.mobile.scan.arplatform.app.face.FaceMode;
import com.alipay.mobile.scan.arplatform.app.js.impl.JSBridgeSupportImpl;
import com.alipay.mobile.scan.arplatform.app.js.impl.JSFunctionRouterImpl;
import com.alipay.mobile.scan.arplatform.app.render.A3DArRender;
import com.alipay.mobile.scan.arplatform.app.strategy.ArAnimConfig;
import com.alipay.mobile.scan.arplatform.app.ui.LifeFollowBar;
import com.alipay.mobile.scan.arplatform.app.ui.MonitorView;
import com.alipay.mobile.scan.arplatform.app.util.MotionDetector;
import com.alipay.mobile.scan.arplatform.bury.AbnormalBuryPoint;
import com.alipay.mobile.scan.arplatform.config.DeviceConfigManager;
import com.alipay.mobile.scan.arplatform.config.DeviceConfigUtils;
import com.alipay.mobile.scan.arplatform.slam.SlamRecognitionInstance;
import com.alipay.mobile.scan.arplatform.util.ARResourceCenter;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;
import com.alipay.mobile.scan.arplatform.util.ResourceUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import pb.ArResourceType;
import pb.ParBundle;
import pb.ParBundleManager;
import pb.ParLoadingType;
import pb.ParResourceEntry;

/**
 * 3D渲染逻辑处理
 */
public class A3DRenderPresenter extends RenderPresenter
        implements IJSSupport, Ant3DView.Ant3DCallback, MonitorView.MonitorDataCallback {
    public static final String TAG = "A3DRenderPresenter";

    /**
     * Static join-point description of the registerContentObserver call, built once by
     * initJoinPoints and passed to Factory.makeJP in registerVolumeChangeObserver.
     */
    private static JoinPoint.StaticPart registerObserverStaticPart;

    Ant3DView ant3DView;

    private int bundleVersion;

    JSBridgeSupportImpl iJSBridgeSupport3D;

    private Map bizVars;

    JSFunctionRouterImpl iJSFunctionRouter;

    /**
     * Unpack directory, stored with a trailing slash so loadFile can strip it as a prefix.
     */
    private String currentUnpackPath;

    private String cloudId;

    /**
     * Reset to false whenever an animation is started or stopped; transform and setMarkerSize wait
     * for it to be true.
     */
    boolean firstFrameCalled = false;

    /**
     * Makes setMarkerSize apply at most once per started animation.
     */
    private boolean markerSizeSetted = false;

    String bundleAppId = "";

    private String openAppId = "";

    /**
     * Main-thread handler created in entryBusiness; until then onSwitchCameraEvent drops events.
     */
    Handler handler;

    /**
     * True when the front camera is active; passed to the face-tracking controller.
     */
    private boolean mirrorRendering;

    // The original preview size and focus mode before enter SLAM.
    private Camera.Size originalPreviewSize;

    /**
     * Read in connectCamera before SLAM changes the camera, together with originalPreviewSize;
     * both are restored when SLAM is turned off.
     */
    private String originalFocusMode;

    /**
     * Monitor used by show3DAnimation to wait up to a bounded time for isStopped to turn true.
     */
    final Object lock = new Object();

    // Whether Ant3DView has stopped; it must be stopped before the next start call.
    AtomicBoolean isStopped = new AtomicBoolean(true);

    /**
     * Non-null exactly while a volume observer is registered; the null check makes repeated
     * registration calls harmless.
     */
    private VolumeObserver volumeChangeObserver = null;

    private MotionDetector motionDetector = null;

    LifeFollowBar lifeFollowBar = null;

    ViewGroup parent;

    ArNormalFaceTrackController normalFaceTrackController;

    /**
     * Bundle from the last renderParResource; show3DAnimation and loadFile look up resources in
     * it.
     */
    private ParBundle parBundle;

    /**
     * setTrackMode and transform act only when this type is Ant3D.
     */
    private ArResourceType type;

    /**
     * Set when the first frame chose SLAM; stopAnimation uses it to restore the camera once and
     * then clears it.
     */
    private boolean isSlamEnabled;

    /**
     * Keeps CREATE_EFFECT_FAILED render errors to one report per started animation.
     */
    private boolean shaderFailedReported = false;

    /**
     * Animation options parsed from the bundle; getArAnimConfig substitutes a default instance
     * while this is null.
     */
    private ArAnimConfig arAnimConfig;

    private MonitorView monitorView = null;

    /**
     * Load metrics: download and unpack times come from setters, while parLoadTime is measured
     * from loadSceneStart to the first frame; all three times are logged in onFirstFrame.
     */
    private long parSize = 0;
    private long parDownTime = 0;
    private long parUnpackTime = 0;
    private long parLoadTime = 0;
    private long loadSceneStart = 0;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join part once, when the class loads.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("A3DRenderPresenter.java", A3DRenderPresenter.class);
        registerObserverStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "registerContentObserver", "android.content.ContentResolver",
                        "android.net.Uri:boolean:android.database.ContentObserver", "uri:notifyForDescendents:observer", "",
                        "void"), 1251);
    }

    /**
     * Creates the engine view once and fills parent with it; parent comes from entryBusiness, so
     * that must run first.
     */
    public void makeRender() {
        Logger.d(TAG, "makeRender()");
        if (ant3DView == null) {
            ant3DView = new Ant3DView(context);
            parent.addView(ant3DView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void onRenderReady() {
    }

    /**
     * Resumes the engine, the volume observer, raw audio in the bridge and the motion detector;
     * onPause pauses the same set.
     */
    @Override
    public void onResume() {
        Logger.d(TAG, "onResume");
        super.onResume();
        if (ant3DView != null) ant3DView.resume();
        // get system volume
        registerVolumeChangeObserver();
        if (null != iJSFunctionRouter) {
            JSBridgeSupportImpl iJsbridge = (JSBridgeSupportImpl) iJSFunctionRouter.getIJSBridgeSupport();
            if (null != iJsbridge) {
                iJsbridge.resumeAudioRaw();
            }
        }

        if (null != motionDetector) {
            motionDetector.onResume();
        }
    }

    /**
     * Besides pausing, also cancels any recording, so a pause ends an unfinished recording.
     */
    @Override
    public void onPause() {
        Logger.d(TAG, "onPause");
        super.onPause();
        if (ant3DView != null) {
            ant3DView.pause();
            ant3DView.cancelRecord();
        }

        unRegisterVolumeChangeObserver();
        if (null != iJSFunctionRouter) {
            JSBridgeSupportImpl iJsbridge = (JSBridgeSupportImpl) iJSFunctionRouter.getIJSBridgeSupport();
            if (null != iJsbridge) {
                iJsbridge.pauseAudioRaw();
            }
        }

        if (null != motionDetector) {
            motionDetector.onPause();
        }
    }

    public Bitmap getPreviewBitmap() {
        return ant3DView.getCurrentFrame();
    }

    public void setBundleAppId(String bundleAppId) {
        this.bundleAppId = bundleAppId;
    }

    public String getBundleAppId() {
        return bundleAppId;
    }

    public void setOpenAppId(String openAppId) {
        this.openAppId = openAppId;
    }

    /**
     * Entry point for a downloaded bundle. Stores its state, builds a fresh JS bridge and router,
     * then either reports version incompatibility, reports missing 3D support, starts the 3D
     * animation or rejects the type. Does nothing when no render is attached; a null bundle or
     * path shows a download-failure toast and restarts scanning.
     */
    public void renderParResource(String cloudId, ParBundle bundle, String unpackPath, Map bizVars) {
        if (generalArRender == null) return;

        Logger.d(TAG, "renderParResource: cloudId=" + cloudId + ", unpackPath=" + unpackPath + ", parBundle=" + bundle);
        if (bundle == null || unpackPath == null) {
            AUToast.makeToast(context, com.alipay.mobile.antui.R.drawable.toast_false, ResourceUtils.getText(R.string.download_fail), Toast.LENGTH_SHORT).show();
            ((A3DArRender)generalArRender).restartScan();
            return;
        }

        parBundle = bundle;
        type = parBundle.type;
        currentUnpackPath = unpackPath;
        // Example: "/x/res" becomes "/x/res/"; loadFile relies on the slash when stripping the
        // prefix.
        if (!currentUnpackPath.endsWith("/")) currentUnpackPath = currentUnpackPath + "/";
        this.cloudId = cloudId;
        bundleVersion = bundle.version;
        this.bizVars = bizVars;

        // Parsed before initJSBridgeSupport, which reads showLifeFollow through getArAnimConfig.
        arAnimConfig = ArAnimConfig.fromParBundle(bundle);
        iJSBridgeSupport3D = new JSBridgeSupportImpl(context, currentUnpackPath, cloudId, (A3DArRender) generalArRender);
        iJSFunctionRouter = new JSFunctionRouterImpl(iJSBridgeSupport3D);
        // Must follow the field assignments above, because it reads bundleVersion and bizVars.
        initJSBridgeSupport(iJSBridgeSupport3D);
        // Highest bundle version accepted; the same value is sent to JS as "14" in
        // initJSBridgeSupport.
        int compatibleVersion = 14;
        // Example: version 15 is rejected since 15 > 14; 14 or lower goes on to the type checks.
        if(!isVersionCompatible(bundle.version, compatibleVersion)){
            Logger.d(TAG, String.format("Resource %s not compatible, target: %s, compatible: %s", cloudId, bundle.version, compatibleVersion));
            ((A3DArRender)generalArRender).handleResVersionNotCompatible();
        } else if (ArResourceType.Ant3D == type && !DeviceConfigManager.getInstance().getArScanConfig().is3DAnimationSupported()) {
            Logger.d(TAG, "3D Animation is not supported for this device");
            ((A3DArRender)generalArRender).handle3DAnimationNotSupported();
        } else if (ArResourceType.Ant3D == type) {
            // Passes the raw unpackPath, not the slash-normalized copy, as the resource path.
            show3DAnimation(unpackPath);
        } else {
            // default behaviour, not supported.
            AUToast.makeToast(context, com.alipay.mobile.antui.R.drawable.toast_false, "不支持的资源类型", Toast.LENGTH_SHORT).show();
            Logger.d(TAG, "unsupported bundle type: " + bundle.type);
            ((A3DArRender)generalArRender).restartScan();
        }
    }

    /**
     * False when either value is null or target exceeds current; equal versions pass.
     */
    private static boolean isVersionCompatible(Integer target, Integer current){
        if(target == null || current == null || target > current){
            return false;
        } else {
            return true;
        }
    }

    /**
     * Pushes bundle, device, screen and volume context into the bridge, registers the volume
     * observer, installs the face-swap callback, may show the follow bar, and hands over the
     * motion detector and camera manager.
     */
    private void initJSBridgeSupport(JSBridgeSupportImpl bridgeSupport) {
        bridgeSupport.updateBundleVersion(bundleVersion + "");
        bridgeSupport.updateCompatibleVersion("14");
        bridgeSupport.updateBundleAppId(bundleAppId);
        bridgeSupport.updateOpenAppId(openAppId);
        // Builds a semicolon-separated string such as "Platform Android;Device <model>;OS
        // <release>;Screen 1080x1920;" followed by the host app's version name; if a step throws,
        // the parts appended so far are kept.
        String ua = "Platform Android;";

        try {
            ua += "Device " + Build.MODEL + ";";
            ua += "OS " + Build.VERSION.RELEASE + ";";
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
            ua += "Screen " + metrics.widthPixels + "x" + metrics.heightPixels + ";";
            // Width and height are pixel sizes of the default display, sent with scaledDensity.
            bridgeSupport.updateScreenSize(metrics.widthPixels, metrics.heightPixels, metrics.scaledDensity);
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            ua += "AlipayWallet " + packageInfo.versionName + ";";
        } catch (Exception e) {
            Logger.e(TAG, "", e);
        }
        bridgeSupport.updateArUserAgent(ua);
        bridgeSupport.updateRpcBizVars(bizVars);

        // Volume is sent as a 0..1 ratio string, e.g. 7 of 15 gives "0.4666666666666667"; a
        // failure leaves it null, and a max of 0 would give "NaN" or "Infinity" under double
        // division.
        String vol = null;
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            double volume = (double) currentVolume / maxVolume;
            vol = String.valueOf(volume);
        } catch (Exception e) {
            Logger.e(TAG, "", e);
        }
        bridgeSupport.updateSystemVolume(vol);

        // observe system volume change
        registerVolumeChangeObserver();

        // The bridge keeps this callback; onFaceTrackInfo later reads its face-swap nodes.
        bridgeSupport.setCallback(new FaceSwapBridgeCallback(this));

        // Shows the follow bar only when configured, not yet followed, and a non-empty title
        // exists.
        if (getArAnimConfig().showLifeFollow) {
            if (!bridgeSupport.isLifeFollowed()) {
                String title = bridgeSupport.getLifeFollowTitle(null);
                if (!TextUtils.isEmpty(title)) {
                    showFollowBarInView(true, title);
                }
            }
        }

        // getMotionDetector creates the detector on first use, so the bridge and the lifecycle
        // methods share one instance.
        bridgeSupport.setMotionDetector(getMotionDetector());
        bridgeSupport.setCameraManager(cameraManager);
    }

    /**
     * Set by the owner; show3DAnimation and setTrackModeOnFirstFrame read the camera facing from
     * it for trackMode "4", so it must be set before those paths run.
     */
    private CameraManager cameraManager;

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    /**
     * Maps trackAttitude "1" to "4" onto 22, 38, 70 and 134, anything else onto 14. Each value has
     * bits 2 and 4 set and differs in one higher bit (16, 32, 64, 128 or 8), so setTrackMode
     * reports every one of them to JS as mode 1 unless the device disables sensor tracking.
     */
    public void setSensorTrackMode(ArAnimConfig config) {
        if ("1".equals(config.trackAttitude)) { // 普通陀螺仪
            setTrackMode(22);
        } else if ("2".equals(config.trackAttitude)) { // 逆光陀螺仪
            setTrackMode(38);
        } else if ("3".equals(config.trackAttitude)) { // 5版陀螺仪
            setTrackMode(70);
        } else if ("4".equals(config.trackAttitude)) { // 6版陀螺仪
            setTrackMode(134);
        } else {
            setTrackMode(14);
        }
    }

    private MotionDetector getMotionDetector() {
        if (null == motionDetector) {
            motionDetector = new MotionDetector(context);
            motionDetector.setOnShakeListener(new ShakeListener(this));
        }
        return motionDetector;
    }

    /**
     * A front-facing camera turns mirroring on; the preview size also goes to the SLAM singleton.
     */
    public void updateCameraInfo(int cameraFacing, Camera.Size previewSize) {
        mirrorRendering = (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        SlamRecognitionInstance.getInstance().setPreviewSize(previewSize);
    }

    /**
     * Reads the original preview size and focus mode before any SLAM change so
     * configSlamCameraParameters(false) can restore them; SLAM is connected, the camera is
     * reconfigured if SLAM is already enabled, then the view takes the camera. Errors are logged,
     * not thrown.
     */
    public void connectCamera(Camera camera, final Ant3DView.CameraCallback callback) {
        try {
            if(null != ant3DView){
                Camera.Parameters params = camera.getParameters();
                originalPreviewSize = params.getPreviewSize();
                originalFocusMode = params.getFocusMode();
                SlamRecognitionInstance.getInstance().connect(params, ant3DView);
                if (isSlamEnabled)
                    configSlamCameraParameters(true);
                ant3DView.connectCamera(camera, callback);
            }
        } catch (Throwable e) {
            Logger.e(TAG, "connectCamera exception", e);
        }
    }

    /**
     * Sets the watermark, from the AR code bitmap or the default drawable, before asking the view
     * for a screenshot; logs and does nothing until the view is initialized.
     */
    public void screenshot(final Ant3DView.OnScreenshotListener listener) {
        if (null != ant3DView && ant3DView.isInitialized()) {
            Bitmap bitmap = ((A3DArRender)generalArRender).getARCodeBitmap();
            setWatermark(bitmap);
            ant3DView.screenShot(listener);
        } else {
            Logger.d(TAG, "screenshot: Ant3DView not yet initialized.");
        }
    }

    /**
     * Enables audio as requested, starts recording, then sets the same watermark as screenshot.
     */
    public void startRecord(final Ant3DView.OnRecordListener listener, boolean hasAudio) {
        if (null != ant3DView && ant3DView.isInitialized()) {
            ant3DView.setAudioRecord(hasAudio);
            ant3DView.startRecord(listener);
            Bitmap bitmap = ((A3DArRender)generalArRender).getARCodeBitmap();
            setWatermark(bitmap);
        } else {
            Logger.d(TAG, "startRecord: Ant3DView not yet initialized.");
        }
    }

    public void stopRecord() {
        if (null != ant3DView && ant3DView.isInitialized()) {
            ant3DView.stopRecord();
        } else {
            Logger.d(TAG, "stopRecord: Ant3DView not yet initialized.");
        }
    }

    public void cancelRecord() {
        if (null != ant3DView && ant3DView.isInitialized()) {
            ant3DView.cancelRecord();
        } else {
            Logger.d(TAG, "cancelRecord: Ant3DView not yet initialized.");
        }
    }

    /**
     * Anchors the watermark at the bottom-right of the full display size, 24dp from the side and
     * 48dp from the bottom. Example: a 1080x1920 screen, a 200x80 bitmap and offsets of 72 and 144
     * px give Rect(808, 1696, 1008, 1776).
     */
    private void setWatermark(Bitmap bitmap) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        int screenWidth = outSize.x;
        int screenHeight = outSize.y;

        // 底部大致 48dp 处出现水印
        int bottomOffset = DensityUtil.dip2px(context, 48);
        int sideOffset = DensityUtil.dip2px(context, 24);

        Logger.d(TAG, "bottom navigation bar height:" + DeviceConfigUtils.getNormalNavigationBarHeight(context));

        // A null AR code bitmap falls back to the bundled watermark drawable.
        if(null == bitmap){
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ar_watermark);
        }
        Rect rect = new Rect(screenWidth - bitmap.getWidth() - sideOffset, screenHeight - bitmap.getHeight() - bottomOffset, screenWidth - sideOffset, screenHeight - bottomOffset);
        ant3DView.setWatermark(bitmap, rect);
    }

    /**
     * Toggles the performance monitor; it is created hidden on the first call, so the toggle below
     * immediately shows it and starts refreshing.
     */
    public void changeMonitorViewState() {
        if (monitorView == null) {
            monitorView = new MonitorView(context);
            monitorView.setDataCallback(this);
            monitorView.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parent.addView(monitorView, layoutParams);
        }

        boolean isMonitorVisible = monitorView.getVisibility() == View.VISIBLE;
        if (isMonitorVisible) {
            monitorView.setVisibility(View.GONE);
            monitorView.stopRefresh();
        } else {
            monitorView.setVisibility(View.VISIBLE);
            monitorView.startRefresh();
        }
    }

    public long getParLoadTime() {
        return parLoadTime;
    }

    public long getParSize() {
        return parSize;
    }

    public long getParDownTime() {
        return parDownTime;
    }

    public long getParUnpackTime() {
        return parUnpackTime;
    }

    public void setParSize(long parSize) {
        this.parSize = parSize;
    }

    public void setParDownTime(long parDownTime) {
        this.parDownTime = parDownTime;
    }

    public void setParUnpackTime(long parUnpackTime) {
        this.parUnpackTime = parUnpackTime;
    }

    /**
     * Sends each engine event as a local broadcast carrying the name and extra strings.
     */
    private void broadcastEngineEvent(String name, String extra){
        Intent intent = new Intent("com.alipay.arplatform.ENGINE_EVENT");
        intent.putExtra("name", name);
        intent.putExtra("extra", extra);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Handles engine events after broadcasting them: cameraSwitchBtn shows the switch button only
     * for extra "show" and hides it otherwise, and RENDER_ERROR is reported, with
     * CREATE_EFFECT_FAILED limited to one report until show3DAnimation resets the flag.
     */
    public void onEvent(String name, String extra) {
        Logger.d(TAG, "onEvent name:" + name + ",extra:" + extra);

        broadcastEngineEvent(name, extra);

        if ("cameraSwitchBtn".equals(name)) {
            if (generalArRender != null && generalArRender.isAlive()) {
                if("show".equals(extra)){
                    ((A3DArRender) generalArRender).showCameraSwitchBtn(true);
                } else {
                    ((A3DArRender) generalArRender).showCameraSwitchBtn(false);
                }
            }
        } else if ("RENDER_ERROR".equals(name)) {
            if ("CREATE_EFFECT_FAILED".equals(extra)) {
                // Same error shall only report once.
                if (shaderFailedReported) {
                    return;
                } else {
                    shaderFailedReported = true;
                }
            }
            AbnormalBuryPoint.reportEngineRenderError(bundleAppId, extra);
        }
    }

    @Override
    public void onNodeClick(Ant3DView ant3DView, String nodeName) {
    }

    /**
     * Logs load and play failures, deletes the stored resource for this cloudId, and reports the
     * init error.
     */
    @Override
    public void onInitError(Ant3DView ant3DView, String errInfo) {
        Logger.d(TAG, "onInitError: errMsg=" + errInfo);
        BuryPoint.loadAnimationFail("3D", bundleAppId);
        BuryPoint.playAnimationFail("3D", bundleAppId);
        // remove broken anim resource
        ARResourceCenter.getInstance().deleteParResource(cloudId);
        AbnormalBuryPoint.animRenderError(cloudId, "GAMEPLAY_INIT_ERROR", errInfo);
    }

    /**
     * Logs success and performance; parLoadTime runs from loadSceneStart, set just before
     * ant3DView.start, to now. Example: start at 1000 ms and first frame at 3500 ms give 2500.
     * Follow-up work is posted to the parent's UI queue.
     */
    @Override
    public void onFirstFrame(Ant3DView ant3DView) {
        BuryPoint.loadAnimationSuccess("3D", bundleAppId);
        BuryPoint.playAnimationSuccess("3D", bundleAppId);
        parLoadTime = System.currentTimeMillis() - loadSceneStart;
        BuryPoint.logPerformance(bundleAppId, parDownTime, parUnpackTime, parLoadTime);
        if(null != parent){
            parent.post(new FirstFrameTask(this, ant3DView));
        }
    }

    /**
     * With start true, switches the camera to the preview size the view picks for SLAM, stops
     * autofocus and resets the preview callback; with start false, restores originalPreviewSize,
     * originalFocusMode and autofocus. Needs the view, a live render and a ready camera; failures
     * are logged.
     */
    private void configSlamCameraParameters(boolean start){
        if(null != ant3DView && generalArRender!= null && generalArRender.isAlive()){
            boolean isCameraReady = generalArRender.isCameraReady();
            Logger.d(TAG, "configSlamCameraParameters: cameraReady=" + isCameraReady + ", enableSlam=" + start);
            if(isCameraReady) {
                try {
                    Camera camera = cameraManager != null ? cameraManager.getCamera(): null;
                    if(camera != null){
                        Camera.Parameters params = camera.getParameters();
                        if(start) {
                            ant3DView.configSlamPreviewSize(params);
                            Camera.Size size = params.getPreviewSize();
                            // Fixed focus mode passed to the manager; autofocus is stopped right
                            // after.
                            String currFocusMode = Camera.Parameters.FOCUS_MODE_AUTO;
                            Logger.d(TAG, "configSlamCameraParameters: previewSize=" + size.width + "x" + size.height + ", focus mode=" + currFocusMode);
                            if (cameraManager != null) {
                                cameraManager.configSlamCameraParameters(camera, size, currFocusMode);
                                cameraManager.stopFocus();  // no autofocus for slam
                                cameraManager.setPreviewCallback();
                                // Keeps mirroring and the SLAM preview size in step with the new
                                // size.
                                updateCameraInfo(cameraManager.getCameraFacing(), size);
                            }
                        } else {
                            // Skipped when the current size already equals the original, so the
                            // camera is not reconfigured for no change.
                            if(originalPreviewSize != null && !originalPreviewSize.equals(params.getPreviewSize())){
                                Logger.d(TAG, "configSlamCameraParameters: previewSize=" + originalPreviewSize.width + "," + originalPreviewSize.height + ", focus mode=" + originalFocusMode);
                                if (cameraManager != null) {
                                    cameraManager.configSlamCameraParameters(camera, originalPreviewSize, originalFocusMode);
                                    cameraManager.startFocus();  // enable autofocus for none slam
                                    cameraManager.setPreviewCallback();
                                    updateCameraInfo(cameraManager.getCameraFacing(), originalPreviewSize);
                                }
                            }
                        }
                    }
                } catch (Throwable e){
                    Logger.e(TAG, "configSlamCameraParameters exception", e);
                }
            }
        }
    }

    /**
     * Applies a bitmask track mode when the bundle is Ant3D and the view is initialized. Bit 2
     * (sensor) is cleared if the device config disables sensors, e.g. 22 becomes 20. Bit 0x100
     * turns SLAM recognition on or off. Engine and JS then get one code by priority: bit 2 gives
     * 1, else bit 1 gives 2, else 0x100 gives 3, otherwise 0; so 20 reports 0 and 256 reports 3.
     */
    public void setTrackMode(int mode) {
        Logger.d(TAG, "setTrackMode, mode:" + mode);

        if (ArResourceType.Ant3D == type) {
            if (null != ant3DView && ant3DView.isInitialized()) {
                boolean trackBySensor = (2 & mode) != 0;
                if(trackBySensor && !DeviceConfigManager.getInstance().getArScanConfig().isSensorEnabled()){
                    mode = mode & ~2;
                    Logger.d(TAG, "setTrackMode: sensor track mode is disabled");
                }
                ant3DView.setupTrackMode(mode);

                boolean isSlam = (0x100 & mode) != 0;
                SlamRecognitionInstance.getInstance().setEnabled(isSlam);

                updateTrackMode2Js(mode);

                // Must stay in step with updateTrackMode2Js, which applies the same priority.
                if ((2 & mode) != 0) {
                    ant3DView.onTrackChange(1);
                    ant3DView.onJsEvent("onTrackModeChanged", "{\"mode\":1}");
                } else if ((1 & mode) != 0) {
                    ant3DView.onTrackChange(2);
                    ant3DView.onJsEvent("onTrackModeChanged", "{\"mode\":2}");
                } else if ((0x100 & mode) != 0) {
                    ant3DView.onTrackChange(3);
                    ant3DView.onJsEvent("onTrackModeChanged", "{\"mode\":3}");
                } else {
                    ant3DView.onTrackChange(0);
                    ant3DView.onJsEvent("onTrackModeChanged", "{\"mode\":0}");
                }
            } else {
                Logger.d(TAG, "setTrackMode: ant3DView not initialized");
            }
        }
    }

    /**
     * Applies the marker size once per animation; while the view exists but the first frame has
     * not arrived, calls are ignored without using up the single slot.
     */
    public void setMarkerSize(float markerSize) {
        if(markerSizeSetted ) {
            return;
        }
        if(!firstFrameCalled && null != ant3DView){
            return;
        }
        if(null != ant3DView) {
            markerSizeSetted = true;
            Logger.d(TAG, "setMarkerSize: targetSize=" + markerSize);
            ant3DView.setMarkerSize(markerSize);
        }
    }

    @Override
    public void onAnimationBegin(Ant3DView ant3DView, String aniName) {

    }

    /**
     * Opens actionEndUrl, if configured, when any animation ends.
     */
    @Override
    public void onAnimationEnd(Ant3DView ant3DView, String aniName) {
        if (!TextUtils.isEmpty(getArAnimConfig().actionEndUrl)) {
            AlipayUtils.openGeneralUrl(getArAnimConfig().actionEndUrl);
        }
    }

    /**
     * Tears down: stops the animation, removes the view, disconnects and destroys the SLAM
     * singleton, unregisters the volume observer and drops the view so makeRender can create a new
     * one.
     */
    public void destroyRender() {
        Logger.d(TAG, "destroyRender()");

        stopAnimation();
        if(null != parent && null != ant3DView) {
            try {
                parent.removeView(ant3DView);
            } catch (Exception e){
                Logger.e(TAG, "destroyRender exception", e);
            }
        }
        SlamRecognitionInstance.getInstance().disconnect();
        SlamRecognitionInstance.destroyInstance();
        unRegisterVolumeChangeObserver();
        if (ant3DView != null) {
            ant3DView = null;
        }
        if (null != monitorView) {
            monitorView.stopRefresh();
        }
    }

    /**
     * Restores the camera if SLAM was on, stops the engine only when it was started and not yet
     * stopped, detaches its callback, resets track mode and per-animation flags, removes the
     * follow bar and stops bridge audio. Within this class isStopped is only ever set to false, in
     * show3DAnimation.
     */
    public void stopAnimation() {
        if (isSlamEnabled) {
            configSlamCameraParameters(false);
            isSlamEnabled = false;
        }

        if (null != ant3DView  && ant3DView.isInitialized() && !isStopped.get()) {
            Logger.d(TAG, "Ant3DView.stop");
            ant3DView.enableBeauty(false);
            RenderStopObserver renderStopObserver = new RenderStopObserver(this);
            ant3DView.stop(renderStopObserver);
            ant3DView.setCallBack(null);
            // reset
            setTrackMode(0);
            firstFrameCalled = false;
            markerSizeSetted = false;
        }

        if(null != parent && null != lifeFollowBar) {
            parent.removeView(lifeFollowBar);
            lifeFollowBar = null;
        }
        if (null != iJSFunctionRouter) {
            JSBridgeSupportImpl iJsbridge = (JSBridgeSupportImpl) iJSFunctionRouter.getIJSBridgeSupport();
            if (null != iJsbridge) {
                iJsbridge.stopAudioRAW();
            }
        }
    }

    /**
     * Finds the scene file, builds the start Bundle, waits briefly for any previous run to stop,
     * then starts the engine and installs gesture config, callbacks and click listener. Does
     * nothing unless the view is initialized.
     */
    public void show3DAnimation(String path) {
        if (ant3DView != null && ant3DView.isInitialized()) {

            Logger.d(TAG, "show3DAnimation: path=" + path);
            // get scene
            String scenePath = null;
            // Picks the first .scene entry at the bundle root: "main.scene" is taken,
            // "sub/a.scene" is skipped.
            if (parBundle != null && parBundle.resources != null) {
                for (ParResourceEntry entry : parBundle.resources) {
                    if (entry.path.endsWith(".scene")) {
                        if (!entry.path.contains("/")) {
                            scenePath = entry.path;
                            break;
                        }
                    }
                }
            }

            // get js path
            String jsPath = null;
            // The script shares the scene's base name, e.g. "main.scene" gives "main.js", and is
            // dropped if the bundle has no such resource.
            if (!TextUtils.isEmpty(scenePath)) {
                jsPath = scenePath.replace(".scene", ".js");
                if (ParBundleManager.getResourcePath(parBundle, jsPath) == null) {
                    Logger.d(TAG, "show3DAnimation: js file not found.");
                    jsPath = null;
                }
            }
            Logger.d(TAG, "scenePath:" + scenePath);
            Logger.d(TAG, "jsPath:" + jsPath);

            // start 3D render
            if (scenePath == null) {
                // error
                Logger.d(TAG, "show3DAnimation: scene file not found.");
                // Without a scene nothing is started; only the error is reported.
                AbnormalBuryPoint.animRenderError(cloudId, "3D_NO_SCENE_FILE", null);
            } else {

                // Per-animation state is reset before each start.
                firstFrameCalled = false;
                markerSizeSetted = false;
                shaderFailedReported = false;

                Bundle bundle = new Bundle();
                bundle.putString("SCENE_PATH", scenePath);
                bundle.putString("RESOURCE_PATHS", path);

                //Load assets by par
                String parEnable = AlipayUtils.getConfig("AR_FILE_LOAD_PAR");
                // Only the exact config value "false" turns par file loading off; null or any
                // other value leaves it on.
                boolean parFileLoad;
                if ("false".equals(parEnable)) {
                    parFileLoad = false;
                } else {
                    // default open the switch
                    parFileLoad = true;
                }
                bundle.putBoolean("parFileLoad", parFileLoad);

                if (!TextUtils.isEmpty(jsPath)) {

                    // Memory-type scripts are passed as bytes under JS_DATA; every other loading
                    // type passes the path under JS_PATH.
                    if (ParLoadingType.Memory != ParBundleManager.getLoadingType(parBundle, jsPath)) {
                        bundle.putString("JS_PATH", jsPath);
                    } else {
                        byte[] jsData = ParBundleManager.getResourceBytes(parBundle, jsPath);
                        bundle.putByteArray("JS_DATA", jsData);
                    }
                }

                // Registers this presenter as the view's IJSSupport.
                ant3DView.setIJSSupport(this);

                // If a previous animation has not stopped, waits up to 1000 ms on lock; if
                // isStopped is still false afterwards, this start is abandoned.
                synchronized (lock) {
                    if (!isStopped.get()) {
                        Logger.d(TAG, "wait for Ant3DView to stop in 1000 ms");
                        try {
                            lock.wait(1000);
                        } catch (InterruptedException e) {
                            Logger.e(TAG, "wait exception", e);
                        }
                    }
                }

                if (!isStopped.get()) {
                    Logger.d(TAG, "ant3DView is not stopped, can not start animation");
                    return;
                }
                // Marks the engine as running so the next start waits and stopAnimation knows to
                // stop it.
                isStopped.set(false);

                BuryPoint.loadAnimation("3D", bundleAppId);
                BuryPoint.playAnimation("3D", bundleAppId);

                // SLAM is requested at start only for trackMode "4" on a back camera with SLAM
                // support; setTrackModeOnFirstFrame checks again and adds setup.
                if ("4".equals(getArAnimConfig().trackMode)) {
                    boolean isBackFacingCamera = cameraManager.getCameraFacing() != Camera.CameraInfo.CAMERA_FACING_FRONT;
                    boolean isSlamSupported = SlamRecognitionInstance.getInstance().isSupported();
                    if (isBackFacingCamera && isSlamSupported) {
                        bundle.putBoolean("isSlam", true);
                    }
                }

                // Start timestamp for parLoadTime, taken right before start.
                loadSceneStart = System.currentTimeMillis();
                ant3DView.start(bundle);
                ant3DView.setGestureConfig(new GestureConfig(
                        getArAnimConfig().draggable,
                        getArAnimConfig().rotatable,
                        getArAnimConfig().scalable
                ));
                // Callbacks are attached after start; stopAnimation detaches them.
                ant3DView.setCallBack(this);
                ant3DView.setOnClickListener(new ActionClickListener(this));
            }
        } else {
            Logger.d(TAG, "ant3DView not initialized!");
        }
    }

    /**
     * Chooses the track mode from arAnimConfig.trackMode: "1" and "2" use the sensor mode from
     * trackAttitude, "4" uses SLAM (256) when back camera, support and setup all allow it and
     * otherwise falls back to sensor, and anything else uses touch (4).
     */
    final void setTrackModeOnFirstFrame() {
        boolean ant3DReady = ant3DView != null && ant3DView.isInitialized();
        if(ant3DReady){
            String trackMode = arAnimConfig.trackMode;
            if("1".equals(trackMode)){
                // touch and sensor
                Logger.d(TAG, "setTrackModeOnFirstFrame: mode=sensor & touch");
                setSensorTrackMode(arAnimConfig);
            } else if("2".equals(trackMode)){
                Logger.d(TAG, "setTrackModeOnFirstFrame: mode=hybrid(sensor & touch)");
                setSensorTrackMode(arAnimConfig);
            } else if("4".equals(trackMode)) {
                boolean isBackFacingCamera = cameraManager.getCameraFacing() != Camera.CameraInfo.CAMERA_FACING_FRONT;
                boolean isSlamSupported = SlamRecognitionInstance.getInstance().isSupported();
                // setup runs even when the camera or support check fails, since all three are
                // evaluated before the test.
                boolean isSlamSetup = SlamRecognitionInstance.getInstance().setup();
                if(isBackFacingCamera && isSlamSupported && isSlamSetup) {
                    Logger.d(TAG, "setTrackModeOnFirstFrame: mode=slam & touch");
                    // The flag is set before configuring so stopAnimation later restores the
                    // camera.
                    isSlamEnabled = true;
                    configSlamCameraParameters(isSlamEnabled);
                    setTrackMode(256);
                } else {
                    Logger.d(TAG, "setTrackModeOnFirstFrame: slam not support, set to sensor");
                    setSensorTrackMode(arAnimConfig);
                }
            } else {
                Logger.d(TAG, "setTrackModeOnFirstFrame: mode=touch");
                // Track by touch.
                setTrackMode(4);
            }
        } else {
            Logger.d(TAG, "setTrackModeOnFirstFrame: ant3DView not yet ready");
        }
    }

    /**
     * Shows a fresh follow bar 68dp from the top, replacing any existing one, or animates the
     * current one out. The status passed along is 1 plus the render's AR mode, or 0 without a
     * render.
     */
    final void showFollowBarInView(final boolean show, final String tip) {
        if (null == context) return;

        if (show) {
            if (null != parent) {
                if (null != lifeFollowBar) {
                    parent.removeView(lifeFollowBar);
                }
                lifeFollowBar = new LifeFollowBar(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, PhotoUtil.dp2px(context, 68), 0, 0);
                parent.addView(lifeFollowBar, params);
                int status = generalArRender != null ? 1 + ((A3DArRender)generalArRender).getARMode() : 0;
                lifeFollowBar.show(tip, new LifeFollowAdder(this, status));
                if (null != iJSBridgeSupport3D) {
                    BuryPoint.showLifeFollowBar(status, bundleAppId, iJSBridgeSupport3D.getLifeId());
                }
            }
        } else {
            if (null != lifeFollowBar && null != parent) {
                lifeFollowBar.dismissWithAnim(new FollowBarAnimationListener(this));
            }
        }
    }

    /**
     * Registers a VolumeObserver on Settings.System.CONTENT_URI with descendants, using the
     * application context and a main-looper handler. The call goes through the aspect center as a
     * closure whose state array is unpacked by index in RegisterObserverClosure.run, so the
     * element order here must match it.
     */
    private void registerVolumeChangeObserver() {
        if (volumeChangeObserver == null) {
            Context ctx = AlipayApplication.getInstance().getApplicationContext();
            volumeChangeObserver = new VolumeObserver(this, ctx, new Handler(Looper.getMainLooper()));
            ContentResolver contentResolver = ctx.getContentResolver();
            Uri uri = Settings.System.CONTENT_URI;
            VolumeObserver observer = volumeChangeObserver;
            // the registration call is routed through the aspect center
            JoinPoint joinPoint = Factory.makeJP(registerObserverStaticPart, this, contentResolver,
                    new Object[]{uri, Conversions.booleanObject(true), observer});
            AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
            Object[] closureState = new Object[]{this, contentResolver, uri, Conversions.booleanObject(true), observer, joinPoint};
            aspectCenter.doAspect(new RegisterObserverClosure(closureState).linkClosureAndJoinPoint(4112));
        }
    }

    /**
     * Unregisters from the same application context and clears the field, so a later register
     * creates a new observer.
     */
    private void unRegisterVolumeChangeObserver() {
        if (volumeChangeObserver != null) {
            Context ctx = AlipayApplication.getInstance().getApplicationContext();
            ctx.getContentResolver().unregisterContentObserver(volumeChangeObserver);
            volumeChangeObserver = null;
        }
    }

    /**
     * Performs the actual registration when the closure runs.
     */
    static final void registerContentObserverAround(A3DRenderPresenter presenter, ContentResolver resolver, Uri uri, boolean notifyForDescendents, ContentObserver observer, JoinPoint joinPoint) {
        resolver.registerContentObserver(uri, notifyForDescendents, observer);
    }

    /**
     * Routes a call made from JS to the Java function router.
     */
    @Override
    public void callFromJS(String funcName, String param, JsContext jsContext, ICallBackToJS cb) {
        Logger.d(TAG, String.format("before call back to java with method %s, params %s", funcName, param));
        // Refreshes the bridge's path and cloudId before each call; routing errors are caught and
        // logged, so they never propagate to the caller.
        if (iJSBridgeSupport3D != null) {
            iJSBridgeSupport3D.update(currentUnpackPath, cloudId);
        }
        try {
            if (iJSFunctionRouter != null) {
                iJSFunctionRouter.route(funcName, param, jsContext, cb);
            }
        } catch (Throwable e) {
            Logger.e(TAG, "route with error", e);
        }
    }

    @Override
    public void prepareBusiness(Object... args) {
        super.prepareBusiness(args);
        Logger.d(TAG, "prepareBusiness()");
    }

    @Override
    public void destroyBusiness() {
        Logger.d(TAG, "destroyBusiness()");
        super.destroyBusiness();
        destroyRender();
    }

    /**
     * Creates the main-thread handler and takes the parent container; must run before makeRender.
     */
    @Override
    public void entryBusiness() {
        Logger.d(TAG, "entryBusiness()");
        handler = new Handler(Looper.getMainLooper());
        parent = initParams.parentContainer;
    }

    /**
     * Applies an external tracking matrix only for Ant3D bundles with a playing view after the
     * first frame.
     */
    public void transform(float[] matrix) {
        if (ArResourceType.Ant3D == type) {
            if (null != ant3DView && ant3DView.isInitialized() && ant3DView.isPlaying()) {
                if (!firstFrameCalled) {
                    LoggerFactory.getTraceLogger().debug(TAG, "first frame not called, can not transform.");
                } else {
                    ant3DView.transformTrack(matrix);
                }
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, "animation not playing, can not transform.");
            }
        }
    }

    /**
     * Posts the switch to the main thread; events are dropped before entryBusiness creates the
     * handler.
     */
    public void onSwitchCameraEvent(int facing) {
        if (null != handler) {
            handler.post(new SwitchCameraRunnable(this, facing));
        }
    }

    /**
     * Returns 0 when there is no view.
     */
    public long getEngineFps() {
        return ant3DView != null ? ant3DView.getEngineFPS() : 0;
    }

    /**
     * Updates the track mode on the JS side.
     */
    private void updateTrackMode2Js(int trackMode) {
        // Same priority as setTrackMode: e.g. 22 gives "1", 256 gives "3", 4 gives "0".
        String mode = "0";
        if ((2 & trackMode) != 0) {
            mode = "1";
        } else if ((1 & trackMode) != 0) {
            mode = "2";
        } else if ((0x100 & trackMode) != 0) {
            mode = "3";
        }
        if (iJSBridgeSupport3D != null) {
            iJSBridgeSupport3D.updateTrackMode(mode);
        }
    }

    /**
     * Handles only FACE_NORMAL. The controller is created once, bound to the view current at that
     * moment, with face-swap nodes from the bridge callback if present. Without a beauty face or
     * face info it is sent zero faces.
     */
    public void onFaceTrackInfo(FaceMode faceMode, boolean isBeautyFace, FalconFaceInfo faceInfo, FalconGestureInfo gestureInfo, int orientation) {
        if (FaceMode.FACE_NORMAL.equals(faceMode)) {
            if (normalFaceTrackController == null) {
                normalFaceTrackController = new ArNormalFaceTrackController(ant3DView);
                if(iJSBridgeSupport3D != null && iJSBridgeSupport3D.getCallback() != null){
                    normalFaceTrackController.setFaceSwapNodes(iJSBridgeSupport3D.getCallback().getFaceSwapNodes());
                }
            }
            if (isBeautyFace && faceInfo != null) {
                normalFaceTrackController.onFaceTrackInfo(faceInfo.faceNum, faceInfo.faceTrackid,
                    faceInfo.faceMatrix, faceInfo.faceRect, orientation, mirrorRendering);
            } else {
                normalFaceTrackController.onFaceTrackInfo(0, null, null, null, 0, mirrorRendering);
            }
        }
    }

    /**
     * Resolves an engine file request against the bundle. The result defaults to loading type 0
     * with the original path bytes; if the path, after stripping currentUnpackPath or "./", is
     * found with a known loading type, the data becomes the prefix plus the resolved path and
     * DiskFile, DiskMmap, DiskMemory and Memory map to 0 to 3. Memory entries carry the bytes
     * themselves and their length. Returns null for an empty path.
     */
    public Ant3DFileDescriptor loadFile(String filepath, String path) {
        // filepath is actually path in ANT3D, path is of no use.

        if(TextUtils.isEmpty(filepath)){
            Logger.d(TAG, "loadFile: filePath == null");
            return null;
        }

        Ant3DFileDescriptor descriptor = new Ant3DFileDescriptor();
        descriptor.loadingType = 0;
        // Kept unless a Memory entry supplies real bytes.
        descriptor.length = 0xFFFFFFFF;
        descriptor.data = filepath.getBytes();
        // strip absolute path.
        String prefix = "";
        // Example: with currentUnpackPath "/u/", "/u/a.png" is looked up as "a.png" and the
        // resolved path gets "/u/" put back in front.
        if(filepath.startsWith(currentUnpackPath)){
            prefix = currentUnpackPath;
            filepath = filepath.substring(prefix.length());
        } else if (filepath.startsWith("./")){
            prefix = "./";
            filepath = filepath.substring(prefix.length());
        }

        if(!TextUtils.isEmpty(filepath)){
            String res = ParBundleManager.getResourcePath(parBundle, filepath);
            if(!TextUtils.isEmpty(res)) {
                ParLoadingType loadingType = ParBundleManager.getLoadingType(parBundle, filepath);
                if(loadingType != null){
                    descriptor.data = (prefix + res).getBytes();
                    switch (loadingType){
                        case DiskFile:
                            descriptor.loadingType = 0;
                            break;
                        case DiskMmap:
                            descriptor.loadingType = 1;
                            break;
                        case DiskMemory:
                            descriptor.loadingType = 2;
                            break;
                        case Memory:
                            descriptor.loadingType = 3;
                            descriptor.data = ParBundleManager.getResourceBytes(parBundle, filepath);
                            if(null != descriptor.data){
                                descriptor.length = descriptor.data.length;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return descriptor;
    }

    /**
     * Never returns null: a default config is created and kept if none was parsed.
     */
    public ArAnimConfig getArAnimConfig() {
        if (arAnimConfig == null) {
            arAnimConfig = new ArAnimConfig();
        }
        return arAnimConfig;
    }

    public boolean isFirstFrameCalled() {
        return firstFrameCalled;
    }
}
