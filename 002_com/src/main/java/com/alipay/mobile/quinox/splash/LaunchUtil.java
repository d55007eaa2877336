/*
 * Answers how the launcher activity was started and times cashier scheme launches. The scheme
 * checks look at the activity's class name, the intent's data URI or a boolean extra.
 * isSchemeForCashier decodes a pathless URI and requires the startApp action, the cashier appId
 * and no certPaySession parameter. recordCashierSchemeLaunchTime keeps a start time in the static
 * sCashierSchemeStartTime from a start call (id 0) until an end or cancel call (id 1 or 2), and
 * every end or cancel path resets it to -1. cancelStartupTimeCounting clears startup timing in the
 * default shared preferences.
 */
package com.alipay.mobile.quinox.splash;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;

/**
 * 启动相关Util
 */
public class LaunchUtil {
    private static final String TAG = "LaunchUtil";
    public static boolean sDisableWelcomeFromLocaleHelper = false;
    private static final String CASHIER_APP = "20000125"; // 收银台的appId
    private static final String ACTION_START_APP = "startApp"; // 统一路由-startapp-action
    private static final String PARAM_APP_ID = "appId";
    private static final String CERT_PAY_SESSION = "certPaySession";
    public static boolean sIsCashierSchemeLaunch = false;
    /**
     * -1 marks no pending start; only id 0 stores a positive elapsedRealtime value.
     */
    private static long sCashierSchemeStartTime = -1L;

    /**
     * id 0 starts timing, 1 reports the elapsed time and 2 cancels; any other id changes nothing.
     */
    public static void recordCashierSchemeLaunchTime(int id, Activity activity) {
        if (id == 0) {
            sCashierSchemeStartTime = SystemClock.elapsedRealtime();
        } else if (id == 1) {
            // An end call without a prior start is logged and only resets the marker.
            if (sCashierSchemeStartTime <= 0) {
                LoggerFactory.getTraceLogger().info(TAG, "sCashierSchemeStartTime <= 0");
                sCashierSchemeStartTime = -1;
                return;
            }
            if (null == activity) {
                sCashierSchemeStartTime = -1;
                return;
            }
            SharedPreferences sp = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(activity.getApplicationContext());
            boolean alive = sp.getBoolean("performance_startup_alive", false);
            // When performance_startup_alive is true the sample is dropped instead of reported.
            if (alive) {
                sCashierSchemeStartTime = -1;
                return;
            }
            // For example, a start at 10000 ms and an end at 10750 ms of elapsedRealtime give
            // costTime 750, sent as param1 of a cashier_scheme_time performance record.
            long costTime = SystemClock.elapsedRealtime() - sCashierSchemeStartTime;
            sCashierSchemeStartTime = -1;
            Performance.Builder builder = new Performance.Builder();
            builder.setSubType("cashier_scheme_time");
            builder.setParam1(String.valueOf(costTime));
            LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, builder.build());
            LoggerFactory.getTraceLogger().info(TAG, "cashier_scheme_time:" + costTime);
        } else if (id == 2) {
            sCashierSchemeStartTime = -1;
        }
    }

    /**
     * True for any intent whose data URI has a last path segment other than login, including a URI
     * with no path; no data, or a path ending in login, gives false. intent must not be null.
     */
    public static boolean isSchemeOrLoginScheme(Intent intent) {
        boolean isSchemeLaunch = false;
        Uri data = intent.getData();
        if (data != null) {
            if (!"login".equals(data.getLastPathSegment())) {
                isSchemeLaunch = true;
            }
        }
        return isSchemeLaunch;
    }

    /**
     * Decides only by the component class name, and a null activity gives false.
     */
    public static boolean isSchemeLaunch(Activity activity) {
        boolean isSchemeLaunch = false;
        if (activity != null) {
            ComponentName cn = activity.getComponentName();
            String activityName = cn.getClassName();
            if (LaunchConstants.ALIAS_LAUNCH_ACTIVITY.equals(activityName) || LaunchConstants.ALIAS_LAUNCH_ACTIVITY_ORI.equals(activityName)) {
                isSchemeLaunch = true;
            } else if (LaunchConstants.NORMAL_LAUNCH_ACTIVITY.equals(activityName)) {
            }
        }
        return isSchemeLaunch;
    }

    private static Uri decodeUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (TextUtils.isEmpty(uri.getPath())) {
            String uriString = Uri.decode(uri.toString());
            uri = Uri.parse(uriString);
        }
        return uri;
    }
    
    /**
     * Treats a missing appId and an empty one alike, returning null for both.
     */
    public static String getAppId(Uri uri) {
        if (uri != null) {
            String appId = uri.getQueryParameter(PARAM_APP_ID);
            if (appId != null && !"".equals(appId)) {
                return appId;
            }
        }
        return null;
    }

    public static boolean isSchemeForCashier(Activity activity) {
        if (activity == null) {
            return false;
        }
        Intent intent = activity.getIntent();
        Uri uri = null;
        if (intent != null) {
            uri = intent.getData();
        }
        uri = decodeUri(uri);
        // A URI that still has no path after decoding is never a cashier scheme.
        if (uri == null || TextUtils.isEmpty(uri.getPath())) {
            return false;
        } else {
            boolean isStartApp = false; //是否是统一路由-startapp-action
            boolean isCashierApp = false; //是否是收银台的appId
            boolean isNotCertPayApp = false; //是否不是认证支付
            try {
                // substring(1) drops the leading slash, so /startApp becomes startApp; the
                // comparison ignores case, so /STARTAPP matches as well.
                String path = uri.getPath().substring(1);
                String appId = getAppId(uri);
                String certPaySession = uri.getQueryParameter(CERT_PAY_SESSION);
                // Only an absent certPaySession counts; a parameter that is present but empty
                // yields an empty string and still rules the launch out.
                isNotCertPayApp = (certPaySession == null);
                isStartApp = ACTION_START_APP.equalsIgnoreCase(path);
                isCashierApp = CASHIER_APP.equals(appId);
                if (isStartApp && isCashierApp && isNotCertPayApp) {
                    return true;
                }
            } catch (Throwable t) {
                // Any parse error is logged and treated as not a cashier scheme.
                LoggerFactory.getTraceLogger().error(TAG, t);
            }
            return false;
        }
    }
    
    public static boolean isLaunchFromSchemeActivity(Activity activity) {
        boolean result = false;
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                // False when the extra is absent.
                result = intent.getBooleanExtra(LaunchConstants.ALIPAY_SCHEME_LAUNCHER, false);
            }
        }
        return result;
    }
    
    /**
     * 取消启动计时: 清除启动计时记录并把当前版本的启动标记置为 false.
     */
    public static void cancelStartupTimeCounting(Context context) {
        if (null != context) {
            try {
                SharedPreferences sp = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(context.getApplicationContext());
                // The per-version key is the versionName plus _startup; for example, version 1.2.3
                // gives 1.2.3_startup.
                String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                String finishKey = versionName + "_startup";
                // The removal and the flag change go in one edit, and apply() writes them
                // asynchronously.
                sp.edit().remove("performance_startup").putBoolean(finishKey, false).apply();
            } catch (Exception E) {
                // A failed package lookup is logged and leaves the preferences unchanged.
                LoggerFactory.getTraceLogger().error(TAG, E);
            }
        }
    }

}
