/*
 * Runs in the background to request one location fix for a completed payment and hand the result
 * to a LocationUpdateListener tied to this task. It stops early when coarse-location permission
 * still needs checking or the check throws. Otherwise it reads a cache interval from the config
 * server and builds the location request.
 */
package com.alipay.mobile.onsitepay9.biz;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.androidannotations.utils.PermissionUtils;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class LocationReportTask implements Runnable {
    final Context context;
    /**
     * Kept so the listener can read pageInfo.tradeNum when the location arrives.
     */
    final PaySuccessPageInfo pageInfo;

    LocationReportTask(Context context, PaySuccessPageInfo pageInfo) {
        this.context = context;
        this.pageInfo = pageInfo;
    }

    public final void run() {
        long interval;
        LoggerFactory.getTraceLogger().debug("LocationReporter", "begin report locate and trade number");
        try {
            // A non-empty result means the permission is still needed, so no location is
            // requested.
            String[] needCheckPermissions = PermissionUtils.getNeedCheckPermissions(this.context, new String[]{"android.permission.ACCESS_COARSE_LOCATION"});
            if (needCheckPermissions != null && needCheckPermissions.length > 0) {
                LoggerFactory.getTraceLogger().debug("LocationReporter", "permission not granted.");
                return;
            }
        } catch (Exception e2) {
            LoggerFactory.getTraceLogger().error("LocationReporter", "check permission exception", e2);
            return;
        }
        interval = PaySuccessReporter.defaultLocationIntervalMs;
        String key = "PAY_SUCCESS_LBS_INTERVAL";
        // A config value such as "60000" replaces the 30000 ms default; a non-numeric one like
        // "abc" throws and falls back to it.
        try {
            String configInfo = ConfigUtilBiz.getConfigFromConfigServer(key);
            if (!TextUtils.isEmpty(configInfo)) {
                interval = Long.parseLong(configInfo);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("LocationReporter", String.valueOf(e));
            interval = PaySuccessReporter.defaultLocationIntervalMs;
        }
        // Negative values are clamped, so "-5" becomes 0.
        if (interval < 0) {
            interval = 0;
        }
        LoggerFactory.getTraceLogger().debug("LocationReporter", "get location interval " + interval);
        LBSLocationManagerService lbsService = (LBSLocationManagerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(LBSLocationManagerService.class.getName());
        LBSLocationRequest locationRequest = new LBSLocationRequest();
        locationRequest.setBizType("onsitepay");
        locationRequest.setNeedAddress(false);
        locationRequest.setCacheTimeInterval(interval);
        // The listener receives this task, linking the result to the trade number.
        lbsService.locationWithRequest(locationRequest, new LocationUpdateListener(this));
        LoggerFactory.getTraceLogger().debug("LocationReporter", "end report locate and trade number");
    }
}
