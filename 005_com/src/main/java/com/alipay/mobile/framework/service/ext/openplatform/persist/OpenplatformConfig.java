/*
 * Keeps the app market's persisted flags in two private SharedPreferences files, both opened once
 * by a lazily built singleton. One file holds the fetch, refresh, first-time, login-version,
 * last-user and security-stage values; the other is used only for the moved-app flag. Each
 * preference accessor checks its handle for null and falls back to a fixed default, and writes go
 * through apply. The security-stage decision depends on a comma-joined user, timestamp and seconds
 * record: setLastSecurityStageSetting writes it and needRefreshSecurityStage parses it. isPreOpen
 * instead reads a flag from a settings content provider, and only when a debug check passes.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 应用市场内用到的SharedPreferences参数的封装
 */
public class OpenplatformConfig {


    private static final String APP_STORE_FIRST_TIME = "APP_STORE_FIRST_TIME_";
    /**
     * The key includes the current product version, so each new version starts with no stored
     * value and isFirstTime reads true again until setFirstTime runs under the new key.
     */
    private static final String KEY_FIRST_TIME = APP_STORE_FIRST_TIME + AppInfo.getInstance().getmProductVersion();   //首次开启应用市场的首页的tip
    private static final String KEY_NEED_FETCH_STRATEGY_STAGE = "key_nedd_fetch_strategy_stage";
    private static final String KEY_NEED_FETCH_USERSTAGE = "key_need_fetch_userstage";
    private static final String KEY_NEED_FETCH_SOCIALSTAGE = "key_need_fetch_socialstage";
    private static final String KEY_NEED_FETCH_CONFIGSTAGE = "key_need_fetch_configstage";
    private static final String KEY_NEED_FETCH_SRARCHSTAGE = "key_need_fetch_searchstage";
    private static final String KEY_NEED_FETCH_APPS = "key_need_fetch_apps";
    private static final String KEY_NEED_FETCH_SERVICEWINDOW_STAGE = "key_need_fetch_windowservice_stage";

    private static final String KEY_HAS_MOVED_APP = "key_has_moved_app"; // 是否已经移动过一次应用位置
    private static final String APP_STORE_CONFIG = "APP_STORE_CONFIG";
    private static final String KEY_LAST_LOGIN = "APP_STORE_LOGIN_VERSION";
    private static final String KEY_NEED_REFRESH_HOME = "key_need_refresh_home";
    private static final String KEY_NEED_REFRESH_MORE = "key_need_refresh_more";
    private static final String KEY_MORE_APP_NEW_FLAG = "key_more_app_new_flag";
    private static final String KEY_LAST_SECURITY_STAGE = "key_last_security_stage";
    private static final String KEY_LAST_USER = "key_last_user";
    /**
     * Name of the separate preferences file opened as oldConfig; this class only reads or removes
     * the moved-app key there.
     */
    private static final String OLD_APP_STORE_FILE = "APP_STORE_FIRST_TIME_8.3.0.092601"; // 旧的应用市场文件
    /**
     * Holds every key in this class except the moved-app flag; it is set once in the constructor.
     */
    private SharedPreferences config = null;    //应用市场配置文件
    private SharedPreferences oldConfig = null; //仅用于获取是否移动过一次位置的key值
    private static OpenplatformConfig sOpenplatformConfig = null;
    private static final String TAG = "OpenplatformConfig";

    private OpenplatformConfig() {
        super();
        // Both files are opened from the application context rather than a caller's context, and
        // MODE_PRIVATE limits them to this app.
        this.oldConfig = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences(OLD_APP_STORE_FILE, Context.MODE_PRIVATE);
        this.config = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences(APP_STORE_CONFIG,Context.MODE_PRIVATE);
    }

    /**
     * 一些配置项的封装
     */
    private static boolean getConfigBoolean(Context context, String settingName) {
        boolean r = false;
        try {
            Uri uri = Uri.parse("content://com.alipay.setting/" + settingName);
            // The projection, selection, arguments and sort order are placeholder values, so the
            // result depends entirely on what the provider returns for this URI.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{""}, "", new String[]{}, "");

            if (cursor == null) {
                return false;
            }

            if (cursor.moveToNext()) {
                int iflag = cursor.getInt(0);
                if (iflag == 1) {
                    r = true;
                }

            }

            cursor.close();

        } catch (Exception e) {
            // Exceptions are logged at debug level and swallowed, leaving r at false.
            LoggerFactory.getTraceLogger().debug(TAG, e.toString());
        }

        return r;
    }

    /**
     * 返回配置的实例
     */
    public static OpenplatformConfig getInstance() {
        // The instance is created on the first call, and every later call returns the same object
        // with the same two preference handles.
        if (sOpenplatformConfig == null) {
            sOpenplatformConfig = new OpenplatformConfig();
        }
        return sOpenplatformConfig;
    }

