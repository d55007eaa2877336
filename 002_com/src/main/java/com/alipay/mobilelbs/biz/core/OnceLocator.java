/*
 * Listens for one AMap SDK location result and turns it into a report through
 * LBSLocationManager.notifyOnceListener, passing this locator and a LocationResultHolder with the
 * raw AMapLocation, the converted location or null, an error code and params.retryCount. A
 * successful fix that is not exactly at 0,0 is reported, then LocationSuccessTask is posted to the
 * log handler for follow-up work. On an SDK error with sdkFailedFromApp set, it falls back once to
 * data fetched from the Amap app via AlipayAuthenticator, first running authenticator init through
 * AuthInitCallback when the static flag is unset. Once removed is true, later callbacks are
 * ignored.
 */
package com.alipay.mobilelbs.biz.core;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.amapservice.AlipayAuthenticator;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilelbs.biz.core.log2.LbsLogUtil;
import com.alipay.mobilelbs.biz.core.log.LBSLogAgentUtil;
import com.alipay.mobilelbs.biz.core.model.LocationResultHolder;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;
import com.alipay.mobilelbs.biz.util.LbsUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceLocator implements AMapLocationListener {
    /**
     * Shared by all instances: AuthInitCallback sets it on init code 0, and each new OnceLocator
     * resets it to false, so a later locator runs init again before any fallback.
     */
    static boolean alipayAuthenticatorInit = false;
    public long startTime;
    /**
     * Last SDK result, kept so buildResult and the app fallback can include it and read its error
     * code.
     */
    AMapLocation aMapLocation;
    AMapLocationClient client;
    Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
    boolean finished;
    OnceResultListener listener;
    LocateParams params;
    /**
     * Checked first in onLocationChanged; when true the callback returns without reporting
     * anything.
     */
    AtomicBoolean removed = new AtomicBoolean(false);

    public OnceLocator(OnceResultListener onceResultListener, LocateParams locateParams) {
        alipayAuthenticatorInit = false;
        this.listener = onceResultListener;
        this.params = locateParams;
    }

    /**
     * Returns the larger of the requested lifetime and a configured floor that defaults to 30000
     * ms. For example a config of 60000 with a request of 45000 gives 60000, and a request of
     * 90000 gives 90000. A config that fails to parse is logged and the 30000 default is kept.
     */
    static long resolveCrossAppAvailableMillis(long requestedMillis) {
        long availableMillis = 30000;
        try {
            String config = LBSSwitchConfig.getConfigValue("crossapp_available_milliseconds");
            if (!TextUtils.isEmpty(config)) {
                LoggerFactory.getTraceLogger().info("LBSOnceLocation", "amap cross app available seconds Config:" + config);
                availableMillis = Long.parseLong(config);
            }
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().warn("LBSOnceLocation", "amap cross app available getConfig error:" + throwable);
        }
        if (requestedMillis > availableMillis) {
            availableMillis = requestedMillis;
        }
        LoggerFactory.getTraceLogger().info("LBSOnceLocation", "amap cross app available reuslt seconds:" + availableMillis);
        return availableMillis;
    }

    /**
     * status is filled from params.retryCount, and amapLocation is whatever the last SDK callback
     * stored, which may be null.
     */
    private LocationResultHolder buildResult(LBSLocation location, int errorCode) {
        LocationResultHolder holder = new LocationResultHolder();
        holder.amapLocation = this.aMapLocation;
        holder.location = location;
        holder.errorCode = errorCode;
        holder.status = this.params.retryCount;
        return holder;
    }

    /**
     * Reports code 0 with success when the app location is built; otherwise the SDK error code (or -1) with failure.
     */
    final void locateFromAmapApp() {
        LoggerFactory.getTraceLogger().info("LBSOnceLocation", "getLocationValueFromGDApp,amapapp location success, cost time=" + elapsedTime() + "ms");
        // A null result here means getapplocation caught an exception.
        LBSLocation appLoc = getapplocation();
        if (appLoc == null) {
            // -1 is used when no SDK result has been stored yet.
            int errorCode = this.aMapLocation != null ? this.aMapLocation.getErrorCode() : -1;
            LBSLocationManager.getInstance().notifyOnceListener(this, buildResult(null, errorCode), false);
            return;
        }
        LBSLocationManager.getInstance().notifyOnceListener(this, buildResult(appLoc, 0), true);
    }

    // Builds a placeholder location carrying the wifi, cell and coarse data supplied by the Amap app.
    private LBSLocation getapplocation() {
        LBSLocation appLocation = null;
        try {
            Bundle params = new Bundle();
            params.putString("type", "wifi");
            // Three process calls, for types wifi, cell and corse, each give a result string and a
            // key that are copied onto the location; any exception, including a null Bundle coming
            // back, drops the whole fallback and returns null.
            Bundle wifiResult = AlipayAuthenticator.Instance().process(params);
            String wifi_value = wifiResult.getString("result");
            String key = wifiResult.getString("key");
            params = new Bundle();
            params.putString("type", "cell");
            Bundle cellResult = AlipayAuthenticator.Instance().process(params);
            String cell_info = cellResult.getString("result");
            String celkey = cellResult.getString("key");
            params = new Bundle();
            params.putString("type", "corse");
            Bundle corsResult = AlipayAuthenticator.Instance().process(params);
            String corselocation_info = corsResult.getString("result");
            String corselocationkey = corsResult.getString("key");
            // The Location gets the provider string as written and keeps its default coordinates;
            // the real data travels in the wifi, cell and coarse fields, and setIsGetAMapAPP marks
            // the location as app-sourced.
            Location loc = new Location("{'lon':0,'lat':0}");
            appLocation = new LBSLocation(loc);
            appLocation.setIsGetAMapAPP(true);
            appLocation.setWifiLocation(wifi_value);
            appLocation.setWifiLocationkey(key);
            appLocation.setCellInfo(cell_info);
            appLocation.setCellInfokey(celkey);
            appLocation.setCorseLocation(corselocation_info);
            appLocation.setCorseLocationkey(corselocationkey);
            return appLocation;
        } catch (Exception e) {
            if (this.aMapLocation != null) {
                LoggerFactory.getTraceLogger().error("LBSOnceLocation", "getapplocation, ErrorCode:" + this.aMapLocation.getErrorCode());
            }
            return null;
        }
    }

    private String elapsedTime() {
        return String.valueOf(System.currentTimeMillis() - this.startTime);
    }

    /**
     * Each call reports at most once through notifyOnceListener, except the app fallback, which
     * reports from locateFromAmapApp either right away or after AuthInitCallback runs.
     */
    public final void onLocationChanged(AMapLocation aMapLocation) {
        LoggerFactory.getTraceLogger().info("LBSOnceLocation", "onLocationChanged, aMapLocation=" + aMapLocation);
        if (this.removed.get()) {
            LoggerFactory.getTraceLogger().info("LBSOnceLocation", "onLocationChanged, hasRemoved() is true");
            return;
        }
        // Stored before the null check so buildResult and the app fallback see this very result.
        this.aMapLocation = aMapLocation;
        if (this.aMapLocation == null) {
            LoggerFactory.getTraceLogger().info("LBSOnceLocation", "onAMapLocationIsNull, costtime=" + elapsedTime() + "ms");
            LBSLocationManager.getInstance().notifyOnceListener(this, buildResult(null, -1), false);
        } else if (this.aMapLocation.getErrorCode() == 0) {
            LoggerFactory.getTraceLogger().info("LBSOnceLocation", "onAMapLocationSuccess, start");
            // A conversion that returns null or lands exactly on 0,0 is reported as a failure with
            // code -1 even though the SDK gave code 0.
            LBSLocation convertLocation2 = LbsUtil.convertLocation(this.context, this.aMapLocation, 0);
            boolean zero;
            if (convertLocation2 == null) {
                LoggerFactory.getTraceLogger().info("LBSOnceLocation", "isLatAndLonEqualsZero, location = null");
                zero = true;
            } else {
                LoggerFactory.getTraceLogger().info("LBSOnceLocation", "isLatAndLonEqualsZero, lat=" + convertLocation2.getLatitude() + ", Longitude=" + convertLocation2.getLongitude() + ",Accuracy=" + convertLocation2.getAccuracy() + ",Speed=" + convertLocation2.getSpeed() + "costtime=" + elapsedTime() + "ms");
                zero = convertLocation2.getLatitude() == 0.0d
                        && convertLocation2.getLongitude() == 0.0d;
            }
            if (zero) {
                LBSLocationManager.getInstance().notifyOnceListener(this, buildResult(null, -1), false);
                return;
            }
            LoggerFactory.getTraceLogger().info("LBSOnceLocation", "onAMapLocationSuccessWithCorrectValue，mListener=" + this.listener.getClass().getName() + ",costtime=" + elapsedTime() + "ms");
            // The type string comes from this fix and becomes the task's source; a value of "1"
            // skips the sensor request.
            String locationTypeString = LbsLogUtil.getLocationTypeString(this.aMapLocation);
            // Notification happens on this thread before the task is queued on the log handler, so
            // the follow-up work always comes after the report.
            LBSLocationManager.getInstance().notifyOnceListener(this, buildResult(convertLocation2, 0), true);
            LBSLogAgentUtil.getHandler().post(new LocationSuccessTask(this, convertLocation2, locationTypeString));
        } else {
            LoggerFactory.getTraceLogger().info("LBSOnceLocation", "onAMapLocationError,ErrorCode= " + this.aMapLocation.getErrorCode() + ",sdkLocationFailedisFromAPP=" + this.params.sdkFailedFromApp);
            if (this.params.sdkFailedFromApp) {
                // Cleared before falling back, so a later SDK error on the same params reports
                // directly instead of trying the app again.
                this.params.sdkFailedFromApp = false;
                LoggerFactory.getTraceLogger().info("LBSOnceLocation", "getLocationFromGDApp, SDKonLocation Error Start AmapAPP Location,mAlipayAuthenticatorinit=" + alipayAuthenticatorInit);
                // With the static flag set the fallback runs now; otherwise init runs and
                // AuthInitCallback calls locateFromAmapApp whatever the init code, setting the
                // flag only on 0.
                if (alipayAuthenticatorInit) {
                    locateFromAmapApp();
                    return;
                } else {
                    AlipayAuthenticator.Instance().init(this.context, new AuthInitCallback(this));
                    return;
                }
            }
            LoggerFactory.getTraceLogger().info("LBSOnceLocation", "onAMapLocationError,location failed, costtime=" + elapsedTime() + "ms");
            // Code 6 only adds the SDK's location detail to the log; the report below is the same
            // for every error code.
            if (this.aMapLocation.getErrorCode() == 6) {
                LoggerFactory.getTraceLogger().info("LBSOnceLocation", "onAMapLocationError,errorcode=6,ErrorDetail=" + this.aMapLocation.getLocationDetail());
            }
            // The failure carries the SDK error code unchanged, unlike the null and
            // zero-coordinate cases, which use -1.
            LBSLocationManager.getInstance().notifyOnceListener(this, buildResult(null, this.aMapLocation.getErrorCode()), false);
        }
    }
}
