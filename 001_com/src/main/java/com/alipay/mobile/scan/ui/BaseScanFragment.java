/*
 * Hosts a camera scanning screen. onCreate loads a scan configuration, either from a class named
 * in the app's manifest meta-data or from a default, then looks up the BQC scan service and starts
 * the camera through startScan and startPreview once camera permission is held. onViewCreated
 * registers the recognition engine configs in ScanConfigRegistry, binds the preview surface and
 * builds the top view picked by the ui-type argument. Engine work is posted as runnables onto the
 * ScanWorker's workHandler, so it runs in posting order on that worker's thread. onPause closes
 * the camera and queues a state reset, and onResume or restartScan start scanning again when the
 * state flags allow it.
 */
package com.alipay.mobile.scan.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.androidannotations.utils.PermissionUtils;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanEngine.EngineCallback;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.bqcscanservice.CameraHandler;
import com.alipay.mobile.bqcscanservice.plugin.PluginCallback;
import com.alipay.mobile.bqcscanservice.plugin.PluginType;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.scan.app.ScanApplication;
import com.alipay.mobile.scan.arplatform.config.PageListener.InitParams;
import com.alipay.mobile.scan.arplatform.config.PageListener.OnCameraOpenListener;
import com.alipay.mobile.scan.arplatform.config.PageListener.PageCallback;
import com.alipay.mobile.scan.arplatform.service.BridgeBuilder;
import com.alipay.mobile.scan.arplatform.service.ScanBridge;
import com.alipay.mobile.scan.config.BaseScanConfig;
import com.alipay.mobile.scan.ui.ma.MaScanTopView;
import com.alipay.mobile.scan.ui.ma.ScanMode;
import com.alipay.mobile.scan.ui.ma.ScanModeHolder;
import com.alipay.mobile.scan.ui.ma.ToolScanTopView;
import com.alipay.mobile.scan.util.ScanLogLauncher;
import com.alipay.mobile.scan.util.ScanMonitorReporter;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.phone.scancode.c.DefaultScanConfig;
import com.alipay.phone.scancode.config.Ids;
import com.alipay.phone.scancode.config.Layouts;
import com.alipay.phone.scancode.c.ScanConfigRegistry;
import com.alipay.phone.scancode.c.ScanEngineConfig;
import com.alipay.phone.scancode.config.Strings;
import com.alipay.phone.scancode.handler.AttachContextRunnable;
import com.alipay.phone.scancode.handler.EnableScanRunnable;
import com.alipay.phone.scancode.handler.RegisterEnginesRunnable;
import com.alipay.phone.scancode.handler.ReleaseSoundRunnable;
import com.alipay.phone.scancode.handler.ResetStateRunnable;
import com.alipay.phone.scancode.e.ScanCallbackFactory;
import com.alipay.phone.scancode.e.ScanWorker;
import com.alipay.phone.scancode.handler.SetScanTypeRunnable;
import com.alipay.phone.scancode.plugin.PluginRegistry;
import com.alipay.phone.scancode.plugin.ScanPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BaseScanFragment extends Fragment implements PageCallback, BridgeBuilder, ScanCallbackFactory {

    /**
     * Request code for the camera request made in onCreate; onRequestPermissionsResult matches it,
     * while code 10 is routed to the permission plugin instead.
     */
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 0x01;

    /**
     * Set by setScanBeginTime; onPause subtracts it from the current time to get the pause time
     * logged for ScanApplication.
     */
    long scanBeginTime;
    private final String logTag = "BaseScanFragment";

    /**
     * Static, so every instance shares it; onCreate resets it to null and then fills it from
     * whichever config ends up loaded.
     */
    public static String maPlatformProduct;
    BQCScanService scanService;
    /**
     * Created with this fragment and handed to cameraHandler.init in startScan.
     */
    BQCScanCallback scanCallback = new ScanCameraCallback(this);
    ScanWorker scanHandler;
    /**
     * configPreviewAndRecognitionEngine2 binds the display and registers engines only while this
     * is true.
     */
    boolean serviceSet; //是否正确初始化完毕
    /**
     * Set by the check in onCreate and updated by the permission result. onResume and restartScan
     * start scanning only when it is true, and onPause closes the camera only when it is true.
     */
    private boolean hasCameraPermission = false;
    /**
     * Compared in setScanType to skip a switch to the same type unless it is forced; starts as
     * SCAN_MA.
     */
    private ScanType scanType = ScanType.SCAN_MA;
    private BaseScanConfig scanConfig;
    //有券面板相关
    private String couponConfig;
    private boolean showOthers;
    private String selectedTab;
    private String sceneId;
    private MaScanResultHandler router;
    private ScanBridge scanBridge;
    boolean fromDesktop;
    private PluginRegistry pluginManager;
    /**
     * Each entry is copied as a string into the top view's argument bundle in afterSetContentView.
     */
    private Map<String, String> extraParams = new HashMap<String, String>();
    private ScanPreviewController topViewCallback = new CameraControlListener(this);
    private ViewGroup rootView;
    BaseFragmentActivity activity;
    BaseScanTopView topView;
    /**
     * Clamped to the range 1.0 to 1.5 in updateScanRegion and passed to AR pages through
     * getNecessaryElements.
     */
    float previewScale = 1f;
    APTextureView previewView;
    /**
     * Computed on the first updateScanRegion call and reused after that.
     */
    Rect scanRegion;
    APNoticePopDialog noticeDialog = null;
    /**
     * 0 before any resume, 1 after onResume and -1 after onPause.
     */
    int resumeState = 0;

    /**
     * Marks that a start has already run for the current visible period; onPause clears it so that
     * the next onResume or restartScan can start again.
     */
    private boolean scanStarted = false;
    private static final int onActivityResumeOnVisible = 1;
    private static final int onActivityPausedOnInvisible = -1;
    /**
     * While true, onResume does not restart and onPause skips time logging; restartScan clears it.
     */
    boolean skipRestart = false;

    long previewStartTime;
    long lastFrameTime;
    /**
     * Passed to cameraHandler.release in onPause.
     */
    long cameraSessionId = -1;

    CameraHandler cameraHandler;

    public BaseScanFragment() {
        // Boolean.FALSE unboxes to false, so this block never runs; it only references
        // ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseFragmentActivity or this cast throws. onAttach runs before
        // onCreate, so onCreate can rely on this field.
        this.activity = (BaseFragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ScanLogger.debug2(logTag, "BaseFragment: onCreate()");
        super.onCreate(savedInstanceState);
        // Cleared so a value left by an earlier instance is not reused if no config sets it.
        maPlatformProduct = null;
        pluginManager = new PluginRegistry(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromDesktop = bundle.getBoolean("fromDesktop", false);
            selectedTab = bundle.getString("selectedTab");
            sceneId = bundle.getString("sceneId");
            // Only the exact string "YES" turns this on; a missing or different value gives false.
            showOthers = TextUtils.equals(bundle.getString("showOthers"), "YES");
        }
        // Registers this fragment as the bridge builder; onDestroy removes it again.
        scanBridge = (ScanBridge) ServiceLocator.getInstance().getExternalService(ScanBridge.class.getName());
        if (scanBridge != null) {
            scanBridge.setBridgeBuilder(this);
        }
        boolean fromApp = false;
        boolean loadFailed = false;
        try {
            if (activity != null) {
                fromApp = true;
                ApplicationInfo appInfo;
                // If the manifest declares no meta-data, metaData is null and the getString call
                // throws; the catch below then treats it as a load failure.
                appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                String scanClassName = appInfo.metaData.getString("ScanConfigClass");
                String bundleName = appInfo.metaData.getString("ScanConfigBundle");

                ScanLogger.debug2(logTag, "The scanClassName is " + scanClassName + ", the bundleName is " + bundleName);

                // Both names are required. If either is empty, the default config is used with
                // loadFailed still false, so it differs from a failed load.
                if (TextUtils.isEmpty(scanClassName) || TextUtils.isEmpty(bundleName)) {
                    fromApp = false;
                }
                if (fromApp) {
                    // The bundle is loaded first so that its class loader can be found on the next
                    // line.
                    AlipayApplication.getInstance().getMicroApplicationContext().loadBundle(bundleName);
                    Class<?> clazz = AlipayApplication.getInstance().getBundleContext().findClassLoaderByBundleName(bundleName)
                            .loadClass(scanClassName);
                    // Needs an accessible no-argument constructor and a BaseScanConfig subtype;
                    // any exception falls through to the catch.
                    scanConfig = (BaseScanConfig) clazz.newInstance();
                    maPlatformProduct = scanConfig.getMaPlatformProduct();
                    ScanLogger.debug2(logTag, "AppSchemeProtocol : " + scanConfig.getAppSchemeProtocol());
                    ScanLogger.debug2(logTag, "MaPlat : " + scanConfig.getMaPlatformProduct());
                    ScanLogger.debug2(logTag, "UiConfig : " + scanConfig.getUiConfigJson());
                    ScanLogger.debug2(logTag, "OtherConfig : " + scanConfig.getOtherConfigs());
                }
            }
        } catch (Exception e) {
            // Any failure in the lookup, loading or instantiation ends here, and the default
            // config is then built with loadFailed set to true.
            ScanLogger.errorWithException(logTag, "获取配置bundle失败", e);
            fromApp = false;
            loadFailed = true;
        }
        // For example, meta-data naming a class but no bundle leaves fromApp false, so
        // DefaultScanConfig(false) is built.
        if (!fromApp) {
            scanConfig = new DefaultScanConfig(loadFailed);
            maPlatformProduct = scanConfig.getMaPlatformProduct();
        }
        couponConfig = scanConfig.getOtherConfigs();

        ScanLogger.debug2(logTag, "The Coupon config is " + couponConfig + ", " + "The showBizTabs is "
                + showOthers);
        // With showOthers false, the coupon config is dropped even when the loaded config supplies
        // one.
        if (!showOthers) {
            couponConfig = null;
        }
        //获取BQCService Service
        scanService = (BQCScanService) ServiceLocator.getInstance()
                .getService(BQCScanService.class.getName());
        // Without the scan service the activity is finished and onCreate stops here, so
        // cameraHandler and scanHandler stay null.
        if (scanService == null) {
            ScanLogLauncher.logScanStart();
            ScanLogger.debug2(logTag, "The BQCService is null, finish activity");
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        cameraHandler = scanService.getCameraHandler();
        scanHandler = new ScanWorker();
        scanHandler.attachService(scanService);
        // 检查是否开启相机权限
        hasCameraPermission = PermissionUtils.hasSelfPermissions(getActivity(), new String[]{Manifest.permission.CAMERA});
        // When permission is missing, the request is made and onCreate returns; startScan runs
        // later from onRequestPermissionsResult once the user grants it.
        if (!hasCameraPermission) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
            return;
        }
        // Set before startScan so that the onResume that follows does not start the camera a
        // second time.
        scanStarted = true;
        try {
            startScan();
        } catch (Exception e) {
            ScanLogger.error2(logTag, "autoStartScan: Exception " + e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ScanLogger.debug2(logTag, "BaseScanFragment: onCreateView()");
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated root is cached, so a recreated view reuses the same hierarchy instead of
        // inflating it again.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(Layouts.fragment_base_scan, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ScanLogger.debug2(logTag, "BaseScanFragment: onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
        previewView = (APTextureView) rootView.findViewById(Ids.surfaceView);

        //初始化预览模块和识别引擎，设置插件
        ScanConfigRegistry.pageListener = this;
        // The shared list is replaced on every call. The SCAN_MA engine from MaScanEngineService
        // goes first, then the coupon AR and 3D AR entries, which are built as JSON and parsed by
        // ScanEngineConfig.parseFromJson.
        ScanConfigRegistry.mainList = new ArrayList<ScanEngineConfig>();
        // maService is used directly on the next lines, so this service must be registered.
        MaScanEngineService maService = (MaScanEngineService) ServiceLocator.getInstance()
                .getService(MaScanEngineService.class.getName());
        ScanEngineConfig tempConfig = new ScanEngineConfig();
        tempConfig.scanType = ScanType.SCAN_MA.getCode();
        tempConfig.scanHandlerClass = maService.getEngineClazz();
        tempConfig.pageListenerClass = null;
        ScanConfigRegistry.mainList.add(tempConfig);
        //增加AR相关
        JSONArray temp = new JSONArray();
        // 有券AR
        JSONObject coupon = new JSONObject();
        coupon.put("engineType", ScanType.SCAN_COUPON.getCode());
        coupon.put("engineClass", "com.alipay.mobile.scan.arplatform.app.scan.GeneralArEngine");
        coupon.put("pageListenerClass", "com.alipay.mobile.scan.arplatform.app.render.GeneralArRender");
        temp.add(coupon);
        // 3D实景
        JSONObject ar = new JSONObject();
        ar.put("engineType", ScanType.SCAN_AR.getCode());
        ar.put("engineClass", "com.alipay.mobile.scan.arplatform.app.scan.A3DScanEngine");
        ar.put("pageListenerClass", "com.alipay.mobile.scan.arplatform.app.render.A3DArRender");
        temp.add(ar);

        if (!temp.isEmpty()) {
            for (int i = 0; i < temp.size(); i++) {
                JSONObject json = temp.getJSONObject(i);
                tempConfig = new ScanEngineConfig().parseFromJson(json);
                ScanConfigRegistry.mainList.add(tempConfig);
            }
        }

        ScanLogger.debug2(logTag, "Has granted the hardware accelerated? " + previewView.isHardwareAccelerated());
        // Engines must already be in ScanConfigRegistry before registration is posted; the top
        // view is built afterwards.
        configPreviewAndRecognitionEngine2();
        afterSetContentView();
    }

    public void afterSetContentView() {
        // set top view
        RelativeLayout container = (RelativeLayout) rootView.findViewById(Ids.top_view_container);
        ScanModeHolder h = new ScanModeHolder();
        Bundle bundle = getArguments();
        // The bundle from getArguments is the fragment's own argument object, so the keys put
        // below stay in the fragment arguments.
        if(bundle == null){
            bundle = new Bundle();
        }
        //添加界面相关的配置内容
        bundle.putString("SCAN_CONFIG_DATA", scanConfig.getUiConfigJson());
        bundle.putString("CONFIG_DATA", couponConfig);
        for (String key : extraParams.keySet()) {
            bundle.putString(key, extraParams.get(key));
        }
        if (!TextUtils.isEmpty(selectedTab)) {
            bundle.putString("selectedTab", selectedTab);
        }
        if (!TextUtils.isEmpty(sceneId)) {
            bundle.putString("sceneId", sceneId);
        }
        BaseFragmentActivity activity = this.activity;
        // restore args
        if (bundle != null) {
            // "key_ma_ui_type" picks the mode; when it is missing, the ScanModeHolder default is
            // kept.
            String uiType = bundle.getString("key_ma_ui_type");
            if (!TextUtils.isEmpty(uiType)) {
                h.mode = ScanMode.fromValue(uiType);
            }
        }
        BaseScanTopView baseTopViewWrap;
        BaseScanTopView portraitTopView;
        // Both tool modes get ToolScanTopView; every other mode gets MaScanTopView with this
        // fragment as its callback.
        switch (h.mode) {
            case LandToolMode:
            case PortToolMode:
                baseTopViewWrap = new ToolScanTopView(activity);
                break;
            default:
                portraitTopView = new MaScanTopView(activity, null, this);
                baseTopViewWrap = portraitTopView;
                break;
        }
        // restore args
        baseTopViewWrap.restoreState(bundle);
        topView = baseTopViewWrap;
        // Clearing first keeps repeated calls from stacking top views; -1 for width and height
        // means MATCH_PARENT.
        container.removeAllViews();
        container.addView(topView, -1, -1);
        topView.prepareView();
        // router stays null unless setRouter has been called before this point.
        topView.setRouter(router);
        topView.setTopViewCallback(topViewCallback);
        topView.setScanConfig(scanConfig);
    }

    /**
     * 设置所需的配置,包括预览模块和识别引擎
     */
    final void configPreviewAndRecognitionEngine2() {
        ScanLogger.debug2(logTag, "configPreviewAndRecognitionEngine(): mSurfaceView is null:"
                + (previewView == null) + ", bqcServiceSet:" + serviceSet);
        // Does nothing until both the preview view exists and serviceSet is true.
        if (previewView != null && serviceSet) {
            scanService.setDisplay(previewView);
            cameraHandler.onSurfaceViewAvailable();
            if (scanHandler == null) {
                scanHandler = new ScanWorker();
                scanHandler.attachService(scanService);
            }
            // The flag tells registration whether a coupon config exists.
            scanHandler.workHandler.post(new RegisterEnginesRunnable(scanHandler, couponConfig != null));
            // force is true, so the current type is applied even when it equals the stored value.
            setScanType(scanType, true);
        }
    }

    /**
     * 计算扫码区域并按裁剪宽度缩放预览
     */
    void updateScanRegion() {
        // The top view is notified first, then the scan region is computed from the opened camera
        // and the preview size.
        topView.onCameraOpened();
        if (scanRegion == null) {
            // The region is computed only once, on the first call.
            scanRegion = topView.calculateScanRect(scanService.getCamera(), previewView.getWidth(), previewView.getHeight());
            float cropWidth = topView.getCropWidth();
            ScanLogger.debug2(logTag, "cropWidth: " + cropWidth);
            if (cropWidth > 0.0F) {
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                float screenWidth = windowManager.getDefaultDisplay().getWidth();
                float screenHeight = windowManager.getDefaultDisplay().getHeight();
                // For example, a 1080-wide screen with an 800 crop width gives 1.35. A 600 crop
                // width gives 1.8, which is clamped to 1.5, and a 1200 crop width gives 0.9, which
                // is raised to 1.0.
                previewScale = screenWidth / cropWidth;
                if (previewScale < 1.0F) {
                    previewScale = 1.0F;
                }
                if (previewScale > 1.5F) {
                    previewScale = 1.5F;
                }
                ScanLogger.debug2(logTag, "previewScale: " + previewScale);
                Matrix matrix = new Matrix();
                // The pivot is the screen centre, so the preview grows equally on every side.
                matrix.setScale(previewScale, previewScale, screenWidth / 2.0F, screenHeight / 2.0F);
                previewView.setTransform(matrix);
                ScanLogger.debug2(logTag, "bqcScanService.setScanRegion(scanRect):" + scanRegion);
                // With a non-positive crop width, neither the scale nor the region is applied on
                // this first call; the stored region reaches the service on the next call.
                scanService.setScanRegion(scanRegion);
            }
            return;
        }
        // Later calls send the cached region again without recomputing it.
        scanService.setScanRegion(scanRegion);
    }

    /**
     * 相机打开失败时的提示
     */
    void showCameraErrorDialog() {
        // The dialog is shown only while an attached activity is not finishing.
        if (activity != null && !activity.isFinishing()) {
            topView.initCamera();
            noticeDialog = new APNoticePopDialog(getActivity(), null,
                    getResources().getString(Strings.camera_open_error),
                    getResources().getString(Strings.camera_error_help),
                    getResources().getString(Strings.camera_error_i_know));
            noticeDialog.setCancelable(true);
            // The cancel, negative and positive actions each get their own listener, each bound to
            // this fragment.
            noticeDialog.setOnCancelListener(new CameraErrorCancelListener(this));
            noticeDialog.setNegativeListener(new CameraErrorNegativeListener(this));
            noticeDialog.setPositiveListener(new CameraErrorPositiveListener(this));
            noticeDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the registry makes useBridge and the permission plugin path do nothing after
        // destroy.
        pluginManager = null;
        if (scanHandler != null) {
            // The sound release is posted before quitSafely, which still delivers messages that
            // are already due, so it runs before the worker thread stops.
            scanHandler.workHandler.post(new ReleaseSoundRunnable(scanHandler));
            ScanLogger.debug2("ScanHandler", "in destroy");
            scanHandler.workThread.quitSafely();
            ScanLogger.debug2("ScanHandler", "out destroy");
        }
        if (topView != null) {
            topView.updateLayout();
        }
        if (scanBridge != null) {
            scanBridge.removeBridgeBuilder(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The activity checks in the dialog, bitmap and permission paths rely on this being null
        // after detach.
        activity = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 10 goes to the PermissionPlugin instance that useBridge last stored.
        if (requestCode == 10) {
            if (pluginManager != null) {
                ScanPlugin permissionPlugin = (ScanPlugin) pluginManager.plugins.get(PluginType.PermissionPlugin);
                if (permissionPlugin != null) {
                    permissionPlugin.onResult(permissions, grantResults);
                }
            }
        } else if (requestCode == PERMISSION_CAMERA_REQUEST_CODE && permissions != null && grantResults != null) {
            // Bounded by both array lengths in case they differ.
            for (int i = 0; i < permissions.length && i < grantResults.length; ++i) {
                if (TextUtils.equals(permissions[i], Manifest.permission.CAMERA)) {
                    // 使用反馈
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ScanLogger.debug2(logTag, "showDeniedForCamera");
                        hasCameraPermission = false;
                        if (topView != null) {
                            topView.initCamera();
                        }
                        ScanMonitorReporter.reportCameraNoPermission();
                        if (activity != null && !activity.isFinishing()) {
                            //使用反馈友好提示
                            noticeDialog = new APNoticePopDialog(getActivity(), "",
                                    getResources().getString(Strings.camera_no_permission),
                                    getResources().getString(Strings.confirm), null);
                            // Not cancelable, so the positive button, which exits, is the only way
                            // out.
                            noticeDialog.setCancelable(false);
                            noticeDialog.setPositiveListener(new ExitDialogListener(this));
                            noticeDialog.show();
                        }
                    } else {
                        //授权后开启操作
                        scanStarted = true;
                        hasCameraPermission = true;
                        try {
                            startScan();
                        } catch (Exception e) {
                            ScanLogger.error2(logTag, "autoStartScan: Exception " + e.getMessage());
                        }
                    }
                    // Only the first CAMERA entry is handled.
                    break;
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        ScanLogger.debug2(logTag, "BaseScanFragment: onResume()");
        super.onResume();
        resumeState = onActivityResumeOnVisible;
        // scanHandler is still null when onCreate returned before creating it.
        if (scanHandler == null) {
            scanHandler = new ScanWorker();
            scanHandler.attachService(scanService);
        }
        // Starts only when no start has happened since the last pause, restart is not suppressed,
        // the top view is inactive and permission is held.
        if (!scanStarted && !skipRestart && !topView.isActive() && hasCameraPermission) {
            try {
                startScan();
            } catch (Exception e) {
                ScanLogger.error2(logTag, "autoStartScan: Exception " + e.getMessage());
            }
        }
        if (topView != null) {
            topView.onPause();
        }
    }

    @Override
    public void onPause() {
        ScanLogger.debug2(logTag, "BaseScanFragment: onPause()");
        super.onPause();
        resumeState = onActivityPausedOnInvisible;
        // Cleared so that the next onResume or restartScan may start again.
        scanStarted = false;
        // The scan time is logged only on the first tab and when restart is not suppressed.
        if (!skipRestart && topView != null && topView.getCurTabIndex() == 0) {
            // handle log
            if (activity != null) {
                ActivityApplication app = activity.getActivityApplication();
                long now = System.currentTimeMillis();
                if (app instanceof ScanApplication) {
                    ((ScanApplication) app).pauseTime = now - this.scanBeginTime;
                    ScanLogLauncher.logScanTime(((ScanApplication) app).firstLaunchTime,
                            ((ScanApplication) app).resumeTime, ((ScanApplication) app).pauseTime, false);
                }
            }
        }
        // The camera was opened only when permission was held, so it is closed under the same
        // condition.
        if (hasCameraPermission) {
            cameraHandler.closeCamera();
            scanHandler.disableScan();
            if (this.topView != null) {
                this.topView.releaseResources();
            }
        }
        // dismiss dialog
        if (activity != null && activity.isFinishing() && noticeDialog != null && noticeDialog.isShowing()) {
            try {
                noticeDialog.dismiss();
            } catch (Exception e) {
                ScanLogger.error2(logTag, "noticeDlg dismiss exception: " + e.getMessage());
            }
        }
        // The reference is dropped whatever happened above.
        noticeDialog = null;
        if (scanService != null) {
            cameraHandler.release(cameraSessionId);
        }
        // The reset is queued after the camera release, so it runs on the worker thread behind any
        // work already posted there.
        scanHandler.workHandler.post(new ResetStateRunnable(scanHandler));
        if (topView != null) {
            topView.onResume();
        }
    }

    /**
     * Order: prepare the top view, initialise the camera handler with the callback, post context
     * attachment to the worker, then open the camera. Requires cameraHandler and scanHandler from
     * onCreate.
     */
    final void startScan() {
        if (topView != null) {
            topView.prepareView();
        }
        ScanLogger.debug2(logTag, "start cameraScanHandler.init()" + this + "," + scanCallback);
        cameraHandler.init(activity, scanCallback);
        scanHandler.workHandler.post(new AttachContextRunnable(scanHandler, activity, this));
        startPreview();
    }

    public void startPreview() {
        Map<String, Object> params = new HashMap<String, Object>();
        ConfigService configService = (ConfigService) ServiceLocator.getInstance()
                .getService(ConfigService.class.getName());
        // Labelled block: break configCamera skips the remaining flags but still opens the camera
        // below.
        configCamera:
        if (configService != null) {
            String autoFocus = configService.getConfig("DEVICES_USE_OLD_FOCUS");
            ScanLogger.debug2(logTag, "The device's autoFocus is " + autoFocus);
            // A flag is forwarded only when its value is exactly "YES".
            if (TextUtils.equals("YES", autoFocus)) {
                params.put("DEVICES_USE_OLD_FOCUS", autoFocus);
            }
            String swithContent = configService.getConfig("key_compatible_rotation");
            ScanLogger.debug2(logTag, "The switchContent is " + swithContent);
            if (!TextUtils.isEmpty(swithContent)) {
                try {
                    // Each value is read as an Integer, so {"a":90} gives a map of a to 90. If any
                    // value fails to convert, the exception is caught and no rotation map is
                    // added.
                    JSONObject switchJson = JSON.parseObject(swithContent);
                    if (switchJson == null) {
                        // skips the remaining camera configuration
                        break configCamera;
                    }
                    Map<String, Object> mapCfg = new HashMap<String, Object>();
                    Set<String> keys = switchJson.keySet();
                    for (String key : keys) {
                        mapCfg.put(key, switchJson.getInteger(key));
                    }
                    if (mapCfg.size() > 0) {
                        params.put("key_compatible_rotation", mapCfg);
                    }
                } catch (Exception e) {
                    ScanLogger.errorWithException(logTag, "Parse Camera Compatible Parameters Error", e);
                }
            }

            String doubleBuffer = configService.getConfig("scanDisableDoubleBuffer");
            ScanLogger.debug2(logTag, "isDoubleBufferEnabled: config=" + doubleBuffer);
            if (TextUtils.equals("YES", doubleBuffer)) {
                params.put("scanDisableDoubleBuffer", doubleBuffer);
            }

            String disableZoomString = configService.getConfig("key_disable_use_zoom");
            ScanLogger.debug2(logTag, "disableZoomString is " + disableZoomString);
            if (TextUtils.equals(disableZoomString, "YES")) {
                params.put("key_disable_use_zoom", disableZoomString);
            }
        }
        // params is empty when ConfigService is missing.
        cameraHandler.configAndOpenCamera(params);
        previewStartTime = System.currentTimeMillis();
        // Scanning is enabled right after the open request; previewStartTime marks that moment.
        scanService.setScanEnable(true);
    }

    @Override
    public void reconnectCamera() {
        if (scanService != null) {
            scanService.reconnectCamera();
        }
    }

    @Override
    public void setScanEnable(boolean enable) {
        if (scanService != null) {
            scanService.setScanEnable(enable);
        }
    }

    @Override
    public boolean isTorchOn() {
        if (scanService != null) {
            return scanService.isTorchOn();
        }
        return false;
    }

    @Override
    public void setTorch(boolean on) {
        if (scanService != null) {
            scanService.setTorch(on);
        }
    }

    @Override
    public Camera getCamera() {
        if (scanService != null) {
            return scanService.getCamera();
        }
        return null;
    }

    @Override
    public void enableCameraOpenWatcher(boolean enable) {
        if (scanService != null) {
            scanService.enableCameraOpenWatcher(enable);
        }
    }

    @Override
    public void setPreviewCallback() {
        if (scanService != null) {
            scanService.setPreviewCallback();
        }
    }

    @Override
    public void postInCameraHandler(Runnable runnable) {
        // Also requires the camera handler, since the runnable is posted to it.
        if (scanService != null && scanService.getCameraHandler() != null) {
            scanService.getCameraHandler().post(runnable, true);
        }
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        if (scanService != null && scanService.getCameraHandler() != null) {
            scanService.getCameraHandler().removeCallbacks(runnable);
        }
    }

    @Override
    public int getCameraOrientation() {
        if (scanService != null) {
            return scanService.getCameraDisplayOrientation();
        }
        // -1 signals that no service is available.
        return -1;
    }

    @Override
    public void hideTitleBar() {
        // The PageCallback UI hooks are forwarded to top view lifecycle methods with different
        // names; this pairing is what the top view receives.
        if (topView != null) {
            topView.onDestroyView();
        }
    }

    @Override
    public void showTitleBar() {
        if (topView != null) {
            topView.onStop();
        }
    }

    @Override
    public void hideBottomView() {
        if (topView != null) {
            topView.onShow();
            // onStart is called only when the torch is on.
            if (scanService != null && scanService.isTorchOn()) {
                topView.onStart();
            }
        }
    }

    @Override
    public void showBottomView() {
        if (topView != null) {
            topView.onHide();
        }
    }

    @Override
    public void setTabSwitchEnable(boolean enableTabSwitch) {
        if (topView != null) {
            topView.setBottomViewEnabled(enableTabSwitch);
        }
    }

    public BaseScanConfig getmScanConfigs() {
        return scanConfig;
    }

    public void setRouter(MaScanResultHandler router) {
        this.router = router;
    }

    @Override
    public void clearSceneId() {
        this.sceneId = null;
    }

    public boolean onBackPressed() {
        // Returns true, consuming the back press, when the top view reports isAutoFocusEnabled.
        if (topView != null && topView.isAutoFocusEnabled()) {
            return true;
        }
        return false;
    }

    public void setScanBeginTime() {
        this.scanBeginTime = System.currentTimeMillis();
    }

    public void restartScan(boolean restart, Bundle b) {
        // restart set to true overrides skipRestart; a start already in effect or an active top
        // view always blocks.
        if (scanStarted || (!restart && skipRestart) || topView.isActive()) {
            return;
        }
        // Cleared before the permission check, so even a call without permission unblocks later
        // onResume restarts.
        skipRestart = false;
        if (!hasCameraPermission) {
            return;
        }
        try {
            if (b != null) {
                // A sceneId present in the bundle replaces the stored one, including with null
                // when the key is absent.
                sceneId = b.getString("sceneId");
            }
            startScan();
            // A tab message is sent only with a coupon config and a selectedTab in the bundle.
            if (couponConfig != null && b != null) {
                if (b.getString("selectedTab") != null) {
                    topView.onMessage(b.getString("selectedTab"));
                }
            }
        } catch (Exception e) {
            ScanLogger.error2(logTag, "autoStartScan: Exception " + e.getMessage());
        }
    }

    /**
     * 场景码切换,BQC相机
     */
    public void setScanType(ScanType scanType, boolean force) {
        // For example, switching to the current type without force returns immediately; with force
        // it is applied again.
        if (!force && this.scanType == scanType) {
            return;
        }
        if (this.scanService == null) {
            return;
        }
        // Scanning is disabled right away; the type change and the re-enable are posted in that
        // order, so the engine is enabled only after the new type is set.
        this.scanHandler.disableScan();
        this.scanType = scanType;
        this.scanHandler.workHandler.post(new SetScanTypeRunnable(this.scanHandler, this.scanType));
        this.scanHandler.workHandler.post(new EnableScanRunnable(this.scanHandler));
    }

    public ScanType getScanType() {
        return scanType;
    }

    @Override
    public Bitmap getPreviewBitmap() {
        // Returns null once the activity is gone or finishing.
        if (previewView != null && activity != null && !activity.isFinishing()) {
            return previewView.getBitmap();
        }
        return null;
    }

    @Override
    public void quitApp() {
        // Requires an attached activity.
        ActivityApplication activityApplication = activity.getActivityApplication();
        activityApplication.destroy(null);
    }

    public InitParams getNecessaryElements() {
        InitParams data = new InitParams();
        // 传入相机预览的缩放比例，相对于1.0
        data.transformScale = previewScale;
        // 传入预览区域的视图
        data.previewView = previewView;
        // 传入相机对象
        data.camera = scanService.getCamera();
        if (!TextUtils.isEmpty(sceneId)) {
            Bundle b = new Bundle();
            b.putString("sceneId", sceneId);
            data.params = b;
        }
        return data;
    }

    @Override
    public void setOnCameraOpenListener(OnCameraOpenListener listener) {
        // Stored for the camera-open flow to read.
        cameraOpenListener = listener;
    }

    OnCameraOpenListener cameraOpenListener;

    @Override
    public void useBridge(PluginType type, PluginCallback callback, Object... objects) {
        if (pluginManager != null) {
            // A new plugin instance is created on each call and replaces any earlier one for the
            // same type in plugins, which onRequestPermissionsResult reads.
            Class pluginClass = (Class) pluginManager.pluginClasses.get(type);
            if (pluginClass != null) {
                try {
                    ScanPlugin plugin = (ScanPlugin) pluginClass.newInstance();
                    plugin.setCallback(callback);
                    pluginManager.plugins.put(type, plugin);
                    plugin.execute(pluginManager.host, objects);
                } catch (Exception e) {
                    // Instantiation or execution failures are logged and the plugin stays
                    // registered if the put already happened.
                    ScanLogger.errorWithException("PluginManager", e.getMessage(), e);
                }
            }
        }
    }

    @Override
    public void refocus() {
        if (scanService != null) {
            scanService.refocus();
        }
    }

    @Override
    public EngineCallback makeScanResultCallback(ScanType scanType) {
        // Only SCAN_MA gets a callback; every other type gets null.
        EngineCallback callback = null;
        if (scanType == ScanType.SCAN_MA) {
            callback = new ScanEventCallback(this);
        }
        return callback;
    }
}
