package com.alipay.android.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Tells whether this launch is the first one after the client was upgraded, by comparing the
 * installed version name with the one stored at the last launch.
 */
public class AlipayUpgradeHelper {
    private static final String TAG = "AlipayUpgradeHelper";
    private static final String SP_NAME = "upgrade_helper";
    private static final String KEY_PRODUCT_VERSION = "product_version";
    private static AlipayUpgradeHelper sInstance;

    private final Context mContext;
    private String mCurrentVersion;
    private boolean mUpgrade;

    private AlipayUpgradeHelper(Context context) {
        this.mContext = context;
    }

    public static synchronized AlipayUpgradeHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AlipayUpgradeHelper(context);
        }
        return sInstance;
    }

    /** Reads the installed and the stored version; the client is upgraded when they differ. */
    public AlipayUpgradeHelper init() {
        try {
            mCurrentVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "get version name error.", t);
        }
        String lastVersion = getSharedPreferences().getString(KEY_PRODUCT_VERSION, null);
        mUpgrade = mCurrentVersion != null && !mCurrentVersion.equals(lastVersion);
        return this;
    }

    public boolean isUpgrade() {
        return mUpgrade;
    }

    /** Stores the installed version, so the next launch is no longer seen as an upgrade. */
    public void setProductVersion() {
        if (mCurrentVersion != null) {
            getSharedPreferences().edit().putString(KEY_PRODUCT_VERSION, mCurrentVersion).apply();
        }
    }

    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
