/*
 * Process-wide singleton that records location results and fans out once-location results.
 * continueLocation and onceLocation run under the instance monitor and store the fix in the
 * "mobilecommon_lbs_lastknownlocation" preferences. Depending on the switch and on country
 * changes, they also send location and country broadcasts. onceListeners maps each result listener
 * to its OnceLocator. notifyOnceListener delivers one result to the current locator and to
 * eligible others, tears each down, removes it, and then reports the location to
 * LocationDispatcher on success.
 */
package com.alipay.mobilelbs.biz.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilelbs.biz.core.model.LocationResultHolder;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;
import com.alipay.mobilelbs.biz.util.LbsUtil;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LBSLocationManager {
    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile LBSLocationManager instance = null;
    /**
     * Taken from LauncherApplicationAgent; if it is null, saveLastKnownLocation only logs.
     */
    private Context context;

    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    Handler handler;
    /**
     * Keys must be OnceResultListener instances, because logLocationListeners casts keySet to that
     * type.
     */
    public Map continueListeners;
    /**
     * Concurrent map, so notifyOnceListener can remove entries while iterating entrySet.
     */
    Map onceListeners;

    public LBSLocationManager() {
        this.handler = new Handler(Looper.getMainLooper());
        this.onceListeners = new ConcurrentHashMap();
        this.continueListeners = new ConcurrentHashMap();
        this.context = LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    public static LBSLocationManager getInstance() {
        if (instance == null) {
            synchronized (LBSLocationManager.class) {
                if (instance == null) {
                    instance = new LBSLocationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Continuous updates always ask for the location broadcast; the switch can still suppress it.
     */
    public final void continueLocation(LBSLocation aMapLocation, boolean isDetermined) {
        synchronized (this) {
            saveLastKnownLocation(aMapLocation, true, isDetermined, "continueLocation");
        }
    }

    public final void onceLocation(LBSLocation aMapLocation, boolean isShouldReportStatus, boolean isDetermined) {
        synchronized (this) {
            saveLastKnownLocation(aMapLocation, isShouldReportStatus, isDetermined, "onceLocation");
        }
    }

    public final void logContinueLocationListeners() {
        LoggerFactory.getTraceLogger().warn("LBSLocationManager", "logContinueLocationListeners, listener count=" + this.continueListeners.size());
        logLocationListeners(this.continueListeners);
    }

    /**
     * Logs one class name per key; a key of another type fails the cast with ClassCastException.
     */
    private static void logLocationListeners(Map map) {
        for (OnceResultListener listener : (Set<OnceResultListener>) map.keySet()) {
            LoggerFactory.getTraceLogger().warn("LBSLocationManager", "logLocationListeners, listener=" + listener.getClass().getName());
        }
    }

    // True when some registered once-location request is still locating.
    static boolean isOtherLocationStarting(LBSLocationManager manager) {
        // An entry whose finished flag is true counts as locating; notifyOnceListener clears that
        // flag when it delivers to the entry.
        OnceLocator locatingListener = null;
        for (Object item : manager.onceListeners.entrySet()) {
            OnceLocator locationListener = (OnceLocator) ((Map.Entry) item).getValue();
            if (locationListener.finished) {
                locatingListener = locationListener;
                break;
            }
        }
        if (locatingListener == null) {
            LoggerFactory.getTraceLogger().info("LBSLocationManager", "isOtherLocationStarting, no location is locating");
            return false;
        }
        LoggerFactory.getTraceLogger().info("LBSLocationManager", "isOtherLocationStarting," + locatingListener.listener.getClass().getName() + " is locating now");
        return true;
    }

    private void saveLastKnownLocation(LBSLocation amapLocation, boolean isNeedSendLocation, boolean isDetermined, String requestType) {
        if (this.context == null || amapLocation == null) {
            LoggerFactory.getTraceLogger().error("LBSLocationManager", "saveLastKnownLocation,context=null || location=null,location=" + amapLocation);
        } else {
            LoggerFactory.getTraceLogger().info("LBSLocationManager", "saveLastKnownLocation, start, from=" + requestType + ", hasAddress=" + isDetermined + ",isNeedSendLocation=" + isNeedSendLocation);
            // Mode 4 is Context.MODE_MULTI_PROCESS, so other processes reading the same file see
            // fresh values.
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("mobilecommon_lbs_lastknownlocation", 4);
            // The stored country is read before the save below overwrites it, so the comparison
            // uses the previous value; "0" means none stored.
            String str = sharedPreferences.getString("lastKnowLocationCountry", "0");
            LbsUtil.saveLocationToPreferences(sharedPreferences, amapLocation, isDetermined, requestType);
            // The location broadcast goes out only when the switch value is 0.
            if (isNeedSendLocation && LBSSwitchConfig.getLocationBroadcastSwitch() == 0) {
                LbsUtil.sendLBSBroadcast(this.context, amapLocation, "LBSLocationManager");
            }
            LoggerFactory.getTraceLogger().info("LBSLocationManager", "saveLastKnownLocation, " + ("country=" + amapLocation.getCountry() + ", lastCountry=" + str));
            // A country-change broadcast needs a determined address, a non-empty new country and a
            // stored country that differs. Stored "CN" and new "US" sends one; stored "0" sends
            // none. An empty country returns early, skipping the end log.
            if (isDetermined) {
                if (TextUtils.isEmpty(amapLocation.getCountry())) {
                    return;
                }
                if (!"0".equals(str) && !str.equals(amapLocation.getCountry())) {
                    LbsUtil.sendCountryChangeBroadcast(this.context, amapLocation.getCountry(), "LBSLocationManager");
                }
            }
            LoggerFactory.getTraceLogger().error("LBSLocationManager", "setLastKnownLocation, end");
        }
    }

    public final void notifyOnceListener(OnceLocator currentResultListener, LocationResultHolder resultHolder, boolean isLocationSuccess) {
        boolean isDeviceLocation = false;
        LoggerFactory.getTraceLogger().info("LBSLocationManager", new StringBuilder("notifyOnceListener, isSuccess=").append(isLocationSuccess).append(",result=").append(resultHolder).toString());
        try {
            for (Object item : this.onceListeners.entrySet()) {
                OnceLocator locationListener = (OnceLocator) ((Map.Entry) item).getValue();
                // The current locator always qualifies; any other locator qualifies only while its
                // finished flag is false.
                boolean finished = currentResultListener == locationListener || !locationListener.finished;
                boolean notNull = locationListener.listener != null;
                // An entry that is someone else's and still has its finished flag set, or
                // that has no listener, is skipped. The remaining entries are still notified and
                // the final reportLocation still runs.
                if (!finished || !notNull) {
                    LoggerFactory.getTraceLogger().info("LBSLocationManager", "notifyOnceListener, isCurrent&&isOther all false");
                    continue;
                }
                if (currentResultListener == locationListener) {
                    LoggerFactory.getTraceLogger().info("LBSLocationManager", "notifyOnceListener, " + ("currentListener is myself"));
                } else {
                    LoggerFactory.getTraceLogger().info("LBSLocationManager", "notifyOnceListener, " + (new StringBuilder("currentListener name=").append(locationListener.listener.getClass().getName()).toString()));
                }
                // If any notified entry has bizType "reportDeviceLocation", the final
                // reportLocation call is flagged as a device location.
                if (!isDeviceLocation) {
                    if ("reportDeviceLocation".equals(locationListener.params.bizType)) {
                        isDeviceLocation = true;
                    }
                }
                if (locationListener.listener == null) {
                    LoggerFactory.getTraceLogger().error("LBSOnceLocation", "notifyLocationListener, mLocationListener is null");
                } else {
                    if (isLocationSuccess) {
                        locationListener.listener.onResult(resultHolder);
                    } else {
                        locationListener.listener.onFailure(resultHolder);
                    }
                    LoggerFactory.getTraceLogger().error("LBSOnceLocation", "setHasRemoved, hasRemoved=true");
                    try {
                        // Clearing the flag makes isOtherLocationStarting stop counting this
                        // entry. The client is unregistered and destroyed so it stops delivering
                        // fixes.
                        locationListener.finished = false;
                        if (locationListener.client != null) {
                            try {
                                locationListener.client.unRegisterLocationListener(locationListener);
                                locationListener.client.onDestroy();
                                locationListener.client = null;
                            } catch (Throwable e) {
                                LoggerFactory.getTraceLogger().error("LBSOnceLocation", "onDestroy, error:" + e);
                            }
                        }
                        locationListener.aMapLocation = null;
                        LoggerFactory.getTraceLogger().error("LBSOnceLocation", "onDestroy, end");
                        if (locationListener.listener != null) {
                            LoggerFactory.getTraceLogger().warn("LBSOnceLocation", new StringBuilder("setHasRemoved, mListener=").append(locationListener.listener.getClass().getName()).toString());
                        }
                        locationListener.removed.set(true);
                    } catch (Throwable e2) {
                        LoggerFactory.getTraceLogger().error("LBSOnceLocation", "setHasRemoved, error=" + e2);
                    }
                }
                // The map is keyed by the listener, so the entry is removed by its listener, not
                // by the locator.
                this.onceListeners.remove(locationListener.listener);
                LoggerFactory.getTraceLogger().warn("LBSLocationManager", "logOnceLocationListeners, listener count=" + this.onceListeners.size());
                logLocationListeners(this.onceListeners);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().info("LBSLocationManager", "notifyOnceLocationListener, error=" + e.getMessage());
        }
        if (isLocationSuccess) {
            LocationDispatcher.reportLocation(resultHolder.location, isDeviceLocation);
        }
    }

    /**
     * Unchecked, because IllegalMonitorStateException is a RuntimeException.
     */
    public static class LBSRefusedByPowerException extends IllegalMonitorStateException {
        public LBSRefusedByPowerException() {
            super("LBS invoke refused by battery monitor");
        }
    }
}
