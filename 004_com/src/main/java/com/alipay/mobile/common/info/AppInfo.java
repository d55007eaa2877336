package com.alipay.mobile.common.info;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

/**
 * The product this program is, as the servers and logs know it: product id, product version,
 * channels, release type and the install's awid. Id, channels and release type come from the
 * manifest's application meta-data ("productId", "channels", "releaseType"); the version from
 * the package.
 */
public class AppInfo {
    private static final String TAG = "AppInfo";
    private static final String SP_NAME = "app_info";
    private static final String SP_KEY_AWID = "awid";
    private static AppInfo sInstance;

    private final Context mContext;
    private String mProductID;
    private String mProductVersion;
    private String mChannels;
    private String mReleaseType;
    private String mAwid;
    private boolean mDebuggable;

    private AppInfo(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Bundle metaData = null;
        try {
            ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                    PackageManager.GET_META_DATA);
            metaData = ai.metaData;
            mDebuggable = (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
        }
        mProductID = metaString(metaData, "productId", mContext.getPackageName());
        mChannels = metaString(metaData, "channels", "");
        mReleaseType = metaString(metaData, "releaseType", mDebuggable ? "dev" : "release");
        mProductVersion = packageVersion();
        SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mAwid = sp.getString(SP_KEY_AWID, null);
        if (mAwid == null) {
            mAwid = UUID.randomUUID().toString();
            sp.edit().putString(SP_KEY_AWID, mAwid).apply();
        }
    }

    private static String metaString(Bundle metaData, String key, String def) {
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? def : String.valueOf(value);
    }

    private String packageVersion() {
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
            return null;
        }
    }

    public static synchronized AppInfo createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppInfo(context);
        }
        return sInstance;
    }

    /**
     * The instance made by createInstance; null before.
     */
    public static AppInfo getInstance() {
        return sInstance;
    }

    public String getProductID() {
        return mProductID;
    }

    public String getmProductVersion() {
        return mProductVersion;
    }

    public String getProductVersion() {
        return mProductVersion;
    }

    /**
     * The device's total memory in bytes.
     */
    public long getTotalMemory() {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }

    /**
     * The path of the program's private files folder.
     */
    public String getFilesDirPath() {
        return mContext.getFilesDir().getAbsolutePath();
    }

    /**
     * Sets the product version back to the installed package's version.
     */
    public void recoverProductVersion() {
        mProductVersion = packageVersion();
    }

    public String getmChannels() {
        return mChannels;
    }

    public String getReleaseType() {
        return mReleaseType;
    }

    public String getmAwid() {
        return mAwid;
    }

    public boolean isDebuggable() {
        return mDebuggable;
    }
}
