/*
 * Runs as a framework ActivityApplication whose only job is to open AppGroupActivity. Each onStart
 * and onRestart calls routeBunlde, so the activity is launched again every time the app comes back
 * to the front. If the launch throws, the app finishes itself by ID. onCreate only logs, and
 * onDestroy and onStop do nothing.
 */
package com.alipay.android.phone.home.user.app;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.home.appgroup.AppGroupActivity;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ActivityApplication;

public class MarketApp extends ActivityApplication {
    private static final String TAG = "MarketApp";
    /**
     * Application ID passed to finishApp when launching the activity fails.
     */
    private static final String ID = "20000081";

    public MarketApp() {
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
        LoggerFactory.getTraceLogger().debug(TAG, "MarketApp onCreate");
    }

    /**
     * Starts AppGroupActivity through the micro-application context. Any Exception is logged and
     * the app is finished, so a failed launch does not leave the app running with no screen.
     */
    private void routeBunlde() {
        try {
            getMicroApplicationContext().startActivity(this, AppGroupActivity.class.getName());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "create AppGroupActivity failed! ", e);
            getMicroApplicationContext().finishApp(null, ID, null);
        }
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    /**
     * Launches again on restart, not just on first start, so returning to the app always shows the
     * activity.
     */
    @Override
    protected void onRestart(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "MarketApp onRestart");
        routeBunlde();
    }

    @Override
    protected void onStart() {
        LoggerFactory.getTraceLogger().debug(TAG, "MarketApp onStart");
        routeBunlde();
    }

    @Override
    protected void onStop() {
    }
}
