/*
 * Stores the product version of the last login in the private SharedPreferences file
 * "h5_login_store", so that callers can tell whether a login is the first since the version
 * changed. getInstance shares one instance per process. The constructor needs the launcher
 * application context to be available.
 */
package com.alipay.mobile.nebulabiz.appcenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class H5LoginConfig {
    private static final String H5_LAST_LOGIN = "h5_last_login";
    private static final String H5_LOGIN_STORE = "h5_login_store";
    private static H5LoginConfig h5LoginConfig = null;
    private SharedPreferences config = null;

    /**
     * Locks on the class so concurrent first callers still get one shared instance.
     */
    public static H5LoginConfig getInstance() {
        H5LoginConfig h5LoginConfig2;
        synchronized (H5LoginConfig.class) {
            if (h5LoginConfig == null) {
                h5LoginConfig = new H5LoginConfig();
            }
            h5LoginConfig2 = h5LoginConfig;
        }
        return h5LoginConfig2;
    }

    public H5LoginConfig() {
        this.config = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences(H5_LOGIN_STORE, Context.MODE_PRIVATE);
    }

    /**
     * Returns true when the stored version differs from the current one or none is stored, and
     * always records the current version afterwards. For example, stored "A" with current "B"
     * returns true and stores "B", so the next call returns false. If the preferences are null, it
     * returns true and stores nothing.
     */
    public boolean isFirstLoginThisVersion() {
        boolean result = true;
        String lastVersion = "";
        if (this.config != null) {
            lastVersion = this.config.getString(H5_LAST_LOGIN, "");
            if (AppInfo.getInstance().getmProductVersion().equals(lastVersion)) {
                result = false;
            }
        }
        setLoginVersion();
        return result;
    }

    public void setLoginVersion() {
        if (this.config != null) {
            SharedPreferences.Editor editor = this.config.edit();
            editor.putString(H5_LAST_LOGIN, AppInfo.getInstance().getmProductVersion());
            // apply writes to disk in the background, but the in-memory value changes at once, so
            // the next check already sees it.
            editor.apply();
        }
    }
}