    /**
     * 清除已经移动过应用位置的标记
     */
    public void clearHasMovedAppPreference() {
        // Only the moved-app key is removed from the old file; afterwards getHasMovedApp returns
        // its default of false.
        if (this.oldConfig != null) {
            Editor editor = this.oldConfig.edit();
            editor.remove(KEY_HAS_MOVED_APP);
            editor.apply();
        }
    }
    /**
     * 标记是否已经移动过应用位置
     */
    public boolean getHasMovedApp() {
        boolean flag = false;
        if (this.oldConfig != null) {
            flag =  this.oldConfig.getBoolean(KEY_HAS_MOVED_APP, false);
        }
        return flag;
    }
    /**
     * LastUser
     */
    public String getLastUser(){
        if (this.config != null) {
            // Returns "-1" when setLastUser has never stored a user.
            return this.config.getString(KEY_LAST_USER, "-1");
        }
        return "-1";
    }
    /**
     * This getter and the NEED_FETCH and NEED_REFRESH getters below all default to false, so each
     * flag reads false until its matching setter stores true.
     */
    public boolean getMoreAppNewFlag() {
        boolean result = false;
        if (this.config != null) {
            result = this.config.getBoolean(KEY_MORE_APP_NEW_FLAG, false);
        }
        return result;
    }

    public boolean getNeedFetchApps() {
        boolean result = false;
        if (this.config != null) {
            result = this.config.getBoolean(KEY_NEED_FETCH_APPS, false);
        }
        return result;
    }

    public boolean getNeedFetchConfigStage() {
        boolean result = false;
        if (this.config != null) {
            result = this.config.getBoolean(KEY_NEED_FETCH_CONFIGSTAGE, false);
        }
        return result;
    }

    public boolean getNeedFetchSearchStage() {
        boolean result = false;
        if (this.config != null) {
            result = this.config.getBoolean(KEY_NEED_FETCH_SRARCHSTAGE, false);
        }
        return result;
    }

    public boolean getNeedFetchServiceWindowStage() {
        boolean result = false;
        if (this.config != null) {
            result = this.config.getBoolean(KEY_NEED_FETCH_SERVICEWINDOW_STAGE, false);
        }
        return result;
    }

    public boolean getNeedFetchSocialStage() {
        boolean result = false;
        if (this.config != null) {
            result = this.config.getBoolean(KEY_NEED_FETCH_SOCIALSTAGE, false);
        }
        return result;
    }

    public boolean getNeedFetchStrategyStage() {
        boolean result = false;
        if (this.config != null) {
            result = this.config.getBoolean(KEY_NEED_FETCH_STRATEGY_STAGE, false);
        }
        return result;
    }

    public boolean getNeedFetchUserStage() {
        boolean result = false;
        if (this.config != null) {
            result = this.config.getBoolean(KEY_NEED_FETCH_USERSTAGE, false);
        }
        return result;
    }

    public boolean getNeedRefreshHome() {
        boolean result = false;
        if (this.config != null) {
            result = this.config.getBoolean(KEY_NEED_REFRESH_HOME, false);
        }
        return result;
    }

    public boolean getNeedRefreshMore() {
        boolean result = false;
        if (this.config != null) {
            result = this.config.getBoolean(KEY_NEED_REFRESH_MORE, false);
        }
        return result;
    }

    public boolean isFirstLoginThisVersion() {
        if (this.config != null) {
            // The stored string is the product version written by setLoginVersion.
            String strLast = this.config.getString(KEY_LAST_LOGIN, "");
            // The result is true whenever the stored version differs from the current one. For
            // example, stored X with current Y gives true; once setLoginVersion runs under Y, the
            // method gives false until the version changes again.
            boolean flag = AppInfo.getInstance().getmProductVersion().equals(strLast);
            return !flag;
        }
        return true;
    }

    /**
     * 判断是否是首次开启应用市场
     */
    public boolean isFirstTime() {
        // Defaults to true, and only setFirstTime writes false, under the key for the current
        // version.
        boolean result = true;
        if (this.config != null) {
            result = this.config.getBoolean(KEY_FIRST_TIME, true);
        }
        return result;
    }

    public boolean isPreOpen() {
        boolean isPre = false;
        // The provider lookup runs only when ReadSettingServerUrl.isDebug passes for the
        // application context; otherwise no query is made and the result stays false.
        if (ReadSettingServerUrl.isDebug(AlipayApplication
                .getInstance().getApplicationContext())) {
            isPre = getConfigBoolean(AlipayApplication
                    .getInstance().getApplicationContext(), "appcenter_pre");
        }
        return isPre;
    }

