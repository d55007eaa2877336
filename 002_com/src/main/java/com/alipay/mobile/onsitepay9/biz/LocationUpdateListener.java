/*
 * Receives the location result for a LocationReportTask and, when a location is present, records
 * longitude, latitude and accuracy as a behavior log against the task's trade number.
 */
package com.alipay.mobile.onsitepay9.biz;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import java.util.Locale;

final class LocationUpdateListener implements OnLBSLocationListener {
    final LocationReportTask task;

    LocationUpdateListener(LocationReportTask locationReportTask) {
        this.task = locationReportTask;
    }

    /**
     * Only logs the status; nothing is retried or reported.
     */
    public final void onLocationFailed(int status) {
        LoggerFactory.getTraceLogger().debug("LocationReporter", "update location failed " + status);
    }

    public final void onLocationUpdate(LBSLocation lbsLocation) {
        // A null location is dropped without any log.
        if (lbsLocation != null) {
            double longitude = lbsLocation.getLongitude();
            double latitude = lbsLocation.getLatitude();
            float precision = lbsLocation.getAccuracy();
            // Locale.US keeps the decimal point a dot, so values can't clash with the comma
            // separator; %f gives six decimals, e.g. 1.5 becomes 1.500000.
            BehaviorLogUtils.logClickWithLevel("UC_FFC_20160322_190330_01", "pay_succ_lbs", String.format(Locale.US, "%f,%f,%f", new Object[]{Double.valueOf(longitude), Double.valueOf(latitude), Float.valueOf(precision)}), this.task.pageInfo.tradeNum, null, 1);
            LoggerFactory.getTraceLogger().debug("LocationReporter", String.format("record at [%f,%f]:%f, make trade %s", new Object[]{Double.valueOf(latitude), Double.valueOf(longitude), Float.valueOf(precision), this.task.pageInfo.tradeNum}));
        }
    }
}
