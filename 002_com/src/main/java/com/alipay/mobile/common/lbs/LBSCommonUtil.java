package com.alipay.mobile.common.lbs;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 定位公共工具：权限、GPS 开关、周边 wifi，以及上次定位结果（存于 mobilecommon_lbs_lastknownlocation）
 */
public class LBSCommonUtil {
    private static final String TAG = "LBSCommonUtil";
    private static final String SP_NAME = "mobilecommon_lbs_lastknownlocation";

    private static Context getContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    /**
     * 应用是否有定位权限（精确或粗略其一即可）
     */
    public static boolean hasLocationPermission() {
        try {
            Context context = getContext();
            return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
                    || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "hasLocationPermission", t);
            return false;
        }
    }

    public static boolean isAppPermissionOPen() {
        return hasLocationPermission();
    }

    /**
     * 定位权限：1 有权限，0 无权限
     */
    public static int getLocationPermission() {
        return hasLocationPermission() ? 1 : 0;
    }

    /**
     * 系统定位开关（GPS 或网络定位其一打开）
     */
    public static boolean isGpsSwitchOPen() {
        try {
            LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return false;
            }
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "isGpsSwitchOPen", t);
            return false;
        }
    }

    /**
     * 最近一次 wifi 扫描结果中信号最强的至多 maxCount 个 bssid
     */
    public static List<String> getBssidList(int maxCount) {
        List<String> bssids = new ArrayList<String>();
        try {
            WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return bssids;
            }
            List<ScanResult> results = wifiManager.getScanResults();
            if (results == null) {
                return bssids;
            }
            List<ScanResult> sorted = new ArrayList<ScanResult>(results);
            Collections.sort(sorted, new Comparator<ScanResult>() {
                public int compare(ScanResult a, ScanResult b) {
                    return b.level - a.level;
                }
            });
            for (ScanResult result : sorted) {
                if (bssids.size() >= maxCount) {
                    break;
                }
                if (!TextUtils.isEmpty(result.BSSID)) {
                    bssids.add(result.BSSID);
                }
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "getBssidList", t);
        }
        return bssids;
    }

    /**
     * 上次定位结果是否可给这次请求用：超过请求的缓存时长，或请求要地址而结果没有城市时，返回 null
     */
    public static LBSLocation filterLastKnownLocation(LBSLocationRequest request, LBSLocation location) {
        if (location == null || request == null) {
            return location;
        }
        long interval = request.getCacheTimeInterval();
        if (interval > 0 && System.currentTimeMillis() - location.getLocalTime() > interval) {
            LoggerFactory.getTraceLogger().info(TAG, "filterLastKnownLocation, expired, interval=" + interval);
            return null;
        }
        if (request.isNeedAddress() && TextUtils.isEmpty(location.getCity())) {
            LoggerFactory.getTraceLogger().info(TAG, "filterLastKnownLocation, no address");
            return null;
        }
        return location;
    }

    /**
     * 上次定位结果：latitude、longitude、accuracy、localtime（毫秒，没有时为 -1）；没有经纬度时返回 null
     */
    public static Map<String, String> getLocationInfoFromSp() {
        SharedPreferences sp = getContext().getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        String latitude = sp.getString("lastKnowLocationLatitude", "");
        String longitude = sp.getString("lastKnowLocationLongitude", "");
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return null;
        }
        Map<String, String> info = new HashMap<String, String>();
        info.put("latitude", latitude);
        info.put("longitude", longitude);
        info.put("accuracy", sp.getString("lastKnowLocationAccuracy", ""));
        info.put("localtime", String.valueOf(sp.getLong("lastKnowLocationLocalTime", -1L)));
        return info;
    }
}
