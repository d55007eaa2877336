/*
 * Receives the pedometer SDK's permission answer for one H5 bridge call, writes success and
 * errorCode into the shared result JSON, sends it back to the page, then commits the same two
 * values to the given MdapLogger.
 */
package com.alipay.mobile.healthcommon.H5Plugin;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.healthcommon.log.MdapLogger;
import com.alipay.mobile.healthcommon.sdk.SamsungPedometer;

final class PermissionResultListener implements SamsungPedometer.PermissionListener{

    final H5HealthKitPlugin plugin;
    final Context context;
    final JSONObject result;
    final H5BridgeContext bridgeContext;
    final MdapLogger logger;
    PermissionResultListener(H5HealthKitPlugin paramHealthKitPlugin, Context paramContext, JSONObject paramJSONObject, H5BridgeContext paramH5BridgeContext, MdapLogger paramMdapLogger) {
        this.plugin = paramHealthKitPlugin;
        this.context = paramContext;
        this.result = paramJSONObject;
        this.bridgeContext = paramH5BridgeContext;
        this.logger = paramMdapLogger;
    }

    public final void onPermissionResult(Boolean permissionStatus, int errorCode) {
        LoggerFactory.getTraceLogger().info("PedoMeter", "H5HealthKitPlugin#handleEvent showSource hasPermissionCallback permissionStatus : " + permissionStatus + " errorCode : " + errorCode);
        // permissionStatus is unboxed here, so a null value throws before anything is sent; a
        // denial turns the SDK off for this context, and a grant leaves that setting unchanged.
        if (!permissionStatus) {
            SamsungPedometer.setSdkEnabled(this.context, false);
        }
        // success goes out as 1 or 0, not as a boolean; for example a denial with errorCode 5
        // sends success 0 and errorCode 5.
        this.result.put("success",permissionStatus ? 1 : 0);
        this.result.put("errorCode", errorCode);
        this.bridgeContext.sendBridgeResult(result);
        this.logger.addExtParam("success", result.get("success"));
        this.logger.addExtParam("errorCode", result.get("errorCode"));
        this.logger.commit();
    }
}
