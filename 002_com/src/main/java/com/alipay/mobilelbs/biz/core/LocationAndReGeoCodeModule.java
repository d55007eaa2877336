/*
 * Resolves one location-plus-address request for a caller. The constructor copies the request into
 * an LBSOnceResultParam that later steps fill in and post as a log. startLocation first tries a
 * complete cached location and address. Otherwise it branches on the request rule: it serves from
 * cache, reverse-geocodes a cached location, or hands off to locateWithRpc. The package's listener
 * classes hold this module and read its request, listeners, resultParam, timeoutTask, startTime
 * and lastLocationMode when the asynchronous location and regeocode steps report back. Those
 * fields are therefore shared state for a single run, and each run needs its own instance.
 */
package com.alipay.mobilelbs.biz.core;

import android.content.Context;
import android.os.Looper;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationErrorResult;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.lbs.LBSRequestRule;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.framework.service.OnLBSLocationNewListener;
import com.alipay.mobile.framework.service.OnReGeocodeListener;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.alipay.mobilelbs.biz.cache.CacheManager2;
import com.alipay.mobilelbs.biz.core.log.LBSLogAgentUtil;
import com.alipay.mobilelbs.biz.core.model.LBSOnceResultParam;
import com.alipay.mobilelbs.biz.model.LBSModel;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;
import com.alipay.mobilelbs.biz.util.LbsUtil;
import com.alipay.mobilelbs.biz.util.TimeOutTracker;

import java.util.concurrent.TimeUnit;

public final class LocationAndReGeoCodeModule {
    /**
     * Taken from the launcher application when the module is built.
     */
    public Context context;
    public LBSLocationRequest request;
    /**
     * Supplied by the caller; every interval written to resultParam is the current time minus this
     * value.
     */
    long startTime;
    /**
     * Collects timings, modes and T/F flags through the whole run, and is posted through printLog
     * or initOnceLocationLog.
     */
    LBSOnceResultParam resultParam;
    /**
     * May be null; the constructor checks it before reading its class name.
     */
    OnLBSLocationListener locationListener;
    /**
     * When non-null, the location and the address are delivered separately; when null,
     * ReGeocodeSuccessListener delivers the location with the address merged in.
     */
    OnReGeocodeListener reGeocodeListener;
    /**
     * Internal listener handed to ReGeocodeModule, replaced on each startReGeocode call.
     */
    private OnReGeocodeListener reGeocodeCallback;
    /**
     * Set to "cache" or to the mode from the network path, then copied back into
     * resultParam.mLocationMode by the regeocode callbacks.
     */
    String lastLocationMode;
    /**
     * Stays null unless startTimeoutTask ran; every callback treats null as "not timed out".
     */
    TimeOutTracker timeoutTask;
    private OnLBSLocationNewListener newLocationListener;

    /**
     * Only prepares state and starts nothing; call startLocation afterwards.
     */
    public LocationAndReGeoCodeModule(LBSLocationRequest request, OnLBSLocationListener locationListener, OnReGeocodeListener reGeocodeListener, long startTime) {
        this.context = LauncherApplicationAgent.getInstance().getApplicationContext();
        this.locationListener = locationListener;
        this.reGeocodeListener = reGeocodeListener;
        this.startTime = startTime;
        this.request = request;
        LBSOnceResultParam resultParam = new LBSOnceResultParam();
        resultParam.mServiceType = "2";
        resultParam.mBizType = this.request.getBizType();
        resultParam.mTimeoutValue = this.request.getTimeOut();
        resultParam.mCacheTimeValue = this.request.getCacheTimeInterval();
        resultParam.mReGeoCodeLevel = this.request.getReGeoLevel();
        // The address mode is recorded as "rpc" only when the request asks for an address, and as
        // empty otherwise.
        resultParam.mReGeoCodeMode = this.request.isNeedAddress() ? "rpc" : "";
        // Detects a main-thread call by comparing the current thread with the main looper's
        // thread.
        resultParam.mRequestInMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        resultParam.mRequestRule = this.request.getRequestRule();
        // Only the result record's copy of a zero rule gets the default; the request itself keeps
        // 0.
        if (resultParam.mRequestRule == 0) {
            resultParam.mRequestRule = LBSRequestRule.locationRpcAndReGeoRpc();
        }
        // The H5 flag is resolved only when a location listener exists, from the request's extra
        // info and whether the listener's class name contains "H5Location".
        if (this.locationListener != null) {
            resultParam.isH5 = LbsUtil.resolveIsH5Flag(this.request.getExtraInfo(),
                    this.locationListener.getClass().getName().contains("H5Location"));
        }
        LbsUtil.applyRequestExtras(this.request, resultParam);
        this.resultParam = resultParam;
    }

