/*
 * Replays a route result stored by the scan SDK export service, but only when the postcode passed
 * in the intent matches both the service's current postcode and the postcode stored with the
 * result. onCreate looks up the service, parses the "postcode" extra, fetches the route-result
 * pair, then either passes the result to SdkCodeRouter or logs which check failed. Every exit goes
 * through clearAndFinish, so each launch clears the service's stored route info (when the service
 * exists) and closes the activity.
 */
package com.alipay.mobile.scan.as.router;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.scancode.sdk.ScanSdkExportService;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.scan.service.SdkCodeRouter;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ServiceLocator;

/**
 * route SDK get intent, get routeRes, route RouteRes by SdkCodeRouter 
 *
 */
public class SdkCodeRouteActivity extends BaseActivity {
    private ScanSdkExportService scanService;
    private ScanSdkExportService.RouteResPair routeResPair;
    /**
     * Set to -1 when the extra is missing, empty or not a valid long; it stays 0 if the intent or
     * its extras are null.
     */
    private long postcode;

    public SdkCodeRouteActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Used on every exit path of onCreate; the clear is skipped only when no service was found.
     */
    private void clearAndFinish () {
        if (scanService != null) {
            scanService.clearRouteInfo();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanService = (ScanSdkExportService)ServiceLocator.getInstance().getService(ScanSdkExportService.class.getName());
        if (scanService == null) {
            ScanLogger.debug2("SdkCodeRouteActivity", "scanSdkExportService is null");
            clearAndFinish();
            return;
        }
        final Intent intent = getIntent();
        if (null != intent) {
            final Bundle bundle = intent.getExtras();
            if (null != bundle) {
                String sPostcode = bundle.getString("postcode");
                if (TextUtils.isEmpty(sPostcode)) {
                    postcode = -1;
                } else {
                    try {
                        postcode = Long.parseLong(sPostcode);
                    } catch (Exception e) {
                        ScanLogger.errorWithException("SdkCodeRouteActivity", "Exception while initParam", e);
                        postcode = -1;
                    }
                }
                routeResPair = scanService.getRouteResPair();
            }
        }

        long servicePostcode = scanService.getPostcode();
        // Example: an intent postcode of "42", a service postcode of 42 and a pair postcode of 42
        // lead to routing; if the service postcode is now 43, nothing is routed. A missing extra
        // gives -1, which passes only if both the service and the pair also report -1.
        boolean valid = routeResPair != null && routeResPair.routeRes != null && servicePostcode == postcode && servicePostcode ==  routeResPair.postcode;
        if (valid) {
            SdkCodeRouter.routeRouteRes(routeResPair.routeRes);
            clearAndFinish();
        } else {
            if (routeResPair == null || routeResPair.routeRes == null) {
                ScanLogger.debug2("SdkCodeRouteActivity", "routeResPair is " + routeResPair);
            } else {
                ScanLogger.debug2("SdkCodeRouteActivity", "servicePostcode is " + servicePostcode + ", postcode is " + postcode
                        + ", routeResPair.postcode is " + routeResPair.postcode);
            }
            clearAndFinish();
        }
    }
}