    public boolean needRefreshSecurityStage(String user) {

        if (this.config != null) {
            String str = this.config.getString(KEY_LAST_SECURITY_STAGE, null);
            if (!TextUtils.isEmpty(str)) {
                // The record is user,timestamp,seconds as written by setLastSecurityStageSetting.
                // A missing record, or one that does not split into exactly three parts, skips
                // this block and ends in a refresh.
                String[] strs = str.split(",");
                if (strs.length == 3) {
                    String lastUser = strs[0];
                    long lastTime = 0;
                    int cacheTime = 0;
                    try {
                        lastTime = Long.parseLong(strs[1]);
                        cacheTime = Integer.parseInt(strs[2]);
                        // A different user forces a refresh whatever the stored cache time.
                        boolean flag = lastUser.equals(user);
                        if (flag) {
                            //未过缓存时间
                            if ((System.currentTimeMillis() - lastTime) < cacheTime * 1000) {
                                return false;//不刷新
                            }
                        } else {
                            return true;//刷新
                        }
                    } catch (Exception e) {
                        // A timestamp or cache time that is not a number is treated as a reason to
                        // refresh.
                        LoggerFactory.getTraceLogger().debug(TAG, e.toString());
                        return true;//刷新
                    }
                }
            }
        }
        // Reached when no record exists, when the record does not have three parts, or when the
        // same user's cache period has passed.
        return true;//刷新
    }

    public void setFirstTime() {
        if (this.config != null) {
            Editor editor = this.config.edit();
            // Writes false under the version-specific key only, so flags stored under keys for
            // earlier versions stay untouched.
            editor.putBoolean(KEY_FIRST_TIME, false);
            editor.apply();
        }
    }

    public void setLastSecurityStageSetting(String user, int flushTime) {
        if (this.config != null) {
            Editor editor = this.config.edit();

            // Stores the user, the current time in milliseconds and flushTime in seconds as one
            // comma-joined string. needRefreshSecurityStage later splits that string and
            // multiplies the seconds by 1000.
            String newUser = user + "," + System.currentTimeMillis() + "," + flushTime;
            editor.putString(KEY_LAST_SECURITY_STAGE, newUser);
            editor.apply();
        }

    }

    public void setLastUser(String user) {
        if (this.config != null) {
            Editor editor = this.config.edit();

            // Read back by getLastUser; a stored null would make that getter return its "-1"
            // default.
            editor.putString(KEY_LAST_USER, user);
            editor.apply();
        }
    }

    /**
     * 记录当前登录时的产品版本号
     */
    public void setLoginVersion() {
        if (this.config != null) {
            Editor editor = this.config.edit();
            // Records the current product version, after which isFirstLoginThisVersion returns
            // false until the version changes.
            editor.putString(KEY_LAST_LOGIN, AppInfo.getInstance().getmProductVersion());
            editor.apply();
        }
    }

    /**
     * Like every setter here, this does nothing when config is null, and it commits through apply,
     * which writes to disk asynchronously.
     */
    public void setMoreAppNewFlag(boolean flag) {
        if (this.config != null) {
            Editor editor = this.config.edit();
            editor.putBoolean(KEY_MORE_APP_NEW_FLAG, flag);
            editor.apply();
        }
    }

    public void setNeedFetchApps(boolean flag) {
        if (this.config != null) {
            Editor editor = this.config.edit();
            editor.putBoolean(KEY_NEED_FETCH_APPS, flag);
            editor.apply();
        }
    }

    public void setNeedFetchConfigStage(boolean flag) {
        if (this.config != null) {
            Editor editor = this.config.edit();
            editor.putBoolean(KEY_NEED_FETCH_CONFIGSTAGE, flag);
            editor.apply();
        }
    }

    public void setNeedFetchSearchStage(boolean flag) {
        if (this.config != null) {
            Editor editor = this.config.edit();
            editor.putBoolean(KEY_NEED_FETCH_SRARCHSTAGE, flag);
            editor.apply();
        }
    }

    public void setNeedFetchServicewindowStage(boolean flag) {
        if (this.config != null) {
            Editor editor = this.config.edit();
            editor.putBoolean(KEY_NEED_FETCH_SERVICEWINDOW_STAGE, flag);
            editor.apply();
        }
    }

    public void setNeedFetchSocialStage(boolean flag) {
        if (this.config != null) {
            Editor editor = this.config.edit();
            editor.putBoolean(KEY_NEED_FETCH_SOCIALSTAGE, flag);
            editor.apply();
        }
    }

    public void setNeedFetchStrategyStage(boolean flag) {
        if (this.config != null) {
            Editor editor = this.config.edit();
            editor.putBoolean(KEY_NEED_FETCH_STRATEGY_STAGE, flag);
            editor.apply();
        }
    }

    public void setNeedFetchUserStage(boolean flag) {
        if (this.config != null) {
            Editor editor = this.config.edit();
            editor.putBoolean(KEY_NEED_FETCH_USERSTAGE, flag);
            editor.apply();
        }
    }

    public void setNeedRefreshHome(boolean flag) {
        if (this.config != null) {
            Editor editor = this.config.edit();
            editor.putBoolean(KEY_NEED_REFRESH_HOME, flag);
            editor.apply();
        }
    }

    /**
     * This is the counterpart of getNeedRefreshMore; its stored value persists until the next call
     * to this setter.
     */
    public void setNeedRefreshMore(boolean flag) {
        if (this.config != null) {
            Editor editor = this.config.edit();
            editor.putBoolean(KEY_NEED_REFRESH_MORE, flag);
            editor.apply();
        }
    }
}
