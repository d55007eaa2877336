/*
 * Launches the scan micro-app and sends each start or restart to one screen chosen from the launch
 * bundle. onCreate keeps the bundle and initializes the ServiceLocator singleton. onStart and
 * onRestart pass the stored bundle to dispatch2, which tries the route, tool, SDK-route and
 * shortcut intents in that order and falls back to MainCaptureActivity. The static started flag is
 * set on each dispatch and cleared on stop and destroy. onDestroy empties the locator's services
 * and drops its instance.
 */
package com.alipay.mobile.scan.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.scan.as.main.MainCaptureActivity;
import com.alipay.mobile.scan.as.router.CodeRouteActivity;
import com.alipay.mobile.scan.as.router.SdkCodeRouteActivity;
import com.alipay.mobile.scan.as.shortcut.ShortCutActivity;
import com.alipay.mobile.scan.as.tool.ToolsCaptureActivity;
import com.alipay.mobile.scan.util.ScanLogLauncher;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ScanPerformanceTracker;
import com.alipay.mobile.scan.util.ServiceLocator;

/**
 * 扫码中心入口类
 * 
 */
public class ScanApplication extends ActivityApplication {

    /**
     * Wall-clock time taken in onStart and passed to the open-app log with the bundle.
     */
    public long startTimeMillis;
    /**
     * Bundle from the latest onCreate or onRestart; onStart reads it, so it relies on onCreate
     * having run first.
     */
    private Bundle launchBundle;
    /**
     * Static, so it is shared by all instances; true from a dispatch until onStop or onDestroy.
     */
    public static boolean started = false;
    public long firstLaunchTime;
    public long resumeTime;
    public long pauseTime;

    public ScanApplication() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        launchBundle = bundle;
        // The locator is initialized here, before the first dispatch from onStart can run.
        ServiceLocator.getInstance().init();
    }

    @Override
    protected void onRestart(Bundle bundle) {
        launchBundle = bundle;
        // A restart replaces the stored bundle and re-dispatches at once, so the new launch
        // parameters pick the screen.
        dispatch2(launchBundle);
    }

    @Override
    protected void onStart() {
        startTimeMillis = System.currentTimeMillis();
        // The open-app log uses the bundle stored by onCreate or onRestart.
        ScanLogLauncher.logOpenApp(launchBundle, startTimeMillis);
        dispatch2(launchBundle);
    }

    @Override
    protected void onStop() {
        started = false;
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        started = false;
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        // Empties the shared service map, then clears the static reference held in
        // ServiceLocator.instance.
        if (serviceLocator.services != null) {
            serviceLocator.services.clear();
        }
        ServiceLocator.instance = null;
    }

    /**
     * The first non-null intent wins, so the order of checks matters. The route check accepts an
     * empty actionType, so a bundle with only a qrcode goes to CodeRouteActivity. With actionType
     * "scan", the route check fails because actionType is set and is not "route", and the tools
     * check returns its intent.
     */
    private void dispatch2(Bundle bundle) {
        ScanLogger.debug2("ScanApplication", "The parameters of starting app is " + bundle);
        started = true;
        Intent intent = dispatchCodeRouteActivity(bundle);
        if (intent == null) {
            intent = dispatchToolsCaptureActivity(bundle);
        }

        if (intent == null) {
            intent = dispatchSdkCodeRouteActivity(bundle);
        }

        if (intent == null) {
            intent = dispatchShortCutActivity(bundle);
        }

        // The exit log and the launch phase run for every branch, before any activity is started.
        ScanLogLauncher.logScanExit();

        ScanPerformanceTracker.getInstance().startPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_LAUNCH");

        if (intent == null) {
            // No specific route matched: open the main scan screen
            Intent mainIntent = new Intent(getMicroApplicationContext().getApplicationContext().getBaseContext(), MainCaptureActivity.class);
            if (bundle != null) {
                String source = bundle.getString("source", null);
                // A desktop shortcut launch ends the desktop phase and starts the launcher phase.
                // It also adds showOthers=YES, which MainCaptureActivity copies into its fragment
                // arguments.
                if (TextUtils.equals("shortcut", source)) {
                    ScanPerformanceTracker.getInstance().endPhase("LINK_SCAN_CODE_DESKTOP", "PHASE_SCAN_CODE_DESKTOP");

                    ScanPerformanceTracker.getInstance().startPhase("LINK_SCAN_CODE_DESKTOP", "PHASE_SCAN_CODE_LAUNCHER_DESKTOP");

                    bundle.putString("showOthers", "YES");
                }
                // The caller's extras, including any showOthers flag added above, travel with the
                // main intent.
                mainIntent.putExtras(bundle);
            }
            intent = mainIntent;
        }
        // Started through the micro-app context with this application as the owner.
        getMicroApplicationContext().startActivity(ScanApplication.this, intent);
        ScanLogger.debug2("ScanApplication", "ScanApplication(): end dispatch()");
    }

    private Intent dispatchShortCutActivity(Bundle bundle) {
        // actionType is compared ignoring case, so "SHORTCUT" also matches. This differs from
        // source "shortcut", which falls through to the main screen.
        Intent intent = (bundle == null || !"shortcut".equalsIgnoreCase(bundle.getString("actionType")) ? null : new Intent(getMicroApplicationContext().getApplicationContext().getBaseContext(), ShortCutActivity.class));

        if (intent != null) {
            intent.putExtras(bundle);
        }

        return intent;
    }

    private Intent dispatchToolsCaptureActivity(Bundle bundle) {
        Intent intent = (bundle == null || !"scan".equalsIgnoreCase(bundle.getString("actionType")) ? null : new Intent(getMicroApplicationContext().getApplicationContext().getBaseContext(), ToolsCaptureActivity.class));
        if (intent != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private Intent dispatchCodeRouteActivity(Bundle bundle) {
        // Matches only when the bundle is non-null, actionType is empty or equals "route" in any
        // case, and qrcode is non-empty. For example, {qrcode:"x"} matches, while
        // {actionType:"route"} with no qrcode gives null.
        Intent intent = ((bundle == null || (!TextUtils.isEmpty(bundle.getString("actionType")) && !"route".equalsIgnoreCase(bundle.getString("actionType")))) || TextUtils.isEmpty(bundle.getString("qrcode")) ? null : new Intent(getMicroApplicationContext().getApplicationContext().getBaseContext(), CodeRouteActivity.class));
        if (intent != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private Intent dispatchSdkCodeRouteActivity(Bundle bundle) {
        // Matches actionType "sdk_route" ignoring case; a null bundle gives null.
        Intent intent = (bundle == null || !"sdk_route".equalsIgnoreCase(bundle.getString("actionType")) ? null : new Intent(getMicroApplicationContext().getApplicationContext().getBaseContext(), SdkCodeRouteActivity.class));
        if (intent != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
