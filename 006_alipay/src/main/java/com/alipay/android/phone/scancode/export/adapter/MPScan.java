/*
 * Routes a scan request to one of two backends. The first is a ScanService looked up from the
 * framework's micro-application context. The second, used when that lookup throws or returns null,
 * is an implementation loaded by reflection from its class name. Both public entry points call
 * init first, and init resolves the backend only once per process through static fields, so every
 * later call reuses whichever backend was found. The reflective path caches a singleton instance
 * and two scan Method handles, one taking ScanCallback and one taking MPScanCallback, and it also
 * initializes the scan logger.
 */
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alipay.android.phone.scancode.export.ScanCallback;
import com.alipay.android.phone.scancode.export.ScanRequest;
import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.mobile.common.logging.api.BizType;
import com.alipay.mobile.common.logging.api.MPLoggerInside;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.reflect.Method;

/**
 *
 * @ClassName: MPScan
 * 
 * @Description: 扫码入口，优先使用框架中的 ScanService，否则通过反射使用 MPScanServiceImpl
 * 
 */
public class MPScan {

    /**
     * Framework service. When it is non-null it takes priority over the reflective fallback in
     * both entry points.
     */
    private static ScanService scanService;
    /**
     * Reflectively obtained singleton. This field and the two Method handles below are assigned
     * only when scanService is null after lookup.
     */
    private static Object mpScanService;
    private static Method scanMethod;
    private static Method scanFullScreenMethod;
    /**
     * Set before any lookup is attempted, so a lookup that fails is not retried on later calls.
     */
    private static boolean hasInit = false;
    private static final String TAG = "MPScan";

    public static void startMPaasScanActivity(Activity activity, ScanRequest scanRequest,
                                              ScanCallback scanCallback) {
        init(activity);

        // A framework service found during init wins; otherwise the cached reflective handle is
        // used.
        if (scanService != null) {
            scanService.scan(activity, scanRequest, scanCallback);
        } else {
            try {
                // Any exception from the reflective call, including one thrown inside the target
                // scan method, is printed and not rethrown.
                scanMethod.invoke(mpScanService, activity, scanRequest, scanCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void startMPaasScanFullScreenActivity(Activity activity,
                                                        ScanRequest scanRequest, MPScanCallback mpScanCallback) {
        init(activity);

        if (scanService != null) {
            // The same ScanService instance serves the full-screen entry, and the MPScanCallback
            // is passed to it instead of a ScanCallback.
            scanService.scan(activity, scanRequest, mpScanCallback);
        } else {
            try {
                scanFullScreenMethod.invoke(mpScanService, activity, scanRequest, mpScanCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void init(Context context) {
        if (!hasInit) {
            hasInit = true;

            try {
                // Throwable is caught rather than Exception, so a missing framework class (an
                // Error) also falls through to the reflective path.
                scanService = (ScanService) LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext()
                        .findServiceByInterface(ScanService.class.getName());
            } catch (Throwable e) {
                Log.e(TAG, "ScanService not found, use MpaasScanService.");
            }

            if (scanService == null) {
                try {
                    Class instanceClz = Class
                            .forName("com.alipay.mobile.scansdk.service.MPScanServiceImpl");
                    Method getInstanceMethod = instanceClz.getDeclaredMethod("getInstance",
                            Context.class);
                    // getInstance is static, so the receiver is null; it is handed the application
                    // context, not the Activity.
                    mpScanService = getInstanceMethod.invoke(null, context.getApplicationContext());

                    scanMethod = instanceClz.getDeclaredMethod("scan", Activity.class,
                            ScanRequest.class, ScanCallback.class);
                    // The two scan overloads differ only in the type of the third parameter, which
                    // is how the correct handle is selected.
                    scanFullScreenMethod = instanceClz.getDeclaredMethod("scan", Activity.class,
                            ScanRequest.class, MPScanCallback.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even if the reflection above failed. It casts the application context to
                // Application.
                MPLoggerInside.init((Application) context.getApplicationContext(), BizType.SCAN);
            }

        }
    }
}
