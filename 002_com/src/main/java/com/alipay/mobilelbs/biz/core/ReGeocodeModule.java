/*
 * Answers one reverse-geocode request for the location in resultParam, preferring the
 * CacheManager2 cache and otherwise running ReGeocodeRunnable on a scheduled executor. doReGeocode
 * reads the cache and picks a mode from the request rule. handleResult either reports a cache hit
 * or schedules the RPC, which later reads this module's fields and calls printLog. The shared
 * resultParam is filled with log fields on each path that reports a result. fromInner decides
 * whether the final log is posted and, on RPC failure, whether fallback runs instead of a null
 * callback.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.OnReGeocodeListener;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.alipay.mobilelbs.biz.cache.CacheManager2;
import com.alipay.mobilelbs.biz.core.log.LBSLogAgentUtil;
import com.alipay.mobilelbs.biz.core.model.LBSOnceResultParam;
import com.alipay.mobilelbs.biz.util.LbsUtil;

public final class ReGeocodeModule {

    LBSLocationRequest     request;

    CacheManager2          cache     = CacheManager2.getInstance();

    OnReGeocodeListener    listener;

    LBSOnceResultParam     resultParam;

    /**
     * Not set by either constructor; ReGeocodeRunnable calls it only when fromInner is true and
     * the RPC fails.
     */
    ReGeocodeFallback      fallback;

    boolean                fromInner = false;

    /**
     * Start of the overall request, used for mTotalInterval on both the cache and the RPC path.
     */
    long startTime;

    public ReGeocodeModule(OnReGeocodeListener listener, LBSLocationRequest request,
                           LBSOnceResultParam resultParam, long startTime) {
        this(listener, request, resultParam, startTime, false);
    }

    public ReGeocodeModule(OnReGeocodeListener listener, LBSLocationRequest request,
                           LBSOnceResultParam resultParam, long startTime, boolean fromInner) {
        this.listener = listener;
        this.request = request;
        this.resultParam = resultParam;
        this.fromInner = fromInner;
        this.startTime = startTime;
    }

    /**
     * A non-null result is a cache hit and is reported at once on the request's callback handler;
     * null schedules the RPC on the NORMAL executor, which reports later.
     */
    private void handleResult(ReGeocodeResult result) {
        if (result != null) {
            LbsUtil.logReGeocodeResult(result);

            if (result != null) {
                result.setFromCache(true);
            }
            resultParam.mTotalInterval = (System.currentTimeMillis() - startTime);
            resultParam.isLocationSuccess = "T";
            resultParam.mSdkFlag = "T";
            resultParam.mLocationMode = "";
            resultParam.mReGeoCodeSuccess = result == null ? "F" : "T";
            resultParam.mServiceType = "3";
            resultParam.mReGeoCodeMode = "regeo_cache";
            resultParam.mReGeoCodeAdcode = result == null ? "" : result.getAdcode();
            LbsUtil.notifyReGeocoded(request.getmCallBackHandler(), listener, result);

            printLog();
        } else {
            TaskScheduleService ts = (TaskScheduleService) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
            ts.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL)
                .execute(new ReGeocodeRunnable(this));
        }
    }

    /**
     * Inner requests skip posting, so the once-location log is sent only for outer requests.
     */
    final void printLog() {
        LoggerFactory.getTraceLogger().info("LBSReGeocodeModule",
            "printLog, isFromInner=" + fromInner);
        if (!fromInner) {
            LBSLogAgentUtil.postLog(resultParam.initOnceLocationLog());
        }
    }

    public final void doReGeocode() {
        // Without a location nothing is looked up and the listener is never notified.
        if (resultParam.mLBSLocation == null) {
            LoggerFactory.getTraceLogger().error("LBSReGeocodeModule",
                "doReGeocode, mResultParam.mLBSLocation == null");
            return;
        }

        LoggerFactory
            .getTraceLogger()
            .info(
                "LBSReGeocodeModule",
                "doReGeocode, bizType=" + resultParam.mBizType + ",lat="
                        + resultParam.mLBSLocation.getLatitude() + ",lon="
                        + resultParam.mLBSLocation.getLongitude() + ",reGeoLevel="
                        + resultParam.mReGeoCodeLevel);

        ReGeocodeResult result = cache.getReGeocodeFromCache(resultParam.mLBSLocation.getLatitude(),
            resultParam.mLBSLocation.getLongitude(), resultParam.mReGeoCodeLevel);
        // Only the high nibble of mRequestRule selects the mode, e.g. a rule of 0x12 masks to 16.
        // With 16 a cache miss is reported as a null result and no RPC runs, and no log fields are
        // filled. Any other value, such as 0x23 masked to 32, falls back to the RPC on a miss.
        switch (resultParam.mRequestRule & 0xF0) {
            case 16:
                LbsUtil.logReGeocodeResult(result);
                if (result != null) {
                    result.setFromCache(true);
                }
                LbsUtil.notifyReGeocoded(request.getmCallBackHandler(), listener, result);
                break;
            case 32:
                handleResult(result);
                break;
            default:
                handleResult(result);
                break;
        }
    }
}
