/*
 * Runs a camera code-scanning screen. It loads a scan configuration, gets the scan service from
 * the service locator, asks for camera permission, opens the camera preview and builds the overlay
 * view that carries the user interface. Two things gate configPreviewAndRecognitionEngine:
 * previewView, set in onViewCreated, and the bqcServiceSet flag. That method binds the display and
 * registers the recognition engine through EngineController. The flags autoStartPending,
 * scanSuccess and cameraPermissionGranted coordinate onCreate, the permission result, onResume,
 * restartScan and onPause, so that onResume does not start the camera again right after onCreate
 * or a permission grant has done so. Static helpers and small listener classes let outside
 * callbacks reach into fragment state, and most device methods forward to the scan service only
 * when it is non-null.
 */
package com.alipay.mobile.scan.ui;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.androidannotations.utils.PermissionUtils;
import com.alipay.android.phone.config.LowBlockingConfigService;
import com.alipay.mobile.bqcscanservice.BQCScanCallback;
import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.bqcscanservice.CameraHandler;
import com.alipay.mobile.scansdk.ui.APTextureView;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.bqcscanservice.plugin.PluginCallback;
import com.alipay.mobile.bqcscanservice.plugin.PluginType;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.mascanengine.MaScanType;
import com.alipay.mobile.scan.activity.BaseScanActivity;
import com.alipay.mobile.scan.app.ScanApplication;
import com.alipay.mobile.scan.arplatform.config.PageListener;
import com.alipay.mobile.scan.arplatform.service.BridgeBuilder;
import com.alipay.mobile.scan.arplatform.service.ScanBridge;
import com.alipay.mobile.scan.capture.main.MainCaptureActivity;
import com.alipay.mobile.scan.config.BaseScanConfig;
import com.alipay.mobile.scan.service.ABConfigManager;
import com.alipay.mobile.scan.ui.ma.MaScanTopView;
import com.alipay.mobile.scan.ui.ma.ScanMode;
import com.alipay.mobile.scan.ui.ma.ScanModeHolder;
import com.alipay.mobile.scan.ui.ma.ToolScanTopView;
import com.alipay.mobile.scan.util.LastLocationFinder;
import com.alipay.mobile.scan.util.MonitorReporter;
import com.alipay.mobile.scan.util.ScanBackgroundTasks;
import com.alipay.mobile.scan.util.ScanBqcNullLogTask;
import com.alipay.mobile.scan.util.ScanResumeReporter;
import com.alipay.mobile.scan.util.ScanSkipLogTask;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.mobile.scan.util.ZoomController;
import com.alipay.phone.scancode.config2.EngineConfig;
import com.alipay.phone.scancode.config2.EngineRegistry;
import com.alipay.phone.scancode.config2.IdRes;
import com.alipay.phone.scancode.config2.LayoutRes;
import com.alipay.phone.scancode.config2.ScanConfigImpl;
import com.alipay.phone.scancode.config2.StringRes;
import com.alipay.phone.scancode.model.GrayTorchKey;
import com.alipay.phone.scancode.model.ScanRectParameters;
import com.alipay.phone.scancode.engine.EngineController;
import com.alipay.phone.scancode.engine.ReleaseTask;
import com.alipay.phone.scancode.engine.ResultCallbackFactory;
import com.alipay.phone.scancode.engine.SetScanTypeTask;
import com.alipay.phone.scancode.info.ScanInfoHelper;
import com.alipay.phone.scancode.plugin.BasePlugin;
import com.alipay.phone.scancode.plugin.PluginRegistry;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public class BaseScanFragment extends Fragment implements PageListener.PageCallback, BridgeBuilder, ResultCallbackFactory {
    long lastStartTime;
    /**
     * Tab configuration read from scanConfig in afterSetContentView. It stays null unless
     * showOthers is true, and restartScan shows a tab tip only when it is non-null.
     */
    private String otherConfigs;
    private boolean showOthers; //是否展示其他业务tab
    private Bundle schemeParams;
    /**
     * Bridge service looked up in onCreate. This fragment registers itself as its builder there
     * and removes itself in onDestroy.
     */
    private ScanBridge scanBridge;
    /**
     * Created lazily by startContinueZoom. onDestroy clears the controller's fragment reference so
     * it no longer holds this fragment after destruction.
     */
    private ZoomController autoZoomOperator;

    /**
     * Static, so every instance shares it. onCreate resets it and maPlatformProduct to null, then
     * refills both from whichever scanConfig it chooses.
     */
    public static String birdNestEngineVersion;


    /**
     * Passed to cameraHandler.release in onPause and closeCamera; it starts at -1.
     */
    long cameraToken = -1;
    public static String maPlatformProduct;
    ViewGroup rootView;
    APTextureView previewView;
    BaseFragmentActivity activity;
    BQCScanService scanService;
    CameraHandler cameraHandler;
    /**
     * Set only through applyCameraToken. Together with previewView it gates
     * configPreviewAndRecognitionEngine.
     */
    boolean bqcServiceSet;
    /**
     * Overlay created by afterSetContentView during onViewCreated, so it is still null while
     * onCreate runs; methods that can run earlier check it first.
     */
    BaseScanTopView topView;
    /**
     * Created in onCreate when the scan service exists. onResume, openCamera and
     * configPreviewAndRecognitionEngine create it again if it is still null.
     */
    EngineController scanHandler;
    /**
     * Computed once by startPreviewUi and reused on every later call.
     */
    Rect scanRect;
    int previewWidth;
    int previewHeight;
    boolean fromDesktop;
    BaseScanConfig scanConfig;
    long scanStartTime;
    long previewStartTime;

    private String selectedTab;
    private ScanType scanType = ScanType.SCAN_MA;
    /**
     * The overlay receives this value only once, in afterSetContentView. setRouter therefore has
     * to run before the view is created for the overlay to see it.
     */
    private ScanResultHandler router;
    /**
     * The one dialog shown for a camera-open error or a denied permission. onPause dismisses it
     * only while the activity is finishing, but always drops the reference.
     */
    APNoticePopDialog noticeDialog = null;
    /**
     * True once onCreate or a camera permission grant has started scanning. While it is set,
     * onResume and restartScan skip their own start; onPause and closeCamera clear it.
     */
    private boolean autoStartPending = false;
    volatile boolean scanning = false;
    int resumeState = 0; //0 init  -1 pause   1 resume
    /**
     * Set by pauseScanning and cleared by resetScanSuccessState or restartScan. It blocks restarts
     * in onResume and in restartScan (unless ignore is passed), and it suppresses the
     * unlocated-scan timing record in onPause.
     */
    boolean scanSuccess = false;
    /**
     * Created in onCreate and set to null in onDestroy. After that, useBridge and request code 10
     * in onRequestPermissionsResult do nothing.
     */
    private PluginRegistry pluginManager;

    /**
     * Filled in onViewCreated from the platform status_bar_height dimension and passed to
     * getCropRect. It stays 0 when that resource is missing.
     */
    int statusBarHeight = 0;

    /**
     * afterSetContentView copies these entries into the overlay's arguments and casts each key and
     * value to String. A failing cast is caught by that method's try block.
     */
    private Map extraParams = new HashMap();

    private final String logTag = "BaseScanFragment";

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The cast assumes the host is a BaseFragmentActivity; any other activity type throws
        // ClassCastException here.
        activity = (BaseFragmentActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach. Methods such as getSourceId, quitApp and getPreviewBitmap check it
        // before use.
        activity = null;
    }

    /**
     * Binds the preview surface to the scan service and sets up the recognition engine, but only
     * once previewView exists and bqcServiceSet is true. A call made before both are ready does
     * nothing, so it must run again after the later of the two. setScanType is forced so the
     * engine type is pushed even when scanType still equals its initial SCAN_MA.
     */
    final void configPreviewAndRecognitionEngine() {
        Logger.d(logTag, "configPreviewAndRecognitionEngine(): mSurfaceView is null:"
                + (previewView == null) + ", bqcServiceSet:" + bqcServiceSet);
        if (previewView != null && bqcServiceSet) {
            scanService.setDisplay(previewView);
            cameraHandler.onSurfaceViewAvailable();
            if (scanHandler == null) {
                scanHandler = new EngineController();
                scanHandler.setService(scanService);
            }
            scanHandler.registerEngine(scanType);
            setScanType(scanType, true);
        }
    }

    /**
     * Only sets scanSuccess and always returns true. Once it is set, onResume, and restartScan
     * without ignore, will not start the camera again.
     */
    static boolean pauseScanning(BaseScanFragment fragment) {
        fragment.scanSuccess = true;
        return true;
    }

    /**
     * Marks the scan service as ready, which is the second condition
     * configPreviewAndRecognitionEngine waits for. Always returns true.
     */
    static boolean applyCameraToken(BaseScanFragment fragment) {
        fragment.bqcServiceSet = true;
        return true;
    }

    /**
     * Reads the preview view size, asks the overlay for a crop rectangle and hands that rectangle
     * to the scan service. The rectangle is computed only on the first call; later calls reuse
     * scanRect and pass it without the preview size. previewView, topView and scanService must all
     * be non-null.
     */
    static void startPreviewUi(BaseScanFragment fragment) {
        fragment.previewWidth = fragment.previewView.getWidth();
        fragment.previewHeight = fragment.previewView.getHeight();
        fragment.topView.prepareScanRect();
        if (fragment.scanRect == null) {
            fragment.scanRect = fragment.topView.getCropRect(fragment.scanService.getCamera(),
                    fragment.previewWidth, fragment.previewHeight, fragment.statusBarHeight);
            float cropWidth = fragment.topView.getCropWidth();
            Logger.d(fragment.logTag, "cropWidth: " + cropWidth);
            // On the first call a region is set only when the overlay reports a positive crop
            // width. Otherwise scanRect is stored, but the service receives no region until a
            // later call.
            if (cropWidth > 0.0F) {
                Logger.d(fragment.logTag, "bqcScanService.setScanRegion(scanRect):" + fragment.scanRect);
                // The float width is truncated for the controller message; a crop width of 600.7
                // is sent as 600.
                if (fragment.activity != null && fragment.activity instanceof BaseScanActivity) {
                    ((BaseScanActivity) fragment.activity).dispatchToController(GrayTorchKey.ScanRectSize,
                            new ScanRectParameters((int) cropWidth));
                }
                fragment.scanService.setScanRegion(fragment.scanRect,
                        new Point(fragment.previewWidth, fragment.previewHeight));
            }
        } else {
            fragment.scanService.setScanRegion(fragment.scanRect);
        }
    }

    /**
     * Shows the camera-open error dialog. It first puts the overlay into its scanning state, then
     * offers a help action and a dismiss action. Nothing happens when the activity is gone or
     * finishing.
     */
    static void onCameraClosed(BaseScanFragment fragment) {
        if (fragment.activity != null && !fragment.activity.isFinishing()) {
            fragment.topView.startScanning();
            Map map;
            if (fragment.scanConfig == null) {
                map = null;
            } else {
                map = fragment.scanConfig.getExtentionConfigs();
            }
            FragmentActivity activity = fragment.getActivity();
            String message;
            // Without an extension map the default camera_open_error string is used. When a map
            // exists, the message comes only from its ext_help_message entry.
            if (map == null) {
                message = fragment.getResources().getString(StringRes.camera_open_error);
            } else {
                message = (String) map.get("ext_help_message");
            }
            fragment.noticeDialog = new APNoticePopDialog(activity, null, message,
                    fragment.getResources().getString(StringRes.camera_error_help),
                    fragment.getResources().getString(StringRes.camera_error_i_know));
            fragment.noticeDialog.setCancelable(true);
            // Cancel, negative and positive actions each use their own listener holding this
            // fragment. The positive one also receives the extension map.
            fragment.noticeDialog.setOnCancelListener(new CancelDestroyListener(fragment));
            fragment.noticeDialog.setNegativeListener(new NegativeDestroyListener(fragment));
            fragment.noticeDialog.setPositiveListener(new HelpLinkClickListener(fragment, map));
            fragment.noticeDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d(logTag, "In onCreate()");
        super.onCreate(savedInstanceState);
        long onCreatetime = System.currentTimeMillis();
        if (activity != null) {
            ActivityApplication app = activity.getActivityApplication();
            if (app instanceof ScanApplication) {
                ScanApplication scanApplication = (ScanApplication) app;
                // The application's stored value is subtracted from the current time, so the field
                // now holds an elapsed span. For example, a stored 1000 with onCreate at 1350
                // leaves 350.
                scanApplication.mSuccessfulPreviewShowTime = onCreatetime
                        - scanApplication.mSuccessfulPreviewShowTime;
            }
        }

        // Reset here; every branch below then refills both from the config it settles on.
        maPlatformProduct = null;
        birdNestEngineVersion = null;
        // The registry is built with this fragment; useBridge later stores plugin instances in it.
        pluginManager = new PluginRegistry(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromDesktop = bundle.getBoolean("fromDesktop", false);
            selectedTab = bundle.getString("selectedTab");
            schemeParams = bundle.getBundle("schemeParams");
            String showOthersArgs = bundle.getString("showOthers");
            // Only the exact string "YES" enables the extra business tabs.
            showOthers = TextUtils.equals("YES", showOthersArgs);
            Logger.d(logTag, "The showBizTabs is "+showOthers);
        }

        // When the bridge service exists, this fragment becomes its builder until onDestroy
        // removes it.
        scanBridge = (ScanBridge) ServiceLocator.getInstance().getExternalService(ScanBridge.class.getName());
        if (scanBridge != null) {
            scanBridge.setBridgeBuilder(this);
        }

        //获取配置类
        if (TextUtils.equals(AlipayApplication.getInstance().getPackageName(), "com.eg.android.AlipayGphone")) {
            //读取配置
            scanConfig = new ScanConfigImpl(false);
            maPlatformProduct = scanConfig.getMaPlatformProduct();
            birdNestEngineVersion = scanConfig.getBirdNestEngineVersion();
        } else {
            // In any other host, the config class and its bundle name come from the manifest
            // meta-data keys ScanConfigClass and ScanConfigBundle. The bundle is loaded first so
            // that its class loader can find the class.
            boolean scanDefaultFlag = false;
            boolean configLoaded = false;
            if (activity != null) {
                try {
                    //从配置文件得到扫码配置类名称
                    ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                    String className = appInfo.metaData.getString("ScanConfigClass");
                    String bundleName = appInfo.metaData.getString("ScanConfigBundle");
                    Logger.d(logTag, "The scanClassName is "+ className + ", the bundleName is "+bundleName);
                    // Both names are required. If either is empty nothing is loaded, and the
                    // built-in config is used with the default flag off.
                    if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(bundleName)) {
                        AlipayApplication.getInstance().getMicroApplicationContext().loadBundle(bundleName);
                        //获取配置类
                        scanConfig = (BaseScanConfig) AlipayApplication.getInstance().getBundleContext()
                                .findClassLoaderByBundleName(bundleName).loadClass(className).newInstance();
                        //读取配置
                        maPlatformProduct = scanConfig.getMaPlatformProduct();
                        birdNestEngineVersion = scanConfig.getBirdNestEngineVersion();
                        Logger.d(logTag, "AppSchemeProtocol : " + scanConfig.getAppSchemeProtocol());
                        Logger.d(logTag, "MaPlat : " + scanConfig.getMaPlatformProduct());
                        Logger.d(logTag, "UiConfig : " + scanConfig.getUiConfigJson());
                        Logger.d(logTag, "OtherConfig : " + scanConfig.getOtherConfigs());
                        configLoaded = true;
                    }
                } catch (Exception e) {
                    Logger.e(logTag, "获取配置bundle失败:" + e.getMessage());
                    // Any failure during lookup, bundle loading or instantiation falls back to the
                    // built-in config with the default flag on. This includes absent meta-data,
                    // where metaData is null and the getString call throws.
                    scanDefaultFlag = true;
                }
            }
            // Reached when the activity is null, a name is empty, or loading failed.
            if (!configLoaded) {
                scanConfig = new ScanConfigImpl(scanDefaultFlag);
                maPlatformProduct = scanConfig.getMaPlatformProduct();
                birdNestEngineVersion = scanConfig.getBirdNestEngineVersion();
            }
        }

        scanService = (BQCScanService) ServiceLocator.getInstance().getExternalService(BQCScanService.class.getName());
        // Nothing can work without the scan service. A log task is queued and the activity
        // finished, and cameraHandler stays null.
        if (scanService == null) {
            BackgroundExecutor.execute(new ScanBqcNullLogTask());
            Logger.d(logTag, "The BQCService is null, finish activity");
            if (activity != null) {
                activity.finish();
            }
        } else {
            cameraHandler = scanService.getCameraHandler();
            scanHandler = new EngineController();
            scanHandler.setService(scanService);

            Logger.d(logTag, "check permission");
            // Request code 1 is matched in onRequestPermissionsResult, which starts scanning once
            // the user grants the camera.
            cameraPermissionGranted = PermissionUtils.hasSelfPermissions(getActivity(), "android.permission.CAMERA");
            if (!cameraPermissionGranted) {
                requestPermissions(new String[]{ "android.permission.CAMERA"}, 1);
            } else {
                // Set before startScanning so the onResume that follows onCreate does not start
                // the camera a second time. topView is still null at this point, so startScanning
                // skips setupView.
                autoStartPending = true;
                try {
                    startScanning();
                } catch (Exception e) {
                    Logger.e(logTag, "autoStartScan: Exception "+e.getMessage());
                }
            }

            // The controller is started only for BaseScanActivity hosts; onDestroy calls
            // startController again only for MainCaptureActivity hosts.
            if (activity != null && activity instanceof BaseScanActivity) {
                BaseScanActivity baseScanActivity = (BaseScanActivity) activity;
                baseScanActivity.startController(GrayTorchKey.ScanRectSize);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated only on the first call; later calls return the same view instance.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(LayoutRes.fragment_base_scan, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        Logger.d(logTag, "BaseScanFragment onDestroy");
        super.onDestroy();
        // Clearing the registry reference makes later useBridge calls and plugin permission
        // results do nothing.
        pluginManager = null;
        if (autoZoomOperator != null) {
            autoZoomOperator.fragment = null;
        }
        // The release task is queued on the controller's handler before its thread is asked to
        // quit, so the task is already waiting in the queue when quitSafely is called.
        if (scanHandler != null) {
            EngineController controller = scanHandler;
            controller.handler.post(new ReleaseTask(controller));
            Logger.d("ScanHandler", "in destroy");
            controller.thread.quitSafely();
            Logger.d("ScanHandler", "out destroy");
        }
        if (topView != null) {
            topView.stopScanning();
        }
        if (scanBridge != null) {
            scanBridge.removeBridgeBuilder(this);
        }
        // Clears the static back-reference that onViewCreated set, so the registry no longer holds
        // this fragment.
        EngineRegistry.fragment = null;
        ScanInfoHelper.clear(getActivity());

        if (activity != null && activity instanceof MainCaptureActivity) {
            MainCaptureActivity baseScanActivity = (MainCaptureActivity) activity;
            baseScanActivity.startController(GrayTorchKey.ScanRectSize);
        }

    }

    /**
     * Shared start path for onCreate, the permission grant, onResume and restartScan. It resets
     * the overlay if one exists, initialises the camera handler with the camera callback and the
     * engine controller with this fragment as result-callback factory, then opens the camera. It
     * needs cameraHandler and scanHandler, so it throws when the scan service was missing; each of
     * those callers wraps it in a try block.
     */
    final void startScanning() {
        if (topView != null) {
            topView.setupView();
        }

        Logger.d(logTag, "start cameraScanHandler.init()" + this + "," + scanCallback);
        cameraHandler.init(activity, scanCallback);
        scanHandler.init(activity, this);
        startPreview();
    }

    /**
     * The camera is opened and scanning is enabled in every case. Rotation and focus keys are
     * passed only when they are non-empty.
     */
    public void startPreview() {
        Map<String, Object> params = new HashMap<String, Object>();
        LowBlockingConfigService configService = (LowBlockingConfigService) ServiceLocator.getInstance().getExternalService(LowBlockingConfigService.class.getName());
        // Without the config service no keys are added and the camera opens with an empty map. A/B
        // camera parameters are also read only inside this branch.
        if (null != configService) {
            String key_comp_rotation = configService.getConfig("android-phone-wallet-scan", "key_compatible_rotation");
            if (!TextUtils.isEmpty(key_comp_rotation)) {
                params.put("key_compatible_rotation", key_comp_rotation);
            }
            String key_cont_focus = configService.getConfig("android-phone-wallet-scan", "key_continuous_focus_model");
            if (!TextUtils.isEmpty(key_cont_focus)) {
                params.put("key_continuous_focus_model", key_cont_focus);
            }

            Map abConfigs = ABConfigManager.getInstance().getAbConfigs(ABConfigManager.ABConfigRole.CAMERA);
            if (abConfigs != null) {
                params.put("key_ab_camera_params", abConfigs);
            }
        }
        cameraHandler.configAndOpenCamera(params);
        // Recorded right after the open request returns.
        previewStartTime = System.currentTimeMillis();
        Logger.d(logTag, "startPreview()");
        scanService.setScanEnable(true);
    }





    /**
     * Does nothing unless camera permission was granted, so a camera that was never opened is not
     * closed. Disabling scan needs scanHandler.
     */
    private void releaseCamera() {
        if (cameraPermissionGranted) {
            cameraHandler.closeCamera();
            setScanEnable(false);
            if (topView != null) {
                topView.release();
            }
        }
    }

    /**
     * Builds the overlay. It writes the UI config, tab config, extra parameters, selected tab,
     * scheme parameters and the service's first-setup flag into the fragment's own arguments, or
     * into a fresh Bundle when there are none. It then picks the overlay class from
     * key_ma_ui_type, attaches it full-size to rootView, and wires the router, controller callback
     * and config. onViewCreated calls it after configPreviewAndRecognitionEngine.
     */
    public void afterSetContentView() {
        ScanModeHolder modeHolder = new ScanModeHolder();
        Bundle bundle = getArguments();
        if(bundle == null){
            bundle = new Bundle();
        }
        // An exception anywhere in this copying is logged, and the overlay is still created with
        // whatever was copied so far.
        try {
            bundle.putString("SCAN_CONFIG_DATA", scanConfig.getUiConfigJson());
            otherConfigs = scanConfig.getOtherConfigs();
            // The tab config is passed on only when showOthers is true; otherwise CONFIG_DATA is
            // stored as null.
            if(!showOthers){
                otherConfigs = null;
            }
            bundle.putString("CONFIG_DATA", otherConfigs);

            //将extras中的参数传给topview
            Set set = extraParams.keySet();
            for (Object obj : set) {
                String key = (String) obj;
                String value = (String) extraParams.get(key);
                bundle.putString(key, value);
            }
            if(!TextUtils.isEmpty(selectedTab)){
                bundle.putString("selectedTab", selectedTab);
            }
            if(schemeParams != null){
                bundle.putBundle("schemeParams", schemeParams);
            }
            if(scanService != null){
                bundle.putBoolean("bqcservice_first_setup", scanService.getFirstSetup());
            }
        }catch (Exception e){
            Logger.e(logTag, e.getMessage(), e);
        }
        if (bundle != null) {
            final String mode = bundle.getString("key_ma_ui_type");
            // QR and BAR select ToolScanTopView and every other mode gets MaScanTopView. An absent
            // or empty key keeps the holder's default mode.
            if (!TextUtils.isEmpty(mode)) {
                modeHolder.mode = ScanMode.fromKey(mode);
            }
        }
        BaseScanTopView view;
        switch (modeHolder.mode){
            case QR:
            case BAR:
                view = new ToolScanTopView(activity, this);
                break;
            default:
                view = new MaScanTopView(activity, null, this);
                break;
        }
        view.handleBundle(bundle); //传参数进去
        topView = view;
        rootView.addView(topView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // setupView runs here on creation and again in startScanning on each start.
        topView.setupView();
        topView.setRouter(router);
        topView.setTopViewCallback(topViewCallback);
        topView.setScanConfig(scanConfig);
    }

    /**
     * Drops the scheme parameters, so getNecessaryElements no longer passes them to page
     * listeners.
     */
    public void clearSceneId() {
        schemeParams = null;
    }

    @Override
    public void onPause() {
        Logger.d(logTag, "BaseScanFragment: onPause()");
        super.onPause();
        // resumeState -1 marks the paused state. Clearing autoStartPending lets the next onResume
        // start the camera again.
        resumeState = -1;
        autoStartPending = false;
        scanning = false;
        final ActivityApplication app = activity.getActivityApplication();
        final long onPausetime = System.currentTimeMillis();
        // The timing record and skip log are written only for an unsuccessful scan in controller
        // mode 0 on the first tab. Example: scanBeginTime 10000 and a pause at 14500 give 4500 ms,
        // used both as the unlocated time and as the logged flow.
        if (!scanSuccess && topView != null && topViewCallback != null && topViewCallback.getMode() == 0
                && topView.getCurTabIndex() == 0 && activity != null && app instanceof ScanApplication) {
            ScanApplication scanApplication = (ScanApplication) app;
            scanApplication.mSuccessfulUnLocateShowScanTime = onPausetime - scanBeginTime;
            ScanBackgroundTasks.submitTimingRecord(scanApplication.mPageCreateCost, scanApplication.mPageResumeCost,
                    scanApplication.mSuccessfulUnLocateShowScanTime, false);
            //记录日志信息
            String spaceInfo = LastLocationFinder.getLastLocationJson();
            long flows = onPausetime - scanBeginTime;
            BackgroundExecutor.execute(new ScanSkipLogTask(spaceInfo, flows));
        }
        // releaseCamera closes the camera only when permission was granted. The token release
        // below still needs a non-null scan service.
        releaseCamera();
        if (activity != null && activity.isFinishing() && noticeDialog != null && noticeDialog.isShowing()) {
            try {
                noticeDialog.dismiss();
            } catch (Exception e) {
                Logger.e(logTag, "noticeDlg dismiss exception: " + e.getMessage());
            }
        }
        noticeDialog = null;

        if (scanService != null) {
            cameraHandler.release(cameraToken);
        }
        scanHandler.flush();
        if (topView != null) {
            topView.onResume();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 10 belongs to the PermissionPlugin instance that useBridge last stored.
        // Request code 1 is the camera request made in onCreate.
        if(requestCode == 10){
            if(pluginManager != null){
                PluginRegistry registry = pluginManager;
                BasePlugin plugin = (BasePlugin) registry.instances.get(PluginType.PermissionPlugin);
                if (plugin != null) {
                    plugin.handleResult(new Object[]{permissions, grantResults});
                }
            }
        }else if(requestCode == 1 && permissions != null && grantResults != null){
            // The index is bounded by both arrays, and the loop stops at the first camera entry.
            for(int i=0; i<permissions.length && i<grantResults.length; i++){
                String permission = permissions[i];
                if(TextUtils.equals(permission, "android.permission.CAMERA")){
                    // 0 is PackageManager.PERMISSION_GRANTED.
                    if(grantResults[i] == 0){
                        // Setting autoStartPending keeps the onResume that follows the permission
                        // dialog from starting the camera a second time.
                        autoStartPending = true;
                        cameraPermissionGranted = true;
                        try {
                            startScanning();
                        } catch (Exception e) {
                            Logger.e(logTag, "autoStartScan: Exception "+e.getMessage());
                        }
                    }else{
                        // On denial the overlay is still put into its scanning state and a monitor
                        // event is reported. Then a non-cancelable dialog is shown whose only
                        // button exits through ExitClickListener.
                        Logger.d(logTag, "showDeniedForCamera");
                        cameraPermissionGranted = false;
                        if(topView != null){
                            topView.startScanning();
                        }
                        //监控：没有相机许可
                        MonitorReporter.reportCameraNoPermission();
                        if(activity != null && !activity.isFinishing()) {
                            noticeDialog = new APNoticePopDialog(getActivity(), "", getResources().getString(StringRes.camera_no_permission), getResources().getString(StringRes.confirm), null);
                            noticeDialog.setCancelable(false);
                            noticeDialog.setPositiveListener(new ExitClickListener(this));
                            noticeDialog.show();
                        }
                    }
                    break;
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeState 1 marks the resumed state.
        resumeState = 1;
        if (scanHandler == null) {
            scanHandler = new EngineController();
            scanHandler.setService(scanService);
        }
        // Restarts only when no start is pending from onCreate or a permission grant, no code has
        // been found, and the overlay is not active. A controller mode of -1 is first reset to 0.
        if (!autoStartPending && !scanSuccess && !topView.isActive()) {
            long onResumetime = System.currentTimeMillis();
            if(topViewCallback != null && topViewCallback.getMode() == -1){
                topViewCallback.setMode(0);
            }
            if (cameraPermissionGranted) {
                try {
                    ActivityApplication app = activity.getActivityApplication();
                    if (app instanceof ScanApplication) {
                        ScanApplication scanApplication = (ScanApplication) app;
                        // Unlike onCreate, this stores the absolute resume time rather than a
                        // difference.
                        scanApplication.mSuccessfulPreviewShowTime = onResumetime;
                    }

                    startScanning();
                } catch (Exception e) {
                    Logger.e(logTag, "autoStartScan: Exception " + e.getMessage());
                }
            }
        }

        if (topView != null) {
            topView.onPause();
        }

        // Reports the time from page creation to this resume. A creation time of 0 or less is
        // reported with duration -1. Example: created at 5000 and resumed at 5800 gives 800.
        if (activity instanceof MainCaptureActivity) {
            MainCaptureActivity captureActivity = (MainCaptureActivity) activity;
            ActivityApplication application = captureActivity.getActivityApplication();
            if (application instanceof ScanApplication) {
                long onCreateTime = ((ScanApplication) application).mScanPageCreateTime;
                long onResumeTime = System.currentTimeMillis();
                long duration = (onCreateTime >0 ? onResumeTime - onCreateTime : -1);
                BackgroundExecutor.execute(new ScanResumeReporter(onCreateTime, duration));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // previewView must be set before configPreviewAndRecognitionEngine, which checks it.
        previewView = (APTextureView) rootView.findViewById(IdRes.surfaceView);
        EngineRegistry.fragment = this;
        // The static registry is rebuilt on every view creation. The MA engine class comes from
        // MaScanEngineService and is added first; an AR engine described as JSON is then parsed
        // into a second EngineConfig.
        EngineRegistry.engines = new ArrayList<EngineConfig>();
        MaScanEngineService service = (MaScanEngineService) ServiceLocator.getInstance().getService(MaScanEngineService.class.getName());
        EngineConfig config = new EngineConfig();
        config.engineType = ScanType.SCAN_MA.getCode();
        config.engineClass = service.getEngineClazz();
        config.pageListener = null;
        EngineRegistry.engines.add(config);
        JSONArray engines = new JSONArray();
        JSONObject ar = new JSONObject();
        ar.put("engineType", ScanType.SCAN_AR.getCode());
        ar.put("engineClass", "com.alipay.mobile.scan.arplatform.app.scan.A3DScanEngine");
        ar.put("pageListenerClass", "com.alipay.mobile.scan.arplatform.app.render.A3DArRender");
        engines.add(ar);
        if (!engines.isEmpty()) {
            for (int i = 0; i < engines.size(); i++) {
                JSONObject jo = engines.getJSONObject(i);
                EngineConfig engineConfig = new EngineConfig().parse(jo);
                EngineRegistry.engines.add(engineConfig);
            }
        }
        // Engine setup runs before the overlay is built. statusBarHeight is set last, so it only
        // affects crop rectangles computed after this method returns.
        configPreviewAndRecognitionEngine();
        afterSetContentView();
        // getIdentifier returns 0 when the resource does not exist, which leaves statusBarHeight
        // at 0.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(identifier);
        }

    }

    /**
     * Returns the activity's hint text when the activity is a ScanResultHandler, otherwise an
     * empty string.
     */
    public String getSourceId(){
        if(activity == null) {
            return "";
        }else if(activity instanceof ScanResultHandler){
            return ((ScanResultHandler)activity).getHintText();
        }
        return "";
    }

    /**
     * Returns -1 when there is no scan service.
     */
    public int getCameraOrientation(){
        if(null != scanService){
            return scanService.getCameraDisplayOrientation();
        }
        return -1;
    }

    public BaseScanConfig getmScanConfigs() {
        return scanConfig;
    }

    /**
     * Destroys the whole activity application, not just this fragment.
     */
    public void quitApp() {
        if (activity != null) {
            ActivityApplication app = activity.getActivityApplication();
            app.destroy(null);
        }
    }

    /**
     * Returns the overlay's isSupported answer, or false when there is no overlay.
     */
    public boolean onBackPressed() {
        boolean supportBack = false;
        if (topView != null) {
            supportBack = topView.isSupported();
        }
        return supportBack;
    }

    /**
     * The reset is posted to the UI thread, and only for a MaScanTopView overlay while the
     * activity is alive.
     */
    public void onCameraPreviewShow() {
        if (topView != null && topView instanceof MaScanTopView && activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new ScanTopViewResetTask(this));
        }
    }

    /**
     * Stores the arcode id as the new scheme parameters, then selects tab index 1 through the
     * overlay's tab listener when one is set.
     */
    public void switchToARTab(MaScanType scanType, String arcodeId) {
        Bundle bundle = new Bundle();
        bundle.putString("arcodeId", arcodeId);
        schemeParams = bundle;
        if (topView != null && topView instanceof MaScanTopView) {
            MaScanTopView maScanTopView = (MaScanTopView)topView;
            if (maScanTopView.tabClickListener != null) {
                maScanTopView.tabClickListener.onTabSelected(1);
            }
        }
    }

    public void setTorch(boolean flag) {
        if (scanService != null) {
            scanService.setTorch(flag);
        }
    }

    /**
     * Nothing is posted, and nothing removed below, when the service or its camera handler is
     * absent.
     */
    public void postInCameraHandler(Runnable runnable) {
        if (scanService != null && scanService.getCameraHandler() != null) {
            scanService.getCameraHandler().post(runnable, true);
        }
    }

    public void removeCallbacks(Runnable runnable) {
        if (scanService != null && scanService.getCameraHandler() != null) {
            scanService.getCameraHandler().removeCallbacks(runnable);
        }
    }

    public void setZoom(int factor) {
        if (scanService != null) {
            scanService.setZoom(factor);
        }
    }

    /**
     * Passes Integer.MIN_VALUE to setZoom instead of a zoom factor; how that value is handled is
     * up to the scan service.
     */
    public void revertZoom() {
        if (scanService != null) {
            scanService.setZoom(Integer.MIN_VALUE);
        }
    }

    /**
     * Toggles continuous zoom on a single ZoomController. A non-negative rate while idle sets
     * zooming and schedules the first step at index 0. A negative rate, or any call while zooming
     * is already set, only clears zooming. Example: rate 5 when idle starts at step 0 with rate 5;
     * a second call with 5 clears zooming.
     */
    public void startContinueZoom(int rate) {
        if (activity != null && !activity.isFinishing()) {
            if (autoZoomOperator == null) {
                autoZoomOperator = new ZoomController(this);
            }
            ZoomController operator = autoZoomOperator;
            float zoomRate = rate;
            Logger.d("AutoZoomOperator", "startAutoZoom : rate is " + zoomRate + ", curIndex is 0");
            if (!(zoomRate < 0.0F) && !operator.zooming) {
                operator.zooming = true;
                operator.scheduleZoomStep(0, (int) zoomRate);
            } else {
                operator.zooming = false;
            }
        }
    }

    public boolean isTorchOn() {
        if (scanService != null) {
            return scanService.isTorchOn();
        }
        return false;
    }

    /**
     * Requires scanHandler; true calls enableScan and false calls disableScan.
     */
    public void setScanEnable(boolean enable) {
        if (enable) {
            scanHandler.enableScan();
        } else {
            scanHandler.disableScan();
        }
    }

    /**
     * Changes the engine type only when forced or when the type differs, and only with a scan
     * service present. Scanning is disabled, the type stored, the switch queued on the
     * controller's handler and scanning re-enabled. The switch itself runs later on that handler.
     */
    public void setScanType(ScanType scanType, boolean force) {
        if ((force || this.scanType != scanType) && scanService != null) {
            scanHandler.disableScan();
            this.scanType = scanType;
            EngineController controller = scanHandler;
            controller.handler.post(new SetScanTypeTask(controller, this.scanType));
            scanHandler.enableScan();
        }
    }

    public ScanType getScanType() {
        return scanType;
    }

    /**
     * Gives page listeners the preview view, the camera and a scale of 1. params.params is set
     * only when scheme parameters exist, and scanService must be non-null.
     */
    public PageListener.InitParams getNecessaryElements() {
        PageListener.InitParams params = new PageListener.InitParams();
        params.transformScale = 1f;
        params.previewView = previewView;
        params.camera = scanService.getCamera();
        Bundle bundle = new Bundle();
        if (schemeParams != null) {
            bundle.putBundle("schemeParams", schemeParams);
            params.params = bundle;
        }
        return params;
    }

    /**
     * This getter and the two below return -1 when the service is missing or the camera parameter
     * is absent. They also return -1 when the stored value is not an Integer, because the
     * ClassCastException is caught and logged.
     */
    public int getPreviewWidth() {
        int value = -1;
        if(scanService == null){
            return value;
        }
        Object v = scanService.getCameraParam("Preview_Width");
        if(v == null){
            return value;
        }
        try{
            value = (Integer) v;
        }catch (Exception e){
            Logger.d(logTag, "getFrameGap() : "+e.getMessage());
        }
        return value;
    }

    public int getPreviewHeight() {
        int value = -1;
        if(scanService == null){
            return value;
        }
        Object v = scanService.getCameraParam("Preview_Height");
        if(v == null){
            return value;
        }
        try{
            value = (Integer) v;
        }catch (Exception e){
            Logger.d(logTag, "getFrameGap() : "+e.getMessage());
        }
        return value;
    }

    public int getFrameGap() {
        int value = -1;
        if(scanService == null){
            return value;
        }
        Object v = scanService.getCameraParam("Frame_Gap");
        if(v == null){
            return value;
        }
        try{
            value = (Integer) v;
        }catch (Exception e){
            Logger.d(logTag, "getFrameGap() : "+e.getMessage());
        }
        return value;
    }

    /**
     * Returns null when there is no scan service.
     */
    public Camera getCamera() {
        if(scanService == null){
            return null;
        }
        return scanService.getCamera();
    }

    /**
     * Same sequence as startScanning without the overlay reset, and it also records the open time.
     * It does nothing without camera permission.
     */
    public void openCamera(Observer observer) {
        if (scanHandler == null) {
            scanHandler = new EngineController();
            scanHandler.setService(scanService);
        }
        long onResumetime = System.currentTimeMillis();
        if (cameraPermissionGranted) {
            try {
                ActivityApplication app = activity.getActivityApplication();
                if (app instanceof ScanApplication) {
                    ScanApplication scanApplication = (ScanApplication) app;
                    scanApplication.mSuccessfulPreviewShowTime = onResumetime;
                }

                cameraHandler.init(activity, scanCallback);
                scanHandler.init(activity, this);
                startPreview();
            } catch (Exception e) {
                Logger.e(logTag, "autoStartScan: Exception "+e.getMessage());
            }
        }
    }

    /**
     * Repeats the release part of onPause and clears autoStartPending, so a later onResume can
     * start the camera again.
     */
    public void closeCamera(Observer observer) {
        autoStartPending = false;
        releaseCamera();
        if (scanService != null) {
            cameraHandler.release(cameraToken);
        }
        scanHandler.flush();
    }

    public void setPreviewCallback() {
        if (scanService != null) {
            scanService.setPreviewCallback();
        }
    }

    public void stopAutoFocus() {
        if (scanService != null) {
            scanService.stopAutoFocus();
        }
    }

    /**
     * Returns null when the preview view or activity is gone, or when the activity is finishing.
     */
    public Bitmap getPreviewBitmap() {
        Bitmap bitmap = null;
        if (previewView != null && activity != null && !activity.isFinishing()) {
            bitmap = previewView.getBitmap();
        }
        return bitmap;
    }

    public void refocus() {
        if (scanService != null) {
            scanService.refocus();
        }
    }

    public void reconnectCamera() {
        if (scanService != null) {
            scanService.reconnectCamera();
        }
    }

    public void enableCameraOpenWatcher(boolean uninitedOnly) {
        if (scanService != null) {
            scanService.enableCameraOpenWatcher(uninitedOnly);
        }
    }

    public void setCameraCallback(PageListener.CameraCallback callback) {
        this.cameraCallback = callback;
    }
    PageListener.CameraCallback cameraCallback;
    /**
     * Both helpers hold this fragment. topViewCallback goes to the overlay and supplies the mode
     * checked in onPause and onResume; scanCallback is handed to cameraHandler.init.
     */
    private ScanController topViewCallback = new ScanControlImpl(this);
    private BQCScanCallback scanCallback = new CameraCallbackImpl(this);

    public BaseScanFragment() {
    }

    public void setRouter(ScanResultHandler scanRouterHandler) {
        this.router = scanRouterHandler;
    }

    /**
     * Set by setScanBeginTime. onPause subtracts it to get the unlocated scan duration, so a pause
     * before any call measures from 0.
     */
    long scanBeginTime;
    public void setScanBeginTime() {
        this.scanBeginTime = System.currentTimeMillis();
    }

    /**
     * Clearing the flag lets onResume and restartScan start scanning again.
     */
    public void resetScanSuccessState() {
        scanSuccess = false;
    }

    /**
     * ignore bypasses the scanSuccess check; the other guards match onResume. When extras are
     * given, schemeParams is replaced by their schemeParams entry, which may be null, before
     * startScanning. The tab tip is shown only when other tabs are configured and extras name a
     * selected tab.
     */
    public void restartScan(boolean ignore, Bundle extras) {
        if (!autoStartPending && (ignore || !scanSuccess) && !topView.isActive()) {
            scanSuccess = false;
            if (cameraPermissionGranted) {
                try {
                    if (extras != null) {
                        schemeParams = extras.getBundle("schemeParams");
                    }
                    startScanning();
                    if (otherConfigs != null && extras != null && extras.getString("selectedTab") != null) {
                        topView.showTip(extras.getString("selectedTab"));
                    }
                } catch (Exception e) {
                    Logger.e(logTag, "autoStartScan: Exception "+e.getMessage());
                }
            }
        }
    }


    /**
     * Set in onCreate from the permission check and updated by the camera permission result.
     * onResume, restartScan, openCamera and releaseCamera act only when it is true.
     */
    private boolean cameraPermissionGranted = false;

    /**
     * View changes belong on the main thread, so calls from other threads are posted to the
     * overlay.
     */
    public void setTabSwitchEnable(final boolean enable) {
        if (topView == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            topView.setBottomViewEnabled(enable);
        } else {
            topView.post(new BottomViewEnabler(this, enable));
        }
    }

    /**
     * Only the MA engine gets a result callback; every other type receives null.
     */
    public BQCScanEngine.EngineCallback makeScanResultCallback(ScanType scanType){
        if(scanType == ScanType.SCAN_MA){
            return new ScanFragmentCallback(this);
        }
        return null;
    }

    /**
     * Forwards to the overlay's onFlashOff; does nothing without an overlay.
     */
    public void showTitleBar() {
        if (this.topView != null) {
            this.topView.onFlashOff();
        }
    }


    /**
     * Forwards to the overlay's onScanStop; does nothing without an overlay.
     */
    public void showBottomView() {
        if (this.topView != null) {
            this.topView.onScanStop();
        }

    }

    /**
     * Forwards to the overlay's onCameraError; does nothing without an overlay.
     */
    public void hideTitleBar() {
        if (this.topView != null) {
            this.topView.onCameraError();
        }
    }

    public void hideBottomView() {
        if (this.topView != null) {
            this.topView.onScanStart2();
            // onCameraOpened is also called, but only while the torch is on.
            if (this.scanService != null && scanService.isTorchOn()) {
                this.topView.onCameraOpened();
            }
        }
    }

    /**
     * Registers an engine only when it differs from the current scanType and the service reports
     * it as not yet registered.
     */
    public void registerEngine(ScanType engineType) {
        if(scanService != null && scanType != engineType){
            if(!scanService.checkEngineRegister(engineType.getCode())){
                scanHandler.registerEngine(engineType);
            }
        }
    }

    /**
     * Creates a fresh plugin by reflection on each call, replacing any earlier instance of that
     * type in the registry. That stored instance is what onRequestPermissionsResult reaches for
     * request code 10. Unknown types do nothing, and reflection or execution errors are logged and
     * dropped.
     */
    public void useBridge(PluginType type, PluginCallback callback, Object... args) {
        if (pluginManager != null) {
            PluginRegistry registry = pluginManager;
            Class pluginClass = (Class) registry.pluginClasses.get(type);
            if (pluginClass != null) {
                try {
                    BasePlugin plugin = (BasePlugin) pluginClass.newInstance();
                    plugin.setCallback(callback);
                    registry.instances.put(type, plugin);
                    plugin.execute(registry.fragment, args);
                } catch (Exception e) {
                    Logger.e("PluginManager", e.getMessage());
                }
            }
        }
    }

}
