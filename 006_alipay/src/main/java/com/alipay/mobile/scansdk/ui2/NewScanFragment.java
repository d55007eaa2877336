/*
 * Hosts a camera preview inside a fragment, drives a scan service that opens the camera and runs
 * code recognition, and passes the results to a top-view overlay and a router. onAttach stores the
 * activity. onCreate reads string flags from the arguments, builds and configures the scan
 * service, then checks camera permission and either requests it or opens the camera at once.
 * onCreateView builds either a TextureView or a SurfaceView, and afterSetContentView stacks the
 * top view over it. Binding the preview to the service waits for both the view or holder and the
 * service's onParametersSetted callback. When a code is found, onResultMa stops and releases the
 * camera; onPause does the same, and onResume restarts it.
 */
package com.alipay.mobile.scansdk.ui2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.camera.ScanHandler;
import com.alipay.android.phone.scancode.export.camera.ScanType;
import com.alipay.mobile.bqcscanservice.BQCCameraParam;
import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanError;
import com.alipay.mobile.bqcscanservice.CameraHandler;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.bqcscanservice.MPaasScanService;
import com.alipay.mobile.bqcscanservice.impl.AlipayBqcLogger;
import com.alipay.mobile.bqcscanservice.impl.MPaasScanServiceImpl;
import com.alipay.mobile.mascanengine.IOnMaSDKDecodeInfo;
import com.alipay.mobile.mascanengine.MaScanCallback;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.scan.arplatform.config.PageListener;
import com.alipay.mobile.scan.arplatform.service.ScanBridge;
import com.alipay.mobile.scan.record.behavior.BatchBuryRecordCommitRunnable;
import com.alipay.mobile.scansdk.activity.ScanCallback2;
import com.alipay.mobile.scansdk.config.WindowScanConfig;
import com.alipay.mobile.scansdk.monitor.AutoZoomOperator;
import com.alipay.mobile.scansdk.monitor.ScanTrace;
import com.alipay.mobile.scansdk.monitor.ViewFrameRecognizeHandler;
import com.alipay.mobile.scansdk.ui.APTextureView;
import com.alipay.mobile.scansdk.ui.SafeSurfaceTexture;
import com.alipay.mobile.scansdk.ui.ma.ScanTopViewFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Handler.Callback for the delayed monitor messages, ScanResultCallbackProducer so
 * ScanHandler can ask for the engine result callback, ZoomListener so AutoZoomOperator can push
 * zoom steps into setZoom, and TextureViewAttachListener to learn when the preview TextureView is
 * attached.
 */
