/*
 * Turns an AccuracyLogHolder into one LBS_ACCURACY behaviour event that compares two fixes, the
 * original location and a GPS one, and then writes the same parameters as a trace line.
 * LBSLogAgentUtil.postAccuracyLog queues it, and it runs on that class's handler thread. It fills
 * the Behavor that the holder already owns rather than creating its own.
 */
package com.alipay.mobilelbs.biz.core.log;

import com.alipay.mobile.common.lbs.encrypt.Wrapper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.util.MonitorUtils;

final class AccuracyLogTask implements Runnable {
    final AccuracyLogHolder holder;

    AccuracyLogTask(AccuracyLogHolder holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            AccuracyLogHolder accuracyLogHolder = this.holder;
            // A holder without a record is dropped silently and nothing is logged.
            if (accuracyLogHolder.accuracyInfo == null) {
                return;
            }
            Behavor behavor = accuracyLogHolder.behavor;
            behavor.setBehaviourPro("LBS");
            behavor.setSeedID("LBS_ACCURACY");
            behavor.addExtParam("biz_type", accuracyLogHolder.accuracyInfo.bizType);
            behavor.addExtParam("loc_time", String.valueOf(accuracyLogHolder.accuracyInfo.locateTime));
            behavor.addExtParam("now_time", String.valueOf(accuracyLogHolder.accuracyInfo.gpsTime));
            // The coordinates are joined as longitude_latitude, e.g. 120.1_30.2, and passed
            // through Wrapper.miscEncrypt before they enter the event; the now_loc value below is
            // built the same way from the GPS fix.
            behavor.addExtParam("org_loc", Wrapper.miscEncrypt(accuracyLogHolder.accuracyInfo.longitude + "_" + accuracyLogHolder.accuracyInfo.latitude));
            behavor.addExtParam("org_usage", String.valueOf(accuracyLogHolder.accuracyInfo.costTime));
            behavor.addExtParam("org_loc_type", accuracyLogHolder.accuracyInfo.locationType);
            behavor.addExtParam("now_loc", Wrapper.miscEncrypt(accuracyLogHolder.accuracyInfo.gpsLongitude + "_" + accuracyLogHolder.accuracyInfo.gpsLatitude));
            behavor.addExtParam("now_usage", String.valueOf(accuracyLogHolder.accuracyInfo.gpsCostTime));
            behavor.addExtParam("now_loc_type", accuracyLogHolder.accuracyInfo.gpsLocationType);
            // The boolean is written as T or F, the same convention that LBSLocationLog uses for
            // authorizationStatus.
            behavor.addExtParam("is_diff", accuracyLogHolder.accuracyInfo.isDifferent ? "T" : "F");
            LoggerFactory.getBehavorLogger().event(null, behavor);
            // The trace line is built from the ext params already set on the event, so its content
            // matches what was sent.
            StringBuilder sb = new StringBuilder("lbs_mdap_once_gps");
            sb.append(",seedID:LBS_ACCURACY");
            MonitorUtils.fillBufferWithParams(sb, behavor.getExtParams(), null);
            LoggerFactory.getTraceLogger().info("LBSOnceLocationWithGpsLog", sb.toString());
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LBSLogAgentUtil", "printLog", e);
        }
    }
}
