/*
 * A micro-application that opens the settings screen by the class name of UserSettingActivity_ on
 * every start and restart. It ignores the launch bundle entirely. A failure is logged and closes
 * the app by its ID.
 */
package com.alipay.android.phone.home.user.app;

import android.os.Bundle;

import com.alipay.android.phone.home.user.ui.UserSettingActivity_;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ActivityApplication;

public class MySettingApp extends ActivityApplication {
    private static final String TAG = "MySettingApp";
    private static final String ID = "20000725";

    @Override
    protected void onCreate(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "MySettingApp onCreate");

    }

    @Override
    protected void onStart() {
        LoggerFactory.getTraceLogger().debug(TAG, "MySettingApp onStart");
        // No state is kept, so every start and restart requests the settings activity again.
        routeMySetting();
    }

    @Override
    protected void onRestart(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "MySettingApp onRestart");
        routeMySetting();
    }


    @Override
    public String getEntryClassName() {
        return "";
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle arg0) {

    }

    /**
     * 打开设置页，失败时 finish
     */
    private void routeMySetting() {
        try {
            // The class name of the subclass UserSettingActivity_ is used because that subclass
            // inflates the layout and binds the views.
            getMicroApplicationContext().startActivity(this, UserSettingActivity_.class.getName());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "create MySettingApp failed! ", e);
            // Any exception during the start closes this app by its ID.
            getMicroApplicationContext().finishApp(null, ID, null);
        }
    }

}
