/*
 * Keeps app-store state in the private APP_STORE_CONFIG SharedPreferences, reached through one
 * lazily created instance whose constructor opens those preferences from the application context.
 * Most settings come as pairs of a check and a setter that share a key. Per-user and per-component
 * values prefix the key with the user id and the component id, joined by underscores. Each
 * preference accessor falls back to a default when the preferences are null. Each setter writes
 * with apply, so the value is visible in memory at once and reaches disk later. One flag is read
 * from a settings content provider instead of the preferences.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.net.Uri;

import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.HistoryAppsUtil;

public class OpenplatformConfig {

    private SharedPreferences config = null;

    /**
     * Includes the product version, so each new version finds no stored value and isFirstTime
     * reports true again; for version 9.0 the key is APP_STORE_FIRST_TIME_9.0.
     */
    private static final String KEY_FIRST_TIME = OpenplatformConfig.APP_STORE_FIRST_TIME + AppInfo.getInstance().getmProductVersion();

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static OpenplatformConfig getInstance() {
        if (sOpenplatformConfig == null) {
            sOpenplatformConfig = new OpenplatformConfig();
        }
        return sOpenplatformConfig;
    }

    private OpenplatformConfig() {
        config = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences(APP_STORE_CONFIG, Context.MODE_PRIVATE);
    }

    /**
     * Defaults to true when nothing is stored or the preferences are missing; setFirstTime turns
     * it false for the current version only.
     */
    public boolean isFirstTime() {
        boolean ret = true;
        if (config != null) {
            ret = config.getBoolean(KEY_FIRST_TIME, true);
        }
        return ret;
    }

    public void setFirstTime() {
        if (config != null) {
            Editor edit = config.edit();
            edit.putBoolean(KEY_FIRST_TIME, false);
            edit.apply();
        }
    }

    /**
     * Reads a flag from the settings content provider; a value of 1 means true.
     */
    @SuppressWarnings("deprecation")
    private static boolean getConfigBoolean(Context context, String key) {
        // A null cursor, an empty result or any exception leaves the flag false; only the first
        // column of the first row is read.
        boolean b = false;
        try {
            Uri uri = Uri.parse("content://com.alipay.setting/"+ key);
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, new String[]{""}, "", new String[]{}, "");
            if (cursor == null) {
                return b;
            }
            if (cursor.moveToNext()) {
                b = cursor.getInt(0) == 1;
            }
            cursor.close();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG,e.toString());
        }
        return b;
    }

    /**
     * Consults the provider's appcenter_pre flag only when ReadSettingServerUrl.isDebug reports
     * true; otherwise the result is always false.
     */
    public boolean isPreOpen() {
        boolean ret = false;
        if(ReadSettingServerUrl.isDebug(AlipayApplication.getInstance().getApplicationContext())){
            ret = getConfigBoolean(AlipayApplication.getInstance().getApplicationContext(), "appcenter_pre");
        }
        return ret;
    }

    public void setLoginVersion() {
        if (config != null) {
            Editor edit = config.edit();
            edit.putString(KEY_LAST_LOGIN, AppInfo.getInstance().getmProductVersion());
            edit.apply();
        }
    }

    /**
     * True until setLoginVersion has stored the current product version, and true again once the
     * product version changes.
     */
    public boolean isFirstLoginThisVersion() {
        boolean ret = true;
        if (config != null) {
            String versionString = config.getString(KEY_LAST_LOGIN, "");
            if (AppInfo.getInstance().getmProductVersion().equals(versionString)) {
                ret = false;
            }
        }
        return ret;
    }

    public void setUserLoginThisVersion(String userId){
    if (config != null) {
        Editor edit = config.edit();
        edit.putString(userId+"_" + KEY_LAST_LOGIN, AppInfo.getInstance().getmProductVersion());
        edit.apply();
    }
}

    /**
     * Same version check as isFirstLoginThisVersion, but per user: for user u1 the key is
     * u1_APP_STORE_LOGIN_VERSION, written by setUserLoginThisVersion.
     */
    public boolean isUserFirstLoginThisVersion(String userId){
        boolean ret = true;
        if (config != null) {
            String versionString = config.getString(userId+"_" + KEY_LAST_LOGIN, "");
            if (AppInfo.getInstance().getmProductVersion().equals(versionString)) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * A stored time of 0 means no upload has happened yet, and then fewer than 7 recent entries
     * skip the upload. A stored time later than now, as after a clock change, forces an upload.
     * Otherwise the upload is due once more than HistoryAppsUtil.getUploadFrequency() milliseconds
     * have passed: stored 1000, now 5000 and frequency 3000 give 4000 > 3000, so the result is
     * true.
     */
    public boolean checkNeedUpLoadRecentList(String userId, int recentListSize){
        boolean ret = false;
        if (config != null) {
            long time = config.getLong(userId+"_" + KEY_DEVICE_USER_UPLOAD_RECENTLIST_TIME, 0);
            if (time == 0 && recentListSize < 7) {
                return false;
            }
            if (time > System.currentTimeMillis()) {
                ret = true;
            } else if (System.currentTimeMillis() - time > HistoryAppsUtil.getUploadFrequency()) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Stamps the current time that checkNeedUpLoadRecentList compares against.
     */
    public void setUploadRecentListTime(String userId){
        if (config != null) {
            Editor edit = config.edit();
            edit.putLong(userId+"_" + KEY_DEVICE_USER_UPLOAD_RECENTLIST_TIME, System.currentTimeMillis());
            edit.apply();
        }
    }

    /**
     * True until setDowloadRecentListConfig marks the user, so the recent list is downloaded once
     * per user on this device.
     */
    public boolean checkNeedDowloadRecentList(String userId){
        boolean ret = false;
        if (config != null) {
            ret = !config.getBoolean(userId+"_" + KEY_DEVICE_USER_DOWNLOAD_RECENTLIST ,false);
        }
        return ret;
    }

    public void setDowloadRecentListConfig(String userId){
        if (config != null) {
            Editor edit = config.edit();
            edit.putBoolean(userId+"_" + KEY_DEVICE_USER_DOWNLOAD_RECENTLIST ,true);
            edit.apply();
        }
    }

    /**
     * Counts the setLastDeleteComponentTime calls for this user and component pair; the count is 0
     * when there are none.
     */
    public int getDeleteComponentCount(String userId, String componentId){
        int count = 0 ;
        if (config != null) {
            count = config.getInt(userId+"_"+componentId+"_" + KEY_DELETE_COMPONENT_COUNT, 0);
        }
        return count;
    }
    public long getLastDeleteComponentTime(String userId, String componentId){
        long lastTime = 0 ;
        if (config != null) {
            lastTime = config.getLong(userId+"_"+componentId+"_" + KEY_LAST_DELETE_COMPONENT_TIME, 0);
        }
        return lastTime;
    }

    public long getLastCleanPackageTime(){
        long lastTime = 0 ;
        if (config != null) {
            lastTime = config.getLong(KEY_LAST_CLEAN_PACKAGE_TIME, lastTime);
        }
        return lastTime;
    }

    /**
     * Returns "-1" when no user has been stored.
     */
    public String getLastUser(){
        String userId = "-1" ;
        if (config != null) {
            userId = config.getString(KEY_LAST_USER, userId);
        }
        return userId;
    }

    /**
     * Reads the count after the first apply and stores count plus one, so calls for user u1 and
     * component c go 0, 1, 2 under u1_c_key_delete_component_count; the time key is refreshed on
     * each call.
     */
    public void setLastDeleteComponentTime(String userId, String componentId){
        if (config != null) {
            Editor edit = config.edit();
            edit.putLong(userId+"_"+componentId+"_" + KEY_LAST_DELETE_COMPONENT_TIME, System.currentTimeMillis());
            edit.apply();
            int count = getDeleteComponentCount(userId, componentId);
            edit.putInt(userId+"_"+componentId+"_" + KEY_DELETE_COMPONENT_COUNT, count+1);
            edit.apply();
        }
    }

    /**
     * Stores the caller's time as given rather than the current time.
     */
    public void setLastCleanPackageTime(long timeMillis){
        if (config != null) {
            Editor edit = config.edit();
            edit.putLong(KEY_LAST_CLEAN_PACKAGE_TIME, timeMillis);
            edit.apply();
        }
    }

    public void setLastUser(String userId){
        if (config != null) {
            Editor edit = config.edit();
            edit.putString(KEY_LAST_USER, userId);
            edit.apply();
        }
    }

    public boolean getNeedFetchApps() {
        boolean needFetchApps = false;
        if (config != null) {
            needFetchApps = config.getBoolean(KEY_NEED_FETCH_APPS, false);
        }
        return needFetchApps;
    }

    public void setNeedFetchApps(boolean needFetchApps) {
        if (config != null) {
            Editor edit = config.edit();
            edit.putBoolean(KEY_NEED_FETCH_APPS, needFetchApps);
            edit.apply();
        }
    }

    /**
     * Name of the preferences file opened in the constructor.
     */
    private static final String APP_STORE_CONFIG = "APP_STORE_CONFIG";

    private static final String APP_STORE_FIRST_TIME = "APP_STORE_FIRST_TIME_";

    private static final String KEY_LAST_LOGIN = "APP_STORE_LOGIN_VERSION";

    private static final String TAG = "OpenplatformConfig";

    private static final String KEY_DEVICE_USER_UPLOAD_RECENTLIST_TIME = "key_device_user_upload_recentlist_time";

    private static final String KEY_DEVICE_USER_DOWNLOAD_RECENTLIST = "key_device_user_download_recentlist";

    private static final String KEY_NEED_FETCH_APPS = "key_need_fetch_apps";

    private static final String KEY_DELETE_COMPONENT_COUNT = "key_delete_component_count";

    private static final String KEY_LAST_DELETE_COMPONENT_TIME = "key_last_delete_component_time";

    private static final String KEY_LAST_CLEAN_PACKAGE_TIME = "key_last_clean_package_time";

    private static final String KEY_LAST_USER = "key_last_user";

    private static OpenplatformConfig sOpenplatformConfig = null;

}
