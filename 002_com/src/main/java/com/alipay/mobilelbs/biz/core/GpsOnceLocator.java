/*
 * Runs a single AMap location fix and records how it compares with an earlier fix held in a shared
 * LocationRecord. The client and startTime fields are set from outside this class.
 * onLocationChanged takes the callback, copies a valid non-zero fix into the record's gps fields
 * and posts an accuracy log. It then unregisters and destroys the client, so later fixes are not
 * handled. getCrossAppAvailableTime is a standalone helper that picks a time window from switch
 * config.
 */
package com.alipay.mobilelbs.biz.core;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilelbs.biz.core.log.AccuracyLogHolder;
import com.alipay.mobilelbs.biz.core.log.LBSLogAgentUtil;
import com.alipay.mobilelbs.biz.core.log2.LbsLogUtil;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;
import com.alipay.mobilelbs.biz.util.LbsUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

public final class GpsOnceLocator implements AMapLocationListener {
    private static final String  LOG_TAG                     = "LBSOnceLocationWithGps";

    /**
     * Set from outside this class; onLocationChanged unregisters and destroys it, then nulls it so
     * a repeated callback skips the teardown.
     */
    AMapLocationClient           client;

    private AMapLocation         location;

    /**
     * Wall-clock start in milliseconds, set by the caller; elapsed-time logs and
     * record.gpsCostTime subtract it from the current time.
     */
    public long                  startTime;

    /**
     * Shared with the caller: onLocationChanged writes the gps fields and isDifferent into it, and
     * the accuracy log is built from it.
     */
    LocationRecord               record;

    Context                      context                     = LauncherApplicationAgent
                                                                 .getInstance()
                                                                 .getApplicationContext();

    /**
     * Fallback window of 30000 ms, used when the switch config has no usable value.
     */
    private static final long    DEFAULT_AMAP_AVAILABLE_TIME = 30 * 1000;

    public GpsOnceLocator(LocationRecord record) {
        this.record = record;
    }

    /**
     * Returns the larger of the configured window and the given time; e.g. config "20000" with
     * 45000 gives 45000, while no config with 10000 gives 30000.
     */
    static long getCrossAppAvailableTime(long crossAppAvailableTime) {
        long config_milliseconds = DEFAULT_AMAP_AVAILABLE_TIME;
        try {
            String config_seconds = LBSSwitchConfig.getConfigValue("crossapp_available_milliseconds");
            if (!TextUtils.isEmpty(config_seconds)) {
                LoggerFactory.getTraceLogger().info(LOG_TAG,
                    "amap cross app available seconds Config:" + config_seconds);
                // A non-numeric value throws here and is caught below, so the 30000 ms default
                // stays in place.
                config_milliseconds = Long.parseLong(config_seconds);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(LOG_TAG,
                "amap cross app available getConfig error:" + e);
        }
        if (crossAppAvailableTime > config_milliseconds) {
            config_milliseconds = crossAppAvailableTime;
        }
        LoggerFactory.getTraceLogger().info(LOG_TAG,
            "amap cross app available reuslt seconds:" + config_milliseconds);
        return config_milliseconds;
    }

    private String getElapsedText() {
        return String.valueOf((System.currentTimeMillis() - startTime));
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LoggerFactory.getTraceLogger().info(LOG_TAG,
            "onLocationChanged, aMapLocation=" + aMapLocation + ",costTime=" + getElapsedText());
        // Kept only for the length of this call; it is cleared once the client has been torn down.
        location = aMapLocation;
        if (location == null) {
            LoggerFactory.getTraceLogger().info(LOG_TAG, "onAMapLocationIsNull");

        } else if (location.getErrorCode() == 0) {
            LoggerFactory.getTraceLogger().info(LOG_TAG, "onAMapLocationSuccess, start");

            // Converted to the app's location type before any validation; a null conversion skips
            // the record update.
            LBSLocation mLbsLocation = LbsUtil.convertLocation(context, location, 0);

            boolean isZeroData = false;
            if (mLbsLocation == null) {
                LoggerFactory.getTraceLogger().info(LOG_TAG, "isLatAndLonEqualsZero, location = null");
            } else {
                LoggerFactory.getTraceLogger().info(LOG_TAG,
                    "isLatAndLonEqualsZero, lat=" + mLbsLocation.getLatitude() + ", Longitude="
                            + mLbsLocation.getLongitude() + ",Accuracy="
                            + mLbsLocation.getAccuracy() + ",Speed=" + mLbsLocation.getSpeed()
                            + "costtime=" + getElapsedText() + "ms");
                // Exact 0,0 coordinates are taken as a failed fix even though the error code was
                // 0, so the record is left untouched and no accuracy log is posted.
                if ((0.0d == mLbsLocation.getLatitude()) && (0.0d == mLbsLocation.getLongitude())) {
                    LoggerFactory.getTraceLogger().info(LOG_TAG,
                        "isLatAndLonEqualsZero, location success, error data");
                    isZeroData = true;
                }
            }

            if (mLbsLocation != null && !isZeroData) {

                record.gpsLongitude = mLbsLocation.getLongitude();
                record.gpsLatitude = mLbsLocation.getLatitude();
                record.gpsTime = System.currentTimeMillis();
                // Measured from startTime, e.g. a start at 1000 and a fix at 3500 gives 2500 ms.
                record.gpsCostTime = System.currentTimeMillis() - this.startTime;
                record.gpsLocationType = LbsLogUtil.getLocationTypeString(location);
                // Compares the earlier fix in latitude/longitude with this gps fix; the flag is
                // true when LbsUtil judges them not the same place.
                record.isDifferent = !LbsUtil.isSameLocation(record.latitude, record.gpsLatitude,
                    record.longitude, record.gpsLongitude);

                LBSLogAgentUtil.postAccuracyLog(new AccuracyLogHolder(record));
            }

        } else {
            LoggerFactory.getTraceLogger().info(LOG_TAG,
                "onAMapLocationError, errorcode=" + location.getErrorCode());
        }

        // Teardown runs on every outcome (null, error code or success), so one locator handles one
        // fix per client.
        if (null != client) {
            try {
                client.unRegisterLocationListener(this);
                client.onDestroy();

                client = null;
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(LOG_TAG, "onDestroy, error:" + e);
            }

        }

        location = null;

        LoggerFactory.getTraceLogger().error(LOG_TAG, "onDestroy, end");

    }
}
