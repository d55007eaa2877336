/*
 * Reports one single location request as an AP_LOCATION_PERFORMANCE behaviour event. printLog
 * builds on the common params from LBSLocationLog and adds request, result, reverse-geocode and
 * device details. It then sends the event together with a footprint value that records which
 * validation path the two interval strings took. Finally it writes a trace line of all ext params.
 * It runs on the LBSLogAgentUtil thread through LogPrintTask.
 */
package com.alipay.mobilelbs.biz.core.log;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.util.MonitorUtils;
import com.alipay.mobile.monitor.util.NetUtils;
import com.alipay.mobilelbs.biz.core.log2.LbsLogUtil;
import com.amap.api.location.AMapLocation;

public class LBSOnceLocationLog extends LBSLocationLog {
    /**
     * Source for the locationType, locationDetail and gpsStatus params; it is passed unchecked to
     * LbsLogUtil.
     */
    public AMapLocation aMapLocation;
    public String cacheTimeValue;
    public String horizontalAccuracy;
    public String isCompensation;
    public String isRectify;
    public String isService;
    public String isTimeout;
    public String iscontinius;
    public String latitude;
    public String locationmode;
    public String longitude;
    public String pageUrl;
    public String reGeoCodeAdcode;
    public String reGeoCodeLevel;
    public String reGeoCodeMode;
    public String reGeoCodeSuccess;
    public String requestInMainThread;
    /**
     * requestMode and requestSource are ints logged through String.valueOf, so an unset value
     * shows as 0.
     */
    public int requestMode;
    public String requestRule;
    public int requestSource;
    public String sdkFlag;
    public String serviceType;
    public String timeoutValue;
    public String timestamp;
    /**
     * totalInterval and locatingInterval are kept as decimal strings; printLog parses them to
     * choose the footprint.
     */
    public String totalInterval;
    public String wifiErrorcode;

    public LBSOnceLocationLog() {
        this.seedId = "AP_LOCATION_PERFORMANCE";
    }

