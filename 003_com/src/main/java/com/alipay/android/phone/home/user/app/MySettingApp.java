/*
 * Framework ActivityApplication that shows the user settings screen by launching
 * UserSettingActivity_, the subclass that wires the views. onStart and onRestart both call
 * routeMySetting, so the screen opens on first start and on every restart. A launch that throws is
 * logged and the app finishes itself by its ID. The other lifecycle callbacks only log or do
 * nothing.
 */
package com.alipay.android.phone.home.user.app;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.home.user.ui.UserSettingActivity_;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ActivityApplication;

public class MySettingApp extends ActivityApplication {
    private static final String TAG = "MySettingApp";
    /**
     * Application ID passed to finishApp when the settings activity cannot be started.
     */
    private static final String ID = "20000725";

    public MySettingApp() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public String getEntryClassName() {
        return "";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "MySettingApp onCreate");
    }

    /**
     * The activity started is the generated UserSettingActivity_ and not UserSettingActivity,
     * because only the subclass binds views and calls loadUserApps. On any Exception it logs and
     * finishes this app by ID.
     */
    private void routeMySetting() {
        try {
            getMicroApplicationContext().startActivity(this, UserSettingActivity_.class.getName());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "create MySettingApp failed! ", e);
            getMicroApplicationContext().finishApp(null, ID, null);
        }
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    protected void onRestart(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "MySettingApp onRestart");
        routeMySetting();
    }

    @Override
    protected void onStart() {
        LoggerFactory.getTraceLogger().debug(TAG, "MySettingApp onStart");
        routeMySetting();
    }

    @Override
    protected void onStop() {
    }
}
