package com.alipay.mobile.nebula.callback;

/**
 * Told how an app package install ended, and whether the app must restart to use it.
 */
public interface H5AppInstallCallback {
    void onResult(boolean success, boolean needRestartApp);
}