public class NewScanFragment extends Fragment implements Handler.Callback, ScanHandler.ScanResultCallbackProducer,
        AutoZoomOperator.ZoomListener, APTextureView.TextureViewAttachListener {

    public static final String KEY_ADJUST_RATE = "adjust_rate_value";
    protected final String TAG = "BaseScanFragment";
    /**
     * Set in onCreate from the permission check, set true on grant and false on denial. It gates
     * both opening and closing the camera, so nothing calls closeCamera on a fragment that never
     * got the permission.
     */
    protected boolean isPermissionGranted = false;
    protected ScanCallback2 scanRouter;
    protected FragmentActivity mAttachedActivity;
    protected ViewGroup mContentView;
    /**
     * Created in onCreateView only when mUseNewSurface is false. In the SurfaceView mode it stays
     * null and mSurfaceView and mSurfaceHolder are used instead.
     */
    protected volatile APTextureView mTextureView;
    /**
     * setCustomScanView sets both fields. Otherwise afterSetContentView creates the top view from
     * the factory and mCustomScanView stays null, so onError then reports only to the router.
     */
    protected NBaseScanTopView mScanTopView;
    protected MPCustomScanView mCustomScanView;
    protected MPaasScanService bqcScanService;
    protected ScanType2 mScanBizType = ScanType2.MA;
    /**
     * Set to null in onCreate when a recognizeType argument is present, and that argument is kept
     * in mExtraRecognizeType. Both values go to scanHandler.setScanType.
     */
    protected BQCCameraParam.MaEngineType mKeyDecodeType = BQCCameraParam.MaEngineType.DEFAULT;
    protected String mExtraRecognizeType;
    /**
     * True once onCreate or a permission grant has started the camera. While it is true, onResume
     * skips its own start and restartScan returns early. onPause clears it, so the next resume
     * starts the camera again.
     */
    protected boolean firstAutoStarted = false;
    /**
     * Makes sure preview-start work (initScanRect and onPreviewShow) runs once per preview. It is
     * cleared by onPause and by onCameraClose when listeners exist.
     */
    protected volatile boolean previewFrameShown = false;
    /**
     * Holds 1 after onResume, -1 after onPause, and 0 at start or after a permission grant.
     * Service callbacks that arrive while it is -1 are dropped.
     */
    protected int pauseOrResume = 0;
    /**
     * Set when a code result arrives or the top view reports success. onResume then does not
     * reopen the camera, and restartScan reopens it only when forced.
     */
    protected boolean scanSuccess = false;
    protected volatile boolean endLaunchPhase;
    protected CameraHandler cameraScanHandler;
    protected ScanHandler scanHandler;
    /**
     * Set true in onParametersSetted and false in onDestroy. configPreviewAndRecognitionEngine
     * does nothing until it is set.
     */
    protected volatile boolean bqcServiceSet;
    /**
     * scanRect and mScanRegion both come from the top view in initScanRect. scanRect is the
     * recognition region given to the service and the bound used to clip focus squares.
     * mScanRegion is the default focus area, which is restored when the code position is lost.
     */
    protected Rect scanRect;
    protected Rect mScanRegion;
    protected boolean fromDesktop;
    /**
     * The preview view size measured in initScanRect. It is passed to getScanRect and, with a new
     * rect, to setScanRegion as a Point.
     */
    protected int previewViewWith;
    protected int previewViewHeight;
    /**
     * Read from the system status_bar_height dimension in onViewCreated. It stays 0 when that
     * resource is missing and is passed into the scan rect calculation.
     */
    protected int statusBarHeight = 0;
    protected String extraConfigData;
    protected String targetBizType;
    private boolean firstEnterOtherTab = false;
    private boolean skipOpenCameraForSchema = false;
    private static final String KEY_SKIP_OPEN_CAMERA_FOR_SCHEMA = "skip_open_camera_for_schema";
    protected Bundle schemeParams;
    protected ScanBridge scanBridge;
    /**
     * Code received in onParametersSetted; it is -1 until then. Every cameraScanHandler.release
     * call passes it back.
     */
    protected volatile long postcode = -1L;
    protected long scanBeginTime;
    public static String BirdNestVersion;
    protected AutoZoomOperator autoZoomOperator;
    /**
     * Each non-null entry is told when the camera closes and when a new camera is ready; see
     * onCameraClose and onCameraReady.
     */
    protected List<PageListener.CameraCallback> listeners = new ArrayList<>();
    /**
     * Created in onCreate only in TextureView mode when the service uses the camera2 API or
     * frame-ahead is on. onParametersSetted gives it to the service, and onTextureViewAttach
     * attaches it to the TextureView.
     */
    protected SurfaceTexture mSurfaceTexture;
    /**
     * Unlike most flags, which accept "yes" in any case, this one is true only when the argument
     * equals "true" exactly.
     */
    private boolean mUseNewSurface;
    private SurfaceView mSurfaceView;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. The SurfaceView branch of
     * configPreviewAndRecognitionEngine binds nothing while it is null.
     */
    private SurfaceHolder mSurfaceHolder;
    private boolean mBqcUseCamera2;
    private boolean mSupportFocusDistance;
    private String mCameraFrameDelay;
    private String mServiceOperationConfigs;
    private String mServicePpsConfigs;
    private String mClusterId;
    private boolean mUseSensorManager;
    private boolean isPermissionGuide = false;

    public void setRouter(ScanCallback2 router) {
        scanRouter = router;
    }

    private boolean isTools = false;
    private boolean canGuide = false;

    /** 相机初始化开始时间 */
    private volatile long beginInitTimestamp = -1;
    private volatile boolean isScanSuccess = false;
    /**
     * windowFocusEnable turns on in onPreOpenCamera. From then on, onWindowFocusChanged records
     * focus loss in isWindowFocusLost.
     */
    private boolean windowFocusEnable = false;
    private boolean isWindowFocusLost = false;
    private boolean mUseManualFocus;
    private boolean mNotShootSound;
    private boolean useNotScanTag = false;
    /**
     * The open-camera notice calls in realStopPreview and onPreviewFrameShow run only when this
     * duration is above zero.
     */
    private long cameraWatchDogDuration = -1L;
    /**
     * Only when this is true does sheduleAPI2CameraErrorDialog treat API2 error code 1103 on the
     * main tab as a failed camera open.
     */
    private boolean key_UseFrontCamera = false;
    private boolean isRecordCameraInfo = true;
    /**
     * True when the camera mode given to initScanSdk is 1, and passed on to the top view.
     */
    public boolean useFrontCamera = false;
    private boolean mStatisticsCamera = false;
    private boolean networkPreCheck = false;
    private boolean blockPreCheck = false;
    private boolean toastPreCheck = false;
    private boolean netBrokenCheck = false;
    private boolean netPermCheck = false;
    private boolean weakNetPreCheck = false;
    private int preLinkFailedCount = -1;
    private int preCheckQos = -1;
    private boolean netWifiInvalidCheck = false;
    private final String KEY_USE_FRONT_CAMERA = "use_front_camera";
    private String mLastMaEngineRunningPerfInfo;
    /**
     * Static, so it is shared by every instance; the first onResume in the process clears it.
     */
    private static boolean firstEnterScan = true;
    private int oldNetworkStatus;
    private boolean mNeedScanMemoryStatistics;
    private volatile boolean isSystemFrameCallback = false;
    private volatile boolean isStopViewFrameRecognize = false;
    private boolean enableViewFrameRecognize = false;
    private boolean enableScanAnimationAhead = false;
    private ViewFrameRecognizeHandler mViewFrameRecognizeHandler;
    private boolean removeCameraTask = false;
    private boolean guidFeedback = false;
    private boolean isSavePowerMonitor = false;
    /**
     * Delay in milliseconds for the still-check message, so 600000 means ten minutes after
     * afterSetContentView schedules it.
     */
    private long savePowerMonitorDuration = 600000L;
    /**
     * Created lazily by ensureMonitorHandler on the main looper, with this fragment as the
     * callback that handles MSG_POST_CHECK_STILL and MSG_POST_CHECK_NETWORK.
     */
    private Handler mMonitorHandler;
    private boolean mUseNewRecognizeExecutor;
    private NBaseScanTopView.LaunchPerformance mLaunchPerformance;
    private long onResumeTime;
    private int quickForeGroundBackGroundSwitchCount = 0;
    private boolean useFrameAhead = false;
    private boolean supportLocalRouter = false;
    public float stretchRate = 1.0F;
    public boolean isNewScanUIUsed = false;
    public boolean isWindowScanUsed = false;
    public boolean isCommonCameraUsed = false;
    public boolean isSupportImmersion = false;
    public boolean isNotShowCodePos = false;
    public boolean isLoadingDegraded = false;
    public String bigScanGrayValue;
    public boolean isNotSupportFocusArea = false;
    public boolean showMultiCodeUI;
    public boolean albumShowMultiCodeUI;
    public boolean requireShowPay = false;
    public boolean requireShowBizTabs = false;
    public WindowScanConfig windowScanConfig;
    private static int MSG_POST_CHECK_STILL = 1;
    private static int MSG_POST_CHECK_NETWORK = 2;
    public BatchBuryRecordCommitRunnable mBatchRunnable;
    private boolean isMultiCodesChooseOpt = false;
    private boolean useXnn;
    public boolean fetchMultiMaResults;
    private String mScanTabConfigs;
    public boolean isSupportScanEverything;
    public String torchConfig;
    public boolean isOlderPeople;
    private String multiCodesConfig;
    private boolean recordMemoryInfo;
    /**
     * Camera mode used by autoStartScan and reStartAutoScan(); 1 would select the front camera in
     * initScanSdk.
     */
    private int cameraId = 0;

    /**
     * Creates the handler on first use. It always returns true, so callers that test the result
     * always go on to use mMonitorHandler.
     */
    boolean ensureMonitorHandler() {
        if (mMonitorHandler == null) {
            mMonitorHandler = new Handler(Looper.getMainLooper(), this);
        }
        return true;
    }

    /**
     * Must be called before afterSetContentView runs, because the factory top view is only created
     * when mScanTopView is still null.
     */
    public void setCustomScanView(MPCustomScanView baseScanTopView) {
        mScanTopView = baseScanTopView;
        mCustomScanView = baseScanTopView;
    }

    /**
     * The parameters are not used; the top view is told that the camera failed unless the activity
     * is gone or finishing.
     */
    protected void topViewOnCameraError(boolean useCamera2, boolean isPermissionUnknown, int error, String sceneId) {
        if (null != mAttachedActivity && !mAttachedActivity.isFinishing()) {
            mScanTopView.onCameraOpenFailed();
        }
    }

    /**
     * Shows no dialog itself. It marks the permission as missing, tells the top view the camera
     * failed, and reports a no-permission error. scanRouter is used without a null check, so
     * setRouter must have been called first.
     */
    void showPermissionDeniedDlg() {
        Logger.d(TAG, "showDeniedForCamera");
        isPermissionGranted = false;
        if (mScanTopView != null) {
            mScanTopView.onCameraOpenFailed();
        }
        scanRouter.onScanError(MPScanError.becauseNoCameraPermission());

    }


    /**
     * Needs onAttach to have run first, because mAttachedActivity is used for the permission
     * check. The service is built and given its parameters before the camera API and camera
     * handler are read from it, and the scan handler exists before autoStartScan needs it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ScanTrace.beginSection(TAG, "onCreate");
        Logger.d(TAG,"In onCreate()");
        super.onCreate(savedInstanceState);
        Bundle intent = getArguments();
        if (intent != null) {
            // A non-null recognizeType replaces the default engine type with null and keeps the
            // raw string, which setScanType later passes on.
            String extraRecognizeType = intent.getString("recognizeType");
            if (extraRecognizeType != null) {
                mKeyDecodeType = null;
                mExtraRecognizeType = extraRecognizeType;
            }

            String useNewSurface = intent.getString("scan_use_new_surface", null);
            mUseNewSurface = TextUtils.equals(useNewSurface, "true");

            String useFrameAheadStr = intent.getString("use_frame_ahead", null);
            useFrameAhead = "yes".equalsIgnoreCase(useFrameAheadStr);

            // bqc的各种开关配置
            mServiceOperationConfigs = intent.getString("service_operation_configs", "");

            // 预览帧延迟
            mCameraFrameDelay = intent.getString("camera_frame_delay", null);
            // Each "yes" flag below is compared ignoring case. A missing argument gives null,
            // which equalsIgnoreCase treats as false, so the flag stays off.
            mUseManualFocus = "yes".equalsIgnoreCase(intent.getString("key_support_manual_focus", null));

            // 开启Camera统计
            mStatisticsCamera = "yes".equalsIgnoreCase(intent.getString("service_statistics_camera", null));

            mServicePpsConfigs = intent.getString("service_pps_config", "");

            // 内存指标统计
            mNeedScanMemoryStatistics = "yes".equalsIgnoreCase(intent.getString("scan_memory_statistics"));

            enableViewFrameRecognize = "yes".equalsIgnoreCase(intent.getString("enable_view_frame_recognize"));

            mUseNewRecognizeExecutor = "yes".equalsIgnoreCase(intent.getString("scan_new_executor", null));

            // 扫码动画前移开关
            enableScanAnimationAhead = "yes".equalsIgnoreCase(intent.getString("scan_animation_ahead"));

            removeCameraTask = "yes".equalsIgnoreCase(intent.getString("camera_remove_task"));

            // Forced true whenever arguments exist. This makes afterSetContentView skip the
            // power-saving still check.
            isNewScanUIUsed = true;

            isWindowScanUsed = "yes".equalsIgnoreCase(intent.getString("use_window_scan_ui"));
            isLoadingDegraded = "yes".equalsIgnoreCase(intent.getString("scan_loading_degraded"));

            useNotScanTag = "yes".equalsIgnoreCase(intent.getString("use_no_scan_full_link"));

            // 多码选择UI开关
            showMultiCodeUI = true;
            isMultiCodesChooseOpt = "yes".equalsIgnoreCase(intent.getString("multi_codes_choose_opt"));
            // 是否使用普通相机打开
            isCommonCameraUsed = "yes".equalsIgnoreCase(intent.getString("scan_use_common_camera"));
            isSupportImmersion = "yes".equalsIgnoreCase(intent.getString("scan_support_immersion"));
            // 是否不展示码所在的位置
            isNotShowCodePos = "yes".equalsIgnoreCase(intent.getString("not_show_code_pos"));
            bigScanGrayValue = intent.getString("big_scan_gray_value");
            // 是否不支持码面焦点
            isNotSupportFocusArea = "yes".equalsIgnoreCase(intent.getString("not_support_focus_area"));
            recordMemoryInfo = "yes".equalsIgnoreCase(intent.getString("record_memory_info"));
            // Read as a real boolean, not a "yes" string. When it is true, onParametersSetted
            // sends use_xnn to the engine.
            useXnn = intent.getBoolean("enableAI", false);

            // 是否支持多码返回
            fetchMultiMaResults = intent.getBoolean("fetchMultiMaResult", false);

            Logger.d(TAG, "isNewScanUIUsed= ", isNewScanUIUsed, " ,stretchRate=", stretchRate, "isWindowScanUsed=", isWindowScanUsed);
        }


        // Each fragment builds its own service instance. The logger is set before serviceInit so
        // that initialisation is also traced.
        bqcScanService = new MPaasScanServiceImpl();
        bqcScanService.setTraceLogger(new AlipayBqcLogger());  //设置日志代理

        bqcScanService.serviceInit(null);

        // Passes the flags on as "yes"/"no" strings; mUseNewSurface, read as "true", is sent as
        // "yes". camera_frame_delay is added only when given. Without arguments, the operation
        // configs value is null and is still put.
        Map outputParams = new HashMap<>();

        outputParams.put("scan_use_new_surface", mUseNewSurface ? "yes" : "no");
        outputParams.put("service_operation_configs", mServiceOperationConfigs);
        if (mCameraFrameDelay != null) {
            outputParams.put("camera_frame_delay", mCameraFrameDelay);
        }
        outputParams.put("service_statistics_camera", mStatisticsCamera ? "yes" : "no");
        if (mServicePpsConfigs != null) {
            outputParams.put("service_pps_config", mServicePpsConfigs);
        }
        outputParams.put("scan_memory_statistics", mNeedScanMemoryStatistics ? "yes" : "no");
        outputParams.put("scan_new_executor", mUseNewRecognizeExecutor ? "yes" : "no");
        bqcScanService.setServiceParameters(outputParams);

        //从service获取相机API的信息，决定是否要创建SurfaceTexture
        mBqcUseCamera2 = bqcScanService.useAPI2();

        cameraScanHandler = bqcScanService.getCameraHandler();
        scanHandler = new ScanHandler();
        scanHandler.setMPaasScanService(bqcScanService);

        // A SurfaceTexture is made in advance only for the TextureView path that needs one. If
        // produceSurfaceTextureView returns null, the rest of the code behaves as if none were
        // needed.
        if (!mUseNewSurface && (mBqcUseCamera2 || useFrameAhead)) {
            mSurfaceTexture = produceSurfaceTextureView();
        }

        String wantedPermission = Manifest.permission.CAMERA;
        isPermissionGranted = PermissionChecker.checkSelfPermission(mAttachedActivity, wantedPermission) ==
                PackageManager.PERMISSION_GRANTED;

        if (!isPermissionGranted) {
            // Request code 1 is the value onRequestPermissionsResult matches. The camera is then
            // started from there instead of here.
            requestPermissions(
                    new String[]{wantedPermission},
                    1);
            Logger.d(TAG, "In onCreate isPermissionGranted is false");
        } else {
            // Set before starting so that the onResume that follows does not open the camera a
            // second time.
            firstAutoStarted = true;
            try {
                autoStartScan();
            } catch (Exception e) {
                Logger.e(TAG, new Object[]{"autoStartScan: Exception "}, e);
            }
        }

        // Created only for the camera1 TextureView path outside tools mode; onDestroy closes it
        // under the same conditions.
        if (enableViewFrameRecognize && !isTools && !mUseNewSurface && !mBqcUseCamera2) {
            mViewFrameRecognizeHandler = new ViewFrameRecognizeHandler();
        }

        Logger.d(TAG, "BaseScanFragment end onCreate");
        ScanTrace.endSection(TAG, "onCreate");

    }


    /**
     * mContentView is kept across view re-creation, so the preview surface and its listeners are
     * built only once per fragment. Later calls return the same root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ScanTrace.beginSection(TAG, "onCreateView");

        if (mContentView == null) {
            mContentView = new FrameLayout(this.getContext());
            mContentView.setBackgroundColor(0);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // In SurfaceView mode the buffer is fixed to the camera preview size when known.
            // getPreviewWidth and getPreviewHeight return -1 before the service reports a size,
            // and then no fixed size is set.
            if (mUseNewSurface) {
                mSurfaceView = new SurfaceView(getContext());
                int previewWidth = getPreviewWidth();
                int previewHeight = getPreviewHeight();
                if (previewWidth > 0 && previewHeight > 0) {
                    mSurfaceView.getHolder().setFixedSize(previewWidth, previewHeight);
                }
                mContentView.addView(mSurfaceView, params);
                mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        Logger.d(TAG, "surfaceCreated surface frame");
                        mSurfaceHolder = holder;
                        Rect rect = mSurfaceHolder.getSurfaceFrame();
                        if (getPreviewWidth() != rect.width() || getPreviewHeight() != rect.height()) {
                            configPreviewAndRecognitionEngine();
                        }
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                        Logger.d(TAG, "surfaceChanged size:", width, "x", height);
                        if (width == getPreviewWidth() && height == getPreviewHeight()) {
                            configPreviewAndRecognitionEngine();
                        }
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {
                        Logger.d(TAG, "surfaceDestroyed");
                        mSurfaceHolder = null;
                    }
                });
            } else {
                mTextureView = new APTextureView(getContext());
                // stretchRate starts at 1.0, so scaling happens only when it has been raised above
                // 1. The pivot is half the display size, not the view size. Example: on a
                // 1080x2340 display with rate 1.2, the view scales by 1.2 around (540, 1170).
                if (isNewScanUIUsed && stretchRate > 1) {
                    Matrix scanMatrix = new Matrix();
                    WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
                    float centerX = windowManager.getDefaultDisplay().getWidth();
                    float centerY = windowManager.getDefaultDisplay().getHeight();
                    scanMatrix.setScale(stretchRate, stretchRate , centerX/2, centerY/2);
                    mTextureView.setTransform(scanMatrix);
                }
                mContentView.addView(mTextureView);
                // The listener is set only when a SurfaceTexture was pre-made, because
                // onTextureViewAttach exists to attach that texture.
                if (mSurfaceTexture != null) {
                    // 设置TextureView监听并执行onTextureViewAttach()操作
                    mTextureView.setOnTextureViewAttachListener(this);
                }
            }


        }

        ScanTrace.endSection(TAG, "onCreateView");
        return mContentView;
    }

    /**
     * The TextureView path tries binding right away, while the SurfaceView path waits for holder
     * callbacks. The top view is added after the preview, so it is drawn above it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ScanTrace.beginSection(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        if (!mUseNewSurface) {
            configPreviewAndRecognitionEngine();
        }
        afterSetContentView();

        int statusBarHeightId =
                getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        }
        ScanTrace.endSection(TAG, "onViewCreated");
    }


    /**
     * The arguments Bundle itself is changed when present, with an empty one used otherwise. It
     * carries the service's first-setup state and UI flags into the top view factory, then the top
     * view is added and wired to the router and the callback.
     */
    public void afterSetContentView() {
        ScanTrace.beginSection(TAG, "afterSetContentView");
        ScanTopViewFactory scanTopViewFactory = new ScanTopViewFactory();
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        try {
            if(bqcScanService != null){
                // A failure while reading the first-setup state is only logged, and the top view
                // is still built without that key.
                boolean isFirstSetup = bqcScanService.getFirstSetup();
                bundle.putBoolean("bqcservice_first_setup", isFirstSetup);
            }
        } catch (Exception e) {
            Logger.e(TAG, new Object[]{e.getMessage()});
        }
        bundle.putString("use_new_scan_ui", isNewScanUIUsed ? "yes" : "no");
        bundle.putString("scan_use_common_camera", isCommonCameraUsed ? "yes" : "no");
        bundle.putString("Support_Scan_Everything", isSupportScanEverything ? "yes" : "no");
        if (mScanTopView == null) {
            mScanTopView = scanTopViewFactory.createNewTopView(mAttachedActivity, this, bundle);
        }
        if (mLaunchPerformance != null && bqcScanService != null) {
            bqcScanService.needDowngrade(mLaunchPerformance.isNeedDowngrade());
        }
        // The -1, -1 sizes are MATCH_PARENT, so the overlay covers the whole preview.
        mContentView.addView(mScanTopView, -1, -1);

        mScanTopView.onInitCamera();
        mScanTopView.setRouter(scanRouter);
        mScanTopView.setTopViewCallback(topViewCallback);

        // 空闲时提前开始扫码动画
        if (enableScanAnimationAhead) {
            Looper myLooper = Looper.myLooper();

            if (myLooper != null) {
                MessageQueue myQueue = Looper.myQueue();
                myQueue.addIdleHandler(new MessageQueue.IdleHandler() {
                    public final boolean queueIdle() {
                        if (NewScanFragment.this.mAttachedActivity != null && !NewScanFragment.this.mAttachedActivity.isFinishing() && NewScanFragment.this.isPermissionGranted) {
                            NewScanFragment.this.mScanTopView.onStartScan();
                        }

                        Logger.d(TAG, new Object[] { "queueIdle scan animation start" });
                        return false;
                    }
                });
            }
        }

        //if preview frame has been shown then the onPreviewStart
        //will never been called, so notify scanTopView here
        if (previewFrameShown && mBqcUseCamera2) {
            doInitScan();
        }
        // Drops any earlier monitor messages so that a repeated call does not leave duplicate
        // delayed checks queued.
        if (mMonitorHandler != null) {
            mMonitorHandler.removeCallbacksAndMessages(null);
        }
        if (isTools) {
            ScanTrace.endSection(TAG, "afterSetContentView");
            return;
        }
        //省电检测
        if (isNewScanUIUsed || !isSavePowerMonitor || !ensureMonitorHandler()) {
        } else {
            Message msg = Message.obtain();
            msg.what = MSG_POST_CHECK_STILL;
            mMonitorHandler.sendMessageDelayed(msg, savePowerMonitorDuration);
        }

        // Schedules the network check 50 ms later on the main looper; handleMessage routes it.
        if (ensureMonitorHandler()) {
            Message msg = Message.obtain();
            msg.what = MSG_POST_CHECK_NETWORK;
            mMonitorHandler.sendMessageDelayed(msg, 50);
        }
        ScanTrace.endSection(TAG, "afterSetContentView");
    }

    private void checkNetworkPreToastShow() {
    }

    private boolean isCurrTabSupportNetworkCheck() {
        return false;
    }

    private void checkNetworkMaskLayerStatus() {
    }


    public void networkMaskLayerShow(final int blockType) {
    }

    /**
     * Lets one anonymous object serve both as the code-result callback and as the decode-info
     * listener.
     */
    interface MaScanCallbackWithDecodeInfoSupport extends IOnMaSDKDecodeInfo, MaScanCallback {

    }


    /**
     * 配置preview和识别引擎
     */
    protected void configPreviewAndRecognitionEngine() {
        if (bqcScanService == null) {
            Logger.d(TAG, "bqcScanService is null");
            return;
        }

        if (!mUseNewSurface) {
            Logger.d(TAG, "mTextureView is null:", (mTextureView == null), ", bqcServiceSet:", bqcServiceSet);
            if (mTextureView != null) {
                if (bqcServiceSet) {
                    if (scanHandler == null) {
                        scanHandler = new ScanHandler();
                        scanHandler.setMPaasScanService(bqcScanService);
                    }
                    // The second argument tells the service whether a pre-made SurfaceTexture is
                    // in use, matching what onParametersSetted passed to setDisplayTexture.
                    bqcScanService.setDisplay(mTextureView, mSurfaceTexture != null);
                    cameraScanHandler.onSurfaceViewAvailable();
                    scanHandler.registerAllEngine();
                    setScanType(mScanBizType, true);
                }
            }
        } else {
            Logger.d(TAG, "mSurfaceView is null:", (mSurfaceHolder == null), ", bqcServiceSet:", bqcServiceSet);
            if (bqcServiceSet && mSurfaceHolder != null) {

                if (scanHandler == null) {
                    scanHandler = new ScanHandler();
                    scanHandler.setMPaasScanService(bqcScanService);
                }
                bqcScanService.setDisplay(mSurfaceView);
                cameraScanHandler.onSurfaceViewAvailable();
                scanHandler.registerAllEngine();
                setScanType(mScanBizType, true);
            }
        }
    }

    /**
     * Uses the same condition as the SurfaceTexture creation in onCreate, so it does work only
     * when a pre-made texture is meant to back the view. Any error from setSurfaceTexture is
     * logged and not rethrown.
     */
    @Override
    public void onTextureViewAttach() {
        ScanTrace.beginSection(TAG, "onTextureViewAttach");

        if (mUseNewSurface || (!mBqcUseCamera2 && !useFrameAhead)) {
            // 不需要mSurfaceTexture预先连接至mTextureView
            ScanTrace.endSection(TAG, "onTextureViewAttach");
            return;
        }

        Logger.d(TAG, "onTextureViewAttach");
        if (mSurfaceTexture != null && mTextureView != null) {
            try {
                mTextureView.setSurfaceTexture(mSurfaceTexture);
            } catch (Throwable e) {
                Logger.d(TAG, "setSurfaceTexture error:", e.getMessage());
            }
        }

        ScanTrace.endSection(TAG, "onTextureViewAttach");
    }

    private void initScanNetworkChangeListener() {
    }

    /**
     * Returns true for the two monitor message ids and false for a null message or any other id,
     * so other messages fall through to the handler's default handling.
     */
    public boolean handleMessage(Message msg) {
        if (msg != null) {
            if (msg.what == MSG_POST_CHECK_STILL) {
                handleNeedSavePower();
                return true;
            }
            else if (msg.what == MSG_POST_CHECK_NETWORK) {
                checkNetworkPreToastShow();
                checkNetworkMaskLayerStatus();
                return true;
            }
        }
        return false;
    }

    /**
     * The scanType argument is not looked at, and each call returns a new callback object.
     */
    @Override
    public BQCScanEngine.EngineCallback makeScanResultCallback(ScanType scanType) {
        BQCScanEngine.EngineCallback maCallback = null;
        maCallback = new MaScanCallbackWithDecodeInfoSupport() {
            private String[] metroText = new String[3];
            private boolean[] blurResult = new boolean[3];
            private int blurIndex = 0;

            // Forwards with source -2, which the top view receives as the source value for a plain
            // proportion report.
            public void onGetMaProportion(float v) {
                onGetMaProportionAndSource(v, -2);
            }

            public void onGetMaProportionAndSource(float v, int source) {
                if (null != mScanTopView) {
                    mScanTopView.onGetMaProportionAndSource(v, source);
                }
            }

            public void onGetMaPosition(int x, int y, int radius) {
                if (bqcScanService != null && scanRect != null) {
                    // Clips a square around the code to scanRect. For example, x=100, y=200,
                    // radius 50 with scanRect (120,150,600,700) gives (120,150,150,250). Nothing
                    // is done until initScanRect has set scanRect.
                    Rect focusRect = new Rect(Math.max(x - radius, scanRect.left),
                            Math.max(y - radius, scanRect.top),
                            Math.min(x + radius, scanRect.right),
                            Math.min(y + radius, scanRect.bottom));
                    Logger.d(TAG, "set focus area ", focusRect);
                    bqcScanService.setFocusArea(focusRect);
                }
            }

            // Restores the default focus area from initScanRect; before that runs, mScanRegion is
            // null and null is passed.
            public void onLostMaPosition() {
                Logger.d(TAG, "reset focus area ", mScanRegion);
                if (bqcScanService != null) {
                    bqcScanService.setFocusArea(mScanRegion);
                }
            }

            public void onGetAvgGray(int gray) {
                if (null != mScanTopView) {
                    mScanTopView.onGetAvgGray(gray);
                }
            }

            public void onGetRecognizeStage(int stage) {
            }

            public void onGetWhetherFrameBlur(float globalStd, float localStd, boolean whetherBlur) {
            }

            public void onGetWhetherFrameBlurSVM(boolean whetherBlur, long durationBlurSVM, long durationNoNeedCheck) {
            }

            // The result-type tip is shown only on the main top view while the activity is alive.
            public void onScanResultType(int type, MultiMaScanResult multiMaScanResult) {
                if (mAttachedActivity != null && !mAttachedActivity.isFinishing()
                        && mScanTopView != null && mScanTopView.isMainScanTopView()) {
                    mScanTopView.showScanResultTypeTip(type);
                }
            }

            public boolean onMaCodeInterceptor(List<String> list) {
                return false;
            }

            // Marks success even if the activity is finishing. Otherwise it plays the shutter
            // sound unless disabled, closes and releases the camera with postcode, and then, on
            // the UI thread, stops the animation before delivering the result. runOnUiThread runs
            // the block at once when already on the UI thread.
            public void onResultMa(MultiMaScanResult result) {
                // preMultiCodesChooseOpt returns its input unchanged.
                final MultiMaScanResult maScanResult = preMultiCodesChooseOpt(result);
                Logger.d(TAG, "onResultMa scan frame type= ", maScanResult.frameType);
                scanSuccess = true;
                if (mAttachedActivity != null && !mAttachedActivity.isFinishing()) {
                    if (!mNotShootSound) {
                        scanHandler.shootSound();
                    }
                    realStopPreview(false);
                    if (bqcScanService != null) {
                        cameraScanHandler.release(NewScanFragment.this.getContext(), postcode);
                    }
                    mAttachedActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mScanTopView != null) {
                                mScanTopView.onStopScan();
                            }
                            if (mScanTopView != null) {
                                mScanTopView.onResultMa(maScanResult);
                            }
                        }
                    });
                }
            }
        };
        return maCallback;
    }


    private void recordAllScanCodes(final MultiMaScanResult maScanResult) {

    }

    private  MultiMaScanResult preMultiCodesChooseOpt(final MultiMaScanResult maScanResult){
        return maScanResult;
    }

    /**
     * Records the resume time and marks the fragment resumed. It reopens the camera only when no
     * first start is pending, no code has been found and no bitmap is being recognised.
     * mScanTopView is used unchecked, so the view must have been created first.
     */
    @Override
    public void onResume() {
        Logger.d(TAG, "onResume");
        super.onResume();
        ScanTrace.beginSection(TAG, "onResume");
        onResumeTime = SystemClock.elapsedRealtime();

        pauseOrResume = 1;
        if (scanHandler == null) {
            scanHandler = new ScanHandler();
            scanHandler.setMPaasScanService(bqcScanService);
        }

        if (!firstAutoStarted && !scanSuccess && !mScanTopView.isBitmapRecognizing()) {

            // A picture-selection state of -1 is reset to 0, and the main top view's controls are
            // enabled again before scanning resumes.
            if (topViewCallback != null && topViewCallback.getPictureSelectionState() == -1) {
                topViewCallback.setPictureSelectionState(0);
                if (mScanTopView.isMainScanTopView()) {
                    mScanTopView.setAllViewsEnable(true);
                }

            }

            if (isPermissionGranted) {
                try {
                    autoStartScan();
                } catch (Exception e) {
                    Logger.e(TAG, new Object[]{"autoStartScan: Exception "}, e);
                }

            }

        }

        if (mScanTopView != null) {
            mScanTopView.onResume();
        }

        if (firstEnterScan) {
            firstEnterScan = false;
        }

        ScanTrace.endSection(TAG, "onResume");
    }


    /**
     * 初始化相机并开始预览
     */
    protected void autoStartScan() {
        if (mScanTopView != null) {
            mScanTopView.onInitCamera();
        }
        Logger.d(TAG, "start cameraScanHandler.init()");
        beginInitTimestamp = System.currentTimeMillis();
        scanHandler.setContext(mAttachedActivity, this);
        initScanSdk(cameraId);
        startPreview();
    }



    /**
     * Initialises the camera handler for the given mode and records whether it is the front
     * camera. Mode 1 sets useFrontCamera, and the top view is told.
     */
    private void initScanSdk(int mKeyCameraMode) {
        cameraScanHandler.init(mAttachedActivity, bqcCallback, mKeyCameraMode);
        // 1 为前置摄像头
        useFrontCamera = mKeyCameraMode == 1;
        if (mScanTopView != null) {
            mScanTopView.setUseFrontCamera(useFrontCamera);
        }
    }

    /**
     * Clears firstAutoStarted and previewFrameShown so that the next onResume reopens the camera
     * and redoes preview setup. It stops the preview, releases the camera with postcode and resets
     * the scan handler, which must not be null.
     */
    @Override
    public void onPause() {
        Logger.d(TAG, "onPause, start");
        super.onPause();

        pauseOrResume = -1;
        firstAutoStarted = false;
        previewFrameShown = false;

        realStopPreview(false);
        if (bqcScanService != null) {
            cameraScanHandler.release(getContext(), postcode);
        }

        scanHandler.reset();

        if (mScanTopView != null) {

            mScanTopView.onPause();
        }

        Logger.d(TAG, "onPause, stop");
    }

    /**
     * start preview
     */
    public void startPreview() {

        initCameraParams();
        Logger.d(TAG, "startPreview()");
    }


    /**
     * stop preview
     */
    protected void realStopPreview(boolean force) {
        if(this.isPermissionGranted) {
            this.cameraScanHandler.closeCamera(this.getContext(), this.removeCameraTask);
            if(this.mScanTopView != null) {
                this.mScanTopView.onStopScan();
            }
        }

        this.isSystemFrameCallback = false;
        this.isStopViewFrameRecognize = true;
        if(ensureMonitorHandler()) {
            this.mMonitorHandler.removeCallbacksAndMessages((Object)null);
        }

        if(!this.isTools && this.mAttachedActivity != null && !this.mAttachedActivity.isFinishing() && this.mScanTopView.isMainScanTopView() && this.cameraWatchDogDuration > 0L) {
            this.mAttachedActivity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        NewScanFragment.this.mScanTopView.showOpenCameraUnusualNotice(false);
                    } catch (Throwable t) {
                        Logger.e(NewScanFragment.this.TAG, new Object[]{t.getMessage()});
                    }

                }
            });
        }

    }

    /**
     * Measures the active preview view, then decides whether to ask the top view for new rects. It
     * does so when none exist yet, or when the stored region reaches past the camera preview.
     * Example: preview 1280x720 with mScanRegion.right 1300 gives needInitScan true. Called from
     * doInitScan, the camera1 preview runnable and 300 ms after reStartAutoScan.
     */
    protected void initScanRect() {
        if (!mUseNewSurface) {
            previewViewWith = mTextureView.getWidth();
            previewViewHeight = mTextureView.getHeight();
        } else {
            previewViewWith = mSurfaceView.getWidth();
            previewViewHeight = mSurfaceView.getHeight();
        }

        Integer cameraPreviewWidth = (Integer)bqcScanService.getCameraParam("Preview_Width");
        Integer cameraPreviewHeight = (Integer)bqcScanService.getCameraParam("Preview_Height");
        boolean needInitScan = false;
        if (cameraPreviewWidth != null && cameraPreviewHeight != null && mScanRegion != null) {
            needInitScan = (mScanRegion.right >= cameraPreviewWidth.intValue() || mScanRegion.bottom >= cameraPreviewHeight.intValue());
        }
        Logger.d(TAG, "initScanRect, mScanRegion:", mScanRegion, ", needInitScan:", needInitScan);
        if (scanRect == null || mScanRegion == null || needInitScan) {
            float[] adjustRateResult = new float[]{1, 1};
                // Falls back to 90 degrees when the service reports no rotation. The adjust rates
                // are always 1 and 1 here.
                Integer cameraRotation = (Integer)this.bqcScanService.getCameraParam("Camera_Rotate_Orientation");
                if (cameraRotation == null) {
                    Logger.d(TAG, "cameraRotation == null");
                    cameraRotation = 90;
                }
                // A preview size the service has not reported is passed as 0 instead of null.
                scanRect = mScanTopView.getScanRect(cameraPreviewWidth != null ? cameraPreviewWidth : 0, cameraPreviewHeight != null ? cameraPreviewHeight : 0, previewViewWith, previewViewHeight, statusBarHeight, cameraRotation,
                        adjustRateResult[0], adjustRateResult[1]);
                mScanRegion = mScanTopView.getScanRegion();

            // A rect with any negative coordinate is not sent to the service, and the service
            // keeps its previous region.
            if (bqcScanService == null || scanRect == null || scanRect.left < 0 ||
                    scanRect.top < 0 || scanRect.bottom < 0 || scanRect.right < 0) {
                Logger.d(TAG,"bqcScanService.setScanRegion1: scanRect is illegal ");
            } else {
                Logger.d(TAG,"bqcScanService.setScanRegion1(scanRect):", (scanRect == null ? "null" : scanRect.toString()));
                bqcScanService.setScanRegion(scanRect, new android.graphics.Point(previewViewWith, previewViewHeight));
            }
            if (bqcScanService == null || mScanRegion == null || mScanRegion.left < 0 ||
                    mScanRegion.top < 0 || mScanRegion.bottom < 0 || mScanRegion.right < 0) {
                // ignore
            } else {
                Logger.d(TAG, "#NewScanUI# the scanRegion is ", (mScanRegion == null ? "null" : mScanRegion.toString()));
                // 设置自动聚焦区域
                bqcScanService.setFocusArea(mScanRegion);
            }
        } else {
            // Reuses the stored rects and sends the region without the view size, unlike the
            // recompute branch.
            if (bqcScanService != null && scanRect != null && mScanRegion != null) {
                Logger.d(TAG, "bqcScanService.setScanRegion(scanRect);");
                bqcScanService.setScanRegion(scanRect);
                // 设置自动聚焦区域
                bqcScanService.setFocusArea(mScanRegion);
            }
        }

    }


    /**
     * Opens the camera with an empty parameter map, so the handler relies on its own defaults and
     * the service parameters set in onCreate.
     */
    protected void initCameraParams() {
        Map params = new HashMap<>();

        cameraScanHandler.configAndOpenCamera(getContext(), params);


    }

    /**
     * albumState tracks the picture selection: onSelectPicture sets 1, startPreview turns -2 into
     * 0, and onResume turns -1 into 0. Other values come in through setPictureSelectionState.
     */
    protected NBaseScanTopView.TopViewCallback topViewCallback = new NBaseScanTopView.TopViewCallback() {
        private int albumState = 0;

        @Override
        public boolean turnTorch() {
            return NewScanFragment.this.turnTorch();
        }

        @Override
        public void onSelectPicture() {
            albumState = 1;

            bqcScanService.setEngineExtInfo("stopReason", "album");
        }

        // Opens the camera only when the service has none open and either tools mode is on or
        // permission was granted, so returning from the album does not open it twice.
        @Override
        public void startPreview() {
            Logger.d(TAG, "End of selecting pictures, startPreview(): albumState = ", albumState);

            if (scanHandler == null) {
                scanHandler = new ScanHandler();
                scanHandler.setMPaasScanService(bqcScanService);
            }

            if (albumState == -2) {
                albumState = 0;
            }

            if (bqcScanService != null) {
                if (bqcScanService.getCamera() == null && (isTools || isPermissionGranted)) {
                    autoStartScan();
                }
            }

        }

        @Override
        public void stopPreview(boolean needStopSafeSurfaceTexture) {

            realStopPreview(false);
        }

        @Override
        public void scanSuccess() {
            scanSuccess = true;
        }

        @Override
        public void turnEnvDetection(boolean isOn) {
        }

        @Override
        public int getPictureSelectionState() {
            return albumState;
        }

        @Override
        public void setPictureSelectionState(int value) {
            albumState = value;
        }

        @Override
        public void onTitleBarBackPressed() {
        }

        // Taps are ignored until initScanRect has produced scanRect, or once the activity is gone;
        // otherwise the tap position is sent to the service.
        @Override
        public void onFinderViewClick(int x, int y) {
            if (scanRect == null) {
                return;
            }
            if (mAttachedActivity == null || mAttachedActivity.isFinishing()) {
                return;
            }
            if (bqcScanService != null) {
                bqcScanService.setFocusPosition(x, y);
            }
        }

        // Forwards the swipe direction to the service as an exposure adjustment while the activity
        // is alive.
        @Override
        public void onFinderViewMove(int direction) {
            if (mAttachedActivity == null || mAttachedActivity.isFinishing()) {
                return;
            }
            if(bqcScanService != null){
                bqcScanService.adjustExposureState(direction);
            }
        }
    };

    /**
     * Runs on the UI thread through the top view's queue. It clears the placeholder background,
     * computes the scan rects and tells the top view the preview is showing. It does not test
     * previewFrameShown itself; callers do.
     */
    private void doInitScan(){
        Logger.d(TAG, "doInitScan");
        mScanTopView.post(new Runnable() {
            @Override
            public void run() {
                if (mContentView != null) {
                    mContentView.setBackground(null);
                }
                if (mScanTopView != null && !(mAttachedActivity == null || mAttachedActivity.isFinishing())) {
                    initScanRect();
                    mScanTopView.onPreviewShow();
                }

                checkNetworkMaskLayerStatus();

            }
        });
    }


    public void reportTorchOpen() {
    }

    /**
     * Passed to cameraScanHandler.init; the service reports camera and engine events through it.
     */
    private BQCScanCallback bqcCallback = new BQCScanCallback() {

        @Override
        public void onParametersSetted(long code) {
            Logger.d(TAG, "BqcCallback: onParameterSet()");

            if (mAttachedActivity == null) {
                return;
            }

            postcode = code;
            bqcServiceSet = true;
            if (useXnn) {
                Map extParams = new HashMap<>(1);
                extParams.put("use_xnn", true);
                bqcScanService.setEngineParameters(extParams);
            }
            if (mSurfaceTexture != null) {
                bqcScanService.setDisplayTexture(mSurfaceTexture);
            }

            configPreviewAndRecognitionEngine();

            Logger.d("Performance", "End to onParametersSet");
        }

        @Override
        public void onSurfaceAvaliable() {
            if (pauseOrResume == -1) {
                return;
            }
            if (bqcScanService != null) {
                cameraScanHandler.onSurfaceViewAvailable();
            }

        }

        @Override
        public void onSurfaceUpdated() {

        }

        @Override
        public void onPreOpenCamera() {
            isWindowFocusLost = false;
            windowFocusEnable = true;
        }

        @Override
        public void onParametersConfirmed() {

        }

        @Override
        public void onCameraOpened() {
        }

        @Override
        public void onCameraErrorResult(final int result) {
        }

        @Override
        public void onStartingPreview() {

        }

        // isSystemFrameCallback is set before the pause check, so it is true even when the rest is
        // skipped. Both branches check and set previewFrameShown on the main thread, so only the
        // first frame notice per preview runs initScanRect and onPreviewShow.
        public void onPreviewFrameShow() {

            Logger.d(TAG, "onPreviewFrameShow");
            isSystemFrameCallback = true;

            if (pauseOrResume == -1) {
                return;
            }

            if (mAttachedActivity == null || mAttachedActivity.isFinishing()) {
                return;
            }
            if (mBqcUseCamera2) {
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // On the camera2 path the flag is set even if the top view does not exist
                        // yet; afterSetContentView then runs doInitScan when it builds the view.
                        Logger.d(TAG, "onPreviewFrameShow, previewFrameShown: ", previewFrameShown);
                        if(previewFrameShown){
                            return;
                        }else{
                            previewFrameShown = true;
                        }
                        if (mScanTopView == null) {
                            return;
                        }
                        doInitScan();
                    }
                });
            }else{
                mScanTopView.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d(TAG, "mScanTopView.post");
                        if (mContentView != null) {
                            mContentView.setBackground(null);
                        }
                        if (mScanTopView != null && mAttachedActivity != null && !mAttachedActivity.isFinishing()
                                && !previewFrameShown) {
                            previewFrameShown = true;
                            initScanRect();
                            mScanTopView.onPreviewShow();
                        }
                        checkNetworkMaskLayerStatus();
                    }
                });
            }
            scanBeginTime = System.currentTimeMillis();

            // The picture-size value is only logged. A wrong type or a service failure is caught,
            // so the rest of the frame handling still runs.
            try{
                if(bqcScanService != null) {
                    Boolean val = (Boolean) bqcScanService.getCameraParam("Max_Picture_Size_Valid");
                    Logger.d(TAG, "onCameraPreviewShow: getPictureSizeValid: ", val);
                }
            } catch (Exception e){
                Logger.e(TAG, new Object[]{"Set Local PictureSize Valid Failed"});
            }

            try {

                if (mAttachedActivity != null && !mAttachedActivity.isFinishing() && mScanTopView != null
                        && mScanTopView.isMainScanTopView() && cameraWatchDogDuration > 0L) {
                    mScanTopView.post(new Runnable() {
                        public void run() {
                            if (mAttachedActivity != null && !mAttachedActivity.isFinishing() && mScanTopView.isMainScanTopView()) {
                                mScanTopView.showOpenCameraUnusualNotice(false);
                            }
                        }
                    });
                }
            } catch (Throwable t) {
                Logger.e(TAG, new Object[]{t.getMessage()});
            }
        }

        /**
         * 处理api2的相机错误
         *
         * @param error
         */
        private boolean sheduleAPI2CameraErrorDialog(BQCScanError error) {
            if (error != null && error.apiType == BQCScanError.CameraAPIType.API2) {
                final int errCode = error.errorCode;
                String errMsg = error.msg;
                BQCScanError.ErrorType errType = error.type;
                Logger.d(TAG, "CAMERA2 Error: msg=", errMsg, " code=", errCode, " type=", errType.toString());
                if (errType == BQCScanError.ErrorType.ERROR_CAMERA_CALLBACK){
                    Logger.d(TAG, "ERROR_CAMERA_CALLBACK type do nothing");
                    return true;
                }
                boolean isCurrScanmaType = true;
                if (mScanTopView != null) {
                    isCurrScanmaType = ScanType2.MA.getValue().equalsIgnoreCase(mScanTopView.getCurTabBizType());
                }

                if (isCurrScanmaType && key_UseFrontCamera && (errCode == 1103)) {
                    if (mAttachedActivity != null && !mAttachedActivity.isFinishing()) {
                        mAttachedActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                processBackCameraOpenError();
                                Logger.d(TAG, "Camera2 processBackCameraOpenError");
                            }
                        });
                    }

                }

                return true;
            }

            return false;
        }

        // Errors are dropped while paused or after the activity is gone. A custom scan view is
        // told before the router, and each gets its own converted error object.
        @Override
        public void onError(BQCScanError error) {
            Logger.d(TAG, "onError()");
            if (pauseOrResume == -1) {
                Logger.d(TAG, "pauseOrResume == -1");
                return;
            }

            if (mAttachedActivity == null || mAttachedActivity.isFinishing()) {
                Logger.d(TAG, "mAttachedActivity is finishing");
                return;
            }


            if(mCustomScanView != null) {
                mCustomScanView.onScanFailed(mAttachedActivity, MPScanError.fromBQCScanError(error));
            }
            scanRouter.onScanError(MPScanError.fromBQCScanError(error));

        }

        @Override
        public void onCameraParametersSetFailed() {
        }

        @Override
        public void onCameraManualFocusResult(boolean result) {
            Logger.d(TAG, "onCameraManualFocusResult: result = ", result);
        }

        @Override
        public void onCameraAutoFocus(boolean result) {
        }

        // Each non-null listener is told that a new camera is about to open. previewFrameShown is
        // reset only when the list is not empty.
        @Override
        public void onCameraClose() {

            firstEnterOtherTab = false;
            if (listeners.size() > 0) {
                for (int i = 0; i < listeners.size(); i++) {
                    PageListener.CameraCallback listener = listeners.get(i);
                    if (listener != null) {
                        listener.onStartOpenNewCamera();
                        Logger.d(TAG, "TabSwitcher Scan Camera Close, onStartOpenNewCamera");
                    }
                }
                previewFrameShown = false;
            }
        }

        @Override
        public void onCameraFrameRecognized(boolean isRecognized, long timeCost) {
        }

        @Override
        public void onOuterEnvDetected(boolean shouldShow) {}

        @Override
        public void onEngineLoadSuccess() {

        }

        @Override
        public void onFirstFrameRecognized() {
        }

        @Override
        public void onSetEnable() {

        }

        // Gives each listener the camera currently open in the service. An exception from one
        // listener is logged and stops the loop, so later listeners are skipped.
        @Override
        public void onCameraReady() {
            try {
                for(int i = 0; i < listeners.size(); ++i) {
                    PageListener.CameraCallback listener = listeners.get(i);
                    if(listener != null && bqcScanService != null) {
                        listener.onScanCameraReady(bqcScanService.getCamera());
                        Logger.d(TAG, "TabSwitcher onScanCameraReady");
                    }
                }

            } catch (Throwable t) {
                Logger.e(TAG, new Object[]{"onCameraReady error:"}, t);
            }
        }


    };

    /**
     * Stops and releases the camera, then shows the open-failure state. mScanTopView is used
     * unchecked after the activity check.
     */
    private void processBackCameraOpenError() {
        if (mAttachedActivity == null || mAttachedActivity.isFinishing()) {
            return;
        }

        realStopPreview(false);
        if (bqcScanService != null) {
            cameraScanHandler.release(getContext(), postcode);
        }

        mScanTopView.onCameraOpenFailed();
        Logger.d(TAG, "processBackCameraOpenError");

    }

    private void startReportCameraBuryPoint(int errorCode, String sceneId, String callbackType, boolean isCamera2) {

    }

    /**
     * Does nothing when the type is unchanged and no reset is asked for. Otherwise the scan
     * handler is disabled, reconfigured with the type, engine type and recognize type, then
     * enabled again, but only while the service exists.
     */
    public void setScanType(ScanType2 bizType, boolean resetScanHandler) {
        if (resetScanHandler || mScanBizType != bizType) {
            mScanBizType = bizType;
            if (bqcScanService != null) {
                scanHandler.disableScan();
                scanHandler.setScanType(ScanType.getType(mScanBizType.getValue()), mKeyDecodeType, mExtraRecognizeType);
                scanHandler.enableScan();
            }
        }
    }

    public void registerEngine(ScanType2 bizType) {
        if (bqcScanService != null && mScanBizType != bizType) {
            return;
        }
    }

    public ScanType2 getScanType() {
        return mScanBizType;
    }

    /**
     * The host must be a FragmentActivity, otherwise the cast throws.
     */
    @Override
    public void onAttach(Activity activity) {
        ScanTrace.beginSection(TAG, "onAttach");
        super.onAttach(activity);
        mAttachedActivity = (FragmentActivity) activity;
        ScanTrace.endSection(TAG, "onAttach");
    }

    @Override
    public void onStart() {
        ScanTrace.beginSection(TAG, "onStart");
        super.onStart();
        ScanTrace.endSection(TAG, "onStart");
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        ScanTrace.beginSection(TAG, "onInflate");
        super.onInflate(context, attrs, savedInstanceState);
        ScanTrace.endSection(TAG, "onInflate");
    }

    /**
     * Tears down in order: zoom operator, scan handler (set to null), top view, service reference,
     * camera handler. After this, getPreviewWidth returns -1, getCamera returns null and isTorchOn
     * returns false. -2 is written into mInitRunDuringTime before releaseDeeply. The static
     * ScanType2 list is cleared last.
     */
    @Override
    public void onDestroy() {
        Logger.d(TAG, "BaseScanFragment onDestroy");
        super.onDestroy();

        if (autoZoomOperator != null) {
            autoZoomOperator.destroy();
        }
        if (scanHandler != null) {
            scanHandler.removeContext();
            scanHandler.destroy();
            scanHandler = null;
        }

        if (mScanTopView != null) {
            mScanTopView.onDestroy();
        }

        bqcServiceSet = false;
        bqcScanService = null;
        try {
            if (cameraScanHandler != null) {
                cameraScanHandler.mInitRunDuringTime = -2;
            }
            isScanSuccess = false;
        } catch (Exception e) {
            Logger.e(TAG, new Object[]{e.getMessage()});
        }

        if(cameraScanHandler != null) {
            cameraScanHandler.releaseDeeply();
        }

        if (enableViewFrameRecognize && !isTools && !mUseNewSurface && !mBqcUseCamera2 && mScanTopView.isMainScanTopView() && mViewFrameRecognizeHandler != null) {
            mViewFrameRecognizeHandler.closeFrameRecognize();
            mViewFrameRecognizeHandler = null;
        }

        ScanType2.clearBizTypes();
    }

    /**
     * Later callbacks that check mAttachedActivity return early once it is null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mAttachedActivity = null;
    }

    /**
     * Enabling also forgets the last engine performance info. scanHandler must be non-null, so
     * this cannot be called after onDestroy.
     */
    public void setScanEnable(boolean enable) {

        if (enable) {
            mLastMaEngineRunningPerfInfo = null;
            scanHandler.enableScan();
        } else {
            scanHandler.disableScan();
        }
    }


    public void setPreviewCallback() {
        if (bqcScanService != null) {
            bqcScanService.setPreviewCallback();
        }
    }


    public Camera getCamera() {
        if (bqcScanService != null) {
            return bqcScanService.getCamera();
        } else {
            return null;
        }

    }

    public boolean isPermissionGranted() {
        return isPermissionGranted;
    }


    public void reStartAutoScan() {
        reStartAutoScan(cameraId);
    }

    /**
     * Clears the success flag and resets the top view to the scanning state, then opens the camera
     * in the given mode. initScanRect runs 300 ms later on the top view's queue instead of waiting
     * for a preview-frame notice.
     */
    public void reStartAutoScan(int mKeyCameraMode) {
        scanSuccess = false;
        mScanTopView.stopBitmapRecognizing();
        mScanTopView.onRestartOpenScan();
        //扫码开始动画
        mScanTopView.onStartScan();
        mScanTopView.setAllViewsEnable(true);


        openScanCamera(mKeyCameraMode);

        mScanTopView.postDelayed(new Runnable() {
            public void run() {
                initScanRect();
            }
        }, 300);
    }

    /**
     * Same sequence as autoStartScan without the top view's onInitCamera. Without permission it
     * does nothing, and any exception is only logged.
     */
    private void openScanCamera(int mKeyCameraMode) {

        if (scanHandler == null) {
            scanHandler = new ScanHandler();
            scanHandler.setMPaasScanService(bqcScanService);
        }
        if (isPermissionGranted) {
            try {
                beginInitTimestamp = System.currentTimeMillis();
                scanHandler.setContext(mAttachedActivity, NewScanFragment.this);

                initScanSdk(mKeyCameraMode);
                startPreview();

            } catch (Exception e) {
                Logger.e(TAG, new Object[]{"autoStartScan: Exception "}, e);
            }
        }
    }

    public TextureView getPreviewTextureView() {
        return mTextureView;
    }

    /**
     * Reacts only to request code 1. It looks for the camera entry, acts on that first match and
     * stops. On a grant it sets firstAutoStarted, so the resume that follows the permission prompt
     * does not start a second camera. A denial goes to showPermissionDeniedDlg. The super call
     * always runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode != 10 && requestCode == 1) {  //扫码
            if (permissions != null && grantResults != null) {
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (TextUtils.equals(permissions[i], Manifest.permission.CAMERA)) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            showPermissionDeniedDlg();
                        } else {
                            firstAutoStarted = true;
                            isPermissionGranted = true;
                            Logger.d(TAG, "In onCreate isPermissionGranted is true");
                            pauseOrResume = 0;
                            try {
                                autoStartScan();
                            } catch (Exception e) {
                                Logger.e(TAG, new Object[]{"autoStartScan: Exception "}, e);
                            }
                        }
                        break;
                    }
                }

            }

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void checkPermissionStorageForAr() {
    }

    /**
     * Runs only for the main top view; its pending tab runnable, if any, is posted to the main
     * looper instead of being run inline.
     */
    private void gotoARPendingRunnable() {
        if (mScanTopView == null || !mScanTopView.isMainScanTopView()) {
            return;
        }
        if (mScanTopView != null) {
            final Runnable runnable = mScanTopView.mTabInPendingRunnableForOther;

            if (runnable != null) {
                new Handler(Looper.getMainLooper()).post(runnable);
            }
        }
    }

    public boolean onBackPressed() {
        if (mScanTopView != null) {
            return mScanTopView.onBackPressed();
        }
        return false;
    }



    /**
     * Returns early while the first start is still in effect (until the next onPause), after a
     * success unless forceRestart, or during bitmap recognition. The extra Bundle is not read.
     */
    public void restartScan(boolean forceRestart, Bundle extra) {
        if (firstAutoStarted) {
            return;
        }
        if (!forceRestart && scanSuccess) {
            return;
        }

        if (mScanTopView.isBitmapRecognizing()) {
            return;
        }

        scanSuccess = false;

        if (isPermissionGranted) {

            try {
                autoStartScan();
            } catch (Exception e) {
                Logger.e(TAG, new Object[]{"autoStartScan: Exception "}, e);
            }
        }
    }


    public void setScanBeginTime() {
        scanBeginTime = System.currentTimeMillis();
    }

    public boolean isTorchOn() {
        return bqcScanService != null && bqcScanService.isTorchOn();
    }

    /**
     * Reads the torch state back after setting it, so the result is the state the service reports,
     * not just the requested one. Without a service it returns false.
     */
    boolean turnTorch() {
        if (bqcScanService != null) {
            boolean result = bqcScanService.isTorchOn();

            bqcScanService.setTorch(!result);
            result = bqcScanService.isTorchOn();

            return result;
        }
        return false;
    }

    public void revertZoom() {
        if (bqcScanService == null) {
            return;
        }
        bqcScanService.setZoom(Integer.MIN_VALUE);
    }

    /**
     * Called by AutoZoomOperator with each zoom step and ignored once the service is gone.
     */
    @Override
    public void setZoom(int Value) {
        if (bqcScanService == null) {
            return;
        }
        bqcScanService.setZoom(Value);
    }

    /**
     * Creates the operator on first use with this fragment as its listener; later steps come back
     * through setZoom.
     */
    public void startContinueZoom(final int value) {
        if (mAttachedActivity == null || mAttachedActivity.isFinishing()) {
            return;
        }

        if (autoZoomOperator == null) {
            autoZoomOperator = new AutoZoomOperator(this);
        }
        autoZoomOperator.startAutoZoom(value, 0);
    }

    public void resetScanSuccessState() {
        scanSuccess = false;
    }

    public String getSourceId() {
        return "";
    }

    /**
     * Returns -1 when there is no service, when the size is not reported yet, or when the value is
     * not an Integer. In that last case the failed cast is logged and the -1 default stays.
     */
    public int getPreviewWidth() {
        if (bqcScanService == null) {
            return -1;
        }
        Integer width = -1;

        Object obj = bqcScanService.getCameraParam("Preview_Width");
        if(obj == null){
            return -1;
        }
        try {
            width = (Integer) obj;
        } catch (Exception e) {
            Logger.e(TAG, new Object[]{"getFrameGap() : "}, e);
        }
        return width;
    }

    public int getPreviewHeight() {
        if (bqcScanService == null) {
            return -1;
        }
        Integer height = -1;

        Object obj = bqcScanService.getCameraParam("Preview_Height");
        if(obj == null){
            return -1;
        }
        try {
            height = (Integer) obj;
        } catch (Exception e) {
            Logger.e(TAG, new Object[]{"getFrameGap() : "}, e);
        }
        return height;
    }

    /**
     * On Android O and later it builds a SafeSurfaceTexture. On older releases it finds the
     * SurfaceTexture(boolean) constructor by reflection and makes it accessible. Any reflection
     * failure is logged and returns null, and the fragment then works without a pre-made texture.
     */
    private SurfaceTexture produceSurfaceTextureView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new SafeSurfaceTexture(false);
        } else {
            try {
                // 通过反射调用SurfaceTexture(boolean)构造函数
                Class<SurfaceTexture> clz = (Class<SurfaceTexture>) Class.forName("android.graphics.SurfaceTexture");
                Constructor<SurfaceTexture> constructor = clz.getDeclaredConstructor(boolean.class);
                constructor.setAccessible(true);
                SurfaceTexture surfaceTexture = constructor.newInstance(false);
                return surfaceTexture;
            } catch (ClassNotFoundException e) {
                Logger.e(TAG, new Object[]{"ClassNotFoundException"});
                return null;
            } catch (NoSuchMethodException e) {
                Logger.e(TAG, new Object[]{"NoSuchMethodException"});
                return null;
            } catch (IllegalAccessException e) {
                Logger.e(TAG, new Object[]{"IllegalAccessException"});
                return null;
            } catch (java.lang.InstantiationException e) {
                Logger.e(TAG, new Object[]{"InstantiationException"});
                return null;
            } catch (InvocationTargetException e) {
                Logger.e(TAG, new Object[]{"InvocationTargetException"});
                return null;
            }
        }
    }

    /**
     * Fragments get no window-focus callback, so the host must forward it. Focus changes count
     * only after onPreOpenCamera has turned tracking on.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        if(windowFocusEnable) {
            isWindowFocusLost = !hasFocus;
        }
    }

    private void handleNeedSavePower() {
    }

    /**
     * Request code 1 is treated as an album pick, and its data string goes to the top view. A null
     * Intent, as on cancel, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            mScanTopView.onSystemAlbumResult(data.getDataString());
        }
    }
}
