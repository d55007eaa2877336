/*
 * Decides per user whether to show a gesture upgrade prompt after an app update, using
 * SharedPreferences, the installed version name and a remote config switch.
 * shouldShowGestureUpgrade first combines needsGestureUpgrade, which looks for a stored last
 * version and a channel cache, with isVersionNotJudged, which compares a per-user judged version
 * against the current one. Both strip the "ctch1" marker from version names before use. Only after
 * both pass does it check the config flag, the account's gesture appear mode and a per-user token
 * in the "gesture_config" preferences.
 */
package com.alipay.mobile.security.gesture.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public final class GestureConfigUtil {
    /**
     * Compared with "gesture_config_juded_" plus the user id; a match returns false at once.
     */
    private static String judgedKey = "gesture_config_juded";

    /**
     * Returns true only if the current version is unjudged for this user after an upgrade, the
     * config value is exactly "YES", the account has user info whose appear mode is not
     * "convenient", and the stored token is not "user_set_white_mode". Every other path returns
     * false.
     */
    public static boolean shouldShowGestureUpgrade(String userId) {
        UserInfo userInfo;
        boolean whiteMode;
        boolean hasWhieMode = true;
        if (TextUtils.isEmpty(judgedKey) || !judgedKey.equals(new StringBuilder("gesture_config_juded_").append(userId).toString())) {
            AccountService accountService = (AccountService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AccountService.class.getName());
            ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            Context context = AlipayApplication.getInstance().getBaseContext();
            boolean isCoverage = needsGestureUpgrade(context);
            boolean isNotJuged = isVersionNotJudged(userId, context);
            boolean isCoverageFirst;
            if (isCoverage && isNotJuged) {
                isCoverageFirst = true;
            } else {
                isCoverageFirst = false;
            }
            if (isCoverageFirst) {
                boolean isEnabled = configService != null && "YES".equals(configService.getConfig("GestureUpgradeDefaultConvenientEnable"));
                if (isEnabled && (userInfo = accountService.getUserInfoBySql(userId, null)) != null && !"convenient".equals(userInfo.getGestureAppearMode())) {
                    if (TextUtils.isEmpty(userId) || context == null) {
                        whiteMode = false;
                    } else {
                        SharedPreferences sp = context.getSharedPreferences("gesture_config", Context.MODE_PRIVATE);
                        if (sp == null) {
                            whiteMode = false;
                        } else {
                            // A missing entry yields "user_set_black_mode", so a user with no
                            // stored choice counts as not white and the method returns true; an
                            // empty stored string gives true as well.
                            String tocken = sp.getString("gesture_config" + userId, "user_set_black_mode");
                            if (TextUtils.isEmpty(tocken)) {
                                whiteMode = false;
                            } else {
                                if (!tocken.equals("user_set_white_mode")) {
                                    hasWhieMode = false;
                                }
                                whiteMode = hasWhieMode;
                            }
                        }
                    }
                    if (whiteMode) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns false when the per-user judged version in preferences is non-empty and equals the
     * current version, so each user is judged once per version. For example, stored "10.1.8" and
     * installed "10.1.8ctch1" strips to "10.1.8" and gives false.
     */
    private static boolean isVersionNotJudged(String userId, Context context) {
        if (TextUtils.isEmpty(userId) || context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("gesture_config", Context.MODE_PRIVATE);
        if (sp == null) {
            return false;
        }
        String currentV = "";
        try {
            currentV = removeChannelMarker(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (NameNotFoundException e) {
            LoggerFactory.getTraceLogger().error("GestureConfigUtil", e.getMessage());
        }
        String judgedV = sp.getString(new StringBuilder("gesture_config_juded_version").append(userId).toString(), "");
        if (!TextUtils.isEmpty(judgedV) && judgedV.equals(currentV)) {
            return false;
        }
        return true;
    }

    /**
     * Needs non-empty "channels" in the "AppHall.cache" preferences and a non-empty "last_version"
     * in "<package>_config" preferences; any exception, such as one from a null versionName, ends
     * in false.
     */
    private static boolean needsGestureUpgrade(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = context.getPackageName();
        SharedPreferences configSharedPreferences = context.getSharedPreferences(packageName + "_config", Context.MODE_PRIVATE);
        String lastVersion = configSharedPreferences.getString("last_version", null);
        SharedPreferences appHallCacheSharedPreferences = context.getSharedPreferences("AppHall.cache", Context.MODE_PRIVATE);
        String channels = appHallCacheSharedPreferences.getString("channels", null);
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName2 = context.getPackageName();
            String newVersion = removeChannelMarker(packageManager.getPackageInfo(packageName2, 0).versionName);
            new StringBuilder("isConverage lastversion:").append(lastVersion).append(" newV:").append(newVersion);
            // The parse below throws when a version has fewer than three parts or a non-numeric
            // part, such as "10.1" or "10.1.8b", and the catch then yields false.
            if (!TextUtils.isEmpty(channels)) {
                if (TextUtils.isEmpty(lastVersion)) {
                    return false;
                }
                // A newer and an unchanged version both count; only an unparsable one does not
                isVersionNewer(newVersion, lastVersion);
                return true;
            }
        } catch (Exception e) {
            // Missing or malformed version info counts as no upgrade
        }
        return false;
    }

    private static boolean isVersionNewer(String newVer, String oldVer) {
        String[] newVerCodes = newVer.split("\\.");
        String[] oldVerCodes = oldVer.split("\\.");
        for (int i = 0; i < 3; i++) {
            int newVal = Integer.parseInt(newVerCodes[i]);
            int oldVal = Integer.parseInt(oldVerCodes[i]);
            if (newVal > oldVal) {
                return true;
            }
            if (newVal != oldVal) {
                return false;
            }
        }
        return false;
    }

    /**
     * Removes every occurrence of "ctch1", so "10.1.8ctch1" becomes "10.1.8"; a null version
     * throws.
     */
    private static String removeChannelMarker(String version) {
        String cmcc;
        if (version.contains("ctch1")) {
            cmcc = version.replace("ctch1", "");
        } else {
            cmcc = version;
        }
        return cmcc;
    }
}
