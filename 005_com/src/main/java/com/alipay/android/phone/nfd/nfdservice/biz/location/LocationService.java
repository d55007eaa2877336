package com.alipay.android.phone.nfd.nfdservice.biz.location;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.alipay.android.phone.nfd.nfdservice.api.utils.NfdConfigManager;
import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;
import com.alipay.mobilelbs.common.service.facade.vo.Location;
import com.alipay.mobilelbs.common.service.facade.vo.WifiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The current position for the Wi-Fi sync: the newest last-known fix of the system's providers,
 * with the networks of the last Wi-Fi scan.
 */
public final class LocationService {
    private static final String TAG = "nfdservice.LocationService";
    /** How long a location may be handed out again when the caller allows a frozen one. */
    private static final long FREEZE_INTERVAL = 60000L;
    private static LocationService instance;
    private Location lastLocation;
    private long lastLocationTime;

    private LocationService() {
    }

    public static synchronized LocationService getInstance() {
        if (instance == null) {
            instance = new LocationService();
        }
        return instance;
    }

    /**
     * With allowFreeze, a location got less than a minute ago is returned again. Returns null when
     * there is neither a fix nor a scanned network.
     */
    public synchronized Location getCurrentLocation(boolean allowFreeze, NfdConfigManager configManager, Context context) {
        long now = System.currentTimeMillis();
        if (allowFreeze && lastLocation != null && Math.abs(now - lastLocationTime) < FREEZE_INTERVAL) {
            return lastLocation;
        }
        android.location.Location fix = getLastKnownFix(context);
        List<WifiInfo> wifiInfos = getScannedWifis(context);
        if (fix == null && wifiInfos.isEmpty()) {
            LogUtil.d(TAG, "getCurrentLocation no fix and no wifi");
            return null;
        }
        Location loc = new Location();
        if (fix != null) {
            loc.latitude = fix.getLatitude();
            loc.longitude = fix.getLongitude();
            loc.accuracy = fix.getAccuracy();
            loc.altitude = fix.getAltitude();
            loc.speed = fix.getSpeed();
            loc.direction = fix.getBearing();
            loc.realTime = Math.abs(now - fix.getTime()) < FREEZE_INTERVAL;
        }
        loc.wifiInfos = wifiInfos;
        lastLocation = loc;
        lastLocationTime = now;
        return loc;
    }

    private static android.location.Location getLastKnownFix(Context context) {
        android.location.Location best = null;
        try {
            android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return null;
            }
            for (String provider : manager.getProviders(true)) {
                android.location.Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            LogUtil.w(TAG, e);
        }
        return best;
    }

    private static List<WifiInfo> getScannedWifis(Context context) {
        List<WifiInfo> wifiInfos = new ArrayList<>();
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return wifiInfos;
            }
            List<ScanResult> results = wifiManager.getScanResults();
            if (results != null) {
                for (ScanResult result : results) {
                    if (result.BSSID == null) {
                        continue;
                    }
                    WifiInfo wifiInfo = new WifiInfo();
                    wifiInfo.mac = result.BSSID;
                    wifiInfo.ssid = result.SSID;
                    wifiInfo.rssi = result.level;
                    wifiInfos.add(wifiInfo);
                }
            }
        } catch (SecurityException e) {
            LogUtil.w(TAG, e);
        }
        return wifiInfos;
    }
}