    @Override // com.alipay.mobilelbs.biz.core.log.LBSLocationLog
    public void printLog() {
        super.printLog();
        this.behavor.setSeedID(this.seedId);
        this.behavor.setParam1(this.bizType);
        // Param2 holds totalInterval here, whereas LBSContinueLocationLog puts locatingInterval in
        // the same slot.
        this.behavor.setParam2(this.totalInterval);
        this.behavor.setParam3(this.isLocationSuccess);
        this.behavor.addExtParam("latitude", this.latitude);
        this.behavor.addExtParam("longitude", this.longitude);
        this.behavor.addExtParam("timestamp", this.timestamp);
        this.behavor.addExtParam("horizontalAccuracy", this.horizontalAccuracy);
        this.behavor.addExtParam("locationmode", this.locationmode);
        this.behavor.addExtParam("iscontinius", this.iscontinius);
        this.behavor.addExtParam("locatingInterval", this.locatingInterval);
        this.behavor.addExtParam("isRectify", this.isRectify);
        this.behavor.addExtParam("isCompensation", this.isCompensation);
        this.behavor.addExtParam("wifiErrorcode", this.wifiErrorcode);
        this.behavor.addExtParam("serviceType", this.serviceType);
        this.behavor.addExtParam("cacheTimeValue", this.cacheTimeValue);
        this.behavor.addExtParam("timeoutValue", this.timeoutValue);
        this.behavor.addExtParam("reGeoCodeSuccess", this.reGeoCodeSuccess);
        this.behavor.addExtParam("reGeoCodeMode", this.reGeoCodeMode);
        this.behavor.addExtParam("reGeoCodeLevel", this.reGeoCodeLevel);
        this.behavor.addExtParam("reGeoCodeAdcode", this.reGeoCodeAdcode);
        this.behavor.addExtParam("requestRule", this.requestRule);
        this.behavor.addExtParam("sdkFlag", this.sdkFlag);
        this.behavor.addExtParam("isTimeout", this.isTimeout);
        this.behavor.addExtParam("isService", this.isService);
        this.behavor.addExtParam("locationType", LbsLogUtil.getLocationTypeString(this.aMapLocation));
        this.behavor.addExtParam("locationDetail", LbsLogUtil.getLocationDetailSummary(this.aMapLocation));
        this.behavor.addExtParam("gpsStatus", LbsLogUtil.getGpsStatus(this.aMapLocation));
        this.behavor.addExtParam("ssid", LbsLogUtil.getSsid());
        this.behavor.addExtParam("cellInfoState", LbsLogUtil.getCellInfoState());
        this.behavor.addExtParam("qosLevel", LbsLogUtil.getQosLevel2());
        this.behavor.addExtParam("mcc", LbsLogUtil.getMcc());
        // Device details come from the logging framework's device property source, not from fields
        // of this object.
        this.behavor.addExtParam("romVersion", LoggerFactory.getDeviceProperty().getRomVersion());
        this.behavor.addExtParam("phoneBrand", LoggerFactory.getDeviceProperty().getBrandName());
        this.behavor.addExtParam("displayId", LoggerFactory.getDeviceProperty().getDisplayID());
        this.behavor.addExtParam("phoneFinger", LoggerFactory.getDeviceProperty().getFingerPrint());
        this.behavor.addExtParam("network", NetUtils.getNetworkTypeOptimized());
        this.behavor.addExtParam("pageUrl", this.pageUrl);
        this.behavor.addExtParam("requestSource", String.valueOf(this.requestSource));
        this.behavor.addExtParam("requestInMainThread", this.requestInMainThread);
        this.behavor.addExtParam("requestMode", String.valueOf(this.requestMode));
        // Each path below adds a footprint and sends the event: 4 for a missing interval, 1 when
        // both intervals are in range, 2 when either is out of range, and 3 when parsing or
        // sending throws.
        boolean hasIntervals = true;
        // TextUtils.isEmpty treats null and empty alike, so if either value is unset, parsing is
        // skipped and footprint 4 is used.
        if (TextUtils.isEmpty(this.locatingInterval) || TextUtils.isEmpty(this.totalInterval)) {
            LoggerFactory.getTraceLogger().error(TAG, "isCompensation=" + this.isCompensation + ", errorcode=" + this.errorcode + ",wifierrorcode=" + this.wifiErrorcode);
            this.behavor.addExtParam("footprint", "4");
            LoggerFactory.getBehavorLogger().event(null, this.behavor);
            hasIntervals = false;
        }
        if (hasIntervals) {
            try {
                final long locatingMs = Long.parseLong(this.locatingInterval);
                final long totalMs = Long.parseLong(this.totalInterval);
                // The accepted range is 0 <= locating < 31000 and 0 <= total < 76000. For example,
                // "5000" and "12000" give footprint 1, while a locating value of "-1" or "31000"
                // gives 2.
                if (locatingMs >= 0 && locatingMs < 31000 && totalMs >= 0 && totalMs < 76000) {
                    LoggerFactory.getTraceLogger().error(TAG, "isCompensation=" + this.isCompensation + ", errorcode=" + this.errorcode + ",wifierrorcode=" + this.wifiErrorcode);
                    this.behavor.addExtParam("footprint", "1");
                    LoggerFactory.getBehavorLogger().event(null, this.behavor);
                } else {
                    this.behavor.addExtParam("footprint", "2");
                    LoggerFactory.getBehavorLogger().event(null, this.behavor);
                    LoggerFactory.getTraceLogger().error(TAG, "lbs_mdap_once: 为什么走到a不埋点，求好心人把我丢给张三");
                }
            } catch (Throwable e) {
                this.behavor.addExtParam("footprint", "3");
                LoggerFactory.getBehavorLogger().event(null, this.behavor);
                LoggerFactory.getTraceLogger().error(TAG, "lbs_mdap_once: 为什么走到b不埋点，求好心人把我丢给张三", e);
            }
        }
        // The trace line is written whatever footprint was chosen, and it lists every ext param,
        // footprint included.
        StringBuilder sb = new StringBuilder("lbs_mdap_once");
        sb.append(", seedID: ").append(this.seedId);
        sb.append(", businessCaller: ").append(this.bizType);
        sb.append(", totalInterval: ").append(this.totalInterval);
        sb.append(", isLocationSuccess: ").append(this.isLocationSuccess);
        MonitorUtils.fillBufferWithParams(sb, this.behavor.getExtParams(), null);
        LoggerFactory.getTraceLogger().info(LBSLocationLog.TAG, sb.toString());
    }
}
