/*
 * Reports a page-open behavior event by filling a Behavor builder and submitting it with
 * openPage(). Each event gets fixed app and logger settings, with the seed id, object id, url and
 * uri in the first three params. The four-argument overload passes zero durations, so it never
 * adds the duration extension params. The class also holds string constants naming display,
 * create, close and validity events.
 */
package com.alipay.android.phone.o2o.maya.util;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * 行为日志辅助类
 *
 */
public class BehavorUtil {
    
    public static final String BEHAVIOR_DISPLAYED = "MAYA_DISPLAYED";
    
    public static final String BEHAVIOR_H5_DISPLAY = "MAYA_H5_DISPLAY";
    
    public static final String BEHAVIOR_CREATE_SUCCESS = "MAYA_CREATE_SUCCESS";
    
    public static final String BEHAVIOR_CREATE_ERROR = "MAYA_CREATE_ERROR";
    
    public static final String BEHAVIOR_CLOSE = "MAYA_CLOSE";
    
    public static final String BEHAVIOR_VALID = "MAYA_VALID";
    
    public static final String BEHAVIOR_CLOSE_NOT_DISPLAYED = "MAYA_CLOSE_NOT_DISPLAYED";
    
    public static final String BEHAVIOR_CLOSE_NO_NEED = "MAYA_CLOSE_NO_NEED";

    /**
     * 打开页面行为
     */
    public static void openPage(String seedId, String objectId, String url, String uri) {
        openPage(seedId, objectId, url, uri, 0, 0);
    }
    
    /**
     * 打开页面行为，时长大于0时作为扩展参数上报
     */
    public static void openPage(String seedId, String objectId, String url, String uri, long duration, long totalDuration) {
        // Durations are added as ext params only when positive, so zero or negative values are
        // left out rather than reported as 0. For example, duration 1500 with totalDuration 0 adds
        // only duration=1500.
        Behavor.Builder builder = new Behavor.Builder("UC-KB");
        builder.setSeedID(seedId);
        builder.setAppID("20000238");
        builder.setBehaviourPro("LORREZO");
        builder.setLoggerLevel(2);
        builder.setParam1(objectId);
        builder.setParam2(url);
        builder.setParam3(uri);
        if (duration > 0) {
            builder.addExtParam("duration", String.valueOf(duration));
        }
        if (totalDuration > 0) {
            builder.addExtParam("totalDuration", String.valueOf(totalDuration));
        }

        // The parameter dump goes to the local log only when CommonUtils.isDebug is set; the event
        // is submitted either way.
        if (CommonUtils.isDebug) {
            O2OLog.getInstance().info("o2omaya", "BehavorUtil.openPage" +
                    ", seedId: " + seedId +
                    ", objectId: " + objectId +
                    ", url: " + url +
                    ", uri: " + uri +
                    ", duration: " + duration +
                    ", totalDuration: " + totalDuration
            );
        }
        builder.openPage();
    }
}