    /**
     * Each branch below ends in one of four ways: it notifies the listeners directly, queues a
     * background refresh and notifies, starts a regeocode, or hands off to locateWithRpc.
     */
    public final void startLocation() {
        boolean usedCache = false;

        // Looks up the cache with the caller's age limit and regeo level; the shortcut below needs
        // both the location and the address to be non-null.
        LBSModel lbsModel = CacheManager2.getInstance().getLocationAndReGeocodeFromCache(this.request.getCacheTimeInterval(), this.request.getReGeoLevel());
        LBSLocation location = lbsModel.getmLBSLocation();
        ReGeocodeResult reGeocode = lbsModel.getmReGeocodeResult();

        LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "startLocation,location=" + location + ",reGeocode=" + reGeocode);
        // Full cache hit: the record is marked as a cache success, with the locating and total
        // interval equal, and both listeners get the cached pair.
        if (location != null && reGeocode != null) {
            this.resultParam.mLocatingInterval = System.currentTimeMillis() - this.startTime;
            this.resultParam.mTotalInterval = this.resultParam.mLocatingInterval;
            this.resultParam.mLBSLocation = location;
            this.resultParam.mLocationMode = "cache";
            this.resultParam.mReGeoCodeMode = "regeo_cache";
            this.resultParam.isLocationSuccess = "T";
            this.resultParam.mSdkFlag = "T";
            this.resultParam.mReGeoCodeSuccess = "T";
            this.resultParam.mReGeoCodeAdcode = reGeocode.getAdcode();
            LbsUtil.notifyLocationAndReGeocode(this.request.getmCallBackHandler(), this.locationListener, this.reGeocodeListener, location, reGeocode);
            // The log is posted when the rule's low four bits equal 2, for example 18 & 15 = 2. A
            // rule of 17 gives 17 & 15 = 1, so it posts only for biz types in the
            // "locate_special_whitelist_biztype" config list.
            if (2 == (this.resultParam.mRequestRule & 15)) {
                LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "getLocationAndReGeoFromCache");
                LBSLogAgentUtil.postLog(this.resultParam.initOnceLocationLog());
            } else if (LBSSwitchConfig.isBizTypeInConfigList(this.request.getBizType(), "locate_special_whitelist_biztype")) {
                LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "getLocationAndReGeoFromCache， special");
                LBSLogAgentUtil.postLog(this.resultParam.initOnceLocationLog());
            }
            // Setting this skips the rule switch, so a full cache hit never starts a network
            // request.
            usedCache = true;
        }

        if (!usedCache) {
            // Only the low eight bits pick the branch, so 274 selects case 18 because 274 & 255 =
            // 18. Unlisted values go to locateWithRpc.
            switch (this.resultParam.mRequestRule & 255) {
                // Reaching here means the cached pair was incomplete. Whitelisted biz types retry
                // the cache with a much longer age limit; other callers get the cached location
                // alone or a failure.
                case 17:
                    LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "locationCacheAndReGeoCache");
                    if (LBSSwitchConfig.isBizTypeInConfigList(this.request.getBizType(), "locate_special_whitelist_biztype")) {
                        // 365 days is 31,536,000,000 ms, so nearly any cached pair at this regeo
                        // level qualifies.
                        LBSModel retryModel = CacheManager2.getInstance().getLocationAndReGeocodeFromCache(TimeUnit.DAYS.toMillis(365), this.request.getReGeoLevel());
                        LBSLocation specialLocation = retryModel.getmLBSLocation();
                        ReGeocodeResult specialReGeocode = retryModel.getmReGeocodeResult();
                        LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "specialWay,location=" + specialLocation + ",reGeocode=" + specialReGeocode);
                        // On a hit, a CacheRefreshTask is queued on the NORMAL executor before the
                        // old pair is delivered. The caller therefore answers at once while a new
                        // network request runs separately.
                        if (specialLocation != null && specialReGeocode != null) {
                            ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()))
                                    .acquireExecutor(ScheduleType.NORMAL).execute(new CacheRefreshTask(this));
                            LbsUtil.notifyLocationAndReGeocode(this.request.getmCallBackHandler(), this.locationListener, this.reGeocodeListener, specialLocation, specialReGeocode);
                            return;
                        }
                        // nothing usable in the long-lived cache: switch to a network request
                        this.request.setRequestRule(LBSRequestRule.locationRpcAndReGeoRpc());
                        this.resultParam.mRequestRule = LBSRequestRule.locationRpcAndReGeoRpc();
                        locateWithRpc();
                        return;
                    }
                    LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "commonWay");
                    ReGeocodeResult finalReGeocode;
                    // A cached location is still delivered, with a null address.
                    if (location != null) {
                        finalReGeocode = null;
                        LbsUtil.notifyLocationAndReGeocode(this.request.getmCallBackHandler(), this.locationListener, this.reGeocodeListener, location, finalReGeocode);
                        return;
                    }
                    // With no cached location at all, both listeners receive a failure built from
                    // code 46.
                    LBSLocationErrorResult errorResult = LbsUtil.buildErrorResultFromCode(46);
                    LbsUtil.notifyLocationFailedAndReGeocode(this.request.getmCallBackHandler(), this.locationListener, this.reGeocodeListener, errorResult);
                    return;
                // Reaching this case with a cached location means the cached address was null, so
                // the location is delivered alone. Without a cached location, the network path
                // runs instead.
                case 18:
                    LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "locationCacheAndReGeoRpc");
                    if (location == null) {
                        locateWithRpc();
                        return;
                    }
                    this.resultParam.mLocatingInterval = System.currentTimeMillis() - this.startTime;
                    this.resultParam.mTotalInterval = this.resultParam.mLocatingInterval;
                    this.resultParam.mLocationMode = "cache";
                    this.resultParam.mReGeoCodeMode = "regeo_cache";
                    this.resultParam.isLocationSuccess = "T";
                    this.resultParam.mSdkFlag = "T";
                    LbsUtil.notifyLocationAndReGeocode(this.request.getmCallBackHandler(), this.locationListener, this.reGeocodeListener, location, reGeocode);
                    // For this rule the printLog test always passes, because 18 & 15 = 2.
                    printLog();
                    return;
                case 33:
                    LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "locationCacheAndReGeoRpc");
                    // No cached location means an immediate failure with code 46; this rule never
                    // falls back to the network.
                    if (location == null) {
                        LbsUtil.notifyLocationFailedAndReGeocode(this.request.getmCallBackHandler(), this.locationListener, this.reGeocodeListener, LbsUtil.buildErrorResultFromCode(46));
                        return;
                    }
                    // With a separate regeocode listener, the location goes out now and the
                    // address later. Without one, a timeout tracker starts and the location waits
                    // to be merged with the address.
                    if (this.reGeocodeListener != null) {
                        LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "locationCacheAndReGeoRpc, mOnReGeocodeListener != null");
                        LbsUtil.notifyLocationUpdate(this.request.getmCallBackHandler(), this.locationListener, location);
                    } else {
                        startTimeoutTask();
                    }
                    // The regeocode callbacks later copy this mode into the record.
                    this.lastLocationMode = "cache";

                    // Must be set before startReGeocode, because ReGeocodeSuccessListener reads
                    // this location back to attach the address.
                    this.resultParam.mLBSLocation = location;
                    // Records whether the cached location is a Wi-Fi compensation, as "T" or "F".
                    this.resultParam.isCompensation = location.isWifiCompensation() ? "T" : "F";
                    LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "onLocationUpdate, isCompensation=" + this.resultParam.isCompensation + ",isH5=" + this.resultParam.isH5
                            + ",serviceType=" + this.resultParam.mServiceType + ",amap_errorCode=" + this.resultParam.mErrorCode);
                    startReGeocode();
                    return;
                // Rule 34 and any value not listed above go straight to the network path.
                case 34:
                    locateWithRpc();
                    return;
                default:
                    locateWithRpc();
                    return;
            }
        }
    }

    /**
     * Builds a tracker from the request's timeout and callback handler and starts it. Later
     * callbacks ask hasTimeOutExecuted and skip their own notification when it returns true.
     */
    private void startTimeoutTask() {
        this.timeoutTask = new TimeOutTracker(this.locationListener, this.request.getmCallBackHandler(), this.resultParam.mBizType, this.request.getTimeOut());
        this.timeoutTask.startTiming();
    }

    /**
     * The tracker starts before the locate, so the locating time counts toward the timeout.
     * NewLocationListener receives the result and continues into startReGeocode.
     */
    private void locateWithRpc() {
        LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "locationRpcAndReGeocodeRpc");
        startTimeoutTask();
        this.newLocationListener = new NewLocationListener(this);
        OnceLocationModule onceLocationModule = new OnceLocationModule(this.request, this.newLocationListener, this.resultParam, this.startTime);
        onceLocationModule.isFromInner = true;
        onceLocationModule.startByRequestRule();
    }

    /**
     * Each call creates a new success listener and fallback. A successful regeocode reaches
     * ReGeocodeSuccessListener; the fallback path reaches ReGeocodeExceptionCallback.
     */
    final void startReGeocode() {
        this.reGeocodeCallback = new ReGeocodeSuccessListener(this);
        ReGeocodeModule reGeocodeModule = new ReGeocodeModule(this.reGeocodeCallback, this.request, this.resultParam, this.startTime, true);
        reGeocodeModule.fallback = new ReGeocodeExceptionCallback(this);
        reGeocodeModule.doReGeocode();
    }

    /**
     * Posts the record only when the rule's low four bits equal 2. For example, 34 & 15 = 2 posts,
     * while 33 & 15 = 1 does not.
     */
    final void printLog() {
        if (2 == (this.resultParam.mRequestRule & 15)) {
            LoggerFactory.getTraceLogger().info("LBSLocationAndReGeoCodeModule", "printLog");
            LBSLogAgentUtil.postLog(this.resultParam.initOnceLocationLog());
        }
    }
}
