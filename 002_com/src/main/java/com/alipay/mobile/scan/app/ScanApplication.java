/*
 * Micro-app entry for scanning. onCreate stores the launch bundle, initialises the service locator
 * and AB config, and queues the IoT, rs and BLE background tasks. onStart and onRestart route the
 * stored bundle through dispatchLaunchIntent, which records launch timing, reports the boot, and
 * picks the target page from actionType and the code fields. The main capture page is the default,
 * and it may pre-open the camera. onStop and onDestroy clear the running flag, and onDestroy also
 * releases the service cache, AB config, camera and BLE scanner.
 */
package com.alipay.mobile.scan.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.binarize.BinarizeUtils;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.performance.PerformanceSceneHelper;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.scan.capture.main.MainCaptureActivity;
import com.alipay.mobile.scan.as.router.ARCodeRouteActivity;
import com.alipay.mobile.scan.as.router.CodeRouteActivity;
import com.alipay.mobile.scan.as.router.SdkCodeRouteActivity;
import com.alipay.mobile.scan.as.shortcut.ShortCutActivity;
import com.alipay.mobile.scan.tool.ToolsCaptureActivity;
import com.alipay.mobile.scan.service.ABConfigManager;
import com.alipay.mobile.scan.util.IotSwitchRecorder;
import com.alipay.mobile.scan.util.ScanBootReporter;
import com.alipay.mobile.scan.util.PerformanceTracker;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.phone.scancode.ble.BleManager;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class ScanApplication extends ActivityApplication {

    private BQCScanService cameraService;

    @Override
    protected void onCreate(Bundle b) {
        // The bundle is kept so that onStart can dispatch with the launch parameters received
        // here.
        savedBundle = b;
        ServiceLocator.getInstance().init();
        ABConfigManager.getInstance();

        BackgroundExecutor.execute(new IotSwitchRecorder());
        if (BinarizeUtils.supportRsBinarize()) {
            BackgroundExecutor.execute(new RsInitExceptionChecker(ScanApplication.this));
        }
        BackgroundExecutor.execute(new BleScanStarter(ScanApplication.this));
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onDestroy(Bundle b) {
        // running is cleared here and in onStop, and it is set only when a launch is dispatched.
        ScanApplication.running = false;

        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        if (serviceLocator.serviceCache != null) serviceLocator.serviceCache.clear();
        ServiceLocator.instance = null;
        ABConfigManager.getInstance().close();

        if (cameraService != null) {
            // cameraService is non-null only when dispatchLaunchIntent pre-opened the camera. It
            // is closed only when the main capture page is not on top, which leaves the camera
            // open for that page.
            if (!(getTopActivity() instanceof MainCaptureActivity)) {
                cameraService.postCloseCamera();
            }
        }

        PerformanceSceneHelper.exitScan();

        // bleScanEnabled is true only after BleScanStarter ran with the switch on, so scanning is
        // stopped and the manager released only in that case.
        if (bleScanEnabled) {
            BleManager bleManager = BleManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
            Logger.d("BleManager", "stopScanCode");
            bleManager.scanner.stopScan();
            BleManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
            BleManager.release();
        }
    }

    @Override
    protected void onRestart(Bundle b) {
        // The stored bundle is replaced, so the new launch parameters are the ones dispatched and
        // the ones a later onStart reuses.
        savedBundle = b;
        dispatchLaunchIntent(savedBundle);
    }

    @Override
    protected void onStart() {
        dispatchLaunchIntent(savedBundle);
    }

    @Override
    protected void onStop() {
        ScanApplication.running = false;
    }

    /**
     * Shared by onCreate, onRestart and onStart. dispatchLaunchIntent may add qrcode or showOthers
     * to this same object, and those keys remain for later dispatches.
     */
    private Bundle savedBundle;
    public static boolean running = false;
    /**
     * Written by BleScanStarter on a background thread, and stays false if that task has not run.
     */
    boolean bleScanEnabled = false;
    public long startTime, resumeTime, launchTime, dispatchTime, pauseTime, lastEventTime;
    public int launchCount, errorCount, retryCount;
    // 扫码会话统计：相机、首帧和识别耗时与计数，页面和路由读写
    public String sessionId, networkType, deviceModel, versionCode;
    public int scanCount, recognizeCount, cameraErrorCount;
    public long cameraOpenTime, firstFrameTime, totalScanTime;
    public boolean rsBinarized;
    public int rsBinarizedCount, classicFrameCount, frameCount;
    public long rsInitTime;
    public long mScanPageCreateTime, mPageCreateCost, mPageResumeCost;
    public long mSuccessfulPreviewShowTime, mSuccessfulUnLocateShowScanTime;
    // 启动参数，工具扫码的路由配置从这里取
    public String sourceId, sourceAppId, scanType, dataType, callBackUrl, actionUrl, actionText, extraInfo, routeSupport;
    public boolean isFirstLaunch;

    /**
     * Filled by RsInitExceptionChecker the first time it needs the scan_rs_pref preferences.
     */
    SharedPreferences rsPrefs;

    private void dispatchLaunchIntent(Bundle b) {
        // -1 marks a missing caller timestamp.
        long outTimestamp = 0 - 1;
        String sourceId = null;
        if (b != null) {
            outTimestamp = b.getLong("timestamp", 0 - 1);
            sourceId = b.getString("sourceId", null);
            Logger.d("ScanApplication", "The outTimestamp is "+outTimestamp);
        }
        launchTime = System.currentTimeMillis();
        startTime = launchTime;
        long realStartTime = 0 - 1;
        // Launch latency is computed only for a positive timestamp. For example, a timestamp of
        // 1000 with startTime 1250 gives 250; otherwise -1 is passed to the boot reporter.
        if (outTimestamp > 0) {
            realStartTime = startTime - outTimestamp;
        }

        BackgroundExecutor.execute(new ScanBootReporter(sourceId, realStartTime, startTime));

        Logger.d("ScanApplication", "The parameters of starting app is " + b);
        ScanApplication.running = true;

        Intent intent = null;

        // action.route
        if (b != null) {
            String actionType = b.getString("actionType");
            // Routes are tried in order and the first match wins. An empty or "route" actionType
            // goes to a route page when qrcode or codeContent is present, and falls through to the
            // main capture page when neither is.
            if (TextUtils.isEmpty(actionType) || "route".equalsIgnoreCase(actionType)) {
                if (!TextUtils.isEmpty(b.getString("qrcode"))) {
                    intent = new Intent(getMicroApplicationContext().getApplicationContext().getBaseContext() , CodeRouteActivity.class);
                    intent.putExtras(b);
                } else {
                    String scanType = b.getString("scanType");
                    String codeContent = b.getString("codeContent");
                    if (!TextUtils.isEmpty(codeContent)) {
                        // An arcode scanType passes the bundle unchanged. Any other type copies
                        // codeContent into qrcode, so CodeRouteActivity receives it under the same
                        // key as a direct qrcode launch.
                        if ("arcode".equalsIgnoreCase(scanType)) {
                            intent = new Intent(getMicroApplicationContext().getApplicationContext().getBaseContext() , ARCodeRouteActivity.class);
                            intent.putExtras(b);
                        } else {
                            intent = new Intent(getMicroApplicationContext().getApplicationContext().getBaseContext() , CodeRouteActivity.class);
                            b.putString("qrcode", codeContent);
                            intent.putExtras(b);
                        }
                    }
                }
            }
        }

        // action.scan
        if (intent == null && b != null && "scan".equalsIgnoreCase(b.getString("actionType"))) {
            intent = new Intent(getMicroApplicationContext().getApplicationContext().getBaseContext() , ToolsCaptureActivity.class);
            intent.putExtras(b);
        }

        // sdk_route
        if (intent == null && b != null && "sdk_route".equalsIgnoreCase(b.getString("actionType"))) {
            intent = new Intent(getMicroApplicationContext().getApplicationContext().getBaseContext() , SdkCodeRouteActivity.class);
            intent.putExtras(b);
        }

        // short_cut
        if (intent == null && b != null && "shortcut".equalsIgnoreCase(b.getString("actionType"))) {
            intent = new Intent(getMicroApplicationContext().getApplicationContext().getBaseContext(), ShortCutActivity.class);
            intent.putExtras(b);
        }

        //LINK：扫一扫启动流程
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_CLICK");

        PerformanceTracker.getInstance().startPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_LAUNCH");

        //默认进入主扫码页
        if (intent == null) {
            //灰度开关打开时预先打开相机
            cameraService = (BQCScanService) getServiceByInterface(BQCScanService.class.getName());
            // cameraService is kept only when the service and ConfigService both exist and
            // use_new_camera_process is exactly "Y". In every other case it is reset to null, so
            // onDestroy never closes a camera that this launch did not pre-open.
            if (cameraService != null) {
                ConfigService configService = (ConfigService) getServiceByInterface(ConfigService.class.getName());
                if (configService == null) {
                    cameraService = null;
                } else {
                    String grayConfig = configService.getConfig("use_new_camera_process");
                    if (!TextUtils.equals("Y", grayConfig)) {
                        cameraService = null;
                    } else {
                        cameraService.preOpenCamera();
                    }
                }
            }

            intent = new Intent(getMicroApplicationContext().getApplicationContext().getBaseContext() , MainCaptureActivity.class);
            if (b != null) {
                String source = b.getString("source", null);
                // Only a source of exactly "shortcut" switches the desktop phases and sets
                // showOthers. showOthers is added before putExtras, so the intent carries it.
                if (TextUtils.equals("shortcut", source)) {
                    //场景埋点，结束桌面点击阶段
                    PerformanceTracker.getInstance().endPhase("LINK_SCAN_CODE_DESKTOP", "PHASE_SCAN_CODE_DESKTOP");
                    //场景埋点，开始桌面启动阶段
                    PerformanceTracker.getInstance().startPhase("LINK_SCAN_CODE_DESKTOP", "PHASE_SCAN_CODE_LAUNCHER_DESKTOP");
                    b.putString("showOthers", "YES");
                }
                intent.putExtras(b);
            }
        }

        // intent cannot be null here, because the default branch always assigns the main capture
        // page.
        getMicroApplicationContext().startActivity(this , intent);
        Logger.d("ScanApplication", "ScanApplication(): end dispatch()");
    }

}
