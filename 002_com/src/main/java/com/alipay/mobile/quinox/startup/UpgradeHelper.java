package com.alipay.mobile.quinox.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;
import java.util.Set;

/**
 * Tells whether this launch is the first of a new install, an upgrade, a downgrade or none, by
 * comparing the installed version (and its code path) with the ones the last launch stored.
 */
public class UpgradeHelper {
    private static final String TAG = "UpgradeHelper";
    private static final String SP_NAME = "quinox_upgrade";
    private static final String KEY_VERSION = "last_product_version";
    private static final String KEY_CODE_PATH = "last_code_path";
    private static UpgradeHelper sInstance;

    public enum UpgradeEnum {
        NONE,
        NEW,
        UPGRADE,
        DOWNGRADE
    }

    private final Context mContext;
    private boolean mInited;
    private UpgradeEnum mUpgrade = UpgradeEnum.NONE;
    private String mProductVersion;
    private String mLastProductVersion;
    private String mLastCodePath;
    private String mCodePath;

    private UpgradeHelper(Context context) {
        this.mContext = context;
    }

    public static synchronized UpgradeHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UpgradeHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    /**
     * Compares once per process. This launch's version and code path are stored for the next one
     * by setProductVersion, once the bundles of this version are set up.
     */
    public synchronized void init() {
        if (mInited) {
            return;
        }
        mInited = true;
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            mProductVersion = info.versionName;
            mCodePath = info.applicationInfo == null ? null : info.applicationInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            TraceLogger.w(TAG, e);
        }
        SharedPreferences sp = SharedPreferenceUtil.getInstance().getSharedPreferences(mContext, SP_NAME, Context.MODE_PRIVATE);
        mLastProductVersion = sp.getString(KEY_VERSION, null);
        mLastCodePath = sp.getString(KEY_CODE_PATH, null);
        if (mLastProductVersion == null) {
            mUpgrade = UpgradeEnum.NEW;
        } else {
            int cmp = compareVersion(mProductVersion, mLastProductVersion);
            mUpgrade = cmp > 0 ? UpgradeEnum.UPGRADE : cmp < 0 ? UpgradeEnum.DOWNGRADE : UpgradeEnum.NONE;
        }
        TraceLogger.i(TAG, "upgrade=" + mUpgrade + ", version=" + mProductVersion + ", last=" + mLastProductVersion);
    }

    /**
     * Compares dotted version names part by part, numerically where both parts are numbers.
     */
    private static int compareVersion(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                c = Long.valueOf(x).compareTo(Long.valueOf(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public UpgradeEnum getUpgrade() {
        init();
        return mUpgrade;
    }

    /**
     * Overrides what init found, e.g. a debug build's own check.
     */
    public synchronized void setUpgrade(UpgradeEnum upgrade) {
        init();
        mUpgrade = upgrade;
    }

    /**
     * Stores this launch's version and code path as the last ones, so the next launch compares
     * against them.
     */
    public synchronized void setProductVersion() {
        init();
        SharedPreferences sp = SharedPreferenceUtil.getInstance().getSharedPreferences(mContext, SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(KEY_VERSION, mProductVersion).putString(KEY_CODE_PATH, mCodePath).commit();
    }

    /**
     * Deletes the files of the plugins dir that an earlier version left, keeping the names in
     * reserved (null keeps none).
     */
    public void clearOldPluginFiles(Set<String> reserved) {
        clearDir("plugins", reserved);
    }

    /**
     * Deletes the optimized outputs that an earlier version left, keeping the names in reserved.
     */
    public void clearOldPluginOpts(Set<String> reserved) {
        clearDir("plugins_opt", reserved);
    }

    /**
     * Deletes the native libraries that an earlier version extracted, keeping the names in
     * reserved.
     */
    public void clearOldPluginLibs(Set<String> reserved) {
        clearDir("plugins_lib", reserved);
    }

    private void clearDir(String name, Set<String> reserved) {
        File[] files = mContext.getDir(name, Context.MODE_PRIVATE).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && (reserved == null || !reserved.contains(file.getName()))) {
                if (!file.delete()) {
                    TraceLogger.w(TAG, "can't delete " + file);
                }
            }
        }
        TraceLogger.i(TAG, "cleared " + name + ", reserved=" + reserved);
    }

    public String getProductVersion() {
        init();
        return mProductVersion;
    }

    public String getLastProductVersion() {
        init();
        return mLastProductVersion;
    }

    public String getLastCodePath() {
        init();
        return mLastCodePath;
    }
}
