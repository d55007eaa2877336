/*
 * Replays a routing result that the scan SDK service has stored. The intent supplies a postcode,
 * and the stored RouteResPair is routed only when that postcode, the service's current postcode
 * and the pair's own postcode all agree. Every path ends in clearRouteAndFinish, so the route info
 * is cleared and the activity closes whether or not anything was routed.
 */
package com.alipay.mobile.scan.as.router;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.scancode.sdk.ScanSdkExportService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.scan.service.SdkCodeRouter;
import com.alipay.mobile.scan.util.ServiceLocator;

/**
 * 启动SDK路由
 */
public class SdkCodeRouteActivity extends BaseActivity {

    /**
     * -1 stands for a missing or unparsable postcode from the intent.
     */
    private long postcode;
    private ScanSdkExportService.RouteResPair routeResPair;
    private ScanSdkExportService service;

    /**
     * Called on every exit path, so the service's route info is cleared each time this activity
     * closes, including when the service itself is missing.
     */
    private void clearRouteAndFinish(){
        if(service!=null){
            service.clearRouteInfo();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = (ScanSdkExportService) ServiceLocator.getInstance().getService(ScanSdkExportService.class.getName());
        if(service == null){
            Logger.d("SdkCodeRouteActivity", "scanSdkExportService is null");
            clearRouteAndFinish();
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extra = intent.getExtras();
            if (extra != null) {
                String pc = extra.getString("postcode", null);

                if (TextUtils.isEmpty(pc) ) {
                    postcode = -1;
                } else {
                    try {
                        postcode = Long.parseLong(pc);
                    } catch(Exception e){
                        Logger.e("SdkCodeRouteActivity", "Exception while initParam:" + e.getMessage());
                        postcode = -1;
                    }
                }
                // Read only when the intent has extras; without them routeResPair stays null and
                // the activity just finishes.
                routeResPair = service.getRouteResPair();
            }
        }

        long servicePostcode = service.getPostcode();
        if(routeResPair!=null && routeResPair.routeRes != null){
            // Example: a service postcode of 42, an intent postcode of "42" and a pair postcode of
            // 42 route the result. An intent value of "abc" parses to -1 and fails unless the
            // other two are also -1.
            if(servicePostcode == postcode && servicePostcode == routeResPair.postcode){
                SdkCodeRouter.routeRouteRes(routeResPair.routeRes);
                clearRouteAndFinish();
            }else{
                Logger.d("SdkCodeRouteActivity", "servicePostcode is " + servicePostcode + ", postcode is " + postcode + ", routeResPair.postcode is " +routeResPair.postcode);
                clearRouteAndFinish();
            }
        }else{
            Logger.d("SdkCodeRouteActivity", "routeResPair is " + routeResPair);
            clearRouteAndFinish();
        }
    }
}
