/*
 * Persists the app-store state in two SharedPreferences files behind a lazily created single
 * instance: the older file holds only the moved-app flag, and the newer one holds the first-run,
 * last-user, login-version, refresh and fetch flags, the last package-clean time and the
 * security-stage record. Each setter writes the key that its matching getter reads, and each
 * getter returns a fixed default when nothing is stored. The security-stage record packs user,
 * write time and lifetime into one comma-separated string that needRefreshSecurityStage parses.
 * The debug-only pre-open switch comes from a settings content provider, not from the preferences.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class OpenplatformConfig {
    private static final String TAG = "OpenplatformConfig";
    /**
     * Created on the first getInstance call and then reused, so every caller shares the same two
     * preference handles.
     */
    private static OpenplatformConfig sOpenplatformConfig = null;

    /**
     * The current product version is appended, so each product version gets its own first-time
     * flag and a version change starts over at the default of true. The value is built once, when
     * the class is loaded.
     */
    private static final String KEY_FIRST_TIME = OpenplatformConfig.APP_STORE_FIRST_TIME + AppInfo.getInstance().getmProductVersion();
    private static final String KEY_LAST_USER = "key_last_user";
    private static final String KEY_NEED_REFRESH_MORE = "key_need_refresh_more";
    private static final String KEY_NEED_REFRESH_HOME = "key_need_refresh_home";
    private static final String KEY_NEED_FETCH_APPS = "key_need_fetch_apps";
    private static final String KEY_NEED_FETCH_USERSTAGE = "key_need_fetch_userstage";
    private static final String KEY_NEED_FETCH_SOCIALSTAGE = "key_need_fetch_socialstage";
    private static final String KEY_NEED_FETCH_CONFIGSTAGE = "key_need_fetch_configstage";
    private static final String KEY_NEED_FETCH_SERVICEWINDOW_STAGE = "key_need_fetch_windowservice_stage";
    /**
     * Values are saved under this exact string, so changing it would make earlier saved values
     * unreadable.
     */
    private static final String KEY_NEED_FETCH_STRATEGY_STAGE = "key_nedd_fetch_strategy_stage";
    private static final String KEY_NEED_FETCH_SRARCHSTAGE = "key_need_fetch_searchstage";
    private static final String KEY_HAS_MOVED_APP = "key_has_moved_app";
    private static final String KEY_LAST_SECURITY_STAGE = "key_last_security_stage";
    private static final String KEY_LAST_CLEAN_PACKAGE_TIME = "key_last_clean_package_time";
    /**
     * Also used as the suffix of the per-user login keys built in isUserFirstLoginThisVersion and
     * setUserLoginThisVersion.
     */
    private static final String KEY_LAST_LOGIN = "APP_STORE_LOGIN_VERSION";

    /**
     * Backing store for every flag except the moved-app flag.
     */
    private SharedPreferences config;
    /**
     * Read and cleared only through the two moved-app methods.
     */
    private SharedPreferences oldConfig;

    private static final String APP_STORE_CONFIG = "APP_STORE_CONFIG";
    private static final String APP_STORE_FIRST_TIME = "APP_STORE_FIRST_TIME_";
    private static final String OLD_APP_STORE_FILE = "APP_STORE_FIRST_TIME_8.3.0.092601";

    private OpenplatformConfig() {
        config = null;
        oldConfig = null;
        oldConfig = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences(OLD_APP_STORE_FILE, Context.MODE_PRIVATE);
        config = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences(APP_STORE_CONFIG, Context.MODE_PRIVATE);
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Not synchronized: the null check and the assignment are not atomic.
     */
    public static OpenplatformConfig getInstance() {
        if (sOpenplatformConfig == null) {
            sOpenplatformConfig = new OpenplatformConfig();
        }
        return sOpenplatformConfig;
    }

    /**
     * Removes the key instead of writing false, so getHasMovedApp falls back to its default of
     * false.
     */
    public void clearHasMovedAppPreference() {
        if(null != oldConfig) {
            SharedPreferences.Editor ed = oldConfig.edit();
            ed.remove(KEY_HAS_MOVED_APP);
            ed.apply();
        }
    }

    public boolean getHasMovedApp() {
        boolean hasMovedApp = false;
        if(null != oldConfig) {
            hasMovedApp = oldConfig.getBoolean(KEY_HAS_MOVED_APP, false);
        }
        return hasMovedApp;
    }

    public long getLastCleanPackageTime() {
        long lastCleanTime = 0;
        if (null != config) {
            lastCleanTime = config.getLong(KEY_LAST_CLEAN_PACKAGE_TIME, 0);
        }
        return lastCleanTime;
    }

    /**
     * The sentinel "-1" is returned both when no user was saved and when the store is missing.
     */
    public String getLastUser() {
        if (null != config) {
            return config.getString(KEY_LAST_USER, "-1");
        }
        return "-1";
    }

    public boolean getNeedFetchApps() {
        boolean needFetch = false;
        if (null != config) {
            needFetch = config.getBoolean(KEY_NEED_FETCH_APPS, false);
        }
        return needFetch;
    }

    public boolean getNeedFetchConfigStage() {
        boolean needFetchConfigStage = false;
        if (null != config) {
            needFetchConfigStage = config.getBoolean(KEY_NEED_FETCH_CONFIGSTAGE, false);
        }
        return needFetchConfigStage;
    }

    public boolean getNeedFetchSearchStage() {
        boolean needFetchSearchStage = false;
        if (null != config) {
            needFetchSearchStage = config.getBoolean(KEY_NEED_FETCH_SRARCHSTAGE, false);
        }
        return needFetchSearchStage;
    }

    public boolean getNeedFetchServiceWindowStage() {
        boolean needFetchServiceWindowStage = false;
        if (null != config) {
            needFetchServiceWindowStage = config.getBoolean(KEY_NEED_FETCH_SERVICEWINDOW_STAGE, false);
        }
        return needFetchServiceWindowStage;
    }

    public boolean getNeedFetchSocialStage() {
        boolean needFetchSocialStage = false;
        if (null != config) {
            needFetchSocialStage = config.getBoolean(KEY_NEED_FETCH_SOCIALSTAGE, false);
        }
        return needFetchSocialStage;
    }

    public boolean getNeedFetchStrategyStage() {
        boolean needFetchStrategyStage = false;
        if (null != config) {
            needFetchStrategyStage = config.getBoolean(KEY_NEED_FETCH_STRATEGY_STAGE, false);
        }
        return needFetchStrategyStage;
    }

    public boolean getNeedFetchUserStage() {
        boolean needFetchUserStage = false;
        if (null != config) {
            needFetchUserStage = config.getBoolean(KEY_NEED_FETCH_USERSTAGE, false);
        }
        return needFetchUserStage;
    }

    public boolean getNeedRefreshHome() {
        boolean needRefresh = false;
        if (null != config) {
            needRefresh = config.getBoolean(KEY_NEED_REFRESH_HOME, false);
        }
        return needRefresh;
    }

    public boolean getNeedRefreshMore() {
        boolean needRefresh = false;
        if (null != config) {
            needRefresh = config.getBoolean(KEY_NEED_REFRESH_MORE, false);
        }
        return needRefresh;
    }

    /**
     * Compares the global last-login version with the current product version. A stored "8.3"
     * against a current "8.4" returns true until setLoginVersion writes the new version.
     */
    public boolean isFirstLoginThisVersion() {
        if (null != config) {
            String lastLoginVersion = config.getString(KEY_LAST_LOGIN, "");
            if (AppInfo.getInstance().getmProductVersion().equals(lastLoginVersion)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public boolean isFirstTime() {
        boolean firstTime = true;
        if (null != config) {
            firstTime = config.getBoolean(KEY_FIRST_TIME, true);
        }
        return firstTime;
    }

    /**
     * Outside debug builds this is always false and the content provider is never queried.
     */
    public boolean isPreOpen() {
        boolean isPreOpen = false;
        if (ReadSettingServerUrl.isDebug(AlipayApplication.getInstance().getApplicationContext())) {
            isPreOpen = getConfigBoolean(AlipayApplication.getInstance().getApplicationContext(), "appcenter_pre");
        }
        return isPreOpen;
    }

    /**
     * Works like isFirstLoginThisVersion but with a per-user key, so a user id of "42" is tracked
     * under "42_APP_STORE_LOGIN_VERSION" and each user is checked separately.
     */
    public boolean isUserFirstLoginThisVersion(String userId) {
        if (null != config) {
            String lastLoginVersion = config.getString(userId + "_" + KEY_LAST_LOGIN, "");
            if (AppInfo.getInstance().getmProductVersion().equals(lastLoginVersion)) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Returns false only when the record was written for this same user and its lifetime has not
     * yet passed. A missing, malformed or unparsable record, a different user, or an expired
     * record all return true.
     */
    public boolean needRefreshSecurityStage(String userId) {
        if (null != config) {
            String lastSecurityStageSetting = config.getString(KEY_LAST_SECURITY_STAGE, null);
            if (TextUtils.isEmpty(lastSecurityStageSetting)) {
                return true;
            }
            // The record is written by setLastSecurityStageSetting as "user,millis,seconds". A
            // user id that contains a comma gives more than three parts and so always counts as
            // needing a refresh.
            String[] params = lastSecurityStageSetting.split(",");
            if (params.length != 3) {
                return true;
            }
            String recodedUserId = params[0];
            try {
                long lastSettingTime = Long.parseLong(params[1]);
                int expireInSecond = Integer.parseInt(params[2]);
                // Example: record "u1,1000000,60" checked for "u1" at 1030000 ms gives an elapsed
                // 30000, which is under 60000, so the result is false. At 1070000 it falls through
                // to the final return true.
                if (recodedUserId.equals(userId)) {
                    if ((System.currentTimeMillis() - lastSettingTime) < expireInSecond * 1000) {
                        return false;
                    }
                } else {
                    return true;
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(TAG, e.toString());
                return true;
            }
        }
        return true;
    }

    /**
     * Only ever writes false. Because the key contains the version, the next version starts with
     * no value and reads as first time again.
     */
    public void setFirstTime() {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putBoolean(KEY_FIRST_TIME, false);
            ed.apply();
        }
    }

    public void setLastCleanPackageTime(long lastCleanTime) {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putLong(KEY_LAST_CLEAN_PACKAGE_TIME, lastCleanTime);
            ed.apply();
        }
    }

    /**
     * Stamps the current wall-clock time, so the lifetime is measured from this call. A later call
     * replaces the record, even for another user.
     */
    public void setLastSecurityStageSetting(String userId, int expireInSeconds) {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putString(KEY_LAST_SECURITY_STAGE, userId + "," + System.currentTimeMillis() + "," + expireInSeconds);
            ed.apply();
        }
    }

    public void setLastUser(String userId) {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putString(KEY_LAST_USER, userId);
            ed.apply();
        }
    }

    /**
     * Records the version globally. Per-user tracking goes through setUserLoginThisVersion
     * instead.
     */
    public void setLoginVersion() {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putString(KEY_LAST_LOGIN, AppInfo.getInstance().getmProductVersion());
            ed.apply();
        }
    }

    /**
     * Like the other setters, this does nothing when the store is missing. apply() updates the
     * in-memory value at once and writes to disk in the background.
     */
    public void setNeedFetchApps(boolean needFetch) {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putBoolean(KEY_NEED_FETCH_APPS, needFetch);
            ed.apply();
        }
    }

    public void setNeedFetchConfigStage(boolean needFetch) {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putBoolean(KEY_NEED_FETCH_CONFIGSTAGE, needFetch);
            ed.apply();
        }
    }

    public void setNeedFetchSearchStage(boolean needFetch) {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putBoolean(KEY_NEED_FETCH_SRARCHSTAGE, needFetch);
            ed.apply();
        }
    }

    public void setNeedFetchServicewindowStage(boolean needFetch) {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putBoolean(KEY_NEED_FETCH_SERVICEWINDOW_STAGE, needFetch);
            ed.apply();
        }
    }

    public void setNeedFetchSocialStage(boolean needFetch) {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putBoolean(KEY_NEED_FETCH_SOCIALSTAGE, needFetch);
            ed.apply();
        }
    }

    public void setNeedFetchStrategyStage(boolean needFetch) {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putBoolean(KEY_NEED_FETCH_STRATEGY_STAGE, needFetch);
            ed.apply();
        }
    }

    public void setNeedFetchUserStage(boolean needFetch) {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putBoolean(KEY_NEED_FETCH_USERSTAGE, needFetch);
            ed.apply();
        }
    }

    public void setNeedRefreshHome(boolean needRefresh) {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putBoolean(KEY_NEED_REFRESH_HOME, needRefresh);
            ed.apply();
        }
    }

    public void setNeedRefreshMore(boolean needRefresh) {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putBoolean(KEY_NEED_REFRESH_MORE, needRefresh);
            ed.apply();
        }
    }

    /**
     * Must be called with the same user id later passed to isUserFirstLoginThisVersion, because
     * the id is part of the key.
     */
    public void setUserLoginThisVersion(String userId) {
        if (null != config) {
            SharedPreferences.Editor ed = config.edit();
            ed.putString(userId + "_" + KEY_LAST_LOGIN, AppInfo.getInstance().getmProductVersion());
            ed.apply();
        }
    }

    /**
     * Returns true only when the first row's first column is 1. A null cursor, an empty result,
     * any other value or an exception all give false.
     */
    private static boolean getConfigBoolean(Context context, String key) {
        boolean result = false;
        Object point;
        boolean success;
        try {
            success=false;

            // The key becomes the last path segment of the settings content URI, for example
            // ".../appcenter_pre".
            Uri uri = Uri.parse("content://com.alipay.setting/" + key);
            point = context.getContentResolver().query(uri, new String[]{""}, "", new String[0], "");

            // A null cursor returns the still-false success flag without touching result.
            if (point==null) {
                return success;
            }

            // The break means only the first row is read.
            while (((Cursor) point).moveToNext()){
                int value = ((Cursor) point).getInt(0);
                // A value of 1 gives true, and anything else copies result, which is still false
                // at this point.
                success = value == 1 ? true : result;
                break;
            }
            result = success;
            ((Cursor) point).close();
        } catch (Exception e) {
            // Exceptions from the query or the cursor are only logged, so the method returns the
            // false default.
            LoggerFactory.getTraceLogger().debug(TAG, e.toString());
        }

        return result;
    }
}
