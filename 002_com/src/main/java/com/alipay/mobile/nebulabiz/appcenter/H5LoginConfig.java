/*
 * Records the product version seen at the last login check in the h5_login_store shared
 * preferences, so callers can tell whether this is the first login since the version changed. A
 * lazily created singleton shares one preferences handle.
 */
package com.alipay.mobile.nebulabiz.appcenter;

import android.content.SharedPreferences;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class H5LoginConfig {
    private static final String H5_LAST_LOGIN = "h5_last_login";
    private static final String H5_LOGIN_STORE = "h5_login_store";
    private static H5LoginConfig h5LoginConfig = null;
    private SharedPreferences config = null;

    public H5LoginConfig() {
        this.config = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences(H5_LOGIN_STORE, 0);
    }

    public static H5LoginConfig getInstance() {
        H5LoginConfig h5LoginConfig;
        // Locking on the class means that when several threads call at once, only one instance is
        // created.
        synchronized (H5LoginConfig.class) {
            if (H5LoginConfig.h5LoginConfig == null) {
                H5LoginConfig.h5LoginConfig = new H5LoginConfig();
            }
            h5LoginConfig = H5LoginConfig.h5LoginConfig;
        }
        return h5LoginConfig;
    }

    /**
     * An empty stored value, meaning none was saved yet, never equals the current version, so the
     * result is true. The current version is stored before the method returns, so a second call in
     * the same version returns false.
     */
    public boolean isFirstLoginThisVersion() {
        boolean firstLogin = true;
        if (this.config != null) {
            if (AppInfo.getInstance().getmProductVersion().equals(this.config.getString(H5_LAST_LOGIN, ""))) {
                firstLogin = false;
            }
        }
        setLoginVersion();
        return firstLogin;
    }

    public void setLoginVersion() {
        if (this.config != null) {
            SharedPreferences.Editor edit = this.config.edit();
            edit.putString(H5_LAST_LOGIN, AppInfo.getInstance().getmProductVersion());
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so an immediate isFirstLoginThisVersion sees the new value.
            edit.apply();
        }
    }
}
