package com.alipay.mobile.common.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.util.UUID;

/**
 * The device this program runs on, as the servers and logs know it: its id, phone ids, screen,
 * system, network and place. The device id is made once and kept in the program's preferences.
 * What the system refuses (no permission, no SIM, no Wi-Fi) reads as an empty string.
 */
public class DeviceInfo {
    private static final String TAG = "DeviceInfo";
    private static final String SP_NAME = "device_info";
    private static final String SP_KEY_DID = "did";
    private static final String SP_KEY_CLIENT_KEY = "client_key";
    private static final String SP_KEY_DEF_IMEI = "def_imei";
    private static DeviceInfo sInstance;

    private final Context mContext;
    private String mDid;
    private String mImei;
    private String mImsi;
    private int mScreenWidth;
    private int mScreenHeight;
    private String mMobileBrand;
    private String mMobileModel;
    private String mSystemVersion;
    private boolean mRooted;

    private DeviceInfo(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mDid = sp.getString(SP_KEY_DID, null);
        if (mDid == null) {
            mDid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(SP_KEY_DID, mDid).apply();
        }
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            mImei = tm == null ? null : tm.getDeviceId();
            mImsi = tm == null ? null : tm.getSubscriberId();
        } catch (SecurityException e) {
            Log.w(TAG, "no permission to read the phone ids");
        }
        if (mImei == null) {
            mImei = "";
        }
        if (mImsi == null) {
            mImsi = "";
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        mMobileBrand = Build.BRAND;
        mMobileModel = Build.MODEL;
        mSystemVersion = Build.VERSION.RELEASE;
        mRooted = new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
    }

    public static synchronized DeviceInfo createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DeviceInfo(context);
        }
        return sInstance;
    }

    /**
     * The instance made by createInstance; null before.
     */
    public static DeviceInfo getInstance() {
        return sInstance;
    }

    /**
     * Reads the device again (after a permission was granted or a SIM changed).
     */
    public static synchronized void forceRefreashInstance() {
        if (sInstance != null) {
            sInstance = new DeviceInfo(sInstance.mContext);
        }
    }

    public String getmDid() {
        return mDid;
    }

    /**
     * The device id without waiting: the one read last.
     */
    public String getmDidAsync() {
        return mDid;
    }

    /**
     * Reads the device id again from the program's preferences.
     */
    public void refreashUtDid() {
        String did = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(SP_KEY_DID, null);
        if (did != null) {
            mDid = did;
        }
    }

    /**
     * The key this install signs its wallet requests with; made once and kept.
     */
    public String getmClientKey() {
        return keptRandom(SP_KEY_CLIENT_KEY, UUID.randomUUID().toString().replace("-", "").substring(0, 10));
    }

    /**
     * The IMEI, or when it can't be read a 15-digit stand-in made once and kept.
     */
    public String getDefImei() {
        if (mImei.length() > 0) {
            return mImei;
        }
        StringBuilder digits = new StringBuilder();
        java.util.Random random = new java.util.Random();
        for (int i = 0; i < 15; i++) {
            digits.append(random.nextInt(10));
        }
        return keptRandom(SP_KEY_DEF_IMEI, digits.toString());
    }

    private synchronized String keptRandom(String key, String fresh) {
        SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String value = sp.getString(key, null);
        if (value == null) {
            value = fresh;
            sp.edit().putString(key, value).apply();
        }
        return value;
    }

    /**
     * The folder of this name in the program's external files, made if missing.
     */
    public String getExternalStoragePath(String name) {
        File dir = mContext.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), name);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The client id the servers know the install by: imsi|imei.
     */
    public String getClientId() {
        return mImsi + "|" + mImei;
    }

    public String getImei() {
        return mImei;
    }

    public String getImsi() {
        return mImsi;
    }

    public int getmScreenWidth() {
        return mScreenWidth;
    }

    public int getmScreenHeight() {
        return mScreenHeight;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public String getmMobileBrand() {
        return mMobileBrand;
    }

    public String getmMobileModel() {
        return mMobileModel;
    }

    public String getmSystemVersion() {
        return mSystemVersion;
    }

    public String getOsVersion() {
        return mSystemVersion;
    }

    public boolean ismRooted() {
        return mRooted;
    }

    public String getUserAgent() {
        return mMobileBrand + "/" + mMobileModel + "/Android " + mSystemVersion;
    }

    /**
     * The network the device is on now: "wifi", or the mobile network's access point name.
     */
    public String getAccessPoint() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        return info.getExtraInfo() == null ? "" : info.getExtraInfo().toLowerCase();
    }

    public String getOperator() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getNetworkOperatorName();
        return operator == null ? "" : operator;
    }

    /**
     * The serving cell as "lac,cid", or "" off a GSM network.
     */
    public String getCellInfo() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (tm != null && tm.getCellLocation() instanceof GsmCellLocation) {
                GsmCellLocation cell = (GsmCellLocation) tm.getCellLocation();
                return cell.getLac() + "," + cell.getCid();
            }
        } catch (SecurityException e) {
            Log.w(TAG, "no permission to read the cell");
        }
        return "";
    }

    public String getMacAddress() {
        WifiInfo info = wifiInfo();
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    public String getSSID() {
        WifiInfo info = wifiInfo();
        return info == null || info.getSSID() == null ? "" : info.getSSID();
    }

    private WifiInfo wifiInfo() {
        WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }

    public String getLatitude() {
        Location location = lastLocation();
        return location == null ? "" : String.valueOf(location.getLatitude());
    }

    public String getLongitude() {
        Location location = lastLocation();
        return location == null ? "" : String.valueOf(location.getLongitude());
    }

    private Location lastLocation() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            return lm == null ? null : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            Log.w(TAG, "no last location: " + e);
            return null;
        }
    }
}
