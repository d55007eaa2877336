/*
 * Runs on the log handler after a successful one-shot fix. It first hands the location to
 * LBSLocationManager. Then, unless the location type string is "1", it may start a second,
 * device-sensors-only AMap request when the bizType is listed in the locate_with_wifi_and_gps
 * switch. That request is described by a LocationRecord built from the owning OnceLocator's
 * params, start time and the fix's coordinates, and GpsOnceLocator is registered as its listener.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilelbs.biz.core.log2.LbsLogUtil;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;

final class LocationSuccessTask implements Runnable {
    final LBSLocation location;
    final String locationSource;
    final OnceLocator owner;

    LocationSuccessTask(OnceLocator onceLocator, LBSLocation lBSLocation, String str) {
        this.owner = onceLocator;
        this.location = lBSLocation;
        this.locationSource = str;
    }

    public final void run() {
        LBSLocationManager.getInstance().onceLocation(this.location, true, false);
        // Source "1" only logs; every other source goes on to the switch check, and an unlisted
        // bizType does nothing more.
        if ("1".equals(this.locationSource)) {
            LoggerFactory.getTraceLogger().info("LBSOnceLocation", "locationSuccess, bizType=" + this.owner.params.bizType);
        } else if (LBSSwitchConfig.isTypeInSwitchValue(this.owner.params.bizType, "locate_with_wifi_and_gps")) {
            LocationRecord locationRecord = new LocationRecord();
            locationRecord.bizType = this.owner.params.bizType;
            locationRecord.scene = this.owner.params.scene;
            // The record is filled as written: cacheTime from timeoutMillis and expireTime from
            // cacheTimeMillis, and cacheTime is what later feeds the last-location lifetime.
            locationRecord.cacheTime = this.owner.params.timeoutMillis;
            locationRecord.expireTime = this.owner.params.cacheTimeMillis;
            locationRecord.locateTime = System.currentTimeMillis();
            // Cost runs from OnceLocator.startTime, so a start at 1000 and a record made at 1800
            // gives 800 ms.
            locationRecord.costTime = locationRecord.locateTime - this.owner.startTime;
            locationRecord.longitude = this.location.getLongitude();
            locationRecord.latitude = this.location.getLatitude();
            locationRecord.locationType = this.locationSource;
            GpsOnceLocator gpsOnceLocator = new GpsOnceLocator(locationRecord);
            LoggerFactory.getTraceLogger().info("LBSOnceLocationWithGps", "startLocation, begin");
            gpsOnceLocator.startTime = System.currentTimeMillis();
            AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
            aMapLocationClientOption.setInterval(2000);
            aMapLocationClientOption.setOnceLocation(true);
            aMapLocationClientOption.setMockEnable(false);
            aMapLocationClientOption.setWifiActiveScan(false);
            aMapLocationClientOption.setNeedAddress(false);
            aMapLocationClientOption.setSensorEnable(false);
            // The cached-location lifetime is derived from record.cacheTime through
            // GpsOnceLocator.getCrossAppAvailableTime.
            aMapLocationClientOption.setLastLocationLifeCycle(GpsOnceLocator.getCrossAppAvailableTime(gpsOnceLocator.record.cacheTime));
            aMapLocationClientOption.setOnceLocationLatest(false);
            aMapLocationClientOption.setLocationMode(AMapLocationMode.Device_Sensors);
            gpsOnceLocator.client = new AMapLocationClient(gpsOnceLocator.context);
            gpsOnceLocator.client.setLocationOption(aMapLocationClientOption);
            gpsOnceLocator.client.setLocationListener(gpsOnceLocator);
            // The request starts only when notePowerConsume returns true; otherwise
            // LBSRefusedByPowerException is thrown out of run on the handler thread, after the
            // client and listener are already set up but never started.
            if (LbsLogUtil.notePowerConsume(gpsOnceLocator.record.bizType, true, true, gpsOnceLocator.record.expireTime, gpsOnceLocator.record.cacheTime, gpsOnceLocator.record.bizType, true, false, gpsOnceLocator.record.scene, aMapLocationClientOption)) {
                gpsOnceLocator.client.startLocation();
                LoggerFactory.getTraceLogger().info("LBSOnceLocationWithGps", "startLocation, end");
                return;
            }
            throw new LBSLocationManager.LBSRefusedByPowerException();
        }
    }
}
