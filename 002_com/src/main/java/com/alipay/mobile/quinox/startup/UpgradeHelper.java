package com.alipay.mobile.quinox.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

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
     * Compares once per process, then stores this launch's version and code path for the next.
     */
    public synchronized void init() {
        if (mInited) {
            return;
        }
        mInited = true;
        String codePath = null;
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            mProductVersion = info.versionName;
            codePath = info.applicationInfo == null ? null : info.applicationInfo.sourceDir;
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
        sp.edit().putString(KEY_VERSION, mProductVersion).putString(KEY_CODE_PATH, codePath).commit();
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
