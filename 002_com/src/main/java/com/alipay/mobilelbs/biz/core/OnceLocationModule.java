/*
 * Runs one location request for a caller. The constructor fills an LBSOnceResultParam from the
 * request, and startByRequestRule then picks a cache-only answer or a full locate. A full locate
 * starts a timeout tracker, tries the cache, and may fail early and open a permission guide.
 * Otherwise it posts an OnceLocationTask2 to LBSLocationManager with a LocationResultListener that
 * writes back into this object. resultParam is the shared record written by this class, the
 * listener and the cache task. printLog posts it unless isFromInner is set.
 */
package com.alipay.mobilelbs.biz.core;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.lbs.LBSCommonUtil;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.lbs.LBSRequestRule;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilelbs.biz.cache.CacheManager2;
import com.alipay.mobilelbs.biz.core.log.LBSLogAgentUtil;
import com.alipay.mobilelbs.biz.core.model.LBSOnceResultParam;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;
import com.alipay.mobilelbs.biz.util.LbsUtil;
import com.alipay.mobilelbs.biz.util.TimeOutTracker;
import com.alipay.mobilelbs.rpc.locateoptimize.LocateOptimizeService;
import com.alipay.mobilelbs.rpc.locateoptimize.req.LocateOptimizeRequestPB;
import com.alipay.mobilelbs.rpc.locateoptimize.resp.LocateOptimizeResponsePB;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class OnceLocationModule {
    public LBSLocationRequest request;
    public Context context;
    public LBSOnceResultParam resultParam;
    /**
     * This is the caller's listener, and it may be null; the constructor checks for null before
     * reading its class name.
     */
    OnLBSLocationListener listener;
    public CacheManager2 locationCache;
    /**
     * When true, no timeout tracker is started, isLocationTimeout answers false and printLog posts
     * nothing. The constructor sets it false.
     */
    boolean isFromInner;
    /**
     * Cleared together with amapErrorCode on each successful result in
     * LocationResultListener.onResult.
     */
    String lastErrorCode;
    String amapErrorCode;
    /**
     * Read once in the constructor from the request's EXTRA_INFO_LOCATION_LATEST extra, and passed
     * to the locate as wifiOnly.
     */
    private boolean isLatest;
    private OnceResultListener resultCallback;
    /**
     * Stays null until startLocating runs with isFromInner false; isLocationTimeout treats null as
     * not timed out.
     */
    private TimeOutTracker timeoutTracker;
    /**
     * Caller-supplied wall-clock milliseconds, used as the base for every locating interval.
     */
    private long startTime;
    private LBSLocationManager locationManager;

    public OnceLocationModule(LBSLocationRequest request, OnLBSLocationListener listener, LBSOnceResultParam resultParam, long startTime) {
        this.context = LauncherApplicationAgent.getInstance().getApplicationContext();
        this.locationManager = LBSLocationManager.getInstance();
        this.locationCache = CacheManager2.getInstance();
        this.request = request;
        this.listener = listener;
        this.startTime = startTime;
        this.resultParam = resultParam;
        this.isFromInner = false;
        this.lastErrorCode = "";
        this.amapErrorCode = "";
        // A passed-in resultParam is used as it is. Only when none is given is a new one filled
        // from the request and its extras.
        if (this.resultParam == null) {
            this.resultParam = new LBSOnceResultParam();
            this.resultParam.mBizType = this.request.getBizType();
            LBSOnceResultParam lBSOnceResultParam = this.resultParam;
            // The reverse geocoding mode is "rpc" when the caller asks for an address, and empty
            // otherwise.
            String str = this.request.isNeedAddress() ? "rpc" : "";
            lBSOnceResultParam.mReGeoCodeMode = str;
            this.resultParam.mReGeoCodeLevel = this.request.getReGeoLevel();
            this.resultParam.mTimeoutValue = this.request.getTimeOut();
            this.resultParam.mCacheTimeValue = this.request.getCacheTimeInterval();
            // Records whether the module was built on the Android main thread by comparing the
            // current thread with the main Looper's thread.
            this.resultParam.mRequestInMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();
            this.resultParam.mRequestRule = this.request.getRequestRule();
            // A rule of 0 is replaced by the default onlyLocationWithCacheAndRpc rule, whose low
            // bits startByRequestRule later reads.
            if (this.resultParam.mRequestRule == 0) {
                this.resultParam.mRequestRule = LBSRequestRule.onlyLocationWithCacheAndRpc();
            }
            if (this.listener != null) {
                // The H5 flag is resolved from the request extras, with a hint passed in: whether
                // the listener's class name contains H5Location.
                this.resultParam.isH5 = LbsUtil.resolveIsH5Flag(this.request.getExtraInfo(), this.listener.getClass().getName().contains("H5Location"));
            }
            LbsUtil.applyRequestExtras(this.request, this.resultParam);
        }
        this.isLatest = isWaitingScanWifi();
    }

    public OnceLocationModule(LBSLocationRequest request, OnLBSLocationListener listener, long startTime) {
        this(request, listener, null, startTime);
    }

    /**
     * Runs the AMap cache check first, then asks CacheManager2 for a location using interval. A
     * hit is marked as cached before it is returned; a miss returns null.
     */
    private LBSLocation getCachedLocation(long interval) {
        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "getLBSLocationListFromCache, interval=" + interval);
        LbsUtil.checkAMapCache(this.context);
        LBSLocation locationFromCache = this.locationCache.getLocationFromCache(interval);
        if (locationFromCache != null) {
            locationFromCache.setCache(true);
        }
        return locationFromCache;
    }

    /**
     * Builds a locate-optimize request from the app key, accuracy and coordinates. It adds the
     * device identifiers and the BSSID list fetched with limit 10, then sends the request through
     * the RPC service's protobuf proxy. Any error along the way is logged and returns null, so
     * callers must handle null.
     */
    static LocateOptimizeResponsePB requestOptimizedLocation(String appKey, double accuracy, double latitude, double longitude) {
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
            LocateOptimizeService optimizeService = rpcService.getPBRpcProxy(LocateOptimizeService.class);
            LocateOptimizeRequestPB requestPB = new LocateOptimizeRequestPB();
            requestPB.appKey = appKey;
            requestPB.accuracy = accuracy;
            requestPB.latitude = latitude;
            requestPB.longitude = longitude;
            requestPB.utdid = DeviceInfo.getInstance().getmDid();
            requestPB.imei = DeviceInfo.getInstance().getImei();
            requestPB.os = "android";
            requestPB.bssids = LBSCommonUtil.getBssidList(10);
            return optimizeService.locate(requestPB);
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("LBSOnceLocationModule", "error, doNeedOptimizeRequest=" + th);
            return null;
        }
    }

    /**
     * True only when three things hold: locate_optimize_accuracy is set, accuracy is strictly
     * larger than it, and appKey equals an entry of the comma-separated locate_optimize_bizList.
     * With config 50, accuracy 30 returns false at once, while accuracy 80 goes on to the list
     * check. A config value that cannot be parsed as a number is caught and gives false.
     */
    static boolean isAppKeyInOptimizeWhiteList(String appKey, float accuracy) {
        String configValue = LBSSwitchConfig.getConfigValue("locate_optimize_accuracy");
        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "isAppKeyInOptimizeWhiteList, accuracyConfig=" + configValue);
        if (!TextUtils.isEmpty(configValue)) {
            try {
                if (accuracy <= Float.valueOf(configValue)) {
                    return false;
                }
                String configValue2 = LBSSwitchConfig.getConfigValue("locate_optimize_bizList");
                LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "isAppKeyInOptimizeWhiteList, bizConfig=" + configValue2);
                if (!TextUtils.isEmpty(configValue2)) {
                    String[] split = configValue2.split(",");
                    if (split != null && split.length != 0) {
                        for (int i = 0; i < split.length; i++) {
                            if (TextUtils.equals(appKey, split[i])) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("LBSOnceLocationModule", th);
            }
        }
        return false;
    }

    /**
     * The timeout tracker starts before any lookup, so the cache and permission checks count
     * toward the timeout. Inner modules get no tracker.
     */
    private void startLocating() {
        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "startTimeoutTracker, isFromInner=" + this.isFromInner);
        if (!this.isFromInner) {
            this.timeoutTracker = new TimeOutTracker(this.listener, this.request.getmCallBackHandler(), this.resultParam.mBizType, this.request.getTimeOut());
            this.timeoutTracker.startTiming();
        }
        LBSLocation cachedLocation = getCachedLocation(this.request.getCacheTimeInterval());
        // A cache hit is reported as a success with mode "cache", without involving
        // LBSLocationManager. Unlike the failure paths, the listener is notified here even if the
        // timeout has already fired.
        if (cachedLocation != null) {
            LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "onLocationCacheExist, isCompensation=" + cachedLocation.isWifiCompensation() + ",isH5=" + this.resultParam.isH5 + ",serviceType=" + this.resultParam.mServiceType + ", amap_errorCode=" + this.amapErrorCode + ",biztype=" + this.resultParam.mBizType);
            this.resultParam.mTimeOut = isLocationTimeout();
            this.resultParam.mLocatingInterval = getLocatingInterval();
            this.resultParam.mTotalInterval = this.resultParam.mLocatingInterval;
            this.resultParam.isLocationSuccess = "T";
            this.resultParam.mSdkFlag = "T";
            this.resultParam.mLBSLocation = cachedLocation;
            this.resultParam.mLocationMode = "cache";
            LbsUtil.notifyLocationUpdate(this.request.getmCallBackHandler(), this.listener, cachedLocation);
            printLog();
        } else {
            // The early permission check runs only when the later-guide switch is off and this biz
            // type is in locate_authguide_biztype_list. It fails the request before any locate and
            // then opens the guide, and only requests with both app permission and GPS on skip it.
            if (!LBSSwitchConfig.isSwitchEnabled("locate_authguide_later_biztype_list") && LBSSwitchConfig.isBizTypeInConfigList(this.resultParam.mBizType, "locate_authguide_biztype_list")) {
                boolean isAppPermissionOPen = LBSCommonUtil.isAppPermissionOPen();
                boolean isGpsSwitchOPen = LBSCommonUtil.isGpsSwitchOPen();
                if (!isAppPermissionOPen || !isGpsSwitchOPen) {
                    // 47: app permission off, 48: GPS switch off, 49: both off
                    int i = 47;
                    if (!isAppPermissionOPen && !isGpsSwitchOPen) {
                        i = 49;
                    } else if (!isGpsSwitchOPen) {
                        i = 48;
                    }
                    this.resultParam.mErrorCode = String.valueOf(i);
                    this.resultParam.mTimeOut = isLocationTimeout();
                    this.resultParam.mLocatingInterval = getLocatingInterval();
                    this.resultParam.mTotalInterval = this.resultParam.mLocatingInterval;
                    LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "wrapLBSLocationFailed, biztype=" + this.resultParam.mBizType);
                    if (!this.resultParam.mTimeOut) {
                        LbsUtil.notifyLocationFailed(this.request.getmCallBackHandler(), this.listener, LbsUtil.buildErrorResultFromCode(i));
                    }
                    printLog();
                    String str = "LBS-" + this.resultParam.mBizType;
                    // If GPS is on, only app permission is missing, so LBS is guided; otherwise
                    // LBSSERVICE is guided.
                    if (isGpsSwitchOPen) {
                        startAuthGuide(str, new PermissionType[]{PermissionType.LBS}, false);
                    } else {
                        startAuthGuide(str, new PermissionType[]{PermissionType.LBSSERVICE}, false);
                    }
                    return;
                }
            }
            LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "requestOnceLocationFromLBS, start");
            // A new LocationResultListener is built for each locate and kept in resultCallback.
            this.resultCallback = new LocationResultListener(this);
            LBSLocationManager lBSLocationManager = this.locationManager;
            OnceResultListener onceResultListener = this.resultCallback;
            LocateParams locateParams = new LocateParams();
            locateParams.bizType = this.resultParam.mBizType;
            locateParams.scene = this.resultParam.isH5;
            locateParams.timeoutMillis = this.request.getCacheTimeInterval();
            locateParams.cacheTimeMillis = this.request.getTimeOut();
            // High-accuracy requests, and biz types listed in locate_with_high_accuracy, get 0
            // retries; all other requests get 2.
            locateParams.retryCount = this.request.isHighAccuracy() ? 0 : 2;
            if (LBSSwitchConfig.isTypeInSwitchValue(this.resultParam.mBizType, "locate_with_high_accuracy")) {
                locateParams.retryCount = 0;
            }
            locateParams.useCache = this.request.isNeedSpeed();
            locateParams.wifiOnly = this.isLatest;
            locateParams.sdkFailedFromApp = isLocationFromAMapApp();
            // The task is posted to the manager's handler rather than run inline, so this method
            // returns before any result arrives.
            lBSLocationManager.handler.post(new OnceLocationTask2(lBSLocationManager, onceResultListener, locateParams));
        }
    }

    /**
     * Reads the Boolean EXTRA_INFO_LOCATION_LATEST from the request extras. Missing extras, a
     * missing key, or a non-Boolean value all give false, the last through the caught cast
     * failure.
     */
    private boolean isWaitingScanWifi() {
        try {
            Map extraInfo = this.request.getExtraInfo();
            Boolean bool = extraInfo != null ? (Boolean) extraInfo.get("EXTRA_INFO_LOCATION_LATEST") : Boolean.FALSE;
            if (bool != null) {
                return bool.booleanValue();
            }
            return false;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("LBSOnceLocationModule", "isWaitScanWifi, error=" + th);
            return false;
        }
    }

    /**
     * Same pattern as isWaitingScanWifi, applied to the LOCATION_FROM_AMAP_APP key.
     */
    private boolean isLocationFromAMapApp() {
        try {
            Map extraInfo = this.request.getExtraInfo();
            if (extraInfo != null) {
                Boolean bool = (Boolean) extraInfo.get("LOCATION_FROM_AMAP_APP");
                return bool != null ? bool.booleanValue() : false;
            }
            return false;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("LBSOnceLocationModule", "isLocationFromAMapApp, error=" + th);
            return false;
        }
    }

    final Runnable createCacheLocationTask(LBSLocation lBSLocation) {
        return new LBSOnceLocationRunnable(this, lBSLocation);
    }

    /**
     * Opens the permission guide over the current top activity, with an AuthGuideCallback for the
     * result. It does nothing when the guide service is missing or no top activity is held, so
     * such requests get no guide at all.
     */
    final void startAuthGuide(String str, PermissionType[] permissionTypeArr, boolean z) {
        LauncherApplicationAgent instance = LauncherApplicationAgent.getInstance();
        PermissionGuideService permissionGuideService = (PermissionGuideService) instance.getMicroApplicationContext().findServiceByInterface(PermissionGuideService.class.getName());
        if (permissionGuideService == null) {
            LoggerFactory.getTraceLogger().error("LBSOnceLocationModule", "startAuthGuide, guideService==null");
            return;
        }
        WeakReference topActivity = instance.getMicroApplicationContext().getTopActivity();
        if (topActivity == null || topActivity.get() == null) {
            return;
        }
        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "guideService, startGuide");
        permissionGuideService.startPermissionGuide((Activity) topActivity.get(), str, permissionTypeArr, new AuthGuideCallback(this), z);
    }

    public final void startByRequestRule() {
        LBSLocation cachedLocation;
        // the low four bits of the rule select the request mode
        switch (this.resultParam.mRequestRule & 15) {
            // Cache-only mode answers from the cache or fails with code 46. It starts no timeout
            // tracker, runs no locate and calls no printLog.
            case 1:
                cachedLocation = getCachedLocation(this.request.getCacheTimeInterval());
                LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "startLocationWithCache, cacheLocation=" + cachedLocation + ",bizType=" + this.resultParam.mBizType);
                if (cachedLocation != null) {
                    LbsUtil.notifyLocationUpdate(this.request.getmCallBackHandler(), this.listener, cachedLocation);
                    return;
                } else {
                    LbsUtil.notifyLocationFailed(this.request.getmCallBackHandler(), this.listener, LbsUtil.buildErrorResultFromCode(46));
                    return;
                }
            case 2:
                startLocating();
                return;
            // Mode 2 and every other value take the full locate path; for example, rule 0x12 masks
            // to 2.
            default:
                startLocating();
                return;
        }
    }

    /**
     * Answers false whenever no tracker exists, which covers inner modules and calls made before
     * startLocating.
     */
    final boolean isLocationTimeout() {
        if (this.isFromInner || this.timeoutTracker == null) {
            return false;
        }
        boolean hasTimeOutExecuted = this.timeoutTracker.hasTimeOutExecuted("LBSOnceLocationModule,isLocationTimeout");
        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "isLocationTimeout, biztype=" + this.resultParam.mBizType + ",timeout=" + hasTimeOutExecuted);
        return hasTimeOutExecuted;
    }

    /**
     * True only when android_wifi_location_when_no_auth is exactly "true" and this biz type equals
     * an entry of the comma-separated android_locate_compensation_bizList. Entries are not
     * trimmed, so the list "a, b" does not match "b".
     */
    final boolean isWifiLocationWhenNoAuth() {
        String configValue = LBSSwitchConfig.getConfigValue("android_wifi_location_when_no_auth");
        String configValue2 = LBSSwitchConfig.getConfigValue("android_locate_compensation_bizList");
        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "android_wifi_location_when_no_auth=" + configValue + ",android_locate_compensation_bizList=" + configValue2);
        if (TextUtils.isEmpty(configValue2) || TextUtils.isEmpty(configValue) || !configValue.equals("true")) {
            return false;
        }
        String str = this.resultParam.mBizType;
        for (String bizType : configValue2.split(",")) {
            if (bizType.equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wall-clock milliseconds since startTime; a start of 1000 and a current time of 3500 give
     * 2500. Result paths copy this into both mLocatingInterval and mTotalInterval.
     */
    final long getLocatingInterval() {
        return System.currentTimeMillis() - this.startTime;
    }

    /**
     * The log is built from resultParam at the moment of the call, so callers set this outcome's
     * fields before calling it.
     */
    final void printLog() {
        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "printLog, isFromInner=" + this.isFromInner);
        if (!this.isFromInner) {
            LBSLogAgentUtil.postLog(this.resultParam.initOnceLocationLog());
        }
    }
}
