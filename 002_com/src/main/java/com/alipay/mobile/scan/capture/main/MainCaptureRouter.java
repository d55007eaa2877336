/*
 * Connects the capture screen to CodeRouter by exposing the activity and its application and by
 * supplying the ScanStats that go with a routed result. When the host application is a
 * ScanApplication, its session counters and device details are copied into a new ScanStats;
 * otherwise the base router's configuration is used.
 */
package com.alipay.mobile.scan.capture.main;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.scan.app.ScanApplication;
import com.alipay.phone.scancode.route.CodeRouter;
import com.alipay.phone.scancode.route.ScanStats;

/**
 * 扫描路由，路由扫码结果到相应的功能
 */
final class MainCaptureRouter extends CodeRouter {
    private final MainCaptureActivity activity;
    
    MainCaptureRouter(MainCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ActivityApplication getApplication() {
        return activity.mApp;
    }

    @Override
    public final BaseFragmentActivity getActivity() {
        return activity;
    }

    @Override
    public final ScanStats getRouteConfig() {
        // This uses getActivityApplication, unlike getApplication, which returns the mApp field.
        ActivityApplication app = activity.getActivityApplication();
        ScanStats stats;
        if (null != app && app instanceof ScanApplication) {
            // A new object is built on each call, so the copied values reflect the application's
            // counters at routing time.
            stats = new ScanStats(this);
            stats.launchTime = ((ScanApplication) app).launchTime;
            stats.sessionId = ((ScanApplication) app).sessionId;
            stats.scanCount = ((ScanApplication) app).scanCount;
            stats.recognizeCount = ((ScanApplication) app).recognizeCount;
            stats.cameraOpenTime = ((ScanApplication) app).cameraOpenTime;
            stats.cameraErrorCount = ((ScanApplication) app).cameraErrorCount;
            stats.networkType = ((ScanApplication) app).networkType;
            stats.deviceModel = ((ScanApplication) app).deviceModel;
            stats.versionCode = ((ScanApplication) app).versionCode;
        } else {
            stats = super.getRouteConfig();
        }
        return stats;
    }
}
