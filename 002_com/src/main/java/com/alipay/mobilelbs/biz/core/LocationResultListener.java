/*
 * Turns the outcome of one locate request back into updates on the owning OnceLocationModule.
 * startLocating builds this listener and hands it to LBSLocationManager. onResult and onFailure
 * then fill the module's shared resultParam. They either pass the location to a cache task, report
 * failure through the module's listener, or retry through a WiFi locate. Failures are reported
 * only if the module's timeout has not already fired.
 */
package com.alipay.mobilelbs.biz.core;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.mobile.common.lbs.LBSCommonUtil;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilelbs.biz.core.model.LocationResultHolder;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;
import com.alipay.mobilelbs.biz.util.LbsUtil;

final class LocationResultListener implements OnceResultListener {
    final OnceLocationModule module;

    LocationResultListener(OnceLocationModule module) {
        this.module = module;
    }

    @Override // com.alipay.mobilelbs.biz.core.OnceResultListener
    public final void onResult(LocationResultHolder locationResultHolder) {
        int resolveLocationMode;
        // A null holder is tolerated: the location and AMap location become null and the mode
        // becomes -1, which leads into the location==null branch below.
        LBSLocation lBSLocation = locationResultHolder == null ? null : locationResultHolder.location;
        OnceLocationModule onceLocationModule = this.module;
        onceLocationModule.resultParam.mAMapLocation = locationResultHolder != null ? locationResultHolder.amapLocation : null;
        OnceLocationModule onceLocationModule2 = this.module;
        if (locationResultHolder == null) {
            resolveLocationMode = -1;
        } else {
            resolveLocationMode = locationResultHolder.status;
        }
        onceLocationModule2.resultParam.mRequestMode = resolveLocationMode;
        // No usable location arrived, so the module records error -2, the timeout state and the
        // elapsed time. It then notifies failure only if the timeout has not already fired, and
        // posts the log.
        if (lBSLocation == null) {
            LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "wrapLocationUpdate, location==null");
            this.module.resultParam.mTimeOut = this.module.isLocationTimeout();
            this.module.resultParam.mErrorCode = "-2";
            this.module.resultParam.mLocatingInterval = this.module.getLocatingInterval();
            this.module.resultParam.mTotalInterval = this.module.resultParam.mLocatingInterval;
            if (!this.module.resultParam.mTimeOut) {
                LbsUtil.notifyLocationFailed(this.module.request.getmCallBackHandler(), this.module.listener, LbsUtil.buildErrorResultFromCode(-2));
            }
            this.module.printLog();
            return;
        }
        OnceLocationModule onceLocationModule4 = this.module;
        // On success the module's stored error codes are cleared. The location is handed to the
        // task from createCacheLocationTask, which runs on the normal executor rather than on this
        // callback's thread.
        onceLocationModule4.lastErrorCode = "";
        onceLocationModule4.amapErrorCode = "";
        LbsUtil.executeOnNormalExecutor(onceLocationModule4.createCacheLocationTask(lBSLocation));
    }

    @Override // com.alipay.mobilelbs.biz.core.OnceResultListener
    public final void onFailure(LocationResultHolder locationResultHolder) {
        int resolveLocationFlag;
        int resolveLocationMode;
        // A null holder maps to error code 81 and mode -1, so the branches below always have a
        // number to report.
        if (locationResultHolder == null) {
            resolveLocationFlag = 81;
        } else {
            resolveLocationFlag = locationResultHolder.errorCode;
        }
        this.module.resultParam.mErrorCode = String.valueOf(resolveLocationFlag);
        this.module.resultParam.mAMapLocation = locationResultHolder == null ? null : locationResultHolder.amapLocation;
        OnceLocationModule onceLocationModule = this.module;
        if (locationResultHolder == null) {
            resolveLocationMode = -1;
        } else {
            resolveLocationMode = locationResultHolder.status;
        }
        onceLocationModule.resultParam.mRequestMode = resolveLocationMode;
        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "isNeedWifiLocation, errorCode=" + resolveLocationFlag);
        // z decides whether to retry through WiFi. It starts true, so every error code except 12
        // goes to WiFi. For 12, the retry happens only if this biz type is in the
        // WiFi-when-no-auth list or the app holds location permission.
        boolean z = true;
        if (resolveLocationFlag == 12) {
            if (this.module.isWifiLocationWhenNoAuth()) {
                LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "isNeedWifiLocation, bizType=" + this.module.resultParam.mBizType);
            } else if (LBSCommonUtil.hasLocationPermission()) {
                LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "isNeedWifiLocation, has permission");
            } else {
                z = false;
            }
        }
        if (z) {
            // The WiFi task's callback is a WifiRetry built from the module and the original error
            // code.
            WifiLocateTask wifiLocateTask = new WifiLocateTask(this.module.resultParam.mBizType, new WifiLocationCallback.WifiRetry(this.module, resolveLocationFlag));
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            String closeConfig = LBSSwitchConfig.getConfigValue("android_wifi_location_close");
            LoggerFactory.getTraceLogger().info("LBSWifiLocation", "tryToGetLocationByWifi,android_wifi_location_close=" + closeConfig);
            // When the switch android_wifi_location_close is exactly "true", no WiFi locate runs
            // and the callback gets failure code 40 directly. Any other value, including empty,
            // schedules WifiLocateRunnable on the framework's normal executor.
            if (!TextUtils.isEmpty(closeConfig) && closeConfig.equals("true")) {
                if (wifiLocateTask.callback != null) {
                    wifiLocateTask.callback.onLocationFailed(40);
                }
            } else {
                ((TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new WifiLocateRunnable(wifiLocateTask));
            }
            // The WiFi path returns here without notifying the listener or calling printLog.
            return;
        }
        // Reached only for error 12 without the WiFi fallback. Timing is recorded, failure is
        // reported with the AMap location attached unless timed out, and the log is posted.
        this.module.resultParam.mTimeOut = this.module.isLocationTimeout();
        this.module.resultParam.mLocatingInterval = this.module.getLocatingInterval();
        this.module.resultParam.mTotalInterval = this.module.resultParam.mLocatingInterval;
        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "wrapLBSLocationFailed, biztype=" + this.module.resultParam.mBizType);
        if (!this.module.resultParam.mTimeOut) {
            LbsUtil.notifyLocationFailed(this.module.request.getmCallBackHandler(), this.module.listener, LbsUtil.buildErrorResult(this.module.resultParam.mAMapLocation, resolveLocationFlag));
        }
        this.module.printLog();
        // For biz types in locate_authguide_later_biztype_list, the permission guide opens after
        // the failure is reported. If GPS is on, only app permission can be missing, so LBS is
        // guided. Otherwise LBSSERVICE is guided, even when app permission is also off.
        if (LBSSwitchConfig.isTypeInSwitchValue(this.module.resultParam.mBizType, "locate_authguide_later_biztype_list")) {
            boolean isAppPermissionOPen = LBSCommonUtil.isAppPermissionOPen();
            boolean isGpsSwitchOPen = LBSCommonUtil.isGpsSwitchOPen();
            if (!isAppPermissionOPen || !isGpsSwitchOPen) {
                String str = "LBS-" + this.module.resultParam.mBizType;
                if (isGpsSwitchOPen) {
                    this.module.startAuthGuide(str, new PermissionType[]{PermissionType.LBS}, false);
                } else {
                    this.module.startAuthGuide(str, new PermissionType[]{PermissionType.LBSSERVICE}, false);
                }
            }
        }
    }
}
